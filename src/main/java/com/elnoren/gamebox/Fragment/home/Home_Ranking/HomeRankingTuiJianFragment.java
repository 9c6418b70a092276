/*
 * Ranking page of type 1 at index 1 of the strip.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

public class HomeRankingTuiJianFragment extends HomeRankingBaseFragment {
    public HomeRankingTuiJianFragment() {
        super(1, 1);
    }
}
