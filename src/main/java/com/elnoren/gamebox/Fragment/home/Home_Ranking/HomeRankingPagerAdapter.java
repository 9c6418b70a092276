/*
 * Supplies the five pages of a ranking pager, for positions 0 to 4. Each page is a fragment
 * created on first request and then reused from its field. Before returning a page, getItem hands
 * it the CustomViewPager passed to the constructor, so every page returned shares that one pager.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.view.CustomViewPager;

public class HomeRankingPagerAdapter extends FragmentPagerAdapter {


    private HomeRankingZuiXinFragment zuiXinFragment;
    private HomeRankingTuiJianFragment tuiJianFragment;
    private HomeRankingReMenFragment reMenFragment;
    private HomeRankingXiaZaiFragment xiaZaiFragment;
    private HomeRankingKaiceFragment kaiceFragment;
    /**
     * The pager passed to the constructor. getItem gives it to each page it returns.
     */
    private CustomViewPager vp;

    public HomeRankingPagerAdapter(FragmentManager fm, CustomViewPager vp) {
        super(fm);
        this.vp = vp;
    }

    /**
     * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
     * position. The cached fields keep repeated calls from building new instances.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (zuiXinFragment == null) {
                    zuiXinFragment = new HomeRankingZuiXinFragment();
                }

                // setVp runs on every call, not only when the fragment is created, so a reused
                // page is always given vp again.
                zuiXinFragment.setVp(vp);

                return zuiXinFragment;
            case 1:
                if (tuiJianFragment == null) {

                    tuiJianFragment = new HomeRankingTuiJianFragment();
                }

                tuiJianFragment.setVp(vp);

                return tuiJianFragment;
            case 2:
                if (reMenFragment == null) {
                    reMenFragment = new HomeRankingReMenFragment();
                }

                reMenFragment.setVp(vp);

                return reMenFragment;
            case 3:
                if (xiaZaiFragment == null) {
                    xiaZaiFragment = new HomeRankingXiaZaiFragment();
                }
                xiaZaiFragment.setVp(vp);
                return xiaZaiFragment;
            case 4:
                if (kaiceFragment == null) {
                    kaiceFragment = new HomeRankingKaiceFragment();
                }

                kaiceFragment.setVp(vp);

                return kaiceFragment;
        }
        // Positions outside 0 to 4 return null. getCount keeps the pager from asking for them.
        return null;

    }

    @Override
    public int getCount() {
        // Must match the cases in getItem. A larger count would make the pager request a position
        // that returns null.
        return 5;
    }


}
