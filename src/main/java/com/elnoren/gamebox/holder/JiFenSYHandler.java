/*
 * Fills one row of a points-and-coins history list from a JiFenBean, and builds the row view
 * itself. refreshView picks the sign and unit of two amount lines from good_type, then sets the
 * name and the formatted time. initView must run first: it inflates holder_jifen_shiyong, binds
 * the four TextView fields, and tags the view with this holder.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.JiFenBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class JiFenSYHandler extends BaseHolder<JiFenBean> {

    TextView name;
    TextView time;
    TextView shu;
    TextView jifen;

    @Override
    protected void refreshView(JiFenBean data, int position, Activity mActivity) {
        // good_type is compared as a string. "9" shows a 平台币 debit and a 积分 credit. "4" and "1"
        // show only a 积分 debit, and "5" and "2" only a 平台币 debit. Any other value shows a 积分 debit
        // with a 平台币 credit. For example, jifen "30" with good_type "4" gives "-30积分" and an empty
        // shu.
        if (data.good_type.equals("9")) {
            jifen.setText("-" + data.jifen + "平台币");
            shu.setText("+" + data.shu + "积分");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }else if (data.good_type.equals("4")){
            jifen.setText("-" + data.jifen + "积分");
            // An empty string wipes any text an earlier refreshView call left in shu, so a
            // debit-only row never shows a stale credit.
            shu.setText("");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }else if (data.good_type.equals("5")){
            jifen.setText("-" + data.jifen + "平台币");
            shu.setText("");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }else if (data.good_type.equals("1")){
            jifen.setText("-" + data.jifen + "积分");
            shu.setText("");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }else if (data.good_type.equals("2")){
            jifen.setText("-" + data.jifen + "平台币");
            shu.setText("");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }
        else{
            jifen.setText("-" + data.jifen + "积分");
            shu.setText("+" + data.shu + "平台币");
            time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
            name.setText(data.name);
        }

    }

    @Override
    protected View initView() {
        // The row is inflated with the application context and no parent. ButterKnife.bind then
        // fills name, time, shu and jifen, and setTag(this) lets the holder be read back from the
        // view.
        View view = View.inflate(x.app(), R.layout.holder_jifen_shiyong, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


}
