/*
 * Connects GiftHolder's five view fields and routes clicks on R.id.look to onClick. unbind clears
 * the fields and detaches the listener, and it may run only once.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class GiftHolder_ViewBinding implements Unbinder {
  private GiftHolder target;

  /**
   * The same view as target.look, kept so that unbind can remove its listener.
   */
  private View lookView;

  @UiThread
  public GiftHolder_ViewBinding(final GiftHolder target, View source) {
    this.target = target;

    View view;
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    // The look view is both a field and a click target. It is looked up once and then cast to
    // TextView with castView, which throws if the class does not match.
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // The debouncing listener ignores clicks while one is still being handled, so a fast double
    // tap opens GiftListActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftHolder target = this.target;
    // A repeated unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.giftNum = null;
    target.jieshao = null;
    target.look = null;

    // The listener is removed before the reference is dropped, so the row view no longer calls
    // into the holder.
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
