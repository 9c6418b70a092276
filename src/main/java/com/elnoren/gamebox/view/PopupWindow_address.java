/*
 * Confirms a shop exchange in a popup that shows the quantity, the cost with a points or
 * platform-coin label, and a delivery address, then posts the purchase. The first constructor asks
 * the server for the user's default address and fills the address panel when the reply reaches
 * handler. The second constructor takes an address chosen by the caller and skips that request.
 * The exchange button sends good id, token, quantity and address id and shows a progress dialog;
 * vhandler closes the dialog and the popup on reply. The host window stays at 0.5 alpha until
 * dismiss.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AddressBean;
import com.elnoren.bean.EventBusAddressBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.MyDHJLActivity;
import com.elnoren.gamebox.activity.ShouHuoActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class PopupWindow_address extends PopupWindow {


    TextView tvHint;
    private final Activity act;
    private View mMenuView;
    RelativeLayout addressWu;
    TextView name;
    TextView phone;
    TextView address;

    RelativeLayout addressYou;
    TextView cancel;
    LinearLayout wai;
    TextView duihuan;
    private final String id;
    /**
     * The quantity is shown as "x" plus the number, so shu 2 gives "x2", and it is sent as the num
     * parameter.
     */
    private final int shu;
    TextView shuliang;
    TextView jifen;
    /**
     * The default address from the server, set only by handler. It stays null until a reply parses
     * to an address.
     */
    private AddressBean addressBean;
    private UserInfo loginUser;
    private ChuliDialog chuliDialog;
    /**
     * The address passed to the second constructor. When non-null, DuiHuan uses it instead of
     * addressBean.
     */
    private EventBusAddressBean bean;
    private final String jf;
    private int type = 0;//1 积分，其他 平台币

    public PopupWindow_address(Activity act, String id, int shu, String jf, int type) {
        super(act);
        this.act = act;
        this.id = id;
        this.shu = shu;
        this.type = type;
        this.jf = jf;
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 0.5f;
        act.getWindow().setAttributes(lp);
        // Runs before inflation. The field initializers have already created handler, and the
        // reply is delivered through its message queue, so it cannot be handled before this
        // constructor returns on the same thread.
        getAddress();
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);
        shuliang.setText("x" + shu);
        if (type == 1) {
            tvHint.setText("消耗积分");
        } else {
            tvHint.setText("消耗平台币");
        }
        // jf is shown unchanged as the cost figure; nothing here derives it from shu.
        jifen.setText(jf);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Dismisses only when a finger lifts above the top of the wai panel. For example,
                // with the panel top at 300, lifting at y 120 closes the popup and lifting at y
                // 450 does not. Returning true consumes every touch on the root.
                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    public PopupWindow_address(Activity act, String id, int shu, String jf, EventBusAddressBean bean, int type) {
        super(act);
        this.act = act;
        this.id = id;
        this.shu = shu;
        this.bean = bean;
        this.type = type;
        this.jf = jf;
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 0.5f;
        act.getWindow().setAttributes(lp);
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, mMenuView);
        shuliang.setText("x" + shu);
        if (type == 1) {
            tvHint.setText("消耗积分");
        } else {
            tvHint.setText("消耗平台币");
        }
        jifen.setText(jf);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // With an address from the caller, the filled panel shows at once. Otherwise the
        // empty-address prompt shows, and this constructor makes no server request.
        if (bean != null) {
            addressWu.setVisibility(View.GONE);
            addressYou.setVisibility(View.VISIBLE);
            name.setText(bean.name);
            phone.setText(bean.phone);
            address.setText(bean.shiqu + bean.address);
        } else {
            addressWu.setVisibility(View.VISIBLE);
            addressYou.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the default-address reply, where what 1 carries the response body in obj. A parsed
     * address fills and shows the address panel, and a null parse shows the empty prompt. Other
     * what values leave the panels as the layout defines them.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                addressBean = HttpUtils.DNSDefAddress(msg.obj.toString());
                if (addressBean != null) {
                    addressWu.setVisibility(View.GONE);
                    addressYou.setVisibility(View.VISIBLE);
                    name.setText(addressBean.name);
                    phone.setText(addressBean.phone);
                    address.setText(addressBean.shiqu + addressBean.address);
                } else {
                    addressWu.setVisibility(View.VISIBLE);
                    addressYou.setVisibility(View.GONE);
                }
            }
        }

        ;
    };
    /**
     * Receives the purchase reply. With what 1, a successful parse opens the exchange record
     * screen and shows a toast before closing, and a failed parse only closes. Any other what
     * leaves the popup open. The progress dialog is hidden in every case.
     */
    Handler vhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
                    act.startActivity(new Intent(act, MyDHJLActivity.class));
                    ToastUtil.showToast("兑换成功");
                    dismiss();
                } else {
                    dismiss();
                }
            }
            disDialog();
        }

        ;
    };

    /**
     * Restores full window opacity. Cancel, the outside touch and both purchase outcomes all end
     * here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
    }


    /**
     * Receives clicks from the binding class for the four clickable views. Both address panels
     * open the same address screen with type 1, whether or not an address is already shown.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_wu:
                Intent wuIntent = new Intent(act, ShouHuoActivity.class);
                wuIntent.putExtra("type", 1);
                act.startActivity(wuIntent);
                break;
            case R.id.address_you:
                Intent youIntent = new Intent(act, ShouHuoActivity.class);
                youIntent.putExtra("type", 1);
                act.startActivity(youIntent);
                break;
            case R.id.cancel:

                dismiss();
                break;
            case R.id.duihuan:
                DuiHuan();
                break;
        }
    }

    /**
     * Uses the caller's bean.AddressId when given, otherwise the fetched addressBean.id. With
     * neither, for example before the default-address reply arrives, only a toast asks for an
     * address and nothing is sent.
     */
    private void DuiHuan() {
        if (bean == null) {
            if (addressBean != null) {
                HashMap<String, String> params = new HashMap<>();
                loginUser = com.elnoren.Tools.Utils.getLoginUser();
                params.put("good_id", id);
                params.put("token", loginUser.token);
                params.put("num", shu + "");
                params.put("address_id", addressBean.id + "");
                HttpCom.POST(vhandler, "https://www.shop.example/app.php/PointShop/buy", params, false);
                // The progress dialog opens after the request is issued, and vhandler hides it
                // when the reply arrives.
                showDialog();
            } else {
                ToastUtil.showToast("请添加收货地址");
            }
        } else {
            HashMap<String, String> params = new HashMap<>();
            loginUser = com.elnoren.Tools.Utils.getLoginUser();
            params.put("good_id", id);
            params.put("token", loginUser.token);
            params.put("num", shu + "");
            params.put("address_id", bean.AddressId + "");
            HttpCom.POST(vhandler, "https://www.shop.example/app.php/PointShop/buy", params, false);
            showDialog();
        }
    }

    /**
     * Reads the logged-in user's token on each call and posts it, with the reply going to handler.
     */
    public void getAddress() {
        HashMap<String, String> params = new HashMap<>();
        loginUser = com.elnoren.Tools.Utils.getLoginUser();
        params.put("token", loginUser.token);
        HttpCom.POST(handler, "https://www.shop.example/app.php/UserAddress/get_default", params, false);
    }

    /**
     * Creates the progress dialog once and reuses it for later purchases.
     */
    private void showDialog() {
        if (chuliDialog == null) {
            chuliDialog = new ChuliDialog(act, R.style.MillionDialogStyle);
        }
        chuliDialog.show();
    }

    /**
     * Hides the dialog only when it exists and is showing, so a reply that arrives with no dialog
     * shown changes nothing.
     */
    private void disDialog() {
        if (null != chuliDialog && chuliDialog.isShowing()) {
            chuliDialog.dismiss();
        }
    }
}
