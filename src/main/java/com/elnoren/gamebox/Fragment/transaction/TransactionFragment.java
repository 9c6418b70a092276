/*
 * Lays out the trading screen: a collapsing app bar, a menu whose text-only bar appears once the
 * app bar is fully collapsed, and a price-sort toggle. onClick receives every bound tap. Only the
 * newest and price buttons change state, and they move jiageType and the sort icon through
 * priceType.
 */
package com.elnoren.gamebox.Fragment.transaction;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.TransactionGoodsAdapter;
import com.elnoren.gamebox.base.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

public class TransactionFragment extends BaseFragment {


    /**
     * All the views below are set by TransactionFragment_ViewBinding during ButterKnife.bind and
     * are null before it.
     */
    ImageView tou;
    AppBarLayout appbarLayout;
    LinearLayout llMenuTextBar;
    LinearLayout llMenuBar;
    LinearLayout btnBarChengjiao;
    LinearLayout btnBarMaihao;
    LinearLayout btnBarJilu;
    LinearLayout btnBarKefu;
    CollapsingToolbarLayout collapsing;
    TextView btnTvChengjiao;
    TextView btnTvCmaohao;
    TextView btnTvJilu;
    TextView btnTvKefu;
    TextView btnZuixin;
    View view;
    RelativeLayout rlSearchImg;
    TextView tvSearchHint;
    RelativeLayout btnSearch;
    ListView listView;
    SpringView springView;
    TextView tvError;
    LinearLayout layoutError;
    TextView tvJiaGe;
    ImageView imgPriceType;
    LinearLayout btnPriceType;

    private TransactionGoodsAdapter adapter;
    private int jiageType=0;//0.默认排序 ；
                            // 1.高到低 2.低到高；


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, null);
        ButterKnife.bind(this, view);
        Utils.initActionBarPosition(getActivity(), tou);
        adapter = new TransactionGoodsAdapter();
        // The offset is 0 when the bar is expanded and reaches minus the total scroll range when
        // fully collapsed. With a range of 300, an offset of -300 shows the text bar and -299
        // hides it.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    llMenuTextBar.setVisibility(View.VISIBLE);
                } else {
                    llMenuTextBar.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Five cases are empty and the four btn_tv ids have no case, so only the newest and price
     * buttons change anything.
     */
    public void onClick(View v){
        switch (v.getId()){
            case  R.id.btn_zuixin:
                //清除上次选择的排序，并重置为默认排序
                jiageType = 0;
                priceType(jiageType);
                // The highlight moves to the newest label and the price label turns grey; the
                // price case does the reverse.
                tvJiaGe.setTextColor(getResources().getColor(R.color.home_text_9));
                btnZuixin.setTextColor(getResources().getColor(R.color.home_menu_text));
                break;
            case R.id.btn_search:
                break;
            case R.id.btn_price_type:
                // Each tap steps jiageType 0 -> 1 -> 2 -> 0, and the icon then shows the order
                // chosen: the first tap from 0 moves to 1 and shows icon_jiage_down.
                tvJiaGe.setTextColor(getResources().getColor(R.color.home_menu_text));
                btnZuixin.setTextColor(getResources().getColor(R.color.home_text_9));
                if (jiageType == 2){
                    jiageType=0;
                }else {
                    jiageType+=1;
                }
                priceType(jiageType);
                break;
            case R.id.btn_bar_chengjiao:
                break;
            case R.id.btn_bar_maihao:
                break;
            case  R.id.btn_bar_jilu:
                break;
            case R.id.btn_bar_kefu:
                break;
        }
    }

    /**
     * Sets the icon as the view's background drawable; any value outside 0 to 2 leaves the icon as
     * it was.
     */
    private void priceType(int jiageType) {
        switch (jiageType){
            case 0:
                imgPriceType.setBackground(getResources().getDrawable(R.mipmap.icon_jiage));
                break;
            case 1:
                imgPriceType.setBackground(getResources().getDrawable(R.mipmap.icon_jiage_down));
                break;
            case 2:
                imgPriceType.setBackground(getResources().getDrawable(R.mipmap.icon_jiage_up));
                break;
        }
    }
}
