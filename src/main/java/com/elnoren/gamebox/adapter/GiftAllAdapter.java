/*
 * Supplies three gift-list pages to a FragmentPagerAdapter: index 0 GiftAllJinriFragment, 1
 * GiftAllTequanFragment, 2 GiftAllDujiaFragment. Each fragment is built on first request and
 * cached, so repeated calls return the same instance. No arguments are passed to any of them.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.Fragment.gift.GiftAllDujiaFragment;
import com.elnoren.gamebox.Fragment.gift.GiftAllJinriFragment;
import com.elnoren.gamebox.Fragment.gift.GiftAllTequanFragment;

public class GiftAllAdapter extends FragmentPagerAdapter {
    private GiftAllJinriFragment giftJinri;
    private GiftAllTequanFragment giftTequan;
    private GiftAllDujiaFragment giftDujia;

    public GiftAllAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            if (giftJinri == null) {
                giftJinri = new GiftAllJinriFragment();
            }
            return giftJinri;
        } else if (i == 1) {
            if (giftTequan == null) {
                giftTequan = new GiftAllTequanFragment();
            }
            return giftTequan;
        } else if (i == 2) {
            if (giftDujia == null) {
                giftDujia = new GiftAllDujiaFragment();
            }
            return giftDujia;
        }
        // Indexes past 2 give null; getCount of 3 keeps the pager from requesting them.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
