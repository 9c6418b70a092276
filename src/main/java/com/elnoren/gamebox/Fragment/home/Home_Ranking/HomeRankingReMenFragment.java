/*
 * Ranking page of type 2 at index 2 of the strip.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

public class HomeRankingReMenFragment extends HomeRankingBaseFragment {
    public HomeRankingReMenFragment() {
        super(2, 2);
    }
}
