/*
 * Finds the detail screen's views by id under a root view and assigns them to the matching
 * GameDetActivity fields. Clicks on back and down_manger go to GameDetActivity.onClick, which
 * finishes the screen or opens DownloadActivity. initView binds right after setContentView, so
 * every id listed here must exist in activity_gamedet with a compatible type, or the constructor
 * throws. unbind clears every assigned field and both listeners, and it may be called only once.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.WarpLinearLayout;
import com.mc.developmentkit.views.FilletImageView;

public class GameDetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and guards against a second unbind.
   */
  private GameDetActivity target;

  private View backView;

  /**
   * Held only so unbind can remove the listener after target.downManger has been set to null.
   */
  private View downMangerView;

  public GameDetActivity_ViewBinding(GameDetActivity target) {
    // With the decor view as root, the whole window content is searched, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GameDetActivity_ViewBinding(final GameDetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when a lookup fails or the
    // found view has another type.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The untyped lookup keeps the plain View, which is needed both for attaching the listener and
    // for detaching it in unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The down_manger click opens the download list; handleMessage may later make this icon
    // invisible, but the listener stays attached.
    view = Utils.findRequiredView(source, R.id.down_manger, "field 'downManger' and method 'onClick'");
    target.downManger = Utils.castView(view, R.id.down_manger, "field 'downManger'", ImageView.class);
    downMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listeners. Many of them are filled in later by handleMessage once the
    // detail reply is parsed.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.zhishu = Utils.findRequiredViewAsType(source, R.id.zhishu, "field 'zhishu'", RelativeLayout.class);
    target.zhekou = Utils.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
    target.btnJianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btnJianjie'", RadioButton.class);
    target.btnGift = Utils.findRequiredViewAsType(source, R.id.btn_gift, "field 'btnGift'", RadioButton.class);
    target.btnStartfu = Utils.findRequiredViewAsType(source, R.id.btn_startfu, "field 'btnStartfu'", RadioButton.class);
    target.btnPinglun = Utils.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btnPinglun'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    // The layout must hold a ViewPager at kf_viewpager; initdata attaches the four-page adapter
    // and the page listener to it.
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
    target.downloadingCount = Utils.findRequiredViewAsType(source, R.id.downloading_count, "field 'downloadingCount'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.layoutFanli = Utils.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layoutFanli'", RelativeLayout.class);
    // warp_ll must be a WarpLinearLayout in the layout, since handleMessage adds one inflated chip
    // view to it per tag.
    target.warp_ll = Utils.findRequiredViewAsType(source, R.id.warp_ll, "field 'warp_ll'", WarpLinearLayout.class);
    target.iswarp_null = Utils.findRequiredViewAsType(source, R.id.iswarp_null, "field 'iswarp_null'", LinearLayout.class);
    target.tvSongShouchong = Utils.findRequiredViewAsType(source, R.id.tv_songshouchong, "field 'tvSongShouchong'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetActivity target = this.target;
    // A repeated unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from a layout that is
    // being torn down.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.downManger = null;
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.zhishu = null;
    target.zhekou = null;
    target.btnJianjie = null;
    target.btnGift = null;
    target.btnStartfu = null;
    target.btnPinglun = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;
    target.downloadingCount = null;
    target.fanli = null;
    target.relativeLayout = null;
    target.homeGameSize = null;
    target.linearLayout = null;
    target.parentLayout = null;
    target.layoutFanli = null;
    target.warp_ll = null;
    target.iswarp_null = null;
    target.tvSongShouchong = null;

    // The listeners are detached last, using the saved views, because the matching target fields
    // are already null.
    backView.setOnClickListener(null);
    backView = null;
    downMangerView.setOnClickListener(null);
    downMangerView = null;
  }
}
