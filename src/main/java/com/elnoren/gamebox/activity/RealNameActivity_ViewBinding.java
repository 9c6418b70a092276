/*
 * Binds RealNameActivity's views through ButterKnife. The constructor looks up each required view
 * in the source view, assigns it to the activity's fields, and routes clicks on back and btnOk to
 * onViewClicked. unbind reverses this by clearing the fields and removing both listeners.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View viewBack;

  private View viewBtnOk;

  /**
   * Without an explicit source view, the window's decor view is used, so lookups search the whole
   * activity layout.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // The required-view lookups throw if the id is missing from the layout. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener ignores a second click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_realName, "field 'edtRealName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'edtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.back = null;
    target.share = null;
    target.title = null;
    target.edtRealName = null;
    target.edtIdCard = null;
    target.btnOk = null;

    // Removing the listeners drops their references to the activity, which the fields alone would
    // not release.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
