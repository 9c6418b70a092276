package com.elnoren.gamebox.Fragment.home.Home_Information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class HomeInformationGongLueFragment_ViewBinding implements Unbinder {
  private HomeInformationGongLueFragment target;

  public HomeInformationGongLueFragment_ViewBinding(HomeInformationGongLueFragment target,
      View source) {
    this.target = target;

    target.imgPrint = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'imgPrint'", ImageView.class);
    target.listInformation = Utils.findRequiredViewAsType(source, R.id.list_information, "field 'listInformation'", ListView.class);
    target.tvMoreInformation = Utils.findRequiredViewAsType(source, R.id.tv_more_information, "field 'tvMoreInformation'", TextView.class);
    target.btnMoreInformation = Utils.findRequiredViewAsType(source, R.id.btn_more_information, "field 'btnMoreInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInformationGongLueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPrint = null;
    target.listInformation = null;
    target.tvMoreInformation = null;
    target.btnMoreInformation = null;
  }
}
