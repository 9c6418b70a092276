/*
 * Shows the gift codes the user has claimed and lets a single record be deleted. getMyGift posts
 * to the gift list address, and handler switches between the list and llError depending on whether
 * any gifts came back. delete posts the record's gift_id to the delete address. delHandler then
 * shows the server's msg and, on code 200, calls getMyGift so the whole list is fetched again
 * rather than edited in place.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyGiftAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的礼包：已领取的礼包和激活码，可复制、删除
 */
public class MyGiftActivity extends BaseFragmentActivity {

    ListView list;
    LinearLayout llError;
    private MyGiftAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_gift);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("我的礼包");
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list = findViewById(R.id.list);
        llError = findViewById(R.id.llError);
        adapter = new MyGiftAdapter(this);
        list.setAdapter(adapter);
        getMyGift();
    }

    private void getMyGift() {
        HashMap<String, String> map = new HashMap<>();
        UserInfo loginUser = Utils.getLoginUser();
        // The token is added only when a user is logged in; otherwise the request goes out with an
        // empty map.
        if (loginUser != null) {
            map.put("token", loginUser.token);
        }
        HttpCom.POST(handler, HttpCom.MyGiftURL, map, false);
    }

    /**
     * 删除一条领取记录，成功后重新加载
     */
    public void delete(GiftInfo info) {
        HashMap<String, String> map = new HashMap<>();
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            map.put("token", loginUser.token);
        }
        map.put("gift_id", "" + info.gift_id);
        HttpCom.POST(delHandler, HttpCom.DelGiftURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> gifts = HttpUtils.DNSMyGift(msg.obj.toString());
                    // A null result and an empty list both show llError and hide the list.
                    // Deleting the last record therefore switches the screen to the empty view
                    // once the reload returns.
                    if (gifts != null && gifts.size() > 0) {
                        adapter.setList(gifts);
                        llError.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                    } else {
                        llError.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }
                    break;
                // On network failure the views keep whatever they were showing before.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    Handler delHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // optString and optInt fall back to an empty string and 0. A reply missing
                        // these keys therefore shows an empty toast and skips the reload.
                        ToastUtil.showToast(jsonObject.optString("msg"));
                        if (jsonObject.optInt("code") == 200) {
                            getMyGift();
                        }
                    } catch (JSONException e) {
                        // A reply that isn't JSON is only logged; the user sees no message.
                        Log.e("删除礼包记录异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
