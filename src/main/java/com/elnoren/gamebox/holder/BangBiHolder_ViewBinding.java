/*
 * Connects a BangBiHolder to its row by looking up name and qian; construction throws if either is
 * missing from the layout. No click handlers are set. unbind clears both fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class BangBiHolder_ViewBinding implements Unbinder {
  private BangBiHolder target;

  @UiThread
  public BangBiHolder_ViewBinding(BangBiHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangBiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.qian = null;
  }
}
