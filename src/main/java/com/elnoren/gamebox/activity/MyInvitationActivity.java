/*
 * Lists the friends the user has invited, page by page, reusing the collection screen's layout and
 * ids. initView wires the pull listener and loads page 1. Pull-down reloads page 1 and pull-up
 * requests page + 1. initdata stores the requested page in the page field before posting, and the
 * handler reads it when the reply arrives to decide whether to replace or extend list. Rows have
 * no click action here.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.MyYaoqingBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyYaoqingAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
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
 * 我的好友：邀请记录（Share/get_my_invite_record），好友账号、日期与奖励的平台币。
 */
public class MyInvitationActivity extends BaseFragmentActivity {
    TextView errorText;
    RelativeLayout errorLayout;
    SpringView springview;
    /**
     * Last requested page. It is shared between initdata and the handler, and lowered again when a
     * later page comes back empty.
     */
    private int page = 1;
    private List<MyYaoqingBean> list = new ArrayList<>();
    private MyYaoqingAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygame);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("我的好友");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        errorText = findViewById(R.id.error_text);
        errorLayout = findViewById(R.id.error_layout);
        springview = findViewById(R.id.springview);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
        adapter = new MyYaoqingAdapter(this);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        initdata(1);
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata(1);
        }

        @Override
        public void onLoadmore() {
            initdata(page + 1);
        }
    };

    private void initdata(int page) {
        // Set before posting so the reply is matched to the right page. The parameter shadows the
        // field.
        this.page = page;
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        map.put("p", "" + page);
        HttpCom.POST(handler, HttpCom.MyYaoqingURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The pull animation is stopped before any branch, so it ends on failure as well.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<MyYaoqingBean> beans = HttpUtils.DNSMyYaoqing(msg.obj.toString());
                    // A refresh replaces the whole list.
                    if (page == 1) {
                        list.clear();
                    }
                    if (beans != null) {
                        list.addAll(beans);
                    } else if (page > 1) {
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    adapter.setList(list);
                    // The empty message is set on every reply but is visible only while list has
                    // no entries.
                    errorLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    errorText.setText("还没有邀请好友");
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
