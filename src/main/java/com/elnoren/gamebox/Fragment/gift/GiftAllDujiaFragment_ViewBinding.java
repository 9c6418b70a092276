/*
 * Fills the four view fields of a GiftAllDujiaFragment from its inflated layout, and clears them
 * on unbind. The constructor throws if any id is missing or its view is not of the expected type,
 * including the SpringView that wraps the list.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class GiftAllDujiaFragment_ViewBinding implements Unbinder {
  private GiftAllDujiaFragment target;

  public GiftAllDujiaFragment_ViewBinding(GiftAllDujiaFragment target, View source) {
    this.target = target;

    target.giftListview = Utils.findRequiredViewAsType(source, R.id.gift_listview, "field 'giftListview'", ListView.class);
    target.giftSpringview = Utils.findRequiredViewAsType(source, R.id.gift_springview, "field 'giftSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiftAllDujiaFragment target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, a pending handler reply that touches the views of the fragment
    // would find null.
    target.giftListview = null;
    target.giftSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
