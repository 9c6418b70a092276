package com.elnoren.gamebox.Fragment.home.Home_Information;

/** The home information card for activities (category 3), second page. */
public class HomeInformationHuoDongFragment extends HomeInformationGongGaoFragment {

    public HomeInformationHuoDongFragment() {
        super(2, "3", "活动");
    }
}
