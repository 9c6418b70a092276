/*
 * Assigns the three text fields of JiFenHQHandler from the inflated row, in the style ButterKnife
 * generates. The constructor binds them by id, and unbind clears them together with the target. A
 * second unbind throws.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class JiFenHQHandler_ViewBinding implements Unbinder {
  private JiFenHQHandler target;

  public JiFenHQHandler_ViewBinding(JiFenHQHandler target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    JiFenHQHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.jifen = null;
  }
}
