package com.elnoren.gamebox.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elnoren.gamebox.Fragment.PaiHangFragment;

/**
 * 排行榜的五页：0 最新、1 推荐、2 热门、3 下载、4 开测，每页一个 PaiHangFragment，
 * 参数 "key" 为 game/get_game_rank_lists 的 recommend（1 推荐 2 热门 3 最新 4 下载 5 开测）。
 */
public class PaiHangFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String[] KEYS = {"3", "1", "2", "4", "5"};

    public PaiHangFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PaiHangFragment fragment = new PaiHangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", KEYS[position]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }
}
