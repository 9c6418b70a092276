/*
 * Shows a payment form where at most one of two checkboxes can be ticked, and on confirm answers
 * only with a toast naming the chosen box. onCreateView inflates the layout and initview binds the
 * views and wires the listeners. Pay reads only the zfb and wx boxes, so none of the text or edit
 * fields affect what it does.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.utils.ToastUtil;

public class PayFanliFragment extends Fragment implements View.OnClickListener{

    private TextView name,gamename,edu,bili,hdptb,bbfanli, queren,shifu;
    private View xuanze;
    private EditText qian;
    private CheckBox zfb,wx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // resolved against container; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_pay_fanli,null);
        initview(view);
        return view;
    }

    private void initview(View view) {
        name = (TextView) view.findViewById(R.id.name);
        gamename = (TextView) view.findViewById(R.id.gamename);
        edu = (TextView) view.findViewById(R.id.edu);
        xuanze =  view.findViewById(R.id.xuanze);
        qian = (EditText) view.findViewById(R.id.qian);
        hdptb = (TextView) view.findViewById(R.id.hdptb);
        bbfanli = (TextView) view.findViewById(R.id.bbfanli);
        zfb = (CheckBox) view.findViewById(R.id.zfb);
        wx = (CheckBox) view.findViewById(R.id.wx);
        queren = (TextView) view.findViewById(R.id.queren);
        queren.setOnClickListener(this);
        // Each box's listener unticks the other one when it becomes checked, so at most one of zfb
        // and wx is ticked. Unticking a box by hand leaves both clear, and Pay then asks the user
        // to pick one.
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    zfb.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.queren){
            Pay();
        }
    }

    private void Pay() {
        // Having neither box ticked is the only case rejected here: the user gets a prompt to pick
        // a payment method and nothing else happens.
        if(!zfb.isChecked() && !wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        // zfb is tested before wx, but the listeners never let both be ticked at once, so the
        // order of these tests does not change the outcome.
        if(zfb.isChecked()){
            ToastUtil.showToast("支付宝支付");
        }else if(wx.isChecked()){
            ToastUtil.showToast("微信支付");
        }
    }
}
