/*
 * Connects MyReserveHolder's view fields to the views of an inflated row layout and clears them
 * again later. The constructor looks up each view by id and casts it to the field's type, failing
 * with an exception if a view is missing or has another type. unbind nulls every field and may be
 * called once; a second call throws.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class MyReserveHolder_ViewBinding implements Unbinder {
  private MyReserveHolder target;

  /**
   * Must run on the inflated layout, since source is searched for every id; each message string
   * names the field in the error.
   */
  public MyReserveHolder_ViewBinding(MyReserveHolder target, View source) {
    this.target = target;

    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.homeGameFanli = Utils.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.btnUnReserve = Utils.findRequiredViewAsType(source, R.id.btn_un_reserve, "field 'btnUnReserve'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field means a second unbind finds null and
    // throws.
    MyReserveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.downLayout = null;
    target.btnUnReserve = null;
  }
}
