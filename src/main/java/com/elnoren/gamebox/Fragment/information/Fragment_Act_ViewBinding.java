/*
 * Fills Fragment_Act's four view fields from its inflated layout and clears them again on unbind.
 * The constructor looks up each id in source and throws at once if a view is missing or has
 * another type. No listeners are attached here; Fragment_Act wires its own. unbind nulls the
 * stored target first, so a second call throws IllegalStateException.
 */
package com.elnoren.gamebox.Fragment.information;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Act_ViewBinding implements Unbinder {
  private Fragment_Act target;

  public Fragment_Act_ViewBinding(Fragment_Act target, View source) {
    this.target = target;

    target.informationListview = Utils.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
    target.informationSpringview = Utils.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationListview = null;
    target.informationSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
