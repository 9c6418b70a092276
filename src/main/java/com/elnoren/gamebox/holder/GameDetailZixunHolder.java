/*
 * Binds one news item in a game's detail page. refreshView picks a coloured tag from the category
 * id and then sets the title. initView inflates game_detail_zixun_holder and binds the two text
 * fields.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.GameDetailArticleDataBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import org.xutils.x;

/**
 * 游戏详情资讯列表
 */
public class GameDetailZixunHolder extends BaseHolder<GameDetailArticleDataBean> {
    //资讯标题背景
    TextView tvTag;
    //   资讯标题内容
    TextView tvTitle;

    /**
     * Category ids map to a label, background and text colour: 41 公告, 42 活动, 43 资讯, 102 攻略. Any
     * other id clears the label and background, so a recycled row keeps no other article's tag.
     */
    @Override
    protected void refreshView(GameDetailArticleDataBean data, int position, Activity activity) {
        switch (data.getCategory_id()) {
            case 41://公告----------------
                tvTag.setText("公告");
                // The drawables are loaded through the bound Activity's resources, so refreshView
                // needs a non-null activity.
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_gonggao_bg));
                // The text colour is parsed from a hex string on each bind, and each case pairs it
                // with its own background.
                tvTag.setTextColor(Color.parseColor("#24b5eb"));
                break;
            case 42://活动----------------
                tvTag.setText("活动");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_huodong_bg));
                tvTag.setTextColor(Color.parseColor("#ffac2a"));
                break;
            case 43://资讯----------------
                tvTag.setText("资讯");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_zixun_bg));
                tvTag.setTextColor(Color.parseColor("#30cf8d"));
                break;
            case 102://攻略-----------------
                tvTag.setText("攻略");
                tvTag.setBackground(activity.getResources().getDrawable(R.drawable.btn_tag_gonglue_bg));
                tvTag.setTextColor(Color.parseColor("#ff522a"));
                break;
            default:
                tvTag.setText("");
                // The default case does not reset the text colour, so the colour from the previous
                // bind stays; nothing shows while the text is empty.
                tvTag.setBackground(null);
                break;
        }
        // The title is set after the switch for every category, including unknown ones.
        tvTitle.setText(data.getTitle());
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.game_detail_zixun_holder, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
