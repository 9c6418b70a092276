/*
 * Renders one entry of the user's gift list. initView inflates the row and wires the copy button
 * once, while refreshView fills in icon, names, code and expiry and rewires the delete button on
 * each bind. Deleting is passed to the hosting MyGiftActivity, so the activity given to setData
 * must be one.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.MyGiftActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.x;

/**
 * 我的礼包一行：游戏、礼包名、激活码、有效期，复制和删除
 */
public class MyGiftHolder extends BaseHolder<GiftInfo> {
    private ImageView icon;
    private TextView name;
    private TextView jihuoma;
    private TextView time;

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_my_gift, null);
        icon = view.findViewById(R.id.gift_icon);
        name = view.findViewById(R.id.gift_name);
        jihuoma = view.findViewById(R.id.jihuoma);
        time = view.findViewById(R.id.time);
        view.findViewById(R.id.fuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's data field when the button is clicked, not a value captured
                // at inflation, so a reused row copies the code of the gift it currently shows.
                Utils.copy(data.jihuoma);
                ToastUtil.showToast("复制成功");
            }
        });
        return view;
    }

    @Override
    protected void refreshView(final GiftInfo info, int position, final Activity activity) {
        Glide.with(x.app()).load(info.icon).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
        name.setText(Utils.getJieQu(info.game_name) + "(" + info.giftbag_name + ")");
        jihuoma.setText("激活码：" + info.jihuoma);
        // An end_time of "0" marks a gift without expiry; any other value is formatted as a
        // year-month-day date.
        if ("0".equals(info.end_time)) {
            time.setText("有效日期：永久有效");
        } else {
            time.setText("有效日期：" + MCUtils.getDataYMD(info.end_time));
        }
        contentView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyGiftActivity) activity).delete(info);
            }
        });
    }
}
