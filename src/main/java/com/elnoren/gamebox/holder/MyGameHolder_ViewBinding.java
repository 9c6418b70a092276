/*
 * Binds MyGameHolder's fields to the views of its row layout by id, and routes taps on the delete
 * icon to target.onClick. unbind sets every field to null and detaches that click listener. It may
 * only run once, since target is cleared on the first call.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.SwipeListLayout;
import com.mc.developmentkit.views.FilletImageView;

public class MyGameHolder_ViewBinding implements Unbinder {
  private MyGameHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on the delete icon.
   */
  private View deleteClickView;

  public MyGameHolder_ViewBinding(final MyGameHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    View view;
    // The delete view is found and then cast in two steps, because the same view serves as the
    // delete field and also takes the click listener. The description names both uses, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the one before, so one
    // quick double tap leads to a single delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so MyGameHolder.onClick can check its id before calling
        // delete().
        target.onClick(clickedView);
      }
    });
    target.homeGameFanli = Utils.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    // sllMain and tvDelete must be set here before MyGameHolder.initView attaches its swipe and
    // delete listeners. ButterKnife.bind runs first there, so they are.
    target.sllMain = Utils.findRequiredViewAsType(source, R.id.sll_main, "field 'sllMain'", SwipeListLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGameHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.gameSize = null;
    target.downLayout = null;
    target.sllMain = null;
    target.tvDelete = null;
    target.tvTop = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the holder.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
