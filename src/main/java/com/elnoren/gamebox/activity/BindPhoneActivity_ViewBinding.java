/*
 * Binds BindPhoneActivity's fields to views in its layout by id. The back view, the code button
 * and the submit button all forward clicks to the target's onClick(View), which picks an action by
 * the clicked view's id. Each of those three views is kept in its own field so unbind can remove
 * its listener. unbind also nulls every bound field on the target and can be called only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131230791;

  private View view2131230822;

  private View view2131230823;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so every id resolves anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or has a different view type. A layout
    // missing any of these views therefore fails at bind time, not later in the activity.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so unbind can detach this view's listener.
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, because the target's single onClick(View) handler tells the
        // three buttons apart by id.
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // share is bound as a field only and gets no click listener here.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_code, "field 'btnBindCode' and method 'onClick'");
    target.btnBindCode = Utils.castView(view, R.id.btn_bind_code, "field 'btnBindCode'", Button.class);
    // Keeps the code button so unbind can clear the listener attached below.
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_submit, "field 'btnBindSubmit' and method 'onClick'");
    target.btnBindSubmit = Utils.castView(view, R.id.btn_bind_submit, "field 'btnBindSubmit'", Button.class);
    // Keeps the submit button so unbind can clear the listener attached below.
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Throws on a repeated call, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.etBindPhone = null;
    target.btnBindCode = null;
    target.etBindCode = null;
    target.btnBindSubmit = null;

    // All three stored views lose their listeners, so none of the anonymous listeners keeps
    // holding the activity.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
