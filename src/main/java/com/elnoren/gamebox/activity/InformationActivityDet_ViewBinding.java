/*
 * Binds InformationActivityDet's tou1, back, title, share, informationWebview and con fields to
 * the layout and sends clicks on back and share to onClick(View) through debouncing listeners.
 * unbind releases the fields and listeners exactly once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class InformationActivityDet_ViewBinding implements Unbinder {
  private InformationActivityDet target;

  private View backView;
  private View shareView;

  public InformationActivityDet_ViewBinding(InformationActivityDet target) {
    // Uses the decor view as the root; onCreate calls setContentView before ButterKnife.bind, so
    // the views exist.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivityDet_ViewBinding(final InformationActivityDet target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or has another type.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    // A single debounced tap on share leads to at most one share request or one LoginActivity
    // launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informationWebview = Utils.findRequiredViewAsType(source, R.id.information_webview, "field 'informationWebview'", WebView.class);
    target.con = Utils.findRequiredViewAsType(source, R.id.con, "field 'con'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivityDet target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.informationWebview = null;
    target.con = null;

    // Detaching both listeners lets the activity be released.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
