/*
 * Fills the four view fields of a HomeGiftGridViewHolder from a source view, and clears them in
 * unbind, which also drops the binding's own reference to the holder.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeGiftGridViewHolder_ViewBinding implements Unbinder {
  private HomeGiftGridViewHolder target;

  public HomeGiftGridViewHolder_ViewBinding(HomeGiftGridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.imgGameIcon = Utils.findRequiredViewAsType(source, R.id.img_game_icon, "field 'imgGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.giftTypeName = Utils.findRequiredViewAsType(source, R.id.gift_type_name, "field 'giftTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGiftGridViewHolder target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGameIcon = null;
    target.tvGameName = null;
    target.tvNum = null;
    target.giftTypeName = null;
  }
}
