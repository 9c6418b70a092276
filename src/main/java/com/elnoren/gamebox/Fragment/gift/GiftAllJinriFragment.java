/*
 * Shows a pull-to-refresh, paged list of gift entries fetched from the server's today-gift
 * endpoint, and opens a detail screen for a tapped entry. onCreateView binds the views, sets up
 * the SpringView and adapter, then sends the first page request. Pulling down calls initAndReflsh,
 * which resets page to 1 and posts to handler, whose reply replaces listData. Pulling up calls
 * onLoadMord, which advances page and posts to mHandler, whose reply appends to listData. Both
 * handlers and the item click share listData, page and the adapter, so the list and the shown rows
 * must stay in step.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftTequanBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GiftDetActivity;
import com.elnoren.gamebox.adapter.HomeGiftTequanAdapter;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftAllJinriFragment extends Fragment {

    // bound by GiftAllJinriFragment_ViewBinding
    ListView giftListview;
    /**
     * These fields are package-private so the generated binding class can assign and clear them;
     * they are null before ButterKnife.bind in onCreateView and after unbind.
     */
    SpringView giftSpringview;
    TextView errorText;
    RelativeLayout errorLayout;
    private HomeGiftTequanAdapter adapter;
    /**
     * The single list behind the adapter: handler clears and refills it, mHandler appends to it,
     * and the item click reads from it by position.
     */
    private List<HomeGiftTequanBean> listData = new ArrayList<>();
    /**
     * Page number of the last request; initAndReflsh resets it to 1, onLoadMord raises it before
     * sending, and mHandler lowers it again when that request brings nothing.
     */
    private int page = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it to the container.
        View view=inflater.inflate(R.layout.fragment_gift_all,container,false);
        // Binding has to come before initSpringViewStyle and the click listener, which use the
        // bound fields and would hit null otherwise.
        ButterKnife.bind(this,view);

        initSpringViewStyle();
        // The first page is only requested here; its reply arrives later through handler, so the
        // list stays empty until then.
        initAndReflsh();

        giftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), GiftDetActivity.class);
                // position is used directly as an index into listData, which holds only while the
                // adapter shows listData in the same order; the game name goes through
                // Utils.getJieQu before being passed on.
                intent.putExtra("id",listData.get(position).getGift_id());
                intent.putExtra("gamename",Utils.getJieQu(listData.get(position).getGame_name()));
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    /**
     * 初始化
     */
    private void initSpringViewStyle() {
        // The adapter is created before the first request is sent, so handler always has an
        // adapter to give data to.
        adapter=new HomeGiftTequanAdapter(getActivity());
        giftListview.setAdapter(adapter);
        // 设置刷新模式
        giftSpringview.setType(SpringView.Type.FOLLOW);
        // 给 SpringView 设置刷新回调监听器
        giftSpringview.setListener(onFreshListener);
        // 设置头尾布局

        giftSpringview.setHeader(new SimpleHeader(getActivity()));
        // The header and footer are the pull-down and pull-up indicators; their gestures reach
        // onFreshListener.
        giftSpringview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * 初始化和刷新数据
     */
    private void initAndReflsh() {
        //刷新
        page=1;
        // "p" carries the page number as text, e.g. "1"; the token is added only when
        // Utils.getLoginUser returns a user, otherwise the request is sent without it.
        Map<String,String> params=new HashMap<>();
        params.put("p",""+page);
        if (Utils.getLoginUser()!=null)
        {
            params.put("token",Utils.getLoginUser().token);
        }
        // Replies go to handler, which replaces the list rather than appending.
        HttpCom.POST(handler,"https://www.app-server.example/app.php/Gift/today",params,false);
    }

    /**
     * 刷新
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            // Pulling down always restarts from page 1.
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    /**
     * page is raised before the request so it names the next page. Example: after a refresh page
     * is 1; pulling up sends p=2; if that reply has an empty data array, mHandler sets page back
     * to 1 and the next pull-up asks for page 2 again.
     */
    private void onLoadMord() {
        page++;
        Map<String,String> params=new HashMap<>();
        params.put("p",""+page);
        if (Utils.getLoginUser()!=null)
        {
            params.put("token",Utils.getLoginUser().token);
        }
        // Replies go to mHandler, which appends to the existing list.
        HttpCom.POST(mHandler,"https://www.app-server.example/app.php/Gift/today",params,false);
    }

    /**
     * 加载消息处理
     */
    Handler handler = new Handler() {
        // Handles replies to a refresh or first load, replacing the whole list on success.
        @Override
        public void handleMessage(Message msg) {

            // Stopping the refresh/load animation first means it ends for every reply, whether it
            // succeeds or fails.
            giftSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                // msg.obj holds the response text, which is parsed as a JSON object; only a "code"
                // of 200 counts as data.
                case 1:
                    Log.i("今日礼包数据",msg.obj.toString());
                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        if (jsonObject.optInt("code")==200)
                        {
                            // getJSONArray throws JSONException when "data" is missing or not an
                            // array, which sends control to the catch block below.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Only a non-empty array clears and rebuilds the list; a non-200 code
                            // or an empty array leaves the current entries and visibility as they
                            // were.
                            if (jsonArray != null && jsonArray.length() > 0) {

                                listData.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject gift= (JSONObject) jsonArray.get(i);
                                    HomeGiftTequanBean bean=new HomeGiftTequanBean();
                                    // optString gives "" and optInt gives 0 for a missing key, so
                                    // absent fields become empty or zero instead of failing the
                                    // parse.
                                    bean.setGame_name(gift.optString("game_name"));
                                    bean.setGame_id(gift.optString("game_id"));
                                    bean.setGift_name(gift.optString("gift_name"));
                                    bean.setGift_id(gift.optString("gift_id"));
                                    bean.setNovice_num(gift.optString("novice_num"));
                                    bean.setIcon_url(gift.optString("icon_url"));
                                    bean.setScore(gift.optInt("score"));
                                    bean.setScore_type(gift.optInt("score_type"));
                                    bean.setSurplus(gift.optString("surplus"));
                                    bean.setAlready(gift.optInt("already"));
                                    bean.setReceive(gift.optInt("receive"));
                                    listData.add(bean);
                                }

                                // A successful load swaps the error layout back out in case an
                                // earlier failure had shown it.
                                errorLayout.setVisibility(View.GONE);
                                giftSpringview.setVisibility(View.VISIBLE);
                                adapter.setData(listData);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed hides the list and shows the error layout.
                        errorLayout.setVisibility(View.VISIBLE);
                        giftSpringview.setVisibility(View.GONE);
                    }

                    break;
                case 2: {
                    //刷新失败
                    errorLayout.setVisibility(View.VISIBLE);
                    giftSpringview.setVisibility(View.GONE);
                    break;
                }
            }

        }
    };

    /**
     * 加载更多处理
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            giftSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.i("更多今日礼包数据",msg.obj.toString());

                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        if (jsonObject.optInt("code")==200)
                        {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {

                                // New entries are added after the existing ones without clearing,
                                // so page 2 follows page 1 in the list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject gift= (JSONObject) jsonArray.get(i);
                                    HomeGiftTequanBean bean=new HomeGiftTequanBean();
                                    bean.setGame_name(gift.optString("game_name"));
                                    bean.setGame_id(gift.optString("game_id"));
                                    bean.setGift_name(gift.optString("gift_name"));
                                    bean.setGift_id(gift.optString("gift_id"));
                                    bean.setNovice_num(gift.optString("novice_num"));
                                    bean.setIcon_url(gift.optString("icon_url"));
                                    bean.setScore(gift.optInt("score"));
                                    bean.setScore_type(gift.optInt("score_type"));
                                    bean.setSurplus(gift.optString("surplus"));
                                    bean.setAlready(gift.optInt("already"));
                                    bean.setReceive(gift.optInt("receive"));
                                    listData.add(bean);
                                }

                                adapter.setData(listData);
                                break;   // the page arrived; any other reply gives it back below
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error falls through to the page rollback below, so the same page
                        // is requested on the next pull-up.
                        e.printStackTrace();
                    }
                    page--;
                    break;
                case 2:
                    // A failed request rolls the page back and shows a toast but, unlike the
                    // refresh handler, keeps the list visible.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
}
