/*
 * Binds the account, time and qian text views of a MyYaoqingHolder row by id, and unbind clears
 * them again. A missing view makes the constructor fail, and unbinding twice throws.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class MyYaoqingHolder_ViewBinding implements Unbinder {
  private MyYaoqingHolder target;

  public MyYaoqingHolder_ViewBinding(MyYaoqingHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks that the view is a TextView.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    MyYaoqingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.time = null;
    target.qian = null;
  }
}
