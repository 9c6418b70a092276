/*
 * Binds RegisterPhoneActivity's views with ButterKnife. The constructor looks up each view by id,
 * stores it in the activity's fields and routes clicks on back, tv_code and xieyi to onViewClicked
 * through debouncing listeners. unbind clears those fields, removes the three listeners and may
 * run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View viewBack;

  private View viewTvCode;

  private View viewXieyi;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Uses the window's decor view as the root, so every id below must exist in the layout set by
    // setContentView before bind runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired* calls throw if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Next gets no listener here; realNameHandler in the activity sets it once the real-name
    // switch is known.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBoy = Utils.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = Utils.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    target.edtPassword1 = Utils.findRequiredViewAsType(source, R.id.edt_password1, "field 'edtPassword1'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.next = null;
    target.xieyi = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.edtPassword1 = null;

    // Removing the listeners drops their references to target, the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
  }
}
