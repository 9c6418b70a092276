/*
 * Looks up the avatar ImageView and three TextViews of the comment row by id and stores them in
 * the holder. unbind sets them back to null.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class MyPinglunHolder_ViewBinding implements Unbinder {
  private MyPinglunHolder target;

  public MyPinglunHolder_ViewBinding(MyPinglunHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.conte = Utils.findRequiredViewAsType(source, R.id.conte, "field 'conte'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPinglunHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.time = null;
    target.conte = null;
  }
}
