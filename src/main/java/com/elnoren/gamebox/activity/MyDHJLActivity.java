/*
 * Lists the user's point-shop purchase records with pull-to-refresh, paging and a filter popup,
 * and shows the user's spent points and platform-coin total above the list. initView binds the
 * views and calls initdata, which sets up the adapter, the SpringView and the item click. initdata
 * then calls initAndReflsh, which sends two requests: the first record page and a separate totals
 * request. Responses arrive on three handlers: handler replaces the list (refresh and filter),
 * mHandler appends the next page, and spendHandler fills the two total labels. page, type and
 * loginUser are shared by all requests, and initAndReflsh must run before ShuaiXuan or load-more
 * because it sets loginUser.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.JiFenBean;
import com.elnoren.bean.JiFenBeanNew;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyDHJLListAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.view.PopupWindow_ShaiXuan;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyDHJLActivity extends BaseFragmentActivity {

    ImageView tou;
    RelativeLayout back;
    TextView title;
    ImageView shuaixuan;
    TextView jifen;
    ListView jlListview;
    TextView pingTaiBi;
    LinearLayout llError;
    SpringView jlSpringview;

    private MyDHJLListAdapter myDHJLListAdapter;
    private int page = 1;
    private UserInfo loginUser;
    private PopupWindow_ShaiXuan menuWindow;
    /**
     * The rows currently shown. Refresh, load-more and the adapter all share this list.
     */
    public List<JiFenBean> list = new ArrayList<>();
    /**
     * Filter sent as the type parameter. ShuaiXuan sets it to 1, 2 or 3, so later refreshes and
     * load-mores keep the chosen filter.
     */
    public int type = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mydhjl);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        initdata();
    }



    private void initdata() {
        myDHJLListAdapter = new MyDHJLListAdapter(this);
        jlListview.setAdapter(myDHJLListAdapter);
        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(onFreshListener);
        jlSpringview.setHeader(new SimpleHeader(this));
        jlSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
        jlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's own list, so the position matches the row the adapter
                // drew.
                JiFenBean bean = myDHJLListAdapter.getList().get(position);
                // Only rows whose good_type is "2" open the detail screen, and their id is passed
                // as a string. Tapping any other row does nothing.
                if ("2".equals(bean.good_type)) {
                    Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                    intent.putExtra("id", "" + bean.id);
                    startActivity(intent);
                }
            }
        });
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each option refetches with its filter, records the choice in menuType so the
            // highlight can be redrawn when the popup next opens, and dismisses the popup. ptb
            // maps to filter 3 and shop to filter 2.
            switch (v.getId()) {
            case R.id.quanbu:
                ShuaiXuan(1);
                menuType = 1;
                menuWindow.dismiss();
                break;
            case R.id.ptb:
                ShuaiXuan(3);
                menuType = 3;
                menuWindow.dismiss();
                break;
            case R.id.shop:
                ShuaiXuan(2);
                menuType = 2;
                menuWindow.dismiss();
                break;
            default:
                break;
            }
        }

    };
    /**
     * The last chosen popup option. It starts at 1, so the first popup highlights quanbu.
     */
    private int menuType = 1;

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.shuaixuan:  //筛选
            // 实例化筛选弹窗
            menuWindow = new PopupWindow_ShaiXuan(MyDHJLActivity.this, itemsOnClick);
            // 显示窗口
            menuWindow.showAsDropDown(tou);
            // A new popup is built on every tap, so the saved choice is reapplied after showing
            // it.
            menuStytle(menuType);
            break;
        }
    }

    private void menuStytle(int menuType) {
        // For cases 1 to 3, one option gets the xuanzhong background with blue text and the other
        // two get xuanzhong_w with grey text. Any other value leaves the popup's default look.
        switch (menuType) {
        case 1:
            menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong);
            menuWindow.quanbu.setTextColor(Color.parseColor("#19b1ea"));
            menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.ptb.setTextColor(Color.parseColor("#FF838B8B"));
            menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.shop.setTextColor(Color.parseColor("#FF838B8B"));
            break;
        case 2:
            menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.quanbu.setTextColor(Color.parseColor("#FF838B8B"));
            menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.ptb.setTextColor(Color.parseColor("#FF838B8B"));
            menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong);
            menuWindow.shop.setTextColor(Color.parseColor("#19b1ea"));
            break;
        case 3:
            menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.quanbu.setTextColor(Color.parseColor("#FF838B8B"));
            menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong);
            menuWindow.ptb.setTextColor(Color.parseColor("#19b1ea"));
            menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
            menuWindow.shop.setTextColor(Color.parseColor("#FF838B8B"));
            break;
        }

    }

    /**
     * Reloads from page 1 with a new filter and sends the result to handler, which replaces the
     * list. No p parameter is sent here. For a value outside 1 to 3, the request still goes out,
     * but without a type, and page and type stay unchanged.
     */
    public void ShuaiXuan(int filterType) {
        Map<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        switch (filterType) {
        case 1:
            page = 1;
            type = 1;
            params.put("type", "1");
            break;
        case 2:
            params.put("type", "2");
            page = 1;
            type = 2;
            break;
        case 3:
            params.put("type", "3");
            page = 1;
            type = 3;
            break;
        default:
            break;
        }
        HttpCom.POST(handler, "https://www.server.example/app.php/PointShop/get_user_buy_record", params, false);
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

    //初始化
    private void initAndReflsh() {
        // Resets paging and reloads the user, then fires two independent requests: the first
        // record page for the current type goes to handler, and the spent totals go to
        // spendHandler.
        page = 1;
        loginUser = Utils.getLoginUser();
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("type", "" + type);
        params.put("token", loginUser.token);
        HttpCom.POST(handler, "https://www.server.example/app.php/PointShop/get_user_buy_record", params, false);

        Map<String, String> params1 = new HashMap<>();
        params1.put("token", loginUser.token);
        HttpCom.POST(spendHandler, "https://www.server.example/app.php/Point/get_user_spend_point", params1, false);
    }

    //上拉加载更多
    private void onLoadMord() {
        // Raises page before sending, so after pages 1 and 2 it requests p=3 with the same type
        // and token.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("type", "" + type);
        params.put("token", loginUser.token);
        HttpCom.POST(mHandler, "https://www.server.example/app.php/PointShop/get_user_buy_record", params, false);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation whatever the outcome.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
            case 1:
                // The parsed page also carries totals, so the two labels are rewritten on every
                // page, not only the first.
                JiFenBeanNew jfbn = HttpUtils.DNSJfSy(msg.obj.toString());
                List<JiFenBean> beyList = jfbn.getList();
                jifen.setText(jfbn.getTotal());
                pingTaiBi.setText(jfbn.getPtb_total());
                // An empty or null page leaves page raised and only shows a toast saying
                // everything is loaded.
                if (beyList != null && beyList.size() > 0) {
                    list.addAll(beyList);
                    myDHJLListAdapter.setList(list);
                } else {
                    ToastUtil.showToast("已加载全部～");
                }
                break;
            case 2:
                // On what 2, page is stepped back so that the next pull asks for the same page
                // again.
                page--;
                ToastUtil.showToast("网络异常");
                break;
            }

        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
            case 1:
                JiFenBeanNew jfbn = HttpUtils.DNSJfSy(msg.obj.toString());
                List<JiFenBean> beyList = jfbn.getList();
                jifen.setText(jfbn.getTotal());
                pingTaiBi.setText(jfbn.getPtb_total());
                // A non-empty first page shows the list and hides llError. An empty one hides the
                // whole SpringView and shows llError instead.
                if (beyList != null && beyList.size() > 0) {
                    jlSpringview.setVisibility(View.VISIBLE);
                    llError.setVisibility(View.GONE);
                    // Clearing first makes refreshes and filter changes replace the rows instead
                    // of appending to them.
                    list.clear();
                    list.addAll(beyList);
                    myDHJLListAdapter.setList(list);
                } else {
                    jlSpringview.setVisibility(View.GONE);
                    llError.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ToastUtil.showToast("网络异常");
                break;
            }

        }
    };

    /**
     * 消费积分
     */
    Handler spendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This handler also ends the SpringView animation, so whichever of the two refresh
            // responses arrives first stops it.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
            case 1:
                Log.e("总消费积分json", msg.obj.toString());
                try {
                    // Both this response and the record responses write jifen and pingTaiBi, so
                    // the labels show whichever response was handled last.
                    JSONObject json_object = new JSONObject(msg.obj.toString());
                    int code = json_object.getInt("code");
                    if (code == 200) {
                        // An empty data or ptb_data string is shown as 0. A missing key makes
                        // getString throw, which lands in the catch and leaves the labels
                        // unchanged.
                        if (TextUtils.isEmpty(json_object.getString("data"))) {
                            jifen.setText("0");
                        } else {
                            jifen.setText(json_object.getString("data").toString());
                        }
                        if (TextUtils.isEmpty(json_object.getString("ptb_data"))) {
                            pingTaiBi.setText("0");
                        } else {
                            pingTaiBi.setText(json_object.getString("ptb_data").toString());
                        }
                    } else {
                        // Any code other than 200 is only logged, with its text from
                        // ErrorCodeUtils, and the labels keep their earlier values.
                        Log.e("消费积分返回码", ErrorCodeUtils.getErrorCode(code));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ToastUtil.showToast("网络异常");
                break;
            }

        }
    };
}
