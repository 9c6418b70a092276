/*
 * Supplies the two pages of the recharge screen to a ViewPager: position 0 builds a
 * PayPtbFragment, every other position builds a PayZheKouFragment, and getCount fixes the page
 * count at 2.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.Fragment.PayPtbFragment;
import com.elnoren.gamebox.Fragment.PayZheKouFragment;

/**
 * 充值页的两页：0 平台币充值 PayPtbFragment，1 提现 PayZheKouFragment。
 */
public class PayAdapter extends FragmentPagerAdapter {

    public PayAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PayPtbFragment();
        }
        return new PayZheKouFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
