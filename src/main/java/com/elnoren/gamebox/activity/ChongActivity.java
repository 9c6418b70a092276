/*
 * Runs an account top-up screen: a two-page ViewPager fed by PayAdapter, a pair of radio buttons
 * that pick the page, and an indicator line that slides beneath them. Tapping a radio button jumps
 * the pager without animation and recolors the two labels. Swiping checks the matching radio
 * button, which fires the same group listener. The indicator is half the screen wide, and its left
 * margin follows the pager's scroll position.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.PayAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TitleManger;

import org.xutils.x;

public class ChongActivity extends BaseFragmentActivity {
    private ViewPager vp;
    private RadioGroup group;
    private RadioButton ptb;
    private RadioButton zhekou;
    private ImageView xian;
    /**
     * huang colors the label of the selected page and hei colors the other label.
     */
    private int huang;
    private int hei;
    private int screenWidth;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chong);
        // Asks for a translucent status bar so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ImageView tou1 = findViewById(R.id.tou1);
        Utils.initActionBarPosition(ChongActivity.this, tou1);
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(ChongActivity.this);
        insetance.setBack();
        insetance.setTitle("账户充值");
        init();
        setUI();

    }

    private void init() {
        vp = findViewById(R.id.vp);
        group = findViewById(R.id.group);
        ptb = findViewById(R.id.ptb);
        zhekou = findViewById(R.id.zhekou);
        xian = findViewById(R.id.xian);
        huang = ContextCompat.getColor(x.app(), R.color.juhuang);
        hei = ContextCompat.getColor(x.app(), R.color.zi_hei);
        // The starting colors match page 0, which is the pager's first item.
        ptb.setTextColor(huang);
        zhekou.setTextColor(hei);

        //获取屏幕宽
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // Two tabs share the screen width, so the indicator takes half of it. For example, a
        // screen 1080 px wide gives a 540 px line.
        layoutParams.width = screenWidth / 2;
        xian.setLayoutParams(layoutParams);
    }


    //设置监听
    private void setUI() {
        //设置适配器
        vp.setAdapter(new PayAdapter(getSupportFragmentManager()));
        // With a limit of 1 and only two pages, the page that is not shown stays alive next to the
        // visible one.
        vp.setOffscreenPageLimit(1);
        //设置viewpager的滑动事件
        vp.addOnPageChangeListener(new zhifu());
        //设置RadioGroup事件
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ptb:
                        // The false argument switches pages without a scroll animation.
                        // onPageScrolled still fires to position the indicator.
                        vp.setCurrentItem(0, false);
                        ptb.setTextColor(huang);
                        zhekou.setTextColor(hei);
                        break;
                    case R.id.zhekou:
                        vp.setCurrentItem(1, false);
                        ptb.setTextColor(hei);
                        zhekou.setTextColor(huang);
                        break;

                }

            }
        });

    }


    /**
     * Listens to the pager so the indicator and the radio buttons stay in step with swipes.
     */
    class zhifu implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xian.getLayoutParams();
            // The margin is (position + offset) times half the screen width. With a 1080 px
            // screen, position 0 and offset 0.5 give 270 px; page 1 at rest gives 540 px.
            layoutParams.leftMargin = (int) ((position + positionOffset) * screenWidth / 2f);
            xian.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // Checking the button fires the group's listener, which recolors the labels.
                    // Its setCurrentItem then targets the page already being shown.
                    ptb.setChecked(true);
                    break;
                case 1:
                    zhekou.setChecked(true);
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
