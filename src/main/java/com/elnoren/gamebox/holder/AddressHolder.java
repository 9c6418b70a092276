/*
 * Row holder for one delivery address in ShouHuoActivity's list. refreshView fills the texts and
 * marks row 0 as the default through the checkbox. When the row is clickable, a tap posts the
 * address on EventBus and finishes the activity. Edit and delete reach onClick through
 * AddressHolder_ViewBinding. Checking the box, or confirming a deletion, sends a POST through
 * HttpCom whose reply goes to handler or mhandler. Those handlers close the progress dialog and,
 * on code 200, make the activity reload its addresses.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AddressBean;
import com.elnoren.bean.EventBusAddressBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.AddAddressActivity;
import com.elnoren.gamebox.activity.ShouHuoActivity;
import com.elnoren.gamebox.base.BaseAddressHolder;
import com.elnoren.gamebox.view.ChuliDialog;
import com.elnoren.gamebox.view.MillionDialog;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 显示地址
 */
public class AddressHolder extends BaseAddressHolder<AddressBean>
{
    TextView name;
    TextView phone;
    TextView address;

    CheckBox addCheckbox;
    TextView checkText;

    RelativeLayout
            bainji;
    RelativeLayout delete;

    private UserInfo loginUser;
    /**
     * Progress dialog opened before each request and dismissed by the handler that receives the
     * reply. Only the most recently created dialog is referenced here.
     */
    private ChuliDialog chuliDialog;
    private AddressBean addressBean;
    private ShouHuoActivity activity;
    private boolean canclick=false;
    LinearLayout llMain;
    /**
     * Row position from the latest refreshView. The checkbox listener reads it to keep row 0
     * checked.
     */
    private int position;
    /**
     * Kept so refreshView can detach the listener while it sets the box, then attach it again.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    protected void refreshView(AddressBean data, int position, Activity activity,boolean clickable)
    {
        // The cast requires the hosting activity to be a ShouHuoActivity; any other activity
        // throws ClassCastException here.
        this.activity= (ShouHuoActivity) activity;
        addressBean=data;
        canclick=clickable;
        this.position=position;
        name.setText(data.name);
        phone.setText(data.phone);
        // Shows the shiqu value, a hyphen, then the street address; for example shiqu "A" and
        // address "B" give "A-B".
        address.setText(data.shiqu+"-"+data.address);
        // Row 0 is always shown as the default; every other row offers "set as default". The
        // listener is off meanwhile, so binding a row sends no set-default request.
        addCheckbox.setOnCheckedChangeListener(null);
        if (position==0){
            addCheckbox.setChecked(true);
            checkText.setText("默认地址");
        }else {
            addCheckbox.setChecked(false);
            checkText.setText("设为默认");
        }
        addCheckbox.setOnCheckedChangeListener(checkedListener);
        // Only clickable rows get a listener on llMain. That listener reads the data captured by
        // this binding.
        if (clickable){//可点击，选择该地址
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // what is set to 1 and the address fields are copied before the post. EventBus
                    // delivers only to subscribers already registered, and the activity is
                    // finished right after.
                    EventBusAddressBean addressBeanEvent=new EventBusAddressBean();
                    addressBeanEvent.what=1;
                    addressBeanEvent.address=data.address;
                    addressBeanEvent.AddressId=data.id;
                    addressBeanEvent.name=data.name;
                    addressBeanEvent.phone=data.phone;
                    addressBeanEvent.shiqu=data.shiqu;
                    EventBus.getDefault().post(addressBeanEvent);
                    activity.finish();
                }
            });
        }
    }
    @Override
    protected View initView()
    {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_address, null);
        // Binding must come before the listener is set, because addCheckbox stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        addCheckbox.setOnCheckedChangeListener(checkedListener = new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking any row asks the server to make that address the default. Unchecking
                // row 0 is undone at once. That setChecked(true) fires this listener again with
                // isChecked true, so a set-default request for row 0 follows.
                if (isChecked){
                    AddressChage();
                }else {
                    if (position==0){
                        addCheckbox.setChecked(true);
                    }
                }
            }
        });

        return inflate;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the holder, so holders
     * must be created on a thread with a Looper, such as the main thread. For what 1, msg.obj is
     * read as JSON with an integer code: 200 reloads the activity's list, and other codes are
     * logged with ErrorCodeUtils's text. For what 2, a network-error toast is shown.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            // The dialog is dismissed before the message is examined, so it closes on success, an
            // error code, bad JSON or a network failure alike.
            chuliDialog.dismiss();
            switch (msg.what)
            {

                case 1:
                    try
                    {
                        Log.e("改变收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int state_code = jsonObject.getInt("code");
                        if (state_code == 200)
                        {
                            activity.initdata();
                        }
                        else
                            Log.e("改变收货地址返回码", ErrorCodeUtils.getErrorCode(state_code));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    ToastUtil.showToast("网络异常");
                    break;

            }
        }

        ;
    };

    /**
     * Sends the logged-in user's token and this row's address id. A logged-in user must exist,
     * since its token is read directly.
     */
    private void AddressChage()
    {
        chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
        chuliDialog.show();
        loginUser = Utils.getLoginUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        params.put("id", addressBean.id+"");
        HttpCom.POST(handler, "https://www.shop.example/app.php/UserAddress/set_default", params, false);
    }
    /**
     * Handles the delete reply the same way handler handles the set-default reply, except that
     * what 2 only closes the dialog and shows no toast.
     */
    Handler mhandler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            chuliDialog.dismiss();
            switch (msg.what)
            {

                case 1:
                    try
                    {
                        Log.e("删除收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int state_code = jsonObject.getInt("code");
                        if (state_code == 200)
                        {
                            activity.initdata();
                        }
                        else
                            Log.e("删除收货地址返回码", ErrorCodeUtils.getErrorCode(state_code));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    break;

            }
        }
    };

    /**
     * Receives clicks on both bainji and delete from the view binding and picks the action by view
     * id.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bainji:
                Edit();
                break;
            case R.id.delete:
                DeleteAddress();
                break;
        }

    }

    /**
     * Opens AddAddressActivity with the address as a Serializable extra under "key" and a
     * "checked" flag copied from the checkbox. After binding, that checkbox is checked only for
     * row 0.
     */
    private void Edit()
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", addressBean);
        intent.putExtras(bundle);
        boolean checked = addCheckbox.isChecked();
        if(checked){
            intent.putExtra("checked", true);
        }else{
            intent.putExtra("checked", false);
        }
        intent.setClass(activity, AddAddressActivity.class);
        activity.startActivity(intent);
    }

    private void DeleteAddress()
    {
        MillionDialog millionDialog = new MillionDialog(activity, R.style.MillionDialogStyle);
        millionDialog.setTitle("确定要删除该地址吗");
        millionDialog.setContext("");
        millionDialog.setBool(false);
        // Nothing is sent until the user confirms. The OK listener closes the confirmation, opens
        // the progress dialog and posts the token and address id; the reply goes to mhandler.
        millionDialog.setOkListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                millionDialog.dismiss();
                chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
                chuliDialog.show();
                loginUser = Utils.getLoginUser();
                HashMap<String, String> params = new HashMap<>();
                params.put("token", loginUser.token);
                params.put("id", addressBean.id+"");
                HttpCom.POST(mhandler, "https://www.shop.example/app.php/UserAddress/delete", params, false);

            }
        });
        millionDialog.show();

    }
}
