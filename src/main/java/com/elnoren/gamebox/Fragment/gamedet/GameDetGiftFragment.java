/*
 * Lists a game's gift packs with a single request made when the view is created, with no paging or
 * refresh. The game id comes from the "key" argument, and a token is added when a user is logged
 * in. The reply reaches handler, which either replaces the gifts list and passes it to the adapter
 * or hides the list behind an error layout with a message.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.GameDetListGiftAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * gamedet  礼包
 */
public class GameDetGiftFragment extends Fragment {

    ListView giftList;
    private String id;

    private GameDetListGiftAdapter gameDetListGiftAdapter;
    TextView errorText;
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
        ButterKnife.bind(this, view);

        // Requires a "key" argument; it throws if no arguments were set.
        id = getArguments().getString("key");
        gameDetListGiftAdapter = new GameDetListGiftAdapter(getActivity());
        giftList.setAdapter(gameDetListGiftAdapter);

        Map<String, String> params = new HashMap<>();
        params.put("game_id", id);
        UserInfo user = Utils.getLoginUser();
        if (null != user) {
            // Without a login, the request carries only game_id.
            params.put("token", user.token);
        }
        HttpCom.POST(handler, "https://www.appserver.example/app.php/Gift/get_gift_lists", params, false);

        return view;
    }


    /**
     * what 2 shows the network-error text and what 1 parses the gifts; a null result shows "暂无礼包",
     * and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://无网络
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
                case 1:
                    List<GiftInfo> data = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (data != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing and refilling keeps the same list object that the adapter
                        // holds.
                        gifts.clear();
                        gifts.addAll(data);
                        gameDetListGiftAdapter.setList(gifts);
                    } else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无礼包");
                    }
                    break;
            }
        }
    };
    /**
     * Initialised during construction, before any reply can reach handler, even though it is
     * declared after it.
     */
    List<GiftInfo> gifts = new ArrayList<>();

}
