/*
 * Ranking screen with five pages in a ViewPager, switched either by a group of five radio buttons
 * or by swiping. A sliding underline, one fifth of the screen wide, marks the current tab.
 * initView binds the views, sets the header, builds the pager in initdata, then jumps to the page
 * named by the "type" extra. The radio-group listener and the page-change listener map the same
 * indexes in both directions, so each keeps the other in step.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.PaiHangFragmentAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;

public class RankingActivity extends BaseFragmentActivity {


    @BindView(R.id.btn_tuijian)
    RadioButton btnTuijian;
    @BindView(R.id.btn_hot)
    RadioButton btnHot;
    @BindView(R.id.btn_down)
    RadioButton btnDown;
    @BindView(R.id.btn_reserve)
    RadioButton btnReserve;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_new)
    RadioButton btnNew;
    /**
     * Cached in initdata and used on every scroll frame to place the underline.
     */
    private int screenWidth;

    @Override
    public void initView() {
        this.setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        // Type values 1 to 5 pick pages 1, 2, 0, 3 and 4 in turn. A value of 0, or any other
        // value, leaves the pager on its first page.
        int type = getIntent().getIntExtra("type",0);

        title.setText("排行榜");
        back.setVisibility(View.VISIBLE);

        // The adapter is set here, before setCurrentItem below, because ViewPager ignores
        // setCurrentItem while it has no adapter.
        initdata();
        switch (type) {
            case 1:
                kfViewpager.setCurrentItem(1);
                break;
            case 2:
                kfViewpager.setCurrentItem(2);
                break;
            case 3:
                kfViewpager.setCurrentItem(0);
                break;
            case 4:
                kfViewpager.setCurrentItem(3);
                break;
            case 5:kfViewpager.setCurrentItem(4);
                break;

        }
    }



    private void initdata() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Each of the five tabs gets an equal slice; for example, a 1080-pixel screen gives a
        // 216-pixel underline.
        lp.width = screenWidth / 5;
        line.setLayoutParams(lp);

        // Pages up to three away from the current one are kept instead of being rebuilt when the
        // user swipes back to them.
        kfViewpager.setOffscreenPageLimit(3);

        PaiHangFragmentAdapter adapter = new PaiHangFragmentAdapter(getSupportFragmentManager());
        kfViewpager.setAdapter(adapter);
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {

                    // These page indexes must match the ones in onPageSelected below. Changing one
                    // side without the other leaves the checked button and the shown page out of
                    // step.
                    case R.id.btn_new:

                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_tuijian:

                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_hot:

                        kfViewpager.setCurrentItem(2);
                        break;
                    case R.id.btn_down:

                        kfViewpager.setCurrentItem(3);
                        break;
                    case R.id.btn_reserve:

                        kfViewpager.setCurrentItem(4);
                        break;


                }
            }
        });

        kfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line
                        .getLayoutParams();
                // Moves the underline smoothly with the swipe: on a 1080-pixel screen, position 1
                // with offset 0.5 gives (0.5 + 1) * 216 = 324 pixels.
                lp.leftMargin = (int) ((positionOffset + position) * screenWidth / 5.0F);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Checking a button fires the group listener, which then asks for the page
                        // that is already selected.
                        btnNew.setChecked(true);
                        break;
                    case 1:
                        btnTuijian.setChecked(true);
                        break;
                    case 2:
                        btnHot.setChecked(true);
                        break;
                    case 3:
                        btnDown.setChecked(true);
                        break;
                    case 4:
                        btnReserve.setChecked(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Called by the binding class on debounced taps of the back view.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
