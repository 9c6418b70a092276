/*
 * Provides two pages to a state-saving fragment pager: JiFenHuoquFragment at position 0 and
 * JiFenShiYongFragment at position 1. Each is built on its first request and cached in its field,
 * so later requests return the same instance.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elnoren.gamebox.Fragment.my.JiFenHuoquFragment;
import com.elnoren.gamebox.Fragment.my.JiFenShiYongFragment;

public class JiFenFragmentAdapter extends FragmentStatePagerAdapter {

    private JiFenHuoquFragment jiFenHuoquFragment;
    private JiFenShiYongFragment jiFenShiYongFragment;

    public JiFenFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (jiFenHuoquFragment == null) {
                jiFenHuoquFragment = new JiFenHuoquFragment();
            }
            return jiFenHuoquFragment;
        } else if (position == 1) {
            if (jiFenShiYongFragment == null) {
                jiFenShiYongFragment = new JiFenShiYongFragment();
            }
            return jiFenShiYongFragment;
        }
        // Positions past 1 are not requested in practice, because getCount reports 2.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
