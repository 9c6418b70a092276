/*
 * Sets up third-party SDKs and background services when the process starts. attachBaseContext
 * initialises JLibrary and only prints any exception it throws. onCreate then stores the instance
 * in a static field and initialises the remaining SDKs. Last, it starts the download and timer
 * services, each only if it is not already running.
 */
package com.elnoren.gamebox.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.JLibrary;
import com.elnoren.Tools.CrashHandler;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.TimeService;
import com.getui.gs.sdk.GsManager;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import http.HttpCom;

import org.xutils.x;

public class BaseApplication extends Application {
   /**
    * Set in onCreate, so getApplication returns null before that point.
    */
   public static BaseApplication application;
    private String appid="YOUR_APP_ID";
    private String appsecret="YOUR_APP_SECRET";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            JLibrary.InitEntry(base);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate()
	{
        GsManager.getInstance().init(this);
		super.onCreate();
		application=this;
		// xUtils初始化
		x.Ext.init(this);
		//CrashHandler 崩溃现场
		CrashHandler.getInstance().init(this);
		//仙玩sdk初始化
		XWAdSdk.init(this,appid,appsecret);
        Utils.init(this);
        // The check looks the service up by the name held in HttpCom.DownServer, while the start
        // uses DownloadManager.class. Both must refer to the same service for the check to skip
        // the start; the TimeServer check below follows the same rule.
        if(!ServiceUtils.isServiceRunning(this,HttpCom.DownServer)){
            ServiceUtils.startService(this, DownloadManager.class);
        }
        if(!ServiceUtils.isServiceRunning(this,HttpCom.TimeServer)){
            ServiceUtils.startService(this, TimeService.class);
        }
    }
    public static Context getApplication()
	{
		return application;
	}
	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}

}
