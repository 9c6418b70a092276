/*
 * Shows the detail page for one game. initView binds the views and reads the game id and an
 * optional type from the intent. It then builds a four-page ViewPager with a sliding tab indicator
 * and posts a detail request, passing handler along. handleMessage treats what 1 as a reply: it
 * parses it into appInfo and fills in the icon, name, size, rating, tag chips, discount or rebate
 * badge, and the download-manager button. It treats what 2 as a network failure and shows a toast.
 * Between onResume and onPause the activity observes DownloadManager and shows the reported count
 * as a badge.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.GameDetFragmentAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadnumObserver;
import com.elnoren.gamebox.view.WarpLinearLayout;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

/**
 * 游戏介绍页面
 */
@SuppressWarnings("all")
public class GameDetActivity extends BaseFragmentActivity implements DownloadnumObserver {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView downManger;
    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView gameSize;
    TextView downNum;
    TextView jianjie;
    RelativeLayout zhishu;
    TextView zhekou;
    RadioButton btnJianjie;
    RadioButton btnGift;
    RadioButton btnStartfu;
    RadioButton btnPinglun;
    RadioGroup btnGroup;
    ImageView line;
    ViewPager kfViewpager;
    TextView downloadingCount;
    TextView fanli;
    RelativeLayout relativeLayout;
    TextView homeGameSize;
    LinearLayout linearLayout;
    LinearLayout parentLayout;
    RelativeLayout layoutFanli;
    WarpLinearLayout warp_ll;
    LinearLayout iswarp_null;
    TextView tvSongShouchong;
    /**
     * Display width in pixels, set once in initdata; the tab indicator's width and offset are each
     * a quarter of it.
     */
    private int screenWidth;
    /**
     * Intent extra "id". It is passed to the page adapter and sent as game_id.
     */
    private String id;
    /**
     * The last parsed detail; it is replaced every time a what 1 message arrives.
     */
    private AppInfo appInfo;
    /**
     * Intent extra "type"; when it equals "折扣" the badge shows the discount instead of the rebate.
     */
    private String type;

