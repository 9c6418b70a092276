package com.elnoren.gamebox.Fragment.home.Home_Information;

/** The home information card for guides (category 4), third page; ButterKnife binds it through HomeInformationGongGaoFragment_ViewBinding. */
public class HomeInformationGongLueFragment extends HomeInformationGongGaoFragment {

    public HomeInformationGongLueFragment() {
        super(3, "4", "攻略");
    }
}
