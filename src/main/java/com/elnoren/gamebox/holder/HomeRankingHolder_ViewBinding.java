/*
 * Assigns the view fields of HomeRankingHolder from an inflated row layout, in the style
 * ButterKnife generates. The constructor looks up each view by id in source and stores it on the
 * target holder. unbind later clears those same fields and the target reference.
 * HomeRankingHolder.initView reaches this class through ButterKnife.bind. The bound fields must
 * therefore stay package-private and keep these names.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elnoren.gamebox.R;

public class HomeRankingHolder_ViewBinding implements Unbinder {
  private HomeRankingHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view is not of the given
   * class. The quoted field name appears in that error.
   */
  public HomeRankingHolder_ViewBinding(HomeRankingHolder target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    // The button id btn_down feeds the field homeGameDownload, and down_hint below feeds size; the
    // ids and field names differ here.
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'homeGameDownload'", TextView.class);
    target.layoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'layoutHint'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.down_progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.down_spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.down_hint, "field 'size'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRankingHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvGameSize = null;
    target.tvGameType = null;
    target.homeGameDownload = null;
    target.layoutHint = null;
    target.progressbar = null;
    target.spend = null;
    target.size = null;
    target.downLayout = null;
    target.tvNum = null;
    target.imgIcon = null;
  }
}
