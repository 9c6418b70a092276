/*
 * Ranking page of type 5 at index 4 of the strip.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

public class HomeRankingKaiceFragment extends HomeRankingBaseFragment {
    public HomeRankingKaiceFragment() {
        super(5, 4);
    }
}
