/*
 * Looks up the views of a HomeRankingZuiXinFragment layout, stores them in the fragment's fields,
 * and sends clicks on seven of those views to the fragment's single onClick(View). The constructor
 * does every lookup against the root view it receives. unbind later undoes both the field
 * assignments and the listeners. The seven clickable views are also kept in this object's own
 * fields, because unbind clears the fragment's fields before it detaches the listeners. An
 * instance can be unbound once; a second unbind throws.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeRankingZuiXinFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private HomeRankingZuiXinFragment target;

  /**
   * Each ...ClickView field holds the same View that the matching fragment field received, so
   * unbind can still remove its listener after the fragment's copy has been nulled.
   */
  private View btnTop2DownClickView;
  private View rlRankingTop2ClickView;
  private View btnTop1DownClickView;
  private View rlRankingTop1ClickView;
  private View btnTop3DownClickView;
  private View rlRankingTop3ClickView;
  private View btnMoreRankingClickView;

  /**
   * source is the inflated root. Every required lookup throws at once if its id is absent, so the
   * layout must contain all nineteen ids used here.
   */
  public HomeRankingZuiXinFragment_ViewBinding(final HomeRankingZuiXinFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, since those take two steps:
    // find the raw view, then cast it.
    View view;
    target.tvTop2Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top2_gamename, "field 'tvTop2Gamename'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.btn_top2_down, "field 'btnTop2Down' and method 'onClick'");
    // castView throws if the found view is not a TextView; the uncast reference stays in view for
    // the listener below.
    target.btnTop2Down = Utils.castView(view, R.id.btn_top2_down, "field 'btnTop2Down'", TextView.class);
    btnTop2DownClickView = view;
    // All seven listeners are DebouncingOnClickListener instances that pass the clicked view to
    // the same target.onClick. The fragment must therefore tell the views apart from v, and rapid
    // repeat clicks are suppressed before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huangguan2 = Utils.findRequiredViewAsType(source, R.id.huangguan_2, "field 'huangguan2'", ImageView.class);
    target.imgTop2Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top2_gamaicon, "field 'imgTop2Gamaicon'", ImageView.class);
    // The row container is clickable as well as btnTop2Down, so a tap anywhere on the top-2 row
    // also reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_ranking_top2, "field 'rlRankingTop2' and method 'onClick'");
    target.rlRankingTop2 = Utils.castView(view, R.id.rl_ranking_top2, "field 'rlRankingTop2'", RelativeLayout.class);
    rlRankingTop2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop1Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top1_gamename, "field 'tvTop1Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top1_down, "field 'btnTop1Down' and method 'onClick'");
    target.btnTop1Down = Utils.castView(view, R.id.btn_top1_down, "field 'btnTop1Down'", TextView.class);
    btnTop1DownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huangguan1 = Utils.findRequiredViewAsType(source, R.id.huangguan_1, "field 'huangguan1'", ImageView.class);
    target.imgTop1Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top1_gamaicon, "field 'imgTop1Gamaicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_top1, "field 'rlRankingTop1' and method 'onClick'");
    target.rlRankingTop1 = Utils.castView(view, R.id.rl_ranking_top1, "field 'rlRankingTop1'", RelativeLayout.class);
    rlRankingTop1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop3Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top3_gamename, "field 'tvTop3Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top3_down, "field 'btnTop3Down' and method 'onClick'");
    target.btnTop3Down = Utils.castView(view, R.id.btn_top3_down, "field 'btnTop3Down'", TextView.class);
    btnTop3DownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huangguan3 = Utils.findRequiredViewAsType(source, R.id.huangguan_3, "field 'huangguan3'", ImageView.class);
    target.imgTop3Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top3_gamaicon, "field 'imgTop3Gamaicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_top3, "field 'rlRankingTop3' and method 'onClick'");
    target.rlRankingTop3 = Utils.castView(view, R.id.rl_ranking_top3, "field 'rlRankingTop3'", RelativeLayout.class);
    rlRankingTop3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // listRanking gets a field only; this binding attaches no item listener to it.
    target.listRanking = Utils.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = Utils.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    btnMoreRankingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRackingTop = Utils.findRequiredViewAsType(source, R.id.ll_racking_top, "field 'llRackingTop'", LinearLayout.class);
    // error_layout is cast to a TextView here, so the lookup throws if that element in the layout
    // has another type.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRankingZuiXinFragment target = this.target;
    // A null target means unbind already ran. Copying to a local and nulling the field before any
    // clearing makes every later call fail at this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds any of these views, so it must not touch them once
    // unbind has run.
    target.tvTop2Gamename = null;
    target.btnTop2Down = null;
    target.huangguan2 = null;
    target.imgTop2Gamaicon = null;
    target.rlRankingTop2 = null;
    target.tvTop1Gamename = null;
    target.btnTop1Down = null;
    target.huangguan1 = null;
    target.imgTop1Gamaicon = null;
    target.rlRankingTop1 = null;
    target.tvTop3Gamename = null;
    target.btnTop3Down = null;
    target.huangguan3 = null;
    target.imgTop3Gamaicon = null;
    target.rlRankingTop3 = null;
    target.listRanking = null;
    target.btnMoreRanking = null;
    target.llRackingTop = null;
    target.errorLayout = null;

    // Listeners are removed through this object's saved references, which is why the constructor
    // kept them. This also drops the anonymous listeners that hold the target.
    btnTop2DownClickView.setOnClickListener(null);
    btnTop2DownClickView = null;
    rlRankingTop2ClickView.setOnClickListener(null);
    rlRankingTop2ClickView = null;
    btnTop1DownClickView.setOnClickListener(null);
    btnTop1DownClickView = null;
    rlRankingTop1ClickView.setOnClickListener(null);
    rlRankingTop1ClickView = null;
    btnTop3DownClickView.setOnClickListener(null);
    btnTop3DownClickView = null;
    rlRankingTop3ClickView.setOnClickListener(null);
    rlRankingTop3ClickView = null;
    btnMoreRankingClickView.setOnClickListener(null);
    btnMoreRankingClickView = null;
  }
}
