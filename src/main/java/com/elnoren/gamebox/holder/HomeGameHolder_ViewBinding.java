/*
 * Connects the views of a HomeGameHolder row to the holder's fields. The constructor finds each
 * view by id in the given root, casts it to the field's type and stores it on the holder. It also
 * gives the delete icon a debouncing listener that forwards clicks to the holder's onClick. unbind
 * clears every field and that listener, and refuses to run a second time.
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
import com.mc.developmentkit.views.FilletImageView;

public class HomeGameHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private HomeGameHolder target;

  /**
   * Kept only so unbind can detach the delete listener.
   */
  private View viewDelete;

  public HomeGameHolder_ViewBinding(final HomeGameHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing from the
    // layout or the view is of another type.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // Found as a plain View first, so the same instance can be both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    // ButterKnife's debouncing listener ignores repeat taps in quick succession before forwarding
    // to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeGameFanli = Utils.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeGameHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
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

    // Detaching the listener stops later clicks from reaching the unbound holder.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
