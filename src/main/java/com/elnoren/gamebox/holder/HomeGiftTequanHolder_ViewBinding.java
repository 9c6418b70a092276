/*
 * Fills HomeGiftTequanHolder's five view fields from a source view, including the FilletImageView
 * icon and the claim button get, and clears them in unbind.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGiftTequanHolder_ViewBinding implements Unbinder {
  private HomeGiftTequanHolder target;

  public HomeGiftTequanHolder_ViewBinding(HomeGiftTequanHolder target, View source) {
    this.target = target;

    // Each lookup throws with the named field in its message if the id is missing or the view is
    // of another type.
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftTequanHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.tvGiftName = null;
    target.tvGameName = null;
    target.tvGiftNum = null;
    target.get = null;
  }
}
