/*
 * Lists the gift bags of one game. initView takes the game id and name from the intent and posts
 * the id, with the login token when signed in, to the gift list endpoint. The reply on handler
 * either fills DanListGiftAdapter or shows llError when nothing comes back. Tapping a row opens
 * GiftDetActivity with that row's gift_id and JieQu as "gamename". onClick, wired to the back
 * button, closes the screen.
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
import com.elnoren.bean.GiftInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.DanListGiftAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class GiftListActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView list;
    LinearLayout llError;

    private DanListGiftAdapter danListGiftAdapter;
    /**
     * Derived from the "name" extra by Utils.getJieQu. It stays null when that extra is missing,
     * and the detail screen then gets a null "gamename".
     */
    private String JieQu;
    @Override
    public void initView() {
        setContentView(R.layout.activity_dangiftlist);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        Utils.initActionBarPosition(this,tou);
        back.setVisibility(View.VISIBLE);
        danListGiftAdapter = new DanListGiftAdapter(this);
        list.setAdapter(danListGiftAdapter);
        if (name!=null) {
            JieQu = Utils.getJieQu(name);
            title.setText(JieQu);
        }else {
            title.setText("");
        }
        HashMap<String,String> par= new HashMap<>();
        // If the "id" extra is missing, the key is still put with a null value, which HashMap
        // allows.
        par.put("game_id",id);
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser!=null) {
            par.put("token",loginUser.token);
        }
        HttpCom.POST(handler, "https://www.server.example/app.php/Gift/get_gift_lists",par,false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, which is the list handed over in
                // handler.
                GiftInfo info = danListGiftAdapter.getList().get(position);
                Intent intent = new Intent(GiftListActivity.this, GiftDetActivity.class);
                intent.putExtra("id",""+info.gift_id);
                intent.putExtra("gamename",JieQu);
                startActivity(intent);
            }
        });
    }

    public void onClick(){
        finish();
    }
    /**
     * Only what 1 is handled, so on other messages list and llError keep their layout visibility.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftLists = HttpUtils.DNSGiftList(msg.obj.toString());
                        // A null or empty result shows llError and hides the list; e.g. an empty
                        // array gives the error panel.
                        if (giftLists!=null&&giftLists.size()>0){
                            danListGiftAdapter.setList(giftLists);
                            llError.setVisibility(View.GONE);
                            list.setVisibility(View.VISIBLE);
                        }else {
                            llError.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }
                    break;
            }
        }
    };

}
