/*
 * Fills HomeInformationHolder's icon, time and title fields from a source view and clears them in
 * unbind.
 */
package com.elnoren.gamebox.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeInformationHolder_ViewBinding implements Unbinder {
  private HomeInformationHolder target;

  public HomeInformationHolder_ViewBinding(HomeInformationHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not of the
    // expected type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeInformationHolder target = this.target;
    // Calling unbind twice throws, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvData = null;
    target.tvTitle = null;
  }
}
