/*
 * Ranking page of type 3 at index 0 of the strip.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

public class HomeRankingZuiXinFragment extends HomeRankingBaseFragment {
    public HomeRankingZuiXinFragment() {
        super(3, 0);
    }
}
