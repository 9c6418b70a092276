/*
 * Binds the four XFJLholder text views by resource id when constructed and nulls them on unbind.
 * It keeps the holder only until unbind runs.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class XFJLholder_ViewBinding implements Unbinder {
  private XFJLholder target;

  public XFJLholder_ViewBinding(XFJLholder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or its view is
    // not a TextView.
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    XFJLholder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qian = null;
    target.type = null;
    target.gameName = null;
    target.time = null;
  }
}
