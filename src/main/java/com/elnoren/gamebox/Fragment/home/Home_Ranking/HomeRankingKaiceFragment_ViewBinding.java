/*
 * Butter Knife binding for HomeRankingKaiceFragment: it fills 19 view fields from the inflated
 * layout and sends clicks on seven of them to the fragment's single onClick. Each of the three top
 * slots gets a name label, a download button, a huangguan image, an icon and a clickable row.
 * Below them come the ranking list, a "more" button, the top container and an error text. The
 * seven clickable views are also held in this class's own fields, so unbind can detach their
 * listeners after nulling the fragment's fields.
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

public class HomeRankingKaiceFragment_ViewBinding implements Unbinder {
  private HomeRankingKaiceFragment target;

  /**
   * Raw references to the seven clickable views. They exist only so unbind can remove the
   * listeners, and they stay set until unbind runs.
   */
  private View btnTop2DownViewRef;
  private View rlRankingTop2ViewRef;
  private View btnTop1DownViewRef;
  private View rlRankingTop1ViewRef;
  private View btnTop3DownViewRef;
  private View rlRankingTop3ViewRef;
  private View btnMoreRankingViewRef;

  /**
   * target is final because every anonymous listener below captures it.
   */
  public HomeRankingKaiceFragment_ViewBinding(final HomeRankingKaiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvTop2Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top2_gamename, "field 'tvTop2Gamename'", TextView.class);
    // The description names both the field and the method. It appears in the IllegalStateException
    // thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_top2_down, "field 'btnTop2Down' and method 'onClick'");
    // castView checks the view found above against TextView and throws, naming the field, if it is
    // another type.
    target.btnTop2Down = Utils.castView(view, R.id.btn_top2_down, "field 'btnTop2Down'", TextView.class);
    btnTop2DownViewRef = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables after a previous
    // click, so a quick double tap reaches onClick once. doClick passes the tapped view v on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.huangguan2 = Utils.findRequiredViewAsType(source, R.id.huangguan_2, "field 'huangguan2'", ImageView.class);
    target.imgTop2Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top2_gamaicon, "field 'imgTop2Gamaicon'", ImageView.class);
    // The rows follow the same pattern as the buttons: find, cast, keep the reference, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_ranking_top2, "field 'rlRankingTop2' and method 'onClick'");
    target.rlRankingTop2 = Utils.castView(view, R.id.rl_ranking_top2, "field 'rlRankingTop2'", RelativeLayout.class);
    rlRankingTop2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop1Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top1_gamename, "field 'tvTop1Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top1_down, "field 'btnTop1Down' and method 'onClick'");
    target.btnTop1Down = Utils.castView(view, R.id.btn_top1_down, "field 'btnTop1Down'", TextView.class);
    btnTop1DownViewRef = view;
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
    rlRankingTop1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTop3Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top3_gamename, "field 'tvTop3Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top3_down, "field 'btnTop3Down' and method 'onClick'");
    target.btnTop3Down = Utils.castView(view, R.id.btn_top3_down, "field 'btnTop3Down'", TextView.class);
    btnTop3DownViewRef = view;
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
    rlRankingTop3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listRanking = Utils.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    // The "more" button is bound as a LinearLayout, and its clicks go to the same onClick as the
    // slot views.
    view = Utils.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = Utils.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    btnMoreRankingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two views are only assigned, without listeners, so unbind has nothing to detach
    // for them.
    target.llRackingTop = Utils.findRequiredViewAsType(source, R.id.ll_racking_top, "field 'llRackingTop'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRankingKaiceFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listeners are detached after that, through this
    // class's own references.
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

    // Removing each listener drops the anonymous class's hold on target, so the views no longer
    // keep the fragment reachable. Each reference field is then nulled.
    btnTop2DownViewRef.setOnClickListener(null);
    btnTop2DownViewRef = null;
    rlRankingTop2ViewRef.setOnClickListener(null);
    rlRankingTop2ViewRef = null;
    btnTop1DownViewRef.setOnClickListener(null);
    btnTop1DownViewRef = null;
    rlRankingTop1ViewRef.setOnClickListener(null);
    rlRankingTop1ViewRef = null;
    btnTop3DownViewRef.setOnClickListener(null);
    btnTop3DownViewRef = null;
    rlRankingTop3ViewRef.setOnClickListener(null);
    rlRankingTop3ViewRef = null;
    btnMoreRankingViewRef.setOnClickListener(null);
    btnMoreRankingViewRef = null;
  }
}
