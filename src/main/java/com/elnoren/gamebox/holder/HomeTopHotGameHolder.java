/*
 * Holds one cell of a horizontal hot-games RecyclerView. isLast, fixed at construction, picks
 * between a game cell and a trailing "more" cell. The constructor finds only the views that exist
 * in that kind's layout, and setData fills only those, so the two kinds never touch each other's
 * fields. A game cell shows icon, name, rating, a one-based rank and a rank badge, and opens
 * GameDetActivity on tap. The "more" cell opens RankingActivity with type 2.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.elnoren.gamebox.activity.RankingActivity;

import org.xutils.x;

/**
 * 描述：热门游戏
 */
public class HomeTopHotGameHolder extends RecyclerView.ViewHolder {
    private ImageView imgGameIcon;
    private TextView tvGameName;
    private RatingBar ratingBar;
    private TextView tvNum;
    private RelativeLayout viewNumBg;
    private LinearLayout btnHotgame;
    private LinearLayout btnMoreHotgame;
    /**
     * Fields of the other cell kind remain null, so isLast must match the layout passed as
     * itemView.
     */
    private boolean isLast;

    public HomeTopHotGameHolder(final Activity activity, View itemView, boolean isLast) {
        super(itemView);
        this.isLast = isLast;
        if (!isLast) {
            imgGameIcon = itemView.findViewById(R.id.img_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tvNum = itemView.findViewById(R.id.tv_num);
            viewNumBg = itemView.findViewById(R.id.view_num_bg);
            btnHotgame = itemView.findViewById(R.id.btn_hotgame);
        } else {
            btnMoreHotgame = itemView.findViewById(R.id.btn_more_hotgame);
        }
    }

    /**
     * For the "more" cell, appInfo and pos are not read; only the click target is set.
     */
    public void setData(final AppInfo appInfo, final int pos, final Activity activity) {
        if (!isLast) {
            Glide.with(x.app())
                    .load(appInfo.iconurl)
                    .transform(new GlideRoundTransform(x.app()))
                    .placeholder(R.mipmap.default_bg)
                    .error(R.mipmap.default_bg)
                    .into(imgGameIcon);
            tvGameName.setText(Utils.getJieQu(appInfo.name));
            ratingBar.setRating(appInfo.rating);
            // The rank is one-based: position 0 shows "1".
            tvNum.setText(String.valueOf(pos+1));
            // Positions 0, 1 and 2 each get their own badge; position 3 and beyond share
            // pic_remen4.
            switch (pos) {
                case 0:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen1);
                    break;
                case 1:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen2);
                    break;
                case 2:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen3);
                    break;

                default:
                    viewNumBg.setBackgroundResource(R.mipmap.pic_remen4);
            }
            btnHotgame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(x.app(), GameDetActivity.class);
                    // The id travels as a String built by concatenation, so id 25 is sent as "25".
                    intent.putExtra("id", ""+appInfo.id);
                    activity.startActivity(intent);
                }
            });
        } else {
            btnMoreHotgame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(x.app(), RankingActivity.class);
                    intent.putExtra("type",2);
                    activity.startActivity(intent);
                }
            });
        }
    }

}
