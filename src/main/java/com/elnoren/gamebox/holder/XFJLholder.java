/*
 * Fills one transaction-record row with the paid amount, the pay time as year-month-day and
 * hour-minute, and a type label with a second line chosen by the record's type code.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnoren.bean.XFJLBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class XFJLholder extends BaseHolder<XFJLBean> {

  @BindView(R.id.qian)
  TextView qian;
  @BindView(R.id.type)
  TextView type;
  @BindView(R.id.game_name)
  TextView gameName;
  @BindView(R.id.time)
  TextView time;

  @Override
  protected void refreshView(XFJLBean data, int position, Activity context) {

    qian.setText(data.getPay_amount());
    // pay_time is turned into a string first because the formatter takes its time as text.
    time.setText(MCUtils.getData(data.getPay_time()+"","yyyy-MM-dd HH:mm"));

   // Only codes 1 to 5 set the labels. Any other code leaves type and gameName showing their
   // current text.
   switch (data.getType()){
    case 1:
     type.setText("游戏充值");
     gameName.setText(data.getGame_name());
     break;
    case 2:
     type.setText("账户充值");
     gameName.setText("平台币充值");
     break;
    case 3:
     type.setText("账户充值");
     gameName.setText("折扣充值-"+data.getGame_name());
     break;
    case 4:
     type.setText("试玩赚钱");
     gameName.setText(data.getGame_name());
     break;
    case 5:
     type.setText("提现");
     Log.e("++++++++", data.getGame_name());
     // For type 5 the game-name field holds a settlement flag: "0" shows unsettled and "1" shows
     // settled. Any other value leaves gameName unchanged.
     if(data.getGame_name().equals("0")){
      gameName.setText("未结算");
     }
     if(data.getGame_name().equals("1")){
      gameName.setText("已结算");
     }
     break;
    default:
     break;
   }



  }


  @Override
  protected View initView() {

    View view = View.inflate(x.app(), R.layout.holder_xfjl, null);
    ButterKnife.bind(this,view);
    view.setTag(this);
    return view;
  }
}
