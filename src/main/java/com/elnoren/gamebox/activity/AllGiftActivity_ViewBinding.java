/*
 * Wires the AllGiftActivity views by id from a root view into the activity's fields and sends
 * clicks on the back view to onViewClicked. The one-argument constructor uses the window's decor
 * view, so the content view must already be set, as initView does before calling ButterKnife.bind.
 * Each lookup throws if its id is missing from the layout or has an incompatible type. unbind sets
 * the fields to null, removes the back listener, and throws if it is called a second time.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class AllGiftActivity_ViewBinding implements Unbinder {
  private AllGiftActivity target;

  /**
   * back is the only view with a click binding, so it is the only one kept here for unbind to
   * detach.
   */
  private View backClickView;

  public AllGiftActivity_ViewBinding(AllGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllGiftActivity_ViewBinding(final AllGiftActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so one
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", RadioButton.class);
    target.tequan = Utils.findRequiredViewAsType(source, R.id.tequan, "field 'tequan'", RadioButton.class);
    target.dujia = Utils.findRequiredViewAsType(source, R.id.dujia, "field 'dujia'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllGiftActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.news = null;
    target.tequan = null;
    target.dujia = null;
    target.group = null;
    target.xian = null;
    target.vp = null;

    // The listener is removed through the kept view because target.back was set to null just
    // above.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
