/*
 * Shows the user's bound platform-coin records as a paged list under a header with an animated
 * wave. initView binds the views and sets the wave's height to the header's once the header is
 * measured. It then calls initData, which attaches the adapter and the pull-to-refresh control and
 * loads page 1. Refresh resets page to 1, clears banglist and answers through handler; load-more
 * advances page and answers through mHandler, which appends. Both handlers parse replies with
 * HttpUtils.DNSBBJL and share banglist and page. The wave animation starts one second after each
 * resume and is cancelled on destroy.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.BangbiBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.BangBiAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.WaveHelper;
import com.elnoren.gamebox.view.WaveView;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑币
 */

public class BangBiActivity extends BaseFragmentActivity {


    RelativeLayout back;
    TextView setting;
    RelativeLayout toubu;
    WaveView wave;
    SpringView bangbiSpringview;
    ListView bangbiListview;
    RelativeLayout errorLayout;
    TextView errorText;
    ImageView tou;

    /**
     * Set after the first pre-draw pass so the wave is resized once rather than on every frame;
     * the listener itself stays registered.
     */
    private boolean hasMeasured = false;
    private WaveHelper mWaveHelper;
    /**
     * Page number sent as p, starting at 1. Refresh resets it and load-more advances it before
     * sending the request.
     */
    private int page = 1;

    private BangBiAdapter bangBiAdapter;

    /**
     * One list shared by both handlers. Refresh clears it before its request, so page 1 replaces
     * the old contents and later pages append to it.
     */
    List<BangbiBean> banglist = new ArrayList<>();
    //下拉刷新、上拉加载监听
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends any refresh or load animation whatever the outcome, including a network
            // failure.
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<BangbiBean> list = HttpUtils.DNSBBJL(msg.obj.toString());
                    // An empty or null first page hides the list and shows the "no records" text
                    // instead.
                    if (list != null && list.size() > 0) {
                        bangbiSpringview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        banglist.addAll(list);
                        bangBiAdapter.setList(banglist);
                    } else {
                        bangbiSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无记录");
                    }
                    break;

                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<BangbiBean> list = HttpUtils.DNSBBJL(msg.obj.toString());
                    // Only a null result shows the end-of-list toast. A non-null empty list
                    // appends nothing and shows no message.
                    if (list != null) {
                        banglist.addAll(list);
                        bangBiAdapter.setList(banglist);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // On a network failure the page count steps back so the next load-more asks
                    // for the same page again. For example, a failed request for page 3 leaves
                    // page at 2, and the next pull asks for 3.
                    page--;
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_bangbi);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        toubu.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Pre-draw runs after layout, so the header's measured height is final
                        // here, which it is not yet in initView.
                        if (!hasMeasured) {

                            // 在这里，你可以拿到要设置的高度
                            int height = toubu.getMeasuredHeight();

                            // 获取wave当前的params
                            ViewGroup.LayoutParams params = wave
                                    .getLayoutParams();
                            Log.e("toubu的高", "" + height);
                            // 修改params
                            params.height = height;
                            wave.setLayoutParams(params);

                            // 赋值
                            wave.setBorder(0, 0);

                            hasMeasured = true;
                        }
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
        setting.setText("绑定平台币余额");
        mWaveHelper = new WaveHelper(wave);
        // Must follow ButterKnife.bind because initData uses the list and SpringView fields.
        initData();
    }

    private void initData() {
        bangBiAdapter = new BangBiAdapter(this);
        bangbiListview.setAdapter(bangBiAdapter);
        bangbiSpringview.setType(SpringView.Type.FOLLOW);
        bangbiSpringview.setListener(onFreshListener);
        bangbiSpringview.setHeader(new SimpleHeader(this));
        bangbiSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
    }

    public void onClick() {
        finish();
    }

    private void initAndReflsh() {
        page = 1;
        banglist.clear();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, "https://www.gamebox.example/app.php/User/get_user_bind_coin", map, false);
    }

    private void onLoadMord() {
        page++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("token", Utils.getLoginUser().token);
        // Same endpoint as refresh but answered by mHandler, so the results are appended rather
        // than replacing the list.
        HttpCom.POST(mHandler, "https://www.gamebox.example/app.php/User/get_user_bind_coin", map, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a start on the wave view to run one second later instead of starting
        // at once.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the helper is created only in initView; cancel stops
        // the animation started in onResume.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }
}
