/*
 * Looks up the four SignHolder views by resource id when it is constructed and nulls them on
 * unbind. It keeps the holder reference only so that unbind can tell whether it already ran.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class SignHolder_ViewBinding implements Unbinder {
  private SignHolder target;

  public SignHolder_ViewBinding(SignHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view is not of
    // the requested class. The quoted field name appears in that error message.
    target.tu = Utils.findRequiredViewAsType(source, R.id.tu, "field 'tu'", ImageView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.tiam = Utils.findRequiredViewAsType(source, R.id.tiam, "field 'tiam'", TextView.class);
  }

  @Override
  public void unbind() {
    SignHolder target = this.target;
    // Because target is cleared before the fields are, a second unbind call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tu = null;
    target.jifen = null;
    target.bg = null;
    target.tiam = null;
  }
}
