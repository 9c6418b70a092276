/*
 * Shows the signed-in user's own comments in a pull-to-refresh list, and a tapped comment opens
 * that game's detail screen. initView binds the views, sets up the adapter and item click, then
 * initdata configures the SpringView and sends the first page request through initAndReflsh.
 * Refresh and load-more post to the same comment endpoint with the token and page number. Their
 * responses arrive on two handlers: handler replaces the shared list, and mhandler appends to it.
 * initAndReflsh must run before any load-more, because it is where loginUser is read.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.PinglunBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyPingLunAdapter;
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

public class MyCommentActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView plListview;
    SpringView plSpringview;
    LinearLayout you;
    TextView errorText;
    RelativeLayout errorLayout;
    TextView tiao;
    /**
     * Page number sent as p. A refresh resets it to 1, each load-more raises it by one, and
     * mhandler lowers it again when the response message carries what 2.
     */
    private int page = 1;
    private MyPingLunAdapter myPingLunAdapter;
    /**
     * Holds the same items last given to the adapter, so a row position indexes straight into it.
     * handler clears and refills it; mhandler only appends.
     */
    List<PinglunBean> list = new ArrayList<>();
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的评论");
        back.setVisibility(View.VISIBLE);
        myPingLunAdapter = new MyPingLunAdapter(this);
        plListview.setAdapter(myPingLunAdapter);
        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCommentActivity.this, GameDetActivity.class);
                // The tapped position maps directly into list, so this comment's gameid is passed
                // on as the id extra.
                intent.putExtra("id", list.get(position).gameid);
                startActivity(intent);
            }
        });
        initdata();
    }

    private void initdata() {
        plSpringview.setType(SpringView.Type.FOLLOW);
        plSpringview.setListener(onFreshListener);
        plSpringview.setHeader(new SimpleHeader(this));
        plSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
    }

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

    private void onLoadMord() {
        // Page is raised before sending, so p names the next page: with page 1 shown, this asks
        // for p=2. The token comes from the loginUser stored by the last initAndReflsh.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        params.put("p", "" + page);
        HttpCom.POST(mhandler, "https://www.server.example/app.php/Comment/my_comment_all", params, false);
    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the SpringView header and footer animation whether or not the request worked.
            plSpringview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                List<PinglunBean> comments = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                if (comments != null) {
                    list.addAll(comments);
                    myPingLunAdapter.setList(list);
                } else {
                    // A null parse result is taken to mean there are no more pages, so the list is
                    // left as it was.
                    ToastUtil.showToast("已经到底了~");
                }

            } else if (msg.what == 2) {
                page--;
            }

        }
    };

    private void initAndReflsh() {
        page = 1;
        // Reloads the user on every refresh, so a changed login is picked up; onLoadMord later
        // reuses this token.
        loginUser = Utils.getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        params.put("p", "" + page);
        HttpCom.POST(handler, "https://www.server.example/app.php/Comment/my_comment_all", params, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            plSpringview.onFinishFreshAndLoad();
            if (msg.what == 1) {
                List<PinglunBean> comments = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                if (comments != null) {
                    you.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    // Clearing before adding makes a refresh replace earlier pages instead of
                    // stacking onto them.
                    list.clear();
                    list.addAll(comments);
                    myPingLunAdapter.setList(list);
                } else {
                    // A null result for the first page swaps the list area for the empty-state
                    // layout and its message.
                    you.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("目前还没有发表过评论哦~");
                }

            }

        }
    };

    /**
     * The binding class wires this to the back view; it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
