/*
 * Binds the home screen's views to the fields of a HomeNew instance and sends their clicks to its
 * onClick method, then undoes both. The constructor looks up every view by resource id in the
 * given root view, checks its type and assigns it to the matching target field. For clickable
 * views it also attaches a debouncing listener and keeps the view in a private field. unbind
 * clears the target's fields, detaches those listeners and drops the held views. unbind must run
 * after the constructor has finished and at most once per instance.
 */
package com.elnoren.gamebox.Fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.CustomViewPager;
import com.elnoren.gamebox.view.NotifyingScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * One instance serves one binding of one target. The HomeNew fields it fills stay set until unbind
 * is called, so the target must not use them after that.
 */
public class HomeNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to tell whether the
   * bindings have already been cleared.
   */
  private HomeNew target;

  /**
   * These private fields hold each view that got a click listener. unbind needs them to detach the
   * listeners, because some of them have no target field (see menuBarXianwanView) and the target's
   * fields are cleared first.
   */
  private View menuBarChongzhiView;
  private View menuBarFenleiView;
  private View menuBarKaifuView;
  private View menuBarZhekouView;
  private View btnMoreGiftView;
  private View btnMoreGift1View;
  private View btnInformationGonggaoView;
  private View btnInformationZixunView;
  private View btnInformationHuodongView;
  private View btnInformationGonglueView;
  private View btnRankingZuixinView;
  private View btnRankingTuijianView;
  private View btnRankingRemenView;
  private View btnRankingXiazaiView;
  private View viewSearchView;
  private View tvBarBtnMorehotgameView;
  private View tvBarBtnMorereservegameView;
  private View btnRankingKaiceView;
  /**
   * This view is kept only for listener removal; the target has no field for it.
   */
  private View menuBarXianwanView;

  /**
   * Precondition: source must contain every id looked up below. If a view is missing, or has the
   * wrong type, ButterKnife's Utils throws. Fields assigned before that point stay set, and no
   * instance is returned to unbind them.
   */
  public HomeNew_ViewBinding(final HomeNew target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The same view object is cast into the
    // target field, kept in a holder field and given a listener.
    View view;
    // Lookup and type check in one call, for views that need a field but no listener.
    target.imgMenuBarChongzhi = Utils.findRequiredViewAsType(source, R.id.img_menu_bar_chongzhi, "field 'imgMenuBarChongzhi'", ImageView.class);
    // The quoted description is used only in the exception message when the id is missing. It
    // names both the field and the click method so the failure points at both.
    view = Utils.findRequiredView(source, R.id.menu_bar_chongzhi, "field 'menuBarChongzhi' and method 'onClick'");
    // The cast is a separate step from the lookup because the untyped view is still needed for the
    // holder field and setOnClickListener.
    target.menuBarChongzhi = Utils.castView(view, R.id.menu_bar_chongzhi, "field 'menuBarChongzhi'", LinearLayout.class);
    menuBarChongzhiView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick. A double tap therefore normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, passing the clicked view. The
        // target must tell the sources apart from that argument.
        target.onClick(p0);
      }
    });
    target.imgMenuBarFenlei = Utils.findRequiredViewAsType(source, R.id.img_menu_bar_fenlei, "field 'imgMenuBarFenlei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_bar_fenlei, "field 'menuBarFenlei' and method 'onClick'");
    target.menuBarFenlei = Utils.castView(view, R.id.menu_bar_fenlei, "field 'menuBarFenlei'", LinearLayout.class);
    menuBarFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMenuBarKaifu = Utils.findRequiredViewAsType(source, R.id.img_menu_bar_kaifu, "field 'imgMenuBarKaifu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_bar_kaifu, "field 'menuBarKaifu' and method 'onClick'");
    target.menuBarKaifu = Utils.castView(view, R.id.menu_bar_kaifu, "field 'menuBarKaifu'", LinearLayout.class);
    menuBarKaifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. No listener is attached here, so clicks on this view do not reach
    // onClick through this class.
    target.menuBarJiaoYi = Utils.findRequiredViewAsType(source, R.id.menu_bar_jiaoyi, "field 'menuBarJiaoYi'", LinearLayout.class);
    target.imgMenuBarZhekou = Utils.findRequiredViewAsType(source, R.id.img_menu_bar_zhekou, "field 'imgMenuBarZhekou'", ImageView.class);
    // The field name and the generic layout id differ. Renaming either side breaks the lookup, and
    // the failure shows up only at runtime, as an exception naming 'tvInformation'.
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_bar_zhekou, "field 'menuBarZhekou' and method 'onClick'");
    target.menuBarZhekou = Utils.castView(view, R.id.menu_bar_zhekou, "field 'menuBarZhekou'", LinearLayout.class);
    menuBarZhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView type is checked here. Adapter and layout manager setup is left to the
    // target.
    target.homeListHotgame = Utils.findRequiredViewAsType(source, R.id.home_list_hotgame, "field 'homeListHotgame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_gift, "field 'btnMoreGift' and method 'onClick'");
    target.btnMoreGift = Utils.castView(view, R.id.btn_more_gift, "field 'btnMoreGift'", TextView.class);
    btnMoreGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the type is checked here. How the image, the grid and the two more-gift controls are
    // filled and shown is left to the target.
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.gridviewGift = Utils.findRequiredViewAsType(source, R.id.gridview_gift, "field 'gridviewGift'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_gift_1, "field 'btnMoreGift1' and method 'onClick'");
    target.btnMoreGift1 = Utils.castView(view, R.id.btn_more_gift_1, "field 'btnMoreGift1'", LinearLayout.class);
    btnMoreGift1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a type, so any View subclass is accepted. These line views get no listener
    // and need no holder field.
    target.lineInformationGonggao = Utils.findRequiredView(source, R.id.line_information_gonggao, "field 'lineInformationGonggao'");
    view = Utils.findRequiredView(source, R.id.btn_information_gonggao, "field 'btnInformationGonggao' and method 'onClick'");
    target.btnInformationGonggao = Utils.castView(view, R.id.btn_information_gonggao, "field 'btnInformationGonggao'", LinearLayout.class);
    btnInformationGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineInformationZixun = Utils.findRequiredView(source, R.id.line_information_zixun, "field 'lineInformationZixun'");
    view = Utils.findRequiredView(source, R.id.btn_information_zixun, "field 'btnInformationZixun' and method 'onClick'");
    target.btnInformationZixun = Utils.castView(view, R.id.btn_information_zixun, "field 'btnInformationZixun'", LinearLayout.class);
    btnInformationZixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineInformationHuodong = Utils.findRequiredView(source, R.id.line_information_huodong, "field 'lineInformationHuodong'");
    view = Utils.findRequiredView(source, R.id.btn_information_huodong, "field 'btnInformationHuodong' and method 'onClick'");
    target.btnInformationHuodong = Utils.castView(view, R.id.btn_information_huodong, "field 'btnInformationHuodong'", LinearLayout.class);
    btnInformationHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound here, out of layout order, as a field only. The lookups do not depend on each other,
    // so their order matters only for which field is left set when an earlier one throws.
    target.imgMenuBarJiaoyi = Utils.findRequiredViewAsType(source, R.id.img_menu_bar_jiaoyi, "field 'imgMenuBarJiaoyi'", ImageView.class);
    target.lineInformationGonglue = Utils.findRequiredView(source, R.id.line_information_gonglue, "field 'lineInformationGonglue'");
    view = Utils.findRequiredView(source, R.id.btn_information_gonglue, "field 'btnInformationGonglue' and method 'onClick'");
    target.btnInformationGonglue = Utils.castView(view, R.id.btn_information_gonglue, "field 'btnInformationGonglue'", LinearLayout.class);
    btnInformationGonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These group and pager views are bound as fields only, with no listener. The pager's type
    // check expects the project's CustomViewPager, so a plain ViewPager in the layout at this id
    // would make the cast fail.
    target.groupInformation = Utils.findRequiredViewAsType(source, R.id.group_information, "field 'groupInformation'", LinearLayout.class);
    target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'vpInformation'", CustomViewPager.class);
    target.lineRankingZuixin = Utils.findRequiredView(source, R.id.line_ranking_zuixin, "field 'lineRankingZuixin'");
    view = Utils.findRequiredView(source, R.id.btn_ranking_zuixin, "field 'btnRankingZuixin' and method 'onClick'");
    target.btnRankingZuixin = Utils.castView(view, R.id.btn_ranking_zuixin, "field 'btnRankingZuixin'", LinearLayout.class);
    btnRankingZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineRankingTuijian = Utils.findRequiredView(source, R.id.line_ranking_tuijian, "field 'lineRankingTuijian'");
    view = Utils.findRequiredView(source, R.id.btn_ranking_tuijian, "field 'btnRankingTuijian' and method 'onClick'");
    target.btnRankingTuijian = Utils.castView(view, R.id.btn_ranking_tuijian, "field 'btnRankingTuijian'", LinearLayout.class);
    btnRankingTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineRankingRemen = Utils.findRequiredView(source, R.id.line_ranking_remen, "field 'lineRankingRemen'");
    view = Utils.findRequiredView(source, R.id.btn_ranking_remen, "field 'btnRankingRemen' and method 'onClick'");
    target.btnRankingRemen = Utils.castView(view, R.id.btn_ranking_remen, "field 'btnRankingRemen'", LinearLayout.class);
    btnRankingRemenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineRankingXiazai = Utils.findRequiredView(source, R.id.line_ranking_xiazai, "field 'lineRankingXiazai'");
    view = Utils.findRequiredView(source, R.id.btn_ranking_xiazai, "field 'btnRankingXiazai' and method 'onClick'");
    target.btnRankingXiazai = Utils.castView(view, R.id.btn_ranking_xiazai, "field 'btnRankingXiazai'", LinearLayout.class);
    btnRankingXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the information section, the ranking group and pager get fields but no listeners.
    // Switching pages on a tab click is left to the target's onClick.
    target.groupRanking = Utils.findRequiredViewAsType(source, R.id.group_ranking, "field 'groupRanking'", LinearLayout.class);
    target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", CustomViewPager.class);
    // Header views bound as fields only. Any click handling for them has to be added by the target
    // itself, because no listener is attached here.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", ImageView.class);
    target.logo1 = Utils.findRequiredViewAsType(source, R.id.logo1, "field 'logo1'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // The search bar container is one of the click sources. Like the rest, its click reaches the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onClick'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", RelativeLayout.class);
    viewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields only. Updating the download count text is left to the target.
    target.titleDownload = Utils.findRequiredViewAsType(source, R.id.title_download, "field 'titleDownload'", ImageView.class);
    target.downloadingCount = Utils.findRequiredViewAsType(source, R.id.downloading_count, "field 'downloadingCount'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Typed as the project's NotifyingScrollView, so the layout must use that class at this id.
    // Any scroll callbacks the target relies on come from that type, not from this binder.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NotifyingScrollView.class);
    // SpringView and Banner come from third-party libraries. The cast fails if the layout declares
    // a different class at these ids.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_btn_more_hotgame, "field 'tvBarBtnMorehotgame' and method 'onClick'");
    target.tvBarBtnMorehotgame = Utils.castView(view, R.id.tv_bar_btn_more_hotgame, "field 'tvBarBtnMorehotgame'", TextView.class);
    tvBarBtnMorehotgameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two separate error TextViews are bound, one after the hot-game list and one after the
    // reserve-game list, each under its own id.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_btn_more_reservegame, "field 'tvBarBtnMorereservegame' and method 'onClick'");
    target.tvBarBtnMorereservegame = Utils.castView(view, R.id.tv_bar_btn_more_reservegame, "field 'tvBarBtnMorereservegame'", TextView.class);
    tvBarBtnMorereservegameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeListReservegame = Utils.findRequiredViewAsType(source, R.id.home_list_reservegame, "field 'homeListReservegame'", RecyclerView.class);
    target.errorLayoutReserve = Utils.findRequiredViewAsType(source, R.id.error_layout_reserve, "field 'errorLayoutReserve'", TextView.class);
    // The target field is llRankingKaice, while the id and the holder field use the btn prefix.
    // Renaming one side needs matching edits to the id, the description string and unbind.
    view = Utils.findRequiredView(source, R.id.btn_ranking_kaice, "field 'llRankingKaice' and method 'onClick'");
    target.llRankingKaice = Utils.castView(view, R.id.btn_ranking_kaice, "field 'llRankingKaice'", LinearLayout.class);
    btnRankingKaiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain View line for the kaice tab, bound without a type like the other line views.
    target.lineRankingKaice = Utils.findRequiredView(source, R.id.line_ranking_kaice, "field 'lineRankingKaice'");
    // Listener only. The description names only the method, and unbind clears no target field for
    // this view.
    view = Utils.findRequiredView(source, R.id.menu_bar_xianwan, "method 'onClick'");
    menuBarXianwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set by the constructor and detaches every listener it attached.
   */
  @Override
  public void unbind() {
    HomeNew target = this.target;
    // A second call, or any call after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeat call fails at the guard even if this one throws
    // partway through.
    this.target = null;

    // The nulling covers the same set of target fields the constructor assigned. A field added to
    // the constructor must be added here too, or the target keeps the view after unbind.
    target.imgMenuBarChongzhi = null;
    target.menuBarChongzhi = null;
    target.imgMenuBarFenlei = null;
    target.menuBarFenlei = null;
    target.imgMenuBarKaifu = null;
    target.menuBarKaifu = null;
    target.menuBarJiaoYi = null;
    target.imgMenuBarZhekou = null;
    target.tvInformation = null;
    target.menuBarZhekou = null;
    target.homeListHotgame = null;
    target.btnMoreGift = null;
    target.imgGift = null;
    target.gridviewGift = null;
    target.btnMoreGift1 = null;
    target.lineInformationGonggao = null;
    target.btnInformationGonggao = null;
    target.lineInformationZixun = null;
    target.btnInformationZixun = null;
    target.lineInformationHuodong = null;
    target.btnInformationHuodong = null;
    target.imgMenuBarJiaoyi = null;
    target.lineInformationGonglue = null;
    target.btnInformationGonglue = null;
    target.groupInformation = null;
    target.vpInformation = null;
    target.lineRankingZuixin = null;
    target.btnRankingZuixin = null;
    target.lineRankingTuijian = null;
    target.btnRankingTuijian = null;
    target.lineRankingRemen = null;
    target.btnRankingRemen = null;
    target.lineRankingXiazai = null;
    target.btnRankingXiazai = null;
    target.groupRanking = null;
    target.vpRanking = null;
    target.tou1 = null;
    target.myInfo = null;
    target.logo1 = null;
    target.searchText = null;
    target.imageView1 = null;
    target.viewSearch = null;
    target.titleDownload = null;
    target.downloadingCount = null;
    target.topBar = null;
    target.titleView = null;
    target.title = null;
    target.scrollView = null;
    target.springView = null;
    target.banner = null;
    target.tvBarBtnMorehotgame = null;
    target.errorLayout = null;
    target.tvBarBtnMorereservegame = null;
    target.homeListReservegame = null;
    target.errorLayoutReserve = null;
    target.llRankingKaice = null;
    // Last of the target fields. The remaining steps use only the holder fields, which do not
    // depend on the target's fields.
    target.lineRankingKaice = null;

    // Each anonymous listener refers to target. Removing it from the view means the view no longer
    // keeps the target reachable through it, and a late click cannot call onClick. It relies on
    // the holder fields still being non-null, so unbind assumes the constructor completed.
    menuBarChongzhiView.setOnClickListener(null);
    menuBarChongzhiView = null;
    menuBarFenleiView.setOnClickListener(null);
    menuBarFenleiView = null;
    menuBarKaifuView.setOnClickListener(null);
    menuBarKaifuView = null;
    menuBarZhekouView.setOnClickListener(null);
    menuBarZhekouView = null;
    btnMoreGiftView.setOnClickListener(null);
    btnMoreGiftView = null;
    btnMoreGift1View.setOnClickListener(null);
    btnMoreGift1View = null;
    btnInformationGonggaoView.setOnClickListener(null);
    btnInformationGonggaoView = null;
    btnInformationZixunView.setOnClickListener(null);
    btnInformationZixunView = null;
    btnInformationHuodongView.setOnClickListener(null);
    btnInformationHuodongView = null;
    btnInformationGonglueView.setOnClickListener(null);
    btnInformationGonglueView = null;
    btnRankingZuixinView.setOnClickListener(null);
    btnRankingZuixinView = null;
    btnRankingTuijianView.setOnClickListener(null);
    btnRankingTuijianView = null;
    btnRankingRemenView.setOnClickListener(null);
    btnRankingRemenView = null;
    btnRankingXiazaiView.setOnClickListener(null);
    btnRankingXiazaiView = null;
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    tvBarBtnMorehotgameView.setOnClickListener(null);
    tvBarBtnMorehotgameView = null;
    tvBarBtnMorereservegameView.setOnClickListener(null);
    tvBarBtnMorereservegameView = null;
    btnRankingKaiceView.setOnClickListener(null);
    btnRankingKaiceView = null;
    // Detached and dropped last. No target field existed for this view, so the holder field is the
    // only way to reach it.
    menuBarXianwanView.setOnClickListener(null);
    menuBarXianwanView = null;
  }
}
