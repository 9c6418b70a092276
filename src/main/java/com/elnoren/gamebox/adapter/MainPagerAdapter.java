/*
 * Supplies the five pages of the main fragment pager in this order: HomeNew, HomeGift,
 * ShopFragment, InformationFragment, MyFragment. Each fragment is created on its first request and
 * kept in a field, so later requests get the same instance. getCount returns 5, which limits the
 * positions the pager asks for.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.Fragment.gift.HomeGift;
import com.elnoren.gamebox.Fragment.home.HomeNew;
import com.elnoren.gamebox.Fragment.information.InformationFragment;
import com.elnoren.gamebox.Fragment.my.MyFragment;
import com.elnoren.gamebox.Fragment.shop.ShopFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private HomeNew homeFragment;

    private HomeGift giftFragment;

    private ShopFragment shopFragment;

    private MyFragment myFragment;

    private InformationFragment informationFragment;


    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeNew();
            }
            return homeFragment;
        } else if (position == 1) {
            if (giftFragment == null) {
                giftFragment = new HomeGift();
            }
            return giftFragment;
        }
        else if (position==2){
            if (shopFragment==null){
                shopFragment=new ShopFragment();
            }
            return shopFragment;
        } else if (position == 3) {
            if (informationFragment == null) {
                informationFragment = new InformationFragment();
            }
            return informationFragment;
        }
        else if (position == 4) {
            if (myFragment == null) {
                myFragment = new MyFragment();
            }
            return myFragment;
        }
        // Null comes back only for positions outside 0 to 4.
        return null;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
