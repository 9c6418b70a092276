/*
 * Collects a consignee, phone number, region and street address and posts them with the login
 * token and a default flag. When the intent carries an AddressBean under "key", the form is filled
 * from it and saving goes to the edit URL with its id; otherwise it goes to the save URL. The
 * region comes only from the points_regions list dialog or from the edited bean. The screen closes
 * only when the server answers with code 200.
 */
package com.elnoren.gamebox.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AddressBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 新增收货地址；带 "key"（AddressBean）时编辑该地址，"checked" 为它当前是否默认。
 */
public class AddAddressActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    TextView baocun;
    EditText name;
    EditText phone;
    TextView shiqu;
    EditText address;
    CheckBox moren;
    /**
     * Non-null only in edit mode; its presence selects the edit request in save().
     */
    private AddressBean bean;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        bean = (AddressBean) getIntent().getSerializableExtra("key");
        if (bean != null) {
            title.setText("编辑地址");
            name.setText(bean.name);
            phone.setText(bean.phone);
            shiqu.setText(bean.shiqu);
            address.setText(bean.address);
            // The default flag is not read from the bean but from the separate "checked" extra,
            // which defaults to false when absent.
            moren.setChecked(getIntent().getBooleanExtra("checked", false));
        } else {
            title.setText("新增地址");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shiqu:
                final String[] regions = getResources().getStringArray(R.array.points_regions);
                new AlertDialog.Builder(this).setTitle("所在地区").setItems(regions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row, so it picks the matching entry of
                        // the same array that filled the dialog.
                        shiqu.setText(regions[which]);
                    }
                }).show();
                break;
            case R.id.baocun:
                save();
                break;
        }
    }

    private void save() {
        // Checks run in the order name, phone, region plus address; the first that fails shows its
        // toast and nothing is sent.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            ToastUtil.showToast("请填写收货人");
            return;
        }
        // Utils.isMobileNO decides the phone format; the trimmed text is checked, the same text
        // that is sent.
        if (!Utils.isMobileNO(phone.getText().toString().trim())) {
            ToastUtil.showToast("手机号码格式有误");
            return;
        }
        if (TextUtils.isEmpty(shiqu.getText().toString()) || TextUtils.isEmpty(address.getText().toString().trim())) {
            ToastUtil.showToast("请填写收货地址");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Assumes a stored login user, as its token is read without a null check.
        params.put("token", Utils.getLoginUser().token);
        params.put("name", name.getText().toString().trim());
        params.put("phone", phone.getText().toString().trim());
        // The region is sent untrimmed, exactly as picked from the list.
        params.put("shiqu", shiqu.getText().toString());
        params.put("address", address.getText().toString().trim());
        // The checkbox becomes "1" when ticked and "0" otherwise.
        params.put("is_default", moren.isChecked() ? "1" : "0");
        if (bean != null) {
            params.put("id", bean.id + "");
            HttpCom.POST(handler, HttpCom.BJAddressURL, params, false);
        } else {
            HttpCom.POST(handler, HttpCom.SaveAddressURL, params, false);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // The server's msg is shown whatever the code, so a refused save keeps the
                        // form open with the reason in a toast.
                        ToastUtil.showToast(jsonObject.optString("msg"));
                        if (jsonObject.getInt("code") == 200) {
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("数据异常");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
