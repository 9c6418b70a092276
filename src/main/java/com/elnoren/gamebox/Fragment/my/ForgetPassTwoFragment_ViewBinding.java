/*
 * ButterKnife binding for ForgetPassTwoFragment. It finds both password fields and the next button
 * by id, assigns them to the fragment and routes next clicks to the fragment's no-argument
 * onClick; unbind clears them.
 */
package com.elnoren.gamebox.Fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class ForgetPassTwoFragment_ViewBinding implements Unbinder {
  private ForgetPassTwoFragment target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View viewNext;

  @UiThread
  public ForgetPassTwoFragment_ViewBinding(final ForgetPassTwoFragment target, View source) {
    this.target = target;

    View view;
    target.onePass = Utils.findRequiredViewAsType(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = Utils.findRequiredViewAsType(source, R.id.twePass, "field 'twePass'", EditText.class);
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassTwoFragment target = this.target;
    // Throws on a second unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onePass = null;
    target.twePass = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
