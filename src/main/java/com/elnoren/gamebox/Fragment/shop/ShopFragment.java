/*
 * Shows the points shop: a paged grid of items fetched by POST, pull-to-refresh and load-more on a
 * SpringView, and the signed-in user's points and platform-coin balance. Refresh and load-more
 * share page and shopList: refreshHandler replaces the list with page 1, and mhandler appends
 * later pages. Each handler then hands shopList to the adapter. onResume reloads the balances
 * through handler each time the fragment resumes. Taps on the exchange, records and points entries
 * go through onClick, which sends a signed-out user to login instead.
 */
package com.elnoren.gamebox.Fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.ShopBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.DHJFActivity;
import com.elnoren.gamebox.activity.DHPTBActivity;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.MyDHJLActivity;
import com.elnoren.gamebox.activity.MyJiFenActivity;
import com.elnoren.gamebox.activity.ShopDetActivity;
import com.elnoren.gamebox.adapter.ShopAdapter;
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

public class ShopFragment extends Fragment{
    ImageView tou1;
    TextView jifen;
    TextView pingTaiBi;
    TextView duihuanptb;
    RelativeLayout dhjl;
    GridView data;
    SpringView springview;
    /**
     * Last page requested. Refresh sets it to 1 and each load-more adds one before asking, so
     * after a refresh the first load-more asks for p=2 and the next for p=3.
     */
    public int page=1;
    /**
     * All items loaded since the last refresh, in page order; both list handlers write to it.
     */
    ArrayList<ShopBean> shopList = new ArrayList<>();
    private ShopAdapter shopAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes from the XML are not
        // applied as layout params.
        View view = inflater.inflate(R.layout.fragment_shop, null);
        // Fills the view fields through ShopFragment_ViewBinding; the fields are null until then,
        // so every following line that uses jifen, tou1, data or springview depends on this
        // running first.
        ButterKnife.bind(this,view);
        // The points open the points page (sign-in, records, rules), gated on login like the entries.
        jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the same onClick the bound buttons use, where R.id.jifen has its own
                // case.
                ShopFragment.this.onClick(v);
            }
        });
        Utils.initActionBarPosition(getActivity(), tou1);
        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the adapter, not shopList, so the index matches the rows the
                // grid is showing.
                ArrayList<ShopBean>list=shopAdapter.getList();
                Intent intent=new Intent();
                // The item id travels as a string extra named id; for id 42 the extra is "42".
                intent.putExtra("id",""+list.get(i).id);
                intent.setClass(getActivity(),ShopDetActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Must run before initdata so that shopAdapter exists when the first response or a grid
        // tap arrives.
        initSpringViewStyle();
        initdata(1);
        return view;
    }
    /**
     * Starts over. page is reset so load-more continues from page 2. The response goes to
     * refreshHandler, which clears the accumulated items when it arrives, so the rows shown until then
     * stay tappable.
     */
    private void initdata(int page) {
        // Resetting the field, not the parameter, is what restarts paging; the request sends the
        // argument, which every caller passes as 1.
        this.page=1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("p",""+page);
        HttpCom.POST(refreshHandler, "https://api.demo-host.example/app.php/PointShop/get_lists",map, false);
    }

    /**
     * 初始化springview
     * 配置header与footer
     */
    private void initSpringViewStyle()
    {
        shopAdapter = new ShopAdapter(getActivity());
        data.setAdapter(shopAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * Shared click target for the bound views and the points label. The login state is read once
     * per tap; a null user sends any of the four handled ids to LoginActivity, and ids without a
     * case do nothing.
     */
    public void onClick(View v){
        UserInfo userInfo = Utils.getLoginUser();
        switch (v.getId()) {
            case R.id.duihuanptb:
                if (userInfo==null){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), DHPTBActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.dhjl:
                if (userInfo==null){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), MyDHJLActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.duihuanjf:
                if (userInfo==null){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), DHJFActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.jifen:
                if (userInfo==null){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), MyJiFenActivity.class));
                }
                break;

        }
    }
    /**
     * Pull-down restarts from page 1 and pull-up fetches the next page; both end in a handler that
     * calls onFinishFreshAndLoad to stop the spinner.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata(1);

        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    /**
     * Handles the user-info reply requested in onResume. Only what == 1 is acted on, so other
     * messages leave the labels as they were; a reply that parses to null shows 0 for both.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if (userInfo == null) {
                    jifen.setText("0");
                    pingTaiBi.setText("0");
                    return;
                }
                jifen.setText(userInfo.jifen);
                pingTaiBi.setText(userInfo.balance);
            }
        }
    };
    /**
     * First-page response. The refresh spinner stops for every message, success or not. A reply
     * clears the accumulated items; a null parse still resets the adapter, so the grid is empty.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();//handler发送消息停止刷新
            // Any code other than 1 leaves the list and grid as they were, with the spinner
            // already stopped.
            if (msg.what == 1) {
                shopList.clear();
                List<ShopBean> datas = HttpUtils.DNSShopList(msg.obj.toString());
                if (datas!= null) {
                    shopList.addAll(datas);
                    shopAdapter.setList(shopList);
                }else {
                    shopAdapter.setList(shopList);
                }
            }
        }
    };

    /**
     * page is not rolled back when a page comes back empty, so each further load-more asks for a
     * higher page.
     */
    private void onLoadMord() {
        page=page+1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("p",""+page);
        HttpCom.POST(mhandler, "https://api.demo-host.example/app.php/PointShop/get_lists",map, false);
    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();//handler发送消息停止刷新
            // A null parse is taken as the end of the list and only shows a toast; items already
            // loaded stay, and page keeps its advanced value.
            if (msg.what == 1) {
                List<ShopBean> datas = HttpUtils.DNSShopList(msg.obj.toString());
                if (datas!= null) {
                    // Appends after the existing rows, so page 2 items take the grid positions
                    // after the page 1 items.
                    shopList.addAll(datas);
                    shopAdapter.setList(shopList);
                }else {
                    ToastUtil.showToast("已经到底了~");
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the balances follow changes made in other
        // screens; a signed-out user sees 0 and no request is sent.
        UserInfo userinfo= Utils.getLoginUser();
        if (userinfo!=null){
            HashMap<String, String> map = new HashMap<String, String>();
            // The session token is the only parameter, and the reply goes to handler.
            map.put("token", userinfo.token);
            HttpCom.POST(handler, "https://api.demo-host.example/app.php/user/get_user_info",map, false);
        }else {
            jifen.setText("0");
            pingTaiBi.setText("0");
        }
    }
}
