/*
 * Shows the logged-in user's reserved games in a pull-to-refresh list and opens a game's detail
 * screen when a row is tapped. initView binds the views, sets up the SpringView and adapter, then
 * calls getMyReserveGame, which POSTs the user's token and account through HttpCom. The reply
 * comes back to the handler. A what of 1 carries the body to parse, and a what of 2 switches to
 * the error layout. onResume and onPause register and unregister the activity with DownloadManager
 * and start and stop the adapter as a pair.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyReserveListAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadnumObserver;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReserveActivity extends BaseFragmentActivity implements DownloadnumObserver {

    ImageView tou1;
    RelativeLayout back;
    TextView title;
    ListView list;
    TextView errorText;
    RelativeLayout errorLayout;
    SpringView springview;
    /**
     * Backs both the adapter and the row click handler, so a click position always indexes the
     * same data the list shows.
     */
    private List<AppInfo> listDatas=new ArrayList<>();
    private MyReserveListAdapter reserveListAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygame);
        // Must run after setContentView and before any view field is touched, because it fills
        // tou1, back, title, list and the other view fields.
        ButterKnife.bind(MyReserveActivity.this);
        Utils.initActionBarPosition(this, tou1);
        title.setText("我的预约");
        back.setVisibility(View.VISIBLE);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
        reserveListAdapter = new MyReserveListAdapter(MyReserveActivity.this);
        list.setAdapter(reserveListAdapter);
        // The first load happens here; pull-to-refresh reuses this same call.
        getMyReserveGame();
    }

    SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            getMyReserveGame();
        }

        @Override
        public void onLoadmore() {
            // Load more requests no further data; it only ends the footer animation so the footer
            // does not stay spinning.
            springview.onFinishFreshAndLoad();
        }
    };
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation first, so the spinner stops for every reply,
            // whatever its what value.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> games = HttpUtils.MyReserverDATA(msg.obj.toString());
                    // Only a null result from the parser shows the empty-state message. A non-null
                    // empty list keeps the list visible with no rows.
                    if (games != null){
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding makes each refresh replace the rows instead of
                        // appending a second copy.
                        listDatas.clear();
                        listDatas.addAll(games);
                        reserveListAdapter.setList(listDatas);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent=new Intent(MyReserveActivity.this,GameDetActivity.class);
                                // The id is read from listDatas at click time and turned into a
                                // String by appending "", so the detail screen receives it as a
                                // string extra.
                                intent.putExtra("id",listDatas.get(position).id+"");
                                startActivity(intent);
                            }
                        });
                    }else{
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("还没有预约游戏");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常，稍后再试");
                    break;
            }
        }
    };

    public void getMyReserveGame(){
        UserInfo loginUser = Utils.getLoginUser();
        // With no logged-in user nothing is sent, so the handler never runs and the list keeps
        // whatever it showed before.
        if (loginUser != null) {
            Map<String,String> map=new HashMap<>();
            map.put("token",loginUser.token);
            map.put("account",loginUser.account);
            HttpCom.POST(handler, "https://www.app-host.example/app.php/game/already_appoint_game_list", map,false);
        }
    }

    /**
     * Called by the view binding when the back view is clicked.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is visible; onPause removes it again, so the two calls
        // must stay paired.
        DownloadManager.getInstance().addnumObserver(this);

        // Guards against an adapter that was never created; start and State are called in this
        // order.
        if (reserveListAdapter != null) {
            reserveListAdapter.start();
            reserveListAdapter.State();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
        
        if (reserveListAdapter != null) {
            reserveListAdapter.delete();
        }
    }

    @Override
    public void onDownloadnumChanged(int num) {

    }
}
