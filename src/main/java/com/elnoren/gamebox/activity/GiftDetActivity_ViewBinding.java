/*
 * Connects GiftDetActivity's view fields and click handling to its layout. The constructor finds
 * each required view in the given root, casts it into the matching activity field, and sends
 * clicks on back, duihuan, share, othergift and head to target.onClick through debouncing
 * listeners. othergift and head are kept here only for their listeners and have no activity field.
 * unbind reverses all of this exactly once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GiftDetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private GiftDetActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backView;
  private View duihuanView;
  private View shareView;
  private View othergiftView;
  private View headView;

  public GiftDetActivity_ViewBinding(GiftDetActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDetActivity_ViewBinding(final GiftDetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores clicks that come in before the previous one is released, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.giftCont = Utils.findRequiredViewAsType(source, R.id.gift_cont, "field 'giftCont'", TextView.class);
    target.shuming = Utils.findRequiredViewAsType(source, R.id.shuming, "field 'shuming'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.othergift, "method 'onClick'");
    othergiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.riqi = null;
    target.giftCont = null;
    target.shuming = null;
    target.qq = null;
    target.duihuan = null;
    target.tvJifen = null;
    target.share = null;

    // Detaching the listeners stops these views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    othergiftView.setOnClickListener(null);
    othergiftView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
