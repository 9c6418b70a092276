/*
 * Binds one row of a game's server-opening table. refreshView shows the server name, an opened or
 * upcoming status with a matching colour, the date from MCUtils, and the hour and minute from
 * getDataHM. Both time views are derived from the same time string, which holds seconds.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.StartFuBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.x;

/**
 * 游戏详情 开服表Holder
 */
public class GameDetQufuHolder extends BaseHolder<StartFuBean> {
    TextView timeShi;
    TextView timeNyr;
    TextView qufu;
    TextView zhuangtai;

    @Override
    protected void refreshView(StartFuBean data, int position, Activity activity) {
        qufu.setText(data.qu);

        // Status and colour are always set together, so a recycled row cannot keep the other
        // state's colour.
        if (Utils.getFu(data.time)) {
            zhuangtai.setText("已开服");
            zhuangtai.setTextColor(ContextCompat.getColor(x.app(),R.color.dialog_title));
        } else {
            zhuangtai.setText("即将开服");
            zhuangtai.setTextColor(ContextCompat.getColor(x.app(), R.color.zi_lan));
        }
        timeNyr.setText(MCUtils.getDataYMD(data.time));
        timeShi.setText(getDataHM(data.time));
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gamedet_qufu, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * Formats a timestamp in seconds as HH:mm in the device's default time zone. For example, "60"
     * becomes 60000 ms and shows "00:01" in a UTC zone. Only the empty string is turned into "";
     * any other input must be a numeric, non-null string, or Long.parseLong throws.
     */
    public static String getDataHM(String timestamp) {
        if (!"".equals(timestamp)) {
            SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
            long seconds = Long.parseLong(timestamp);
            // Multiplying by 1000L makes the product a long, so large second values do not
            // overflow int arithmetic.
            return sdr.format(new Date(seconds * 1000L));
        } else {
            return "";
        }
    }
}
