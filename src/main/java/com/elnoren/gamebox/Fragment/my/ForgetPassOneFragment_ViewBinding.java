/*
 * ButterKnife binding for ForgetPassOneFragment. The constructor looks up each view by id, stores
 * it in the fragment's fields and wires the code and submit buttons to the fragment's onClick;
 * unbind reverses all of it.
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

public class ForgetPassOneFragment_ViewBinding implements Unbinder {
  private ForgetPassOneFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewYanzheng;

  private View viewOk;

  @UiThread
  public ForgetPassOneFragment_ViewBinding(final ForgetPassOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain every bound
    // view.
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    viewYanzheng = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onClick, which uses it to tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnKefu = Utils.findRequiredViewAsType(source, R.id.btn_kefu, "field 'btnKefu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassOneFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanzheng = null;
    target.phone = null;
    target.yanzhengma = null;
    target.ok = null;
    target.btnKefu = null;

    viewYanzheng.setOnClickListener(null);
    viewYanzheng = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
