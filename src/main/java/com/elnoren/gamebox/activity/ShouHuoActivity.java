/*
 * Lists the user's shipping addresses through AddresAdapter and reloads them from the server each
 * time the screen resumes, including on return from AddAddressActivity. initView builds the
 * adapter once, telling it whether the type extra is 1. initdata posts the login token, and the
 * handler parses the reply into AddressBean rows. A reply that parses to null shows the error text
 * over an empty list, and a what of 2 only shows a network toast.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AddressBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.AddresAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.TitleManger;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址：列表（默认地址在第一行），新增、编辑、删除、设为默认。type 为 1 时是选择模式，点一行即选中该地址。
 */
public class ShouHuoActivity extends BaseFragmentActivity {
    private ListView listview;
    private TextView errorText;
    private AddresAdapter addresAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shouhuo);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("收货地址");
        listview = findViewById(R.id.listview);
        errorText = findViewById(R.id.error_text);
        // The flag is true only for type 1. A missing extra defaults to 0, which gives false.
        addresAdapter = new AddresAdapter(this, getIntent().getIntExtra("type", 0) == 1);
        listview.setAdapter(addresAdapter);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShouHuoActivity.this, AddAddressActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    public void initdata() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getLoginUser().token);
        HttpCom.POST(handler, HttpCom.HuoQuAddressURL, params, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<AddressBean> list = HttpUtils.DNSAddressList(msg.obj.toString());
                    // On null the adapter gets a new empty list, so old rows are cleared. The
                    // error text shows only in that null case, not for a list that parsed but is
                    // empty.
                    addresAdapter.setList(list != null ? list : new ArrayList<AddressBean>());
                    errorText.setVisibility(list != null ? View.GONE : View.VISIBLE);
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
