/*
 * Connects DiscountHolder's seven view fields to views in its layout by id. The constructor
 * assigns each field and has no click handling. unbind clears every field once so that the holder
 * no longer references the layout.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class DiscountHolder_ViewBinding implements Unbinder {
  private DiscountHolder target;

  /**
   * Each lookup throws if the id is absent or the view has the wrong class. A layout change that
   * drops one of these ids therefore fails as soon as the row is created.
   */
  @UiThread
  public DiscountHolder_ViewBinding(DiscountHolder target, View source) {
    this.target = target;

    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.homeGameZhekou = Utils.findRequiredViewAsType(source, R.id.home_game_zhekou, "field 'homeGameZhekou'", TextView.class);
  }

  /**
   * Reads the target and then clears it before nulling the fields, so any later call hits the
   * already-cleared check.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscountHolder target = this.target;
    // Calling unbind twice is treated as an error and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are reset to null, in the same set the constructor assigned.
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.homeGameZhekou = null;
  }
}