    /**
     * Created during construction on the main thread, so handleMessage can update views directly.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // If parsing returns null, nothing on screen changes for this reply.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        Glide.with(x.app()).load(appInfo.iconurl).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(homeGameIcon);
                        // The same processed name fills both the header title and the game-name
                        // field.
                        String name = Utils.getJieQu(appInfo.name);

                        // The first-charge text is shown only when non-empty; otherwise its view
                        // is removed from layout with GONE.
                        if (!TextUtils.isEmpty(appInfo.shouchong)) {
                            tvSongShouchong.setVisibility(View.VISIBLE);
                            tvSongShouchong.setText(appInfo.shouchong);
                        } else {
                            tvSongShouchong.setVisibility(View.GONE);
                        }
                        homeGameName.setText(name);
                        gameSize.setText(appInfo.size);
                        homeGameRatingBar.setRating((float) appInfo.rating);
                        jianjie.setText(appInfo.features);
                        downNum.setText(appInfo.DownNum + "人下载");
                        title.setText(name);

                        //分割字符串---------------------------
                        warp_ll.removeAllViews();
                        // The chip container was cleared first, so a repeated reply replaces the
                        // chips instead of appending a second set.
                        if (!TextUtils.isEmpty(appInfo.gameTag)) {
                            // For example, "RPG, Card" splits into "RPG" and " Card"; the trim
                            // gives "Card". A value with no comma yields a single chip.
                            String[] tags = appInfo.gameTag.split(",");
                            iswarp_null.setVisibility(View.GONE);
                            for (int j = 0; j < tags.length; j++) {
                                TextView tv;

                                String tag = tags[j].trim();
                                View view = LayoutInflater.from(GameDetActivity.this.getBaseContext()).inflate(R.layout.warp_llitem, null);
                                tv = view.findViewById(R.id.warp_text);

                                // Only the first six chips get a coloured background; index 5
                                // reuses the third drawable, and chips from index 6 on keep the
                                // layout's default.
                                switch (j) {
                                    case 0:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll01));
                                        break;
                                    case 1:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll02));
                                        break;
                                    case 2:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll03));
                                        break;
                                    case 3:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll04));
                                        break;
                                    case 4:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll05));
                                        break;
                                    case 5:
                                        tv.setBackground(getResources().getDrawable(R.drawable.warp_ll03));
                                        break;
                                }
                                tv.setText(tag);
                                warp_ll.addView(view);
                            }
                        } else {
                            iswarp_null.setVisibility(View.VISIBLE);
                        }

                        //初始化折扣或返利
                        if (type != null && "折扣".equals(type)) {
                            layoutFanli.setVisibility(View.VISIBLE);
                            zhekou.setText(appInfo.discount + "");
                            fanli.setText("折");
                        } else if (appInfo.fanli.equals("0.00") || appInfo.fanli.equals("0")) {
                            layoutFanli.setVisibility(View.GONE);
                        } else{
                        	
                            layoutFanli.setVisibility(View.VISIBLE);
                            zhekou.setText("返利");
                            // For example, "15.00" has ".00" at index 2, so fanli shows "15%".
                            // "15.50" has no ".00", so the raw string shows without a percent
                            // sign.
                            int dotIndex = appInfo.fanli.indexOf(".00");
                            if (dotIndex > 0) {
                                fanli.setText(appInfo.fanli.substring(0, dotIndex) + "%");
                            } else {
                                fanli.setText(appInfo.fanli);
                            }
                        }
                        // The download-manager icon is hidden only when isOpenTest is 1 and
                        // alreadyTest is not 1. INVISIBLE keeps its space in the row.
                        if (appInfo.isOpenTest==1){
                            if (appInfo.alreadyTest==1){
                                downManger.setVisibility(View.VISIBLE);
                            }else {
                                downManger.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            downManger.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // The layout must be set before binding, because binding searches the window and throws on
        // any missing id.
        setContentView(R.layout.activity_gamedet);
        ButterKnife.bind(this);
        this.id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        Utils.initActionBarPosition(this, tou);
        title.setText("");

        // With four pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild the fragments.
        kfViewpager.setOffscreenPageLimit(3);

        // initdata uses the bound views and id, so it must run after binding and after reading the
        // extras.
        initdata();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("game_id",id);
        UserInfo loginUser = Utils.getLoginUser();
        // Token and account are added only for a logged-in user; otherwise only game_id is sent.
        if(loginUser!=null){
            params.put("token",loginUser.token);
            params.put("account",Utils.getLoginUser().account);
        }
        Log.e("游戏ID",id);
        // handleMessage reads what 1 as the detail reply and what 2 as a failure.
        HttpCom.POST(handler, "https://www.appstore.example/app.php/Game/get_game_detail", params, false);
    }

    private void initdata() {
        //计算出屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        //根据屏幕占比将指示器宽度变为1/4
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        // For example, a 1080 px wide screen gives a 270 px indicator, one quarter per tab.
        layoutParams.width = screenWidth / 4;
        line.setLayoutParams(layoutParams);
        //初始化FragmentAdapter
        if (id != null) {
            GameDetFragmentAdapter adapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(adapter);
        } else {
            GameDetFragmentAdapter adapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(adapter);
        }

        //设置点击事件
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_jianjie:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_gift:
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_startfu:
                        kfViewpager.setCurrentItem(2);
                        break;
                    case R.id.btn_pinglun:
                        kfViewpager.setCurrentItem(3);
                        break;
                }
            }
        });
        // The indicator's left margin is (position + positionOffset) * screenWidth / 4. For
        // example, halfway from page 1 to page 2 on a 1080 px screen gives (1.5 * 1080) / 4 = 405
        // px.
        kfViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动中的事件回调
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //获取指示器的布局参数
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                //计算当前指示器在屏幕上的位置
                layoutParams.leftMargin = (int) ((position + positionOffset) * screenWidth / 4f);
                //重新设置布局参数
                line.setLayoutParams(layoutParams);
            }

            //页面选中事件回调
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the group listener, which calls setCurrentItem with
                // the page already shown, so the two listeners do not loop.
                switch (position) {
                    case 0:
                        btnJianjie.setChecked(true);
                        break;
                    case 1:
                        btnGift.setChecked(true);
                        break;
                    case 2:
                        btnStartfu.setChecked(true);
                        break;
                    case 3:
                        btnPinglun.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The view binding calls this for clicks on back and down_manger; back finishes this screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                GameDetActivity.this.finish();
                break;
            case R.id.down_manger:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so download counts are received only while the
        // screen is in the foreground.
        DownloadManager.getInstance().addnumObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
    }

    @Override
    public void onDownloadnumChanged(int num) {
        // A count of 0 hides the badge; any other count shows as its number, e.g. 3 shows "3".
        if (num == 0) {
            downloadingCount.setVisibility(View.GONE);
        } else {
            downloadingCount.setVisibility(View.VISIBLE);
            downloadingCount.setText(num + "");
        }
    }

}
