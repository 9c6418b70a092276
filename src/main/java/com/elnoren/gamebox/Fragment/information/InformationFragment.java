/*
 * Hosts four article pages in a ViewPager under a four-button tab row with a sliding underline.
 * The pager and the radio group drive each other: a selected page checks its button, and a checked
 * button moves the pager. The underline is a quarter of the screen wide and follows scrolling. A
 * JumpPagerEventBean received while the fragment is registered can choose the tab from outside.
 */
package com.elnoren.gamebox.Fragment.information;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.InformationAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 资讯：公告、活动、攻略、资讯四页
 */
public class InformationFragment extends Fragment {

    private RadioButton[] buttons;
    private ImageView line;
    private ViewPager vp;
    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        Utils.initActionBarPosition(getActivity(), view.findViewById(R.id.tou1));
        ((TextView) view.findViewById(R.id.title)).setText("资讯中心");
        // Button order must match the adapter's page order, since array index and page index are
        // used interchangeably below.
        buttons = new RadioButton[]{view.findViewById(R.id.information_gonggao),
                view.findViewById(R.id.information_huodong),
                view.findViewById(R.id.information_gonglue),
                view.findViewById(R.id.information_zixun)};
        line = view.findViewById(R.id.information_line);
        vp = view.findViewById(R.id.information_vp);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // One quarter of the screen per tab: on a 1080-pixel screen the underline is 270 pixels
        // wide.
        lp.width = screenWidth / 4;
        line.setLayoutParams(lp);

        vp.setAdapter(new InformationAdapter(getChildFragmentManager()));
        // A limit of 3 keeps all four pages alive, so switching tabs does not recreate them.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Slides with the drag: on a 1080-pixel screen, half way from page 1 to page 2,
                // the margin is 1.5 × 1080 / 4 = 405.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                buttons[position].setChecked(true);
            }
        });
        ((RadioGroup) view.findViewById(R.id.information_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < buttons.length; i++) {
                    if (buttons[i].getId() == checkedId) {
                        vp.setCurrentItem(i);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 首页"更多"跳到资讯页时，childPager 1~4 对应 公告、活动、攻略、资讯
     */
    @Subscribe
    public void getEventBus(JumpPagerEventBean bean) {
        // Only events for pager 3 with childPager 1 to 4 are taken. Checking the button relies on
        // the group listener above to move the pager.
        if (bean.pager == 3 && bean.childPager > 0 && bean.childPager <= buttons.length) {
            buttons[bean.childPager - 1].setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume means buttons already exists when events arrive.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
