/*
 * Shows the server list for one game. onCreateView reads the game id from the fragment arguments,
 * attaches an empty adapter and posts the id to the server-list endpoint. HttpCom delivers the
 * result to handler, which parses the reply with HttpUtils.DNSQUfu and then either shows the list
 * or shows the error layout with a message. The adapter is given the servers list, and each
 * successful reply replaces that list's contents.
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

import com.elnoren.bean.StartFuBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.GameDetListQufuAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetKaifuFragment extends Fragment {


    /**
     * Left non-private because the generated binding class assigns these three view fields
     * directly.
     */
    ListView gameListview;
    TextView errorText;
    RelativeLayout errorLayout;

    private GameDetListQufuAdapter gameDetListQufuAdapter;
    ArrayList<StartFuBean> servers = new ArrayList<>();
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
        //绑定黄油刀
        ButterKnife.bind(this, view);
        // The fragment must be created with arguments that hold the game id under "key"; if there
        // are no arguments, getString is called on null and throws.
        Bundle bundle = getArguments();
        id = bundle.getString("key");
        gameDetListQufuAdapter = new GameDetListQufuAdapter(getActivity());
        gameListview.setAdapter(gameDetListQufuAdapter);
        // The request goes out only after the adapter is attached, because handler passes the
        // parsed list to that adapter.
        initdata();
        return view;
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // what 1 carries the reply body in msg.obj; what 2 switches to the error layout with a
            // network-error text; any other value is ignored.
            switch (msg.what) {
                case 1:
                    ArrayList<StartFuBean> data = HttpUtils.DNSQUfu(msg.obj.toString());
                    // A null result from the parser is treated as "no server info" and shows the
                    // empty-state text in place of the list.
                    if (data != null) {
                        gameListview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing first makes a repeated reply replace the rows instead of
                        // appending a second copy, and the adapter keeps the same list object.
                        servers.clear();
                        servers.addAll(data);
                        gameDetListQufuAdapter.setList(servers);
                    } else {
                        gameListview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无开服信息");
                    }
                    break;

                case 2:
                    gameListview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;
            }

        }

    };

    private void initdata() {
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("game_id",id);
        HttpCom.POST(handler, "https://www.appserver.example/app.php/Server/get_server_lists", paramsMap, false);
    }
}
