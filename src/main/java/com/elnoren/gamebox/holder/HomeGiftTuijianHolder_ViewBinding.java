/*
 * Fills HomeGiftTuijianHolder's icon, name and count fields from a source view and clears them in
 * unbind.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeGiftTuijianHolder_ViewBinding implements Unbinder {
  private HomeGiftTuijianHolder target;

  public HomeGiftTuijianHolder_ViewBinding(HomeGiftTuijianHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the field name in the message.
    target.imgGameIcon = Utils.findRequiredViewAsType(source, R.id.img_game_icon, "field 'imgGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftTuijianHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGameIcon = null;
    target.tvGameName = null;
    target.tvGiftNum = null;
  }
}
