/*
 * Shows one point-shop item and lets the user pick a quantity and start an exchange paid in points
 * or platform coins. onCreate posts a detail request for the intent's item id, and its reply goes
 * to handler. handler fills the views, stores the unit cost in suoxufen and only then calls
 * getUserFen, whose reply in nhandler stores the user's balance in keyongfen and sets the exchange
 * button's state. jian and jia step the quantity shown in shu and recompute the total and the
 * button from those two fields. duihuan opens an address popup for physical items or a confirm
 * dialog for virtual ones, and an EventBus address event rebuilds that popup with the chosen
 * address.
 */
package com.elnoren.gamebox.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.EventBusAddressBean;
import com.elnoren.bean.ShopDetBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.manager.TitleManger;
import com.elnoren.gamebox.view.DuihuanDialog;
import com.elnoren.gamebox.view.PopupWindow_address;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

/**
 * Click handling arrives through ShopDetActivity_ViewBinding, which routes every bound clickable
 * view to onClick.
 */
public class ShopDetActivity extends FragmentActivity implements View.OnClickListener {

    ImageView tou1;
    RelativeLayout back;
    TextView title;
    ImageView icon;
    TextView shuliang;
    TextView jian;
    TextView shu;
    TextView jia;
    TextView shopjifen;
    TextView keyongjifen;
    TextView guize;
    TextView kefu;
    TextView duihuan;
    TextView shopDet;
    TextView denglu;
    TextView zhuce;
    TextView shangcheng;
    TextView ziDuihuan;
    ScrollView scrollview;
    TextView tvDet;
    LinearLayout llPhysical;
    TextView tvUsageIntroduction;
    LinearLayout llVirtual;
    TextView tvHint;
    /**
     * Item id from the intent extra "id". It is sent with the detail request and passed to the
     * popup and dialog that perform the exchange.
     */
    private String shopId;
    private TitleManger insetance;
    private String Title;
    /**
     * Set once an address event arrives. From then on onResume stops asking the popup to reload
     * the default address, so the chosen one is kept.
     */
    private boolean haveEventBus = false; //判断是否发生eventbus
    /**
     * Cleared in the first onPause. onResume therefore refetches the balance only when the screen
     * returns, because on first show the detail reply already triggers getUserFen.
     */
    private boolean isFirst = true;
    private PopupWindow_address popupWindow_address;
    /**
     * quantity and jifen are captured when the address popup first opens, and getEventBus reuses
     * them to rebuild it.
     */
    private Integer quantity;
    private String jifen;

    /**
     * Stays null until the detail reply parses. onClick ignores the quantity and exchange buttons
     * until then.
     */
    protected ShopDetBean shopDetail;
    /**
     * Total cost, unit price × quantity. It is first set from the detail reply, and nhandler
     * compares it by unboxing, so it must be set before getUserFen runs.
     */
    private Double suoxufen;//所需积分  会动态变化
    /**
     * Stays null while logged out, and jian and jia then treat the balance as insufficient.
     */
    private Double keyongfen;//可用积分


    //================================================方法======================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_det);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);
        // 获取从点击事件获取的intent
        Intent intent = getIntent();
        shopId = intent.getStringExtra("id");
        insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        guize.setText(HttpCom.guize);
        HashMap<String, String> p = new HashMap<>();
        p.put("id", shopId);
        // handler treats what 1 as the reply body and what 2 as a network failure.
        HttpCom.POST(handler, "https://www.pointmall.example/app.php/PointShop/get_data", p, false);

