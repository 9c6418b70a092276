/*
 * Butter Knife binding that HomeInformationZiXunFragment's ButterKnife.bind call resolves to. It
 * assigns the fragment's four view fields from the layout that onCreateView inflated, and unbind
 * nulls them. A missing id or a view of the wrong type throws an IllegalStateException naming the
 * field.
 */
package com.elnoren.gamebox.Fragment.home.Home_Information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeInformationZiXunFragment_ViewBinding implements Unbinder {
  private HomeInformationZiXunFragment target;

  public HomeInformationZiXunFragment_ViewBinding(HomeInformationZiXunFragment target,
      View source) {
    this.target = target;

    // These fields must be package-visible in the fragment so this class can assign them directly.
    target.imgPrint = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'imgPrint'", ImageView.class);
    target.listInformation = Utils.findRequiredViewAsType(source, R.id.list_information, "field 'listInformation'", ListView.class);
    target.tvMoreInformation = Utils.findRequiredViewAsType(source, R.id.tv_more_information, "field 'tvMoreInformation'", TextView.class);
    target.btnMoreInformation = Utils.findRequiredViewAsType(source, R.id.btn_more_information, "field 'btnMoreInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInformationZiXunFragment target = this.target;
    // unbind works once. After it has run, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPrint = null;
    target.listInformation = null;
    target.tvMoreInformation = null;
    target.btnMoreInformation = null;
  }
}
