/*
 * Hosts the two pages of KaiFuFragmentAdapter in a ViewPager, with a RadioGroup of two tabs and an
 * underline image below them. Tapping a tab jumps the pager without animation and recolours both
 * labels. Swiping moves the underline continuously and checks the matching tab, which runs the
 * same recolour path through the group listener. The underline is half the screen wide, and its
 * left margin comes from the scroll position scaled by that same half width.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.KaiFuFragmentAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TitleManger;

import org.xutils.x;

/**
 * 开服表：两页，0 即将开服（StartServerJJFragment），1 已开新服（StartServerYKFragment），下划线跟随页面。
 */
public class StartServerActivity extends BaseFragmentActivity {
    private ViewPager vp;
    private RadioButton jijiang;
    private RadioButton yikai;
    private ImageView xian;
    /**
     * Screen width in pixels, read once in initView. The underline's width and its margin both use
     * half of it.
     */
    private int screenWidth;
    /**
     * huang colours the selected tab label and hei the other one. Both are resolved once from
     * colour resources.
     */
    private int huang;
    private int hei;

    @Override
    public void initView() {
        setContentView(R.layout.activity_startserver);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("开服表");

        vp = findViewById(R.id.kf_viewpager);
        RadioGroup group = findViewById(R.id.btn_group);
        jijiang = findViewById(R.id.btn_jijiang);
        yikai = findViewById(R.id.btn_yikai);
        xian = findViewById(R.id.line);
        huang = ContextCompat.getColor(x.app(), R.color.juhuang);
        hei = ContextCompat.getColor(x.app(), R.color.zi_hei);
        jijiang.setTextColor(huang);
        yikai.setTextColor(hei);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // Half the width because the group holds exactly two tabs.
        lp.width = screenWidth / 2;
        xian.setLayoutParams(lp);

        vp.setAdapter(new KaiFuFragmentAdapter(getSupportFragmentManager()));
        // With two pages, a limit of 1 keeps the other page's fragment alive while either page is
        // shown.
        vp.setOffscreenPageLimit(1);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_jijiang:
                        // false skips the slide animation. onPageSelected then checks this same,
                        // already-checked button.
                        vp.setCurrentItem(0, false);
                        jijiang.setTextColor(huang);
                        yikai.setTextColor(hei);
                        break;
                    case R.id.btn_yikai:
                        vp.setCurrentItem(1, false);
                        jijiang.setTextColor(hei);
                        yikai.setTextColor(huang);
                        break;
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
                // position + positionOffset runs from 0 to 1 across the swipe. On a 1080 px
                // screen, a half-way swipe from page 0 gives 0.5 * 540 = 270 px, and page 1
                // settles at 540 px.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2f);
                xian.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a tab here triggers the group listener, which recolours the labels and
                // calls setCurrentItem for the page already shown.
                if (position == 0) {
                    jijiang.setChecked(true);
                } else {
                    yikai.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
