/*
 * Starts the MSA identifier SDK. When the SDK reports back, it passes the OAID, and whether the
 * device supports it, to the caller's AppIdsUpdater.
 */
package com.elnoren.Tools;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * 通过移动安全联盟(MSA)SDK获取设备的OAID，结果经 AppIdsUpdater 回调。
 */
public class MiitHelper {

    public void getDeviceIds(Context context, final AppIdsUpdater updater) {
        int code = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                // Without a supplier the updater is not called.
                if (supplier == null) {
                    return;
                }
                if (updater != null) {
                    updater.OnIdsAvailed(isSupport, supplier.getOAID());
                }
            }
        });
        // A non-zero InitSdk result is only logged; nothing else happens here.
        if (code != 0) {
            Log.e("MiitHelper", "获取OAID失败：" + code);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean isSupport, String oaid);
    }
}
