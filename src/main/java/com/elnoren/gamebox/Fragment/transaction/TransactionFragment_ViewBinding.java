/*
 * Binds TransactionFragment's views by id, routes eleven clickable views to its single onClick,
 * and reverses all of it in unbind. Each clickable view is looked up once and stored both in the
 * fragment's field and in a private ClickView field here, so unbind can detach its listener. The
 * layout must contain every id used, or the constructor throws before binding finishes. unbind may
 * run only once.
 */
package com.elnoren.gamebox.Fragment.transaction;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.liaoinstan.springview.widget.SpringView;

public class TransactionFragment_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding; a null value marks a binding that has already been
   * cleared.
   */
  private TransactionFragment target;

  /**
   * One entry per view given a click listener, eleven in all, matching the
   * setOnClickListener(null) calls in unbind.
   */
  private View btnBarChengjiaoClickView;
  private View btnBarMaihaoClickView;
  private View btnBarJiluClickView;
  private View btnBarKefuClickView;
  private View btnTvChengjiaoClickView;
  private View btnTvCmaohaoClickView;
  private View btnTvJiluClickView;
  private View btnTvKefuClickView;
  private View btnZuixinClickView;
  private View btnSearchClickView;
  private View btnPriceTypeClickView;

  /**
   * Lookup order follows the fragment's fields, not the click logic; it matters only in that a
   * missing id throws at the first one reached.
   */
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // The field tou is filled from R.id.transaction_tou, so the layout id and the field name
    // differ here.
    target.tou = Utils.findRequiredViewAsType(source, R.id.transaction_tou, "field 'tou'", ImageView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.llMenuTextBar = Utils.findRequiredViewAsType(source, R.id.ll_menu_text_bar, "field 'llMenuTextBar'", LinearLayout.class);
    target.llMenuBar = Utils.findRequiredViewAsType(source, R.id.ll_menu_bar, "field 'llMenuBar'", LinearLayout.class);
    // findRequiredView and castView are split so the same view both fills the field and receives
    // the listener; the cast throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_bar_chengjiao, "field 'btnBarChengjiao' and method 'onClick'");
    target.btnBarChengjiao = Utils.castView(view, R.id.btn_bar_chengjiao, "field 'btnBarChengjiao'", LinearLayout.class);
    btnBarChengjiaoClickView = view;
    // Every listener forwards to the same onClick, which tells the buttons apart by v.getId(); the
    // debouncing base drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_maihao, "field 'btnBarMaihao' and method 'onClick'");
    target.btnBarMaihao = Utils.castView(view, R.id.btn_bar_maihao, "field 'btnBarMaihao'", LinearLayout.class);
    btnBarMaihaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_jilu, "field 'btnBarJilu' and method 'onClick'");
    target.btnBarJilu = Utils.castView(view, R.id.btn_bar_jilu, "field 'btnBarJilu'", LinearLayout.class);
    btnBarJiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_kefu, "field 'btnBarKefu' and method 'onClick'");
    target.btnBarKefu = Utils.castView(view, R.id.btn_bar_kefu, "field 'btnBarKefu'", LinearLayout.class);
    btnBarKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    // These four text buttons repeat the bar buttons' wiring, but onClick has no case for their
    // ids, so their taps change nothing.
    view = Utils.findRequiredView(source, R.id.btn_tv_chengjiao, "field 'btnTvChengjiao' and method 'onClick'");
    target.btnTvChengjiao = Utils.castView(view, R.id.btn_tv_chengjiao, "field 'btnTvChengjiao'", TextView.class);
    btnTvChengjiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_cmaohao, "field 'btnTvCmaohao' and method 'onClick'");
    target.btnTvCmaohao = Utils.castView(view, R.id.btn_tv_cmaohao, "field 'btnTvCmaohao'", TextView.class);
    btnTvCmaohaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_jilu, "field 'btnTvJilu' and method 'onClick'");
    target.btnTvJilu = Utils.castView(view, R.id.btn_tv_jilu, "field 'btnTvJilu'", TextView.class);
    btnTvJiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_kefu, "field 'btnTvKefu' and method 'onClick'");
    target.btnTvKefu = Utils.castView(view, R.id.btn_tv_kefu, "field 'btnTvKefu'", TextView.class);
    btnTvKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In onClick, btn_zuixin resets the price sort to its default.
    view = Utils.findRequiredView(source, R.id.btn_zuixin, "field 'btnZuixin' and method 'onClick'");
    target.btnZuixin = Utils.castView(view, R.id.btn_zuixin, "field 'btnZuixin'", TextView.class);
    btnZuixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, since the field's type is View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlSearchImg = Utils.findRequiredViewAsType(source, R.id.rl_search_img, "field 'rlSearchImg'", RelativeLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    // btn_search reaches an empty case in onClick.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RelativeLayout.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // listView and springView are bound but get no listeners here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.tvJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiaGe'", TextView.class);
    target.imgPriceType = Utils.findRequiredViewAsType(source, R.id.img_price_type, "field 'imgPriceType'", ImageView.class);
    // The price toggle; each debounced tap moves jiageType one step.
    view = Utils.findRequiredView(source, R.id.btn_price_type, "field 'btnPriceType' and method 'onClick'");
    target.btnPriceType = Utils.castView(view, R.id.btn_price_type, "field 'btnPriceType'", LinearLayout.class);
    btnPriceTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: the fragment's fields are cleared first, then the listeners, and
   * each reference held is set to null.
   */
  @Override
  public void unbind() {
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a repeat call fail at the check
    // above instead of clearing twice.
    this.target = null;

    target.tou = null;
    target.appbarLayout = null;
    target.llMenuTextBar = null;
    target.llMenuBar = null;
    target.btnBarChengjiao = null;
    target.btnBarMaihao = null;
    target.btnBarJilu = null;
    target.btnBarKefu = null;
    target.collapsing = null;
    target.btnTvChengjiao = null;
    target.btnTvCmaohao = null;
    target.btnTvJilu = null;
    target.btnTvKefu = null;
    target.btnZuixin = null;
    target.view = null;
    target.rlSearchImg = null;
    target.tvSearchHint = null;
    target.btnSearch = null;
    target.listView = null;
    target.springView = null;
    target.tvError = null;
    target.layoutError = null;
    target.tvJiaGe = null;
    target.imgPriceType = null;
    target.btnPriceType = null;

    // Removing each listener releases the fragment reference that the listener captured, so the
    // views no longer keep the fragment reachable.
    btnBarChengjiaoClickView.setOnClickListener(null);
    btnBarChengjiaoClickView = null;
    btnBarMaihaoClickView.setOnClickListener(null);
    btnBarMaihaoClickView = null;
    btnBarJiluClickView.setOnClickListener(null);
    btnBarJiluClickView = null;
    btnBarKefuClickView.setOnClickListener(null);
    btnBarKefuClickView = null;
    btnTvChengjiaoClickView.setOnClickListener(null);
    btnTvChengjiaoClickView = null;
    btnTvCmaohaoClickView.setOnClickListener(null);
    btnTvCmaohaoClickView = null;
    btnTvJiluClickView.setOnClickListener(null);
    btnTvJiluClickView = null;
    btnTvKefuClickView.setOnClickListener(null);
    btnTvKefuClickView = null;
    btnZuixinClickView.setOnClickListener(null);
    btnZuixinClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    btnPriceTypeClickView.setOnClickListener(null);
    btnPriceTypeClickView = null;
  }
}
