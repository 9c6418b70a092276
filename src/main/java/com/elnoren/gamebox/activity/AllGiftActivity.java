/*
 * Shows a three-tab gift screen in which a row of radio buttons, a sliding underline image and a
 * ViewPager of fragments from GiftAllAdapter stay in step. initView sets the layout and binds the
 * views. It colours the first tab as selected and sizes the underline to a third of the screen
 * width. It then attaches the adapter and both listeners before choosing the start page from the
 * "type" intent extra. Checking a button moves the pager and recolours the labels. Swiping moves
 * the underline continuously and checks the matching button, which runs that same recolour path.
 * screenWidth, lan and hei are set in initView and read by both listeners.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.GiftAllAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import org.xutils.x;

/**
 * 所有礼包
 */
public class AllGiftActivity extends BaseFragmentActivity {

    RelativeLayout back;
    TextView title;
    ImageView share;
    RadioButton news;
    RadioButton tequan;
    RadioButton dujia;
    RadioGroup group;
    ImageView xian;
    ViewPager vp;
    ImageView tou;

    private int screenWidth;//屏幕的宽度
    private int lan;
    private int hei;

    /**
     * Only the back id is handled here; any other id falls through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activityy_all_gift);
        // Binding must come before any use of the view fields below, which stay null until then.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("全部礼包");
        back.setVisibility(View.VISIBLE);
        // Read early but applied only at the end, after the adapter is set, because setCurrentItem
        // needs pages to move to.
        final int pos = getIntent().getIntExtra("type", 0);
        /* 设置默认选中 */
        lan = ContextCompat.getColor(x.app(), R.color.zi_lan);
        hei = ContextCompat.getColor(x.app(), R.color.zi_hei);
        news.setTextColor(lan);
        tequan.setTextColor(hei);
        dujia.setTextColor(hei);
        /* 获取屏幕的宽高 */
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        /* 游标初始化大小 */
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // The underline is one tab wide. onPageScrolled moves its left margin in the same
        // screenWidth / 3 steps, so it lines up with the three equal tabs.
        lp.width = screenWidth / 3;
        xian.setLayoutParams(lp);
        vp.setAdapter(new GiftAllAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both neighbours of the middle page alive, so all three fragments stay
        // created while the user switches tabs.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new listener());
        /* 设置用户点击RadioBox的点击监听 */
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.news:
                        vp.setCurrentItem(0);
                        news.setTextColor(lan);
                        tequan.setTextColor(hei);
                        dujia.setTextColor(hei);
                        break;
                    case R.id.tequan:
                        vp.setCurrentItem(1);
                        news.setTextColor(hei);
                        tequan.setTextColor(lan);
                        dujia.setTextColor(hei);
                        break;
                    case R.id.dujia:
                        vp.setCurrentItem(2);
                        news.setTextColor(hei);
                        tequan.setTextColor(hei);
                        dujia.setTextColor(lan);
                        break;
                }
            }
        });
        /* 设置默认开始位置 */
        switch (pos) {
            case 1:
                vp.setCurrentItem(0);
                break;
            case 2:
                vp.setCurrentItem(1);
                break;
            case 3:
                vp.setCurrentItem(2);
                break;
        }
    }

    /**
     * 页面切换监听.
     */
    class listener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian.getLayoutParams();
            /* 不断改变距离 */
            lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 3);
            xian.setLayoutParams(lp);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    news.setChecked(true);
                    break;
                case 1:
                    tequan.setChecked(true);
                    break;
                case 2:
                    dujia.setChecked(true);
                    break;
            }
        }

    }

}
