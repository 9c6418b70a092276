/*
 * ButterKnife binding for JiFenHuoquFragment. It finds the list, the SpringView and the error
 * panel views by id and assigns them to the fragment; there are no click bindings, so unbind only
 * clears fields.
 */
package com.elnoren.gamebox.Fragment.my;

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

public class JiFenHuoquFragment_ViewBinding implements Unbinder {
  private JiFenHuoquFragment target;

  @UiThread
  public JiFenHuoquFragment_ViewBinding(JiFenHuoquFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given type.
    target.jfListview = Utils.findRequiredViewAsType(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
    target.jfSpringview = Utils.findRequiredViewAsType(source, R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenHuoquFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfListview = null;
    target.jfSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
