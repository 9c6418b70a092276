/*
 * Asks the user to confirm redeeming a shop item. The constructor fills in name, quantity and cost
 * and wires the buttons, confirm posts a purchase request, and the handler reacts to the reply. A
 * successful reply opens MyDHJLActivity, and any delivered reply closes the dialog. A network
 * failure leaves it open, so the user can confirm again or cancel.
 */
package com.elnoren.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.MyDHJLActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 虚拟商品的兑换确认：显示商品、数量和消耗，确定后兑换（不需要收货地址），成功后打开兑换记录。
 */
public class DuihuanDialog extends Dialog {
    private final Context context;
    private final String id;
    private final Integer shu;
    private final View inflate;

    public DuihuanDialog(Context context, int themeResId, String id, Integer shu, String jf, String name, int type) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
        this.shu = shu;
        // With name "Card" and shu 2 the title reads "Card  x2"; jf "300" with type 1 gives
        // "消耗300积分".
        inflate = LinearLayout.inflate(context, R.layout.dialog_duihuan, null);
        ((TextView) inflate.findViewById(R.id.name)).setText(name + "  x" + shu);
        // type 1 积分，其他平台币
        ((TextView) inflate.findViewById(R.id.jifen)).setText("消耗" + jf + (type == 1 ? "积分" : "平台币"));
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DuiHuan();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
    }

    private void DuiHuan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("good_id", id);
        // Reads the token of the logged-in user, so the dialog needs a signed-in session.
        params.put("token", Utils.getLoginUser().token);
        params.put("num", shu + "");
        HttpCom.POST(handler, HttpCom.BuyShopUrl, params, false);
    }

    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the dialog
     * and handles replies there; message 1 carries the reply text and message 2 a network failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
                        ToastUtil.showToast("兑换成功");
                        context.startActivity(new Intent(context, MyDHJLActivity.class));
                    }
                    dismiss();
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
