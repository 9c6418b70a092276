/*
 * Assigns GameDetQufuHolder's four text fields from its layout by id, and clears them in unbind.
 * There are no click bindings.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GameDetQufuHolder_ViewBinding implements Unbinder {
  private GameDetQufuHolder target;

  /**
   * A missing id or a view that is not a TextView throws here, at row creation.
   */
  @UiThread
  public GameDetQufuHolder_ViewBinding(GameDetQufuHolder target, View source) {
    this.target = target;

    target.timeShi = Utils.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = Utils.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
  }

  /**
   * The target reference is cleared before the fields, so a repeated unbind throws rather than
   * touching a detached holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameDetQufuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.zhuangtai = null;
  }
}
