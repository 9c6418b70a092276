/*
 * Holds one cell of the reservable-games RecyclerView. The constructor looks up every view once.
 * setData fills in the icon, shortened name and a reservation text for a GameReserveBean.DataBean.
 * It also makes the cell open GameDetActivity for that game. Unlike the hot-games holder, every
 * cell has the same layout.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.GameReserveBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

/**
 * 描述：预约游戏
 */
public class HomeTopReserveGameHolder  extends RecyclerView.ViewHolder{
    private ImageView imgGameIcon;
    private TextView tvGameName;
    private TextView tvNum;
    private RelativeLayout viewNumBg;
    private LinearLayout btnHotgame;
    private TextView tvReserveTime;
    public HomeTopReserveGameHolder(Activity activity, View itemView) {
        super(itemView);
            imgGameIcon = itemView.findViewById(R.id.img_game_icon);
        tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            viewNumBg = itemView.findViewById(R.id.view_num_bg);
            btnHotgame = itemView.findViewById(R.id.btn_hotgame);
            tvReserveTime = itemView.findViewById(R.id.tv_reserve_time);
    }

    /**
     * pos is not read; the cell shows no rank.
     */
    public void setData(final GameReserveBean.DataBean dataBean, int pos, final Activity activity) {
            Glide.with(x.app())
                    .load(dataBean.getIcon())
                    .transform(new GlideRoundTransform(x.app()))
                    .placeholder(R.mipmap.default_bg)
                    .error(R.mipmap.default_bg)
                    .into(imgGameIcon);
            tvGameName.setText(Utils.getJieQu(dataBean.getGame_name()));
            // Two lines: the test introduction, then the open-test time formatted by
            // MCUtils.getDataYMD.
            tvReserveTime.setText(dataBean.getTest_game_introduction()+"\n"+ MCUtils.getDataYMD(dataBean.getOpen_test_time()));

            btnHotgame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(x.app(), GameDetActivity.class);
                    // The id is passed in whatever type getId returns. GameDetActivity reads the
                    // hot-games extra as a String.
                    intent.putExtra("id", dataBean.getId());
                    activity.startActivity(intent);
                }
            });
        }
}
