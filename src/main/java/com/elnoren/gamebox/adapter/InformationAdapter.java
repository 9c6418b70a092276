/*
 * Supplies the four pages of a fragment pager. Each page fragment is created on its first request
 * and the same instance is returned afterwards. getCount fixes the count at four, so the pager
 * asks getItem only for positions 0 to 3.
 */
package com.elnoren.gamebox.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elnoren.gamebox.Fragment.information.Fragment_Act;
import com.elnoren.gamebox.Fragment.information.Fragment_Gonglue;
import com.elnoren.gamebox.Fragment.information.Fragment_Information;
import com.elnoren.gamebox.Fragment.information.Fragment_Notice;

public class InformationAdapter extends FragmentPagerAdapter {


    private Fragment_Act fragment_act;

    private Fragment_Notice fragment_notice;

    private Fragment_Information fragment_information;

    private Fragment_Gonglue fragment_gonglue;


    public InformationAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Positions map as 0 to Fragment_Notice, 1 to Fragment_Act, 2 to Fragment_Gonglue and 3 to
     * Fragment_Information; any other position yields null.
     */
    @Override
    public Fragment getItem(int position) {
        // Each branch caches its fragment in a field, so repeated calls for one position return
        // the same object.
        if (position == 0) {
            if (fragment_notice == null) {
                fragment_notice = new Fragment_Notice();
            }
            return fragment_notice;
        } else if (position == 1) {
            if (fragment_act == null) {
                fragment_act = new Fragment_Act();
            }
            return fragment_act;
        }
        else if (position==2){
            if (fragment_gonglue==null){
                fragment_gonglue=new Fragment_Gonglue();
            }
            return fragment_gonglue;
        }
        else if (position == 3) {
            if (fragment_information == null) {
                fragment_information = new Fragment_Information();
            }
            return fragment_information;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
