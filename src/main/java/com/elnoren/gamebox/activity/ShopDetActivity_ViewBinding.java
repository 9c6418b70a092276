/*
 * Binds ShopDetActivity's view fields to layout views by id and routes clicks on eight views to
 * its onClick, then undoes all of it in unbind. The constructor looks up each id in the source
 * view and fails at once if a view is missing or has the wrong type, naming the field in the
 * error. Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears every field and listener exactly once.
 */
package com.elnoren.gamebox.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class ShopDetActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then uses it to detect a second call.
   */
  private ShopDetActivity target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View viewJian;

  private View viewJia;

  private View viewKefu;

  private View viewDuihuan;

  private View viewDenglu;

  private View viewZhuce;

  private View viewShangcheng;

  private View viewZiDuihuan;

  @UiThread
  public ShopDetActivity_ViewBinding(ShopDetActivity target) {
    // Uses the window's decor view as root, so the activity must set its content view before
    // binding, as ShopDetActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetActivity_ViewBinding(final ShopDetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has the wrong class.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast, so a single view serves both.
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", TextView.class);
    viewJian = view;
    // The listener only forwards to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shu = Utils.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopjifen = Utils.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.keyongjifen = Utils.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopDet = Utils.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    viewDenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = Utils.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    viewShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = Utils.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    viewZiDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvDet = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.llPhysical = Utils.findRequiredViewAsType(source, R.id.ll_physical, "field 'llPhysical'", LinearLayout.class);
    target.tvUsageIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_usage_introduction, "field 'tvUsageIntroduction'", TextView.class);
    target.llVirtual = Utils.findRequiredViewAsType(source, R.id.ll_virtual, "field 'llVirtual'", LinearLayout.class);
    // Field tvHint is bound to layout id bb.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.bb, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds views after unbinding.
    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shuliang = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.shopjifen = null;
    target.keyongjifen = null;
    target.guize = null;
    target.kefu = null;
    target.duihuan = null;
    target.shopDet = null;
    target.denglu = null;
    target.zhuce = null;
    target.shangcheng = null;
    target.ziDuihuan = null;
    target.scrollview = null;
    target.tvDet = null;
    target.llPhysical = null;
    target.tvUsageIntroduction = null;
    target.llVirtual = null;
    target.tvHint = null;

    // Each listener captures target, so it is removed to stop the views from keeping the activity
    // reachable.
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewJia.setOnClickListener(null);
    viewJia = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewShangcheng.setOnClickListener(null);
    viewShangcheng = null;
    viewZiDuihuan.setOnClickListener(null);
    viewZiDuihuan = null;
  }
}
