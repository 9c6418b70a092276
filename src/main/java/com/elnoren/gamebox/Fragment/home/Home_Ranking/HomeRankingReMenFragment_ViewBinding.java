/*
 * Finds each view of the ranking layout by resource id and stores it in the matching field of
 * HomeRankingReMenFragment. Taps on the three top-entry download buttons, the three top-entry rows
 * and the more-ranking button are all routed into the fragment's single onClick. The constructor
 * does the binding once the layout exists, and unbind reverses it by nulling the fragment's view
 * fields and detaching the seven click listeners. Both methods share the target reference and the
 * saved clickable views, and unbind may run only once per binding.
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

public class HomeRankingReMenFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is the marker that the
   * bindings were already cleared.
   */
  private HomeRankingReMenFragment target;

  /**
   * Kept apart from target.btnTop2Down so unbind can still detach the listener after it has nulled
   * the fragment's field. The other View fields below exist for the same reason.
   */
  private View btnTop2DownView;

  private View rlRankingTop2View;

  private View btnTop1DownView;

  private View rlRankingTop1View;

  private View btnTop3DownView;

  private View rlRankingTop3View;

  private View btnMoreRankingView;

  /**
   * source is the root searched for every id, normally the inflated fragment layout. Every lookup
   * is required: a missing id, or a view of the wrong class, throws at once with the quoted field
   * description in the message. So a layout edit that drops or retypes one of these ids fails here
   * rather than later as a null field.
   */
  public HomeRankingReMenFragment_ViewBinding(final HomeRankingReMenFragment target, View source) {
    this.target = target;

    View view;
    target.tvTop2Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top2_gamename, "field 'tvTop2Gamename'", TextView.class);
    // A clickable view is fetched untyped first so that one View can be cast into the fragment
    // field, saved for unbind and given a listener. The local variable is reused for each such
    // view.
    view = Utils.findRequiredView(source, R.id.btn_top2_down, "field 'btnTop2Down' and method 'onClick'");
    target.btnTop2Down = Utils.castView(view, R.id.btn_top2_down, "field 'btnTop2Down'", TextView.class);
    btnTop2DownView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind clears the listener. ButterKnife's DebouncingOnClickListener drops clicks that arrive
    // before the previous one has been let through on the main thread, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views call this same onClick with the tapped view, so the fragment
        // must tell the sources apart itself.
        target.onClick(clickedView);
      }
    });
    target.huangguan2 = Utils.findRequiredViewAsType(source, R.id.huangguan_2, "field 'huangguan2'", ImageView.class);
    target.imgTop2Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top2_gamaicon, "field 'imgTop2Gamaicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_top2, "field 'rlRankingTop2' and method 'onClick'");
    target.rlRankingTop2 = Utils.castView(view, R.id.rl_ranking_top2, "field 'rlRankingTop2'", RelativeLayout.class);
    rlRankingTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTop1Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top1_gamename, "field 'tvTop1Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top1_down, "field 'btnTop1Down' and method 'onClick'");
    target.btnTop1Down = Utils.castView(view, R.id.btn_top1_down, "field 'btnTop1Down'", TextView.class);
    btnTop1DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.huangguan1 = Utils.findRequiredViewAsType(source, R.id.huangguan_1, "field 'huangguan1'", ImageView.class);
    target.imgTop1Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top1_gamaicon, "field 'imgTop1Gamaicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_top1, "field 'rlRankingTop1' and method 'onClick'");
    target.rlRankingTop1 = Utils.castView(view, R.id.rl_ranking_top1, "field 'rlRankingTop1'", RelativeLayout.class);
    rlRankingTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTop3Gamename = Utils.findRequiredViewAsType(source, R.id.tv_top3_gamename, "field 'tvTop3Gamename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top3_down, "field 'btnTop3Down' and method 'onClick'");
    target.btnTop3Down = Utils.castView(view, R.id.btn_top3_down, "field 'btnTop3Down'", TextView.class);
    btnTop3DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.huangguan3 = Utils.findRequiredViewAsType(source, R.id.huangguan_3, "field 'huangguan3'", ImageView.class);
    target.imgTop3Gamaicon = Utils.findRequiredViewAsType(source, R.id.img_top3_gamaicon, "field 'imgTop3Gamaicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ranking_top3, "field 'rlRankingTop3' and method 'onClick'");
    target.rlRankingTop3 = Utils.castView(view, R.id.rl_ranking_top3, "field 'rlRankingTop3'", RelativeLayout.class);
    rlRankingTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listRanking = Utils.findRequiredViewAsType(source, R.id.list_ranking, "field 'listRanking'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_ranking, "field 'btnMoreRanking' and method 'onClick'");
    target.btnMoreRanking = Utils.castView(view, R.id.btn_more_ranking, "field 'btnMoreRanking'", LinearLayout.class);
    btnMoreRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llRackingTop = Utils.findRequiredViewAsType(source, R.id.ll_racking_top, "field 'llRackingTop'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
  }

  /**
   * Can be called at most once: the first call nulls this.target, and a second call throws
   * IllegalStateException. Nulling the fragment's fields lets these views be released while the
   * fragment object itself stays alive.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is reset.
    HomeRankingReMenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the saved views, because target's fields were nulled just
    // above. Clearing them breaks the reference from each view to the fragment held by the
    // captured listener.
    btnTop2DownView.setOnClickListener(null);
    btnTop2DownView = null;
    rlRankingTop2View.setOnClickListener(null);
    rlRankingTop2View = null;
    btnTop1DownView.setOnClickListener(null);
    btnTop1DownView = null;
    rlRankingTop1View.setOnClickListener(null);
    rlRankingTop1View = null;
    btnTop3DownView.setOnClickListener(null);
    btnTop3DownView = null;
    rlRankingTop3View.setOnClickListener(null);
    rlRankingTop3View = null;
    btnMoreRankingView.setOnClickListener(null);
    btnMoreRankingView = null;
  }
}
