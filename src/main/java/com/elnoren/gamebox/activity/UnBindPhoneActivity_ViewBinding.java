/*
 * Links UnBindPhoneActivity's annotated fields to views in a layout and sends clicks on back, the
 * code button, the submit button and the service text to its onClick. The constructor fills every
 * field and attaches the listeners. unbind clears all of them and may run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class UnBindPhoneActivity_ViewBinding implements Unbinder {
  private UnBindPhoneActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View viewBtnUnbindCode;

  private View viewBack;

  private View viewBtnUnbindSubmit;

  private View viewTvUnbindService;

  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target) {
    // With no root given, the activity's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UnBindPhoneActivity_ViewBinding(final UnBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Each clickable view is found as a plain View, cast to the field's type, then given a
    // listener; the "required" lookups throw if the id is absent or of another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.tvUnbindPhone = Utils.findRequiredViewAsType(source, R.id.tv_unbind_phone, "field 'tvUnbindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind_code, "field 'btnUnbindCode' and method 'onClick'");
    target.btnUnbindCode = Utils.castView(view, R.id.btn_unbind_code, "field 'btnUnbindCode'", Button.class);
    viewBtnUnbindCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUnbindCode = Utils.findRequiredViewAsType(source, R.id.et_unbind_code, "field 'etUnbindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind_submit, "field 'btnUnbindSubmit' and method 'onClick'");
    target.btnUnbindSubmit = Utils.castView(view, R.id.btn_unbind_submit, "field 'btnUnbindSubmit'", Button.class);
    viewBtnUnbindSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_service, "field 'tvUnbindService' and method 'onClick'");
    target.tvUnbindService = Utils.castView(view, R.id.tv_unbind_service, "field 'tvUnbindService'", TextView.class);
    viewTvUnbindService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.tvUnbindPhone = null;
    target.btnUnbindCode = null;
    target.etUnbindCode = null;
    target.btnUnbindSubmit = null;
    target.tvUnbindService = null;

    // Removing the listeners drops their reference to the old target before the view fields are
    // cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnUnbindCode.setOnClickListener(null);
    viewBtnUnbindCode = null;
    viewBtnUnbindSubmit.setOnClickListener(null);
    viewBtnUnbindSubmit = null;
    viewTvUnbindService.setOnClickListener(null);
    viewTvUnbindService = null;
  }
}
