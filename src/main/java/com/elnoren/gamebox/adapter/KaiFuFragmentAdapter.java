/*
 * Provides two pages to a state-saving fragment pager: StartServerJJFragment at position 0 and
 * StartServerYKFragment at position 1. Each fragment is created lazily on its first request and
 * kept in its field, so later calls for that position return the same instance.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elnoren.gamebox.Fragment.StartServerJJFragment;
import com.elnoren.gamebox.Fragment.StartServerYKFragment;

public class KaiFuFragmentAdapter extends FragmentStatePagerAdapter {

    private StartServerJJFragment startServerJJFragment;
    private StartServerYKFragment startServerYKFragment;

    public KaiFuFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (startServerJJFragment == null) {
                startServerJJFragment = new StartServerJJFragment();
            }
            return startServerJJFragment;
        } else if (position == 1) {
            if (startServerYKFragment == null) {
                startServerYKFragment = new StartServerYKFragment();
            }
            return startServerYKFragment;
        }
        // Only positions 0 and 1 are expected, because getCount returns 2.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
