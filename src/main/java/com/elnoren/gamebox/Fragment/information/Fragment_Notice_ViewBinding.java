package com.elnoren.gamebox.Fragment.information;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Notice_ViewBinding implements Unbinder {
  private Fragment_Notice target;

  public Fragment_Notice_ViewBinding(Fragment_Notice target, View source) {
    this.target = target;

    target.informationListview = Utils.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
    target.informationSpringview = Utils.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Notice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationListview = null;
    target.informationSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
