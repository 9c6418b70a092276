/*
 * Connects a GameDetIntroductionFragment to the views of its inflated layout by looking up each id
 * in source, checking its type and storing it in the matching fragment field. Three views,
 * shoucang, share and down, also get click listeners that all forward to the fragment's single
 * onClick method. Those three views are kept here so that unbind can remove their listeners. The
 * constructor runs once per inflated view, and unbind may be called at most once afterwards.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elnoren.gamebox.R;

public class GameDetIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GameDetIntroductionFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the two
   * fields below.
   */
  private View shoucangClickView;

  private View shareClickView;

  private View downClickView;

  public GameDetIntroductionFragment_ViewBinding(final GameDetIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is used in that error message to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a changed layout type fails at
    // bind time rather than at first use.
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    shoucangClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same handler, so the fragment must tell them apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.ziDown = Utils.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", FrameLayout.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dibu = Utils.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", RelativeLayout.class);
    target.gameInfoImagesLayout = Utils.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.gameInfoHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.llLayoutGameZixun = Utils.findRequiredViewAsType(source, R.id.ll_layout_game_zixun, "field 'llLayoutGameZixun'", LinearLayout.class);
    target.listZiXun = Utils.findRequiredViewAsType(source, R.id.list_zixun, "field 'listZiXun'", ListView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetIntroductionFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to this layout's views; any fragment code
    // that runs after unbind sees null here.
    target.shoucang = null;
    target.share = null;
    target.progressbar = null;
    target.ziDown = null;
    target.down = null;
    target.dibu = null;
    target.gameInfoImagesLayout = null;
    target.gameInfoHorizontalScrollView = null;
    target.errorText = null;
    target.errorLayout = null;
    target.jieshao = null;
    target.llLayoutGameZixun = null;
    target.listZiXun = null;
    target.btnYuyue = null;

    // The anonymous listeners hold the fragment, so they are removed to stop these views from
    // keeping it reachable.
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
  }
}