        kefu.setText(Utils.getQqNum());
    }


    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    String body = msg.obj.toString();
                    shopDetail = HttpUtils.DNSshopdet(body);
                    if (shopDetail != null) {
                        shuliang.setText("库存：" + shopDetail.shuliang);
                        // Stock arrives as text, so zero stock is detected by string comparison
                        // with "0".
                        if ("0".equals(shopDetail.shuliang)) {//库存为0 按钮灰色  不可点击
                            duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                            duihuan.setEnabled(false);
                        }
                        shopjifen.setText(shopDetail.jifen);
                        Title = shopDetail.name;
                        insetance.setTitle(Title);
                        shopDet.setText(shopDetail.xiangqing);
                        // Starts at the unit price because the total starts at one item. jian and
                        // jia overwrite it as the quantity changes.
                        suoxufen = Double.valueOf(shopDetail.jifen);


                        Glide.with(x.app()).load(shopDetail.icon).transform(new GlideRoundTransform
                                (x.app())).placeholder(R.mipmap
                                .default_bg_banner).error(R.mipmap.default_bg_banner).into(icon);
                        if (shopDetail.type == 1) {
                            tvHint.setText("积分：");
                        } else {
                            tvHint.setText("平台币：");
                        }
                        // With zero stock the quantity reads 0, and jia returns early on zero
                        // stock, so it stays 0.
                        if ("0".equals(shopDetail.shuliang)) {
                            shu.setText("0");
                        }
                        if (shopDetail.xushi == 2) {//1实物物品，，2虚拟物品
                            tvDet.setText("使用说明");
                            llPhysical.setVisibility(View.GONE);
                            llVirtual.setVisibility(View.VISIBLE);
                            tvUsageIntroduction.setText(shopDetail.introduction);
                        } else {
                            tvDet.setText("兑换流程");
                            llPhysical.setVisibility(View.VISIBLE);
                            llVirtual.setVisibility(View.GONE);
                        }

                        // 获取用户可用积分
                        getUserFen();
                    }

                    break;
                case 2:
                    Utils.TS("网络异常");
                    break;
            }
        }
    };

    /**
     * Decrements the quantity but never below one. At 1, count becomes 0, a toast is shown and no
     * view changes. Example: unit price 50, quantity 3 → 2, total 100, and the button is enabled
     * only if keyongfen is known and 100 <= keyongfen. At quantity 0 (zero stock) nothing happens.
     * The unit price must parse as an int here, though elsewhere it is parsed as a double.
     */
    public void jian() {      //减号
        String countText = shu.getText().toString();
        Integer count = Integer.valueOf(countText);
        // 积分
        String jifen;
        int price = Integer.valueOf(shopDetail.jifen);
        if (count > 0) {
            count--;
            if (count == 0) {
                Utils.TS("至少兑换一件");
            } else {
                shopjifen.setText(price * count + "");
                shu.setText(count + "");
                jifen = price * count + "";
                suoxufen = Double.valueOf(jifen);
                if (keyongfen != null && suoxufen <= keyongfen) {
                    duihuan.setText("立即兑换");
                    duihuan.setEnabled(true);
                    duihuan.setBackgroundResource(R.drawable.btn_queren);
                } else {
                    duihuan.setText("积分不足");
                    duihuan.setEnabled(false);
                    duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                }

            }
        }
    }

    /**
     * Increments the quantity, capped by stock, by one item for virtual goods and by 99. Example:
     * unit price 20, stock "5", shu "4" → count 5, total 100. At shu "5" the count stays 5 and the
     * total is rewritten as 100.
     */
    public void jia() {  //加号
        String countText = shu.getText().toString();
        String jifen = shopjifen.getText().toString();
        Integer count = Integer.valueOf(countText);
        Integer price = Integer.valueOf(shopDetail.jifen);
        if ("0".equals(shopDetail.shuliang)) {
            ToastUtil.showToast("库存不足");
            return;
        }
        // At the stock limit, count stays the same, but the total and the button are still recomputed
        // below.
        if (countText.equals(shopDetail.shuliang)) {//已达到库存数量
            ToastUtil.showToast("没有更多库存了~");
        } else {
            count++;
        }

        // A virtual item going from 1 to 2 returns here before any view changes, so the quantity
        // stays 1.
        if (shopDetail != null && shopDetail.xushi == 2 && count > 1) {//虚拟物品一次只能一个
            ToastUtil.showToast("虚拟物品一次兑换一个");
            return;
        }
        // Reaching 100 leaves the views at 99 and shows the limit toast.
        if (count == 100) {
            Utils.TS("每次最多兑换99件");
        } else {
            shopjifen.setText(price * count + "");
            shu.setText(count + "");
            jifen = price * count + "";
            suoxufen = Double.valueOf(jifen);
            if (keyongfen != null && suoxufen <= keyongfen) {
                duihuan.setText("立即兑换");
                duihuan.setEnabled(true);
                duihuan.setBackgroundResource(R.drawable.btn_queren);
            } else {
                duihuan.setText("积分不足");
                duihuan.setEnabled(false);
                duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
            }
        }
    }

    /**
     * Requires a logged-in user, then branches on item kind. Any other xushi value does nothing.
     */
    public void duihuan() {  //兑换  购买
        if (Utils.getLoginUser() == null) {
            Utils.TS("请先登录后兑换");
            return;
        }
        if (shopDetail != null) {
            switch (shopDetail.xushi) {
                case 1://实物物品
                    if ("0".equals(shopDetail.shuliang)) {
                        ToastUtil.showToast("库存不足");
                        return;
                    }
                    // Quantity and total are read back from the displayed text and kept in fields
                    // so getEventBus can rebuild the popup with the same values.
                    quantity = Integer.valueOf(shu.getText().toString());
                    jifen = shopjifen.getText().toString();
                    popupWindow_address = new PopupWindow_address(ShopDetActivity.this,
                            shopId, quantity, jifen, shopDetail.type);//未选择默认地址
                    // The popup is anchored to the root view with id sxc at the bottom centre.
                    popupWindow_address.showAtLocation((View) findViewById(R.id.sxc),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    break;
                case 2://虚拟物品
                    if ("0".equals(shopDetail.shuliang)) {
                        ToastUtil.showToast("库存不足");
                        return;
                    }
                    // The virtual dialog receives count, total, title and currency type, and
                    // performs the exchange itself.
                    Integer count = Integer.valueOf(shu.getText().toString());
                    String total = shopjifen.getText().toString();
                    DuihuanDialog duihuanDialog = new DuihuanDialog(this, R.style
                            .MillionDialogStyle, shopId, count, total, Title, shopDetail.type);
                    duihuanDialog.show();
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // jian, jia and duihuan are ignored until details have loaded, because their methods
        // dereference shopDetail.
        switch (v.getId()) {
            // 点击客服直接调用qq
            case R.id.kefu: {
                if (TextUtils.isEmpty(Utils.getQqNum())) {
                    ToastUtil.showToast("qq号为空");
                    return;
                }
                MCHServiceModel.getInstance().contactService(this, Utils.getQqNum());
            }
            break;
            case R.id.jian:
                if (shopDetail != null) {
                    jian();
                }
                break;
            case R.id.jia:
                if (shopDetail != null) {
                    jia();
                }
                break;
            case R.id.shangcheng:
                finish();
                break;
            case R.id.duihuan:
                if (shopDetail != null) {
                    duihuan();
                }
                break;
            case R.id.zhuce:
                if (Utils.getLoginUser() != null) {
                    ToastUtil.showToast("退出登录后注册");
                    return;
                }
                Intent intent = new Intent(this, RegisterPhoneActivity.class);
                startActivity(intent);

                break;
            case R.id.denglu:
                if (Utils.getLoginUser() != null) {
                    ToastUtil.showToast("您已经登陆过了");
                    return;
                }
                Intent intent2 = new Intent(this, LoginActivity.class);
                startActivity(intent2);

                break;
            case R.id.zi_duihuan:
                // Scrolls to the bottom of the page, where the detail text sits.
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }


    /**
     * Receives the balance reply requested by getUserFen. Only what 1 is handled, so a failed
     * request leaves the button as it was.
     */
    Handler nhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String body = msg.obj.toString();
                    UserInfo userInfo = HttpUtils.DNSUser(body);
                    // Disables the button when the balance is short; with enough balance and stock
                    // it is enabled again (e.g. back from logging in, after the login prompt).
                    if (shopDetail != null) {//可用积分
                        // type 1 prices in points and reads userInfo.jifen. Any other type prices
                        // in platform coins and reads userInfo.balance.
                        if(shopDetail.type==1){
                            if (userInfo != null) {
                                keyongjifen.setText("可用积分：" + userInfo.jifen);
                                keyongfen = Double.valueOf(userInfo.jifen);

                            } else {
                                keyongjifen.setText("可用积分：" + 0);
                                keyongfen = 0.0;
                            }
                            //积分任务兑换
                            if (suoxufen > keyongfen) {//如果积分不够
                                duihuan.setText("积分不足");
                                duihuan.setEnabled(false);
                                duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                            }
                        }else{
                            if (userInfo != null) {
                                keyongjifen.setText("可用平台币："+userInfo.balance);
                                keyongfen = Double.valueOf(userInfo.balance);

                            } else {
                                keyongjifen.setText("可用平台币：" + 0);
                                keyongfen = 0.0;
                            }
                            //平台币兑换
                            if (suoxufen > keyongfen) {//如果平台币不够
                                duihuan.setText("平台币不足");
                                duihuan.setEnabled(false);
                                duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
                            }
                        }
                        // Example: cost 200 and balance 300 with stock "3" → enabled. If the
                        // balance is 150 the branch above has already disabled it. With stock "0"
                        // the button keeps the disabled state that handler set.
                        if (suoxufen <= keyongfen && !"0".equals(shopDetail.shuliang)) {
                            duihuan.setText("立即兑换");
                            duihuan.setEnabled(true);
                            duihuan.setBackgroundResource(R.drawable.btn_queren);
                        }
                    }

                    break;
            }
        }
    };


    /**
     * Html.ImageGetter that maps an image source name to a drawable resource id looked up under
     * package "org.xutils".
     */
    private static class ResouroceImageGetter implements Html.ImageGetter {

        private final Context context;

        public ResouroceImageGetter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            int id = context.getResources().getIdentifier(source, "drawable", "org.xutils");
            Drawable d = ContextCompat.getDrawable(x.app(), id);
            // Bounds are set to the intrinsic size because Html needs bounds to lay the image out.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }

    }

    /**
     * Logged out: shows a zero balance, disables the button with a login prompt and leaves
     * keyongfen unchanged. Logged in: posts the token, and the reply goes to nhandler.
     */
    private void getUserFen() {
        // 用户可用积分
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> p = new HashMap<>();
            p.put("token", loginUser.token);
            HttpCom.POST(nhandler, "https://www.pointmall.example/app.php/user/get_user_info", p, false);
        } else {
            keyongjifen.setText("可用积分：0");
            duihuan.setText("请先登录");
            duihuan.setBackgroundResource(R.drawable.btn_queren_hui);
            duihuan.setEnabled(false);
        }
    }

    /**
     * what 1 means an address was chosen. The popup is rebuilt with that address and with the
     * quantity and total stored by duihuan, and shopDetail is set because the popup only opens
     * after details load.
     */
    @Subscribe
    public void getEventBus(EventBusAddressBean eventBusMessage) {
        switch (eventBusMessage.what) {
            case 1:
                //我选了地址
                haveEventBus = true;
                // Dismisses the previous popup first, so only one is on screen.
                if (popupWindow_address != null)
                    popupWindow_address.dismiss();
                popupWindow_address = new PopupWindow_address(ShopDetActivity.this,
                        shopId, quantity, jifen, eventBusMessage, shopDetail.type);//选择后地址
                popupWindow_address.showAtLocation((View) findViewById(R.id.sxc),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
        }

    }

    /**
     * Runs on every return to the screen. It refreshes the balance after the first pause and
     * re-registers for events.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            getUserFen();
        }
        // 绑定Message类的EventBusBean
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Until an address event has arrived, the open popup reloads the default address each time
        // the screen resumes.
        if (!haveEventBus&&popupWindow_address!=null) {  //没有发生eventBus 才执行  没有选择地址   就保存默认地址
            popupWindow_address.getAddress();//获取默认地址
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirst = false;
    }

    /**
     * Registration lasts from the first onResume to here, so address events are also received
     * while the activity is paused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑定EventBusBean
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
}
