/*
 * Binds GiftAllJinriFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind; ButterKnife.bind in the fragment creates it.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class GiftAllJinriFragment_ViewBinding implements Unbinder {
  private GiftAllJinriFragment target;

  @UiThread
  public GiftAllJinriFragment_ViewBinding(GiftAllJinriFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has another type, and the
    // quoted field description names the field in that error.
    target.giftListview = Utils.findRequiredViewAsType(source, R.id.gift_listview, "field 'giftListview'", ListView.class);
    target.giftSpringview = Utils.findRequiredViewAsType(source, R.id.gift_springview, "field 'giftSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAllJinriFragment target = this.target;
    // unbind may run only once: after target is cleared, a second call throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftListview = null;
    target.giftSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
