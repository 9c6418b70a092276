/*
 * Saves three switch settings into the SettingInfo record from Utils.getSettingBean() through the
 * xUtils DbManager, storing 1 when a switch is on and 2 when it is off. onCheckedChanged picks a
 * helper by the switch's view id. Each helper sets one field and saves the whole record. The
 * network switch also starts or stops NetworkService. A DbException is printed and not rethrown.
 */
package com.elnoren.gamebox.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.SettingInfo;
import com.elnoren.gamebox.R;
import com.mc.developmentkit.utils.ToastUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class CheckedChangeLis implements CompoundButton.OnCheckedChangeListener {

    private final DbManager db;
    private final Activity activity;

    public CheckedChangeLis(Activity activity) {
        this.activity = activity;
        db = DbUtils.getDB();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            SettingInfo settingBean = Utils.getSettingBean();
            // With no record there is nothing to update, so a toast is shown and nothing is saved.
            if (settingBean==null){
                ToastUtil.showToast("settingBean等于null");
                return;
            }
            // Only three view ids are handled; any other switch using this listener changes
            // nothing.
            switch (compoundButton.getId()){
                case R.id.anzhuang:
                    Install(isChecked, settingBean);
                    break;
                case R.id.delete:
                    Delete(isChecked, settingBean);
                    break;
                case R.id.wangluo:
                    NetworkChage(isChecked, settingBean);
                    break;
                default:
                    break;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    //处理安装相关的设置
    private void Install(boolean isChecked, SettingInfo bean) throws DbException {
        // For example, checking the install switch stores tan = 1 and unchecking it stores tan =
        // 2; no other value is written.
        if (isChecked) {
            bean.tan = 1;
            db.saveOrUpdate(bean);
        } else {
            bean.tan = 2;
            db.saveOrUpdate(bean);
        }
    }

    //处理下载完成后是否删除安装包
    private void Delete(boolean isChecked, SettingInfo bean) throws DbException {
        if (isChecked) {
            bean.delete = 1;
            db.saveOrUpdate(bean);
        } else {
            bean.delete = 2;
            db.saveOrUpdate(bean);
        }
    }
    //处理切换网络时是否弹窗让用户确认是否下载或者安装
    private void NetworkChage(boolean isChecked, SettingInfo bean) throws DbException {
        // The service is started or stopped before saveOrUpdate, so the service change still
        // happens if the save throws.
        if (isChecked) {
            //注册广播接收者，监听网络的切换
            Intent intent = new Intent(activity, NetworkService.class);
            activity.startService(intent);
            bean.wlti = 1;
            db.saveOrUpdate(bean);
        } else {
            //销毁广播接收者
            Intent intent = new Intent(activity, NetworkService.class);
            activity.stopService(intent);
            bean.wlti = 2;
            db.saveOrUpdate(bean);
        }
    }
}
