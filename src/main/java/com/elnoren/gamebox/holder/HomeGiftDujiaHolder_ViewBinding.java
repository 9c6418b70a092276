/*
 * Connects the HomeGiftDujiaHolder views to its fields by id and clears them again. Lookups throw
 * when a view is missing or of the wrong type, and unbind refuses to run twice. No listeners are
 * bound here.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGiftDujiaHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private HomeGiftDujiaHolder target;

  public HomeGiftDujiaHolder_ViewBinding(HomeGiftDujiaHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has another type.
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftDujiaHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.tvGiftName = null;
    target.tvGameName = null;
    target.tvGiftNum = null;
    target.get = null;
  }
}
