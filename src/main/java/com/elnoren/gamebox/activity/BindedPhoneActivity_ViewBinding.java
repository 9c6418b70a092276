/*
 * Binds BindedPhoneActivity's fields to its layout's views by id. The back view and the unbind
 * button both forward clicks to the target's onClick(View), and each is stored in its own field so
 * unbind can detach its listener. unbind nulls all six bound fields and can run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class BindedPhoneActivity_ViewBinding implements Unbinder {
  private BindedPhoneActivity target;

  private View view2131230791;

  private View view2131230887;

  public BindedPhoneActivity_ViewBinding(BindedPhoneActivity target) {
    // Uses the decor view as the root, so ids resolve across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BindedPhoneActivity_ViewBinding(final BindedPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so layout mismatches
    // show up at bind time.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the view along because the target's onClick tells the back view and the unbind
        // button apart by id.
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // share is looked up but gets no listener.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind_phone, "field 'btnUnbindPhone' and method 'onClick'");
    target.btnUnbindPhone = Utils.castView(view, R.id.btn_unbind_phone, "field 'btnUnbindPhone'", Button.class);
    // Stored so unbind can clear this button's listener.
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    BindedPhoneActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.btnUnbindPhone = null;
    target.tvBindPhone = null;

    // Detaching the listeners drops their references to the activity.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
