/*
 * Ranking page of type 4 at index 3 of the strip.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

public class HomeRankingXiaZaiFragment extends HomeRankingBaseFragment {
    public HomeRankingXiaZaiFragment() {
        super(4, 3);
    }
}
