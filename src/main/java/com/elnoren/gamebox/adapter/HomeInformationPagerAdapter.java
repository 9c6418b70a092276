/*
 * Supplies four information pages to a FragmentPagerAdapter, in the order GongGao, HuoDong,
 * GongLue, ZiXun, which differs from the field order. Each page is created on first request and
 * cached. Every request, whether new or cached, hands the page the CustomViewPager given at
 * construction through setVp.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.Fragment.home.Home_Information.HomeInformationGongGaoFragment;
import com.elnoren.gamebox.Fragment.home.Home_Information.HomeInformationGongLueFragment;
import com.elnoren.gamebox.Fragment.home.Home_Information.HomeInformationHuoDongFragment;
import com.elnoren.gamebox.Fragment.home.Home_Information.HomeInformationZiXunFragment;
import com.elnoren.gamebox.view.CustomViewPager;

public class HomeInformationPagerAdapter extends FragmentPagerAdapter {
    /**
     * The pager that was passed in; every page receives it.
     */
    private CustomViewPager vp;
    private HomeInformationGongGaoFragment gongGaoFragment;
    private HomeInformationGongLueFragment gongLueFragment;
    private HomeInformationHuoDongFragment huoDongFragment;
    private HomeInformationZiXunFragment ziXunFragment;

    public HomeInformationPagerAdapter(FragmentManager fm, CustomViewPager vp) {
        super(fm);
        this.vp = vp;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i){
            case 0:
                if (gongGaoFragment == null) {
                    gongGaoFragment = new HomeInformationGongGaoFragment();
                }
                // Called for cached fragments too, so each returned page has vp set.
                gongGaoFragment.setVp(vp);
                return gongGaoFragment;
            case 1:
                if (huoDongFragment == null) {
                    huoDongFragment = new HomeInformationHuoDongFragment();
                }
                // Index 1 is HuoDong, not GongLue; the case order sets the tab order.
                huoDongFragment.setVp(vp);
                return huoDongFragment;
            case 2:
                if (gongLueFragment == null) {
                    gongLueFragment = new HomeInformationGongLueFragment();
                }
                gongLueFragment.setVp(vp);
                return gongLueFragment;
            case 3:
                if (ziXunFragment == null) {
                    ziXunFragment = new HomeInformationZiXunFragment();
                }
                ziXunFragment.setVp(vp);
                return ziXunFragment;
        }
        // Indexes past 3 give null; getCount of 4 keeps the pager from requesting them.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
