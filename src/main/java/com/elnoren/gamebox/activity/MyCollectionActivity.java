/*
 * Lists the user's collected games page by page in a pull-to-refresh ListView and opens the game
 * detail screen when a row is tapped. initView wires the SpringView listener and loads page 1.
 * Pull-down calls initdata(1) and pull-up calls initdata(page + 1). Each call records the
 * requested page in the page field before posting. The handler reads that field when the reply
 * arrives to decide whether to replace or append listDatas, then passes the list to the adapter
 * and toggles the empty view.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyCollectionListAdapter;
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
 * 我的收藏：收藏的游戏（Game/my_collect_game），下拉刷新、上拉加载；行里可取消收藏（MyshouHolder）。
 */
public class MyCollectionActivity extends BaseFragmentActivity {
    TextView errorText;
    RelativeLayout errorLayout;
    SpringView springview;
    /**
     * Page most recently requested. initdata sets it before posting, the handler reads it to
     * choose between replacing and appending, and it is lowered when a later page comes back
     * empty.
     */
    private int page = 1;
    private List<AppInfo> listDatas = new ArrayList<>();
    private MyCollectionListAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygame);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("我的收藏");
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
        ListView list = findViewById(R.id.listview);
        adapter = new MyCollectionListAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCollectionActivity.this, GameDetActivity.class);
                // The position indexes the adapter's own list, so it must match what setList last
                // received. The id is passed on as a string.
                intent.putExtra("id", adapter.getList().get(position).id + "");
                startActivity(intent);
            }
        });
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

    /**
     * 请求第 page 页；第 1 页重新开始。
     */
    public void initdata(int page) {
        // Stored before the request so the reply handler knows which page the data belongs to. The
        // parameter shadows the field.
        this.page = page;
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().token);
        map.put("p", "" + page);
        HttpCom.POST(handler, HttpCom.SCURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the header and footer animation first, on both success and network failure.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> games = HttpUtils.DNSMyShou(msg.obj.toString());
                    // Page 1 replaces the list, so a pull-down refresh drops everything loaded
                    // earlier.
                    if (page == 1) {
                        listDatas.clear();
                    }
                    if (games != null) {
                        listDatas.addAll(games);
                    } else if (page > 1) {
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    adapter.setList(listDatas);
                    // The empty view shows whenever nothing is loaded, including when page 1
                    // itself comes back empty.
                    errorLayout.setVisibility(listDatas.isEmpty() ? View.VISIBLE : View.GONE);
                    errorText.setText("还没有收藏游戏");
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
