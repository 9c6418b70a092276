/*
 * Finds the gift screen's views inside a root view, stores them in the HomeGift target's fields,
 * and routes clicks on five of them to the target's onViewClicked; unbind undoes all of this. The
 * constructor must run first and unbind at most once, because the target reference doubles as the
 * "still bound" flag. The five clickable views are also kept here, since unbind needs them to
 * detach their listeners.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.NotifyingScrollView;
import com.mc.developmentkit.views.SpringView;
import com.youth.banner.Banner;

public class HomeGift_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private HomeGift target;

  /**
   * Kept only so unbind can remove this view's click listener without looking it up again.
   */
  private View viewSearchView;
  private View tvGiftsNewNumView;
  private View tvGiftsTequanNumView;
  private View tvGiftsDujiaNumView;
  private View btnMyGiftView;

  /**
   * Each lookup fails with an error that names the field when source lacks the id or holds a view
   * of another type, so binding either fills every field or stops partway with an exception.
   */
  public HomeGift_ViewBinding(final HomeGift target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched untyped so the same object can be both cast
    // into a field and given a listener.
    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", LinearLayout.class);
    viewSearchView = view;
    // The debouncing listener ignores further clicks, across all such listeners, until the main
    // thread resets it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, so the target must tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.gridviewGiftsTuijian = Utils.findRequiredViewAsType(source, R.id.gridview_gifts_tuijian, "field 'gridviewGiftsTuijian'", GridView.class);
    target.layoutGiftsTuijian = Utils.findRequiredViewAsType(source, R.id.layout_gifts_tuijian, "field 'layoutGiftsTuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gifts_new_num, "field 'tvGiftsNewNum' and method 'onViewClicked'");
    target.tvGiftsNewNum = Utils.castView(view, R.id.tv_gifts_new_num, "field 'tvGiftsNewNum'", TextView.class);
    tvGiftsNewNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerGiftsNew = Utils.findRequiredViewAsType(source, R.id.recycler_gifts_new, "field 'recyclerGiftsNew'", RecyclerView.class);
    target.layoutGiftsNew = Utils.findRequiredViewAsType(source, R.id.layout_gifts_new, "field 'layoutGiftsNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gifts_tequan_num, "field 'tvGiftsTequanNum' and method 'onViewClicked'");
    target.tvGiftsTequanNum = Utils.castView(view, R.id.tv_gifts_tequan_num, "field 'tvGiftsTequanNum'", TextView.class);
    tvGiftsTequanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is typed ListView, so the layout must hold a ListView at this id or the cast
    // fails.
    target.recyclerGiftsTequan = Utils.findRequiredViewAsType(source, R.id.recycler_gifts_tequan, "field 'recyclerGiftsTequan'", ListView.class);
    target.layoutGiftsTequan = Utils.findRequiredViewAsType(source, R.id.layout_gifts_tequan, "field 'layoutGiftsTequan'", LinearLayout.class);
    target.imgGiftBinner = Utils.findRequiredViewAsType(source, R.id.img_gift_binner, "field 'imgGiftBinner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gifts_dujia_num, "field 'tvGiftsDujiaNum' and method 'onViewClicked'");
    target.tvGiftsDujiaNum = Utils.castView(view, R.id.tv_gifts_dujia_num, "field 'tvGiftsDujiaNum'", TextView.class);
    tvGiftsDujiaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerGiftsDujia = Utils.findRequiredViewAsType(source, R.id.recycler_gifts_dujia, "field 'recyclerGiftsDujia'", ListView.class);
    target.layoutGiftsDujia = Utils.findRequiredViewAsType(source, R.id.layout_gifts_dujia, "field 'layoutGiftsDujia'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NotifyingScrollView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // The last binding; fields are filled in layout-id order, and an exception here leaves the
    // earlier ones already set.
    view = Utils.findRequiredView(source, R.id.btn_my_gift, "field 'btnMyGift' and method 'onViewClicked'");
    target.btnMyGift = Utils.castView(view, R.id.btn_my_gift, "field 'btnMyGift'", TextView.class);
    btnMyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing the field, so the rest of the method still reaches the
    // target.
    HomeGift target = this.target;
    // A second unbind finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call sees the bindings as gone.
    this.target = null;

    // Nulling each bound field leaves the target with no reference to these views after unbind.
    target.tou1 = null;
    target.banner = null;
    target.imageView1 = null;
    target.searchText = null;
    target.viewSearch = null;
    target.gridviewGiftsTuijian = null;
    target.layoutGiftsTuijian = null;
    target.tvGiftsNewNum = null;
    target.recyclerGiftsNew = null;
    target.layoutGiftsNew = null;
    target.tvGiftsTequanNum = null;
    target.recyclerGiftsTequan = null;
    target.layoutGiftsTequan = null;
    target.imgGiftBinner = null;
    target.tvGiftsDujiaNum = null;
    target.recyclerGiftsDujia = null;
    target.layoutGiftsDujia = null;
    target.scrollView = null;
    target.springView = null;
    target.btnMyGift = null;

    // Each listener captures the target, so it is detached here to stop clicks on a still-live
    // view from reaching onViewClicked after unbind.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    tvGiftsNewNumView.setOnClickListener(null);
    tvGiftsNewNumView = null;
    tvGiftsTequanNumView.setOnClickListener(null);
    tvGiftsTequanNumView = null;
    tvGiftsDujiaNumView.setOnClickListener(null);
    tvGiftsDujiaNumView = null;
    btnMyGiftView.setOnClickListener(null);
    btnMyGiftView = null;
  }
}
