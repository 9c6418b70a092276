package com.elnoren.gamebox.Fragment.information;

import com.elnoren.gamebox.R;

/** The information list for notices (category 2); ButterKnife binds it through Fragment_Information_ViewBinding. */
public class Fragment_Notice extends Fragment_Information {

    public Fragment_Notice() {
        super(R.layout.information_notice, "2", "公告详情", "暂无公告");
    }
}
