/*
 * Catches uncaught exceptions and reports them to the /cpi/crash endpoint. It falls back to
 * CrashUtil.saveRecord when the network, the Wi-Fi rule or the server reply rules out sending.
 * submitCrash() hands the work to a CrashReportThread and busy-waits until reportRecord() sets the
 * volatile reported flag; submitCrashAsync() starts its thread and returns. After reporting,
 * control passes to bugoutHandler if it is set, otherwise to the handler that was the default when
 * this object was built.
 */
package com.testin.agent.crash;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.BugoutUncaughtExceptionHandler;
import com.testin.agent.model.ReportData;
import com.testin.agent.storage.CrashRecord;
import com.testin.agent.storage.StatisticCache;
import com.testin.agent.util.CrashUtil;
import com.testin.agent.util.DeviceUtil;
import com.testin.agent.util.NetworkUtil;
import com.testin.agent.util.SystemUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * testin crash 处理
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

	/**
	 * Written by the reporting thread and polled by submitCrash(); it is volatile so the waiting
	 * thread sees the write. Once it is true, a later uncaught exception kills the process at
	 * once.
	 */
	volatile boolean reported = false;
	boolean suppressed = false;

	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	private static CrashHandler2 instance;	//testin crash 类

	/**
	 * testin crash 构造函数
	 * @param context
	 */
	private CrashHandler2(Context context) {
		super();
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();	//系统默认处理
	}

	/**
	 * 获取testin crash
	 * @param context
	 * @return
	 */
	public static CrashHandler2 getInstance(Context context) {
		// Only the first call's context is kept; later calls return the same object whatever
		// context they pass.
		if (instance == null) {
			instance = new CrashHandler2(context);
		}
		return instance;
	}

	/**
	 * 上报一条崩溃记录，上报失败时保存到本地
	 * @param record
	 */
	private void reportRecord(CrashRecord record) {
		ReportData eReport = new ReportData();//new ReportData 整合
		StatisticCache cache = new StatisticCache(context);//new StatisticCache 数据 上传到服务
		// The newest statistic row, if there is one, travels in the same request as the crash.
		ReportData sReport = cache.getLatest();
		// Offline, or Wi-Fi-only reporting without Wi-Fi: the record is saved and reported is set,
		// so a waiting submitCrash() can return.
		if (!NetworkUtil.isAvailable(context)
				|| (!SystemUtil.isWifi()
				&& AgentConfig.config.isReportOnlyWifi())) {
			CrashUtil.saveRecord(context, record);
			reported = true;
			return;
		}
		String tp = "";
		String content = "";
		Integer type = record.getType();
		switch (type) {
		case 10:
			tp = "submit";
			content = CrashUtil.buildCrashInfo(record);//获取奔溃的信息集合String
			break;
		case 11:
			tp = "exception";
			content = CrashUtil.buildExceptionInfo(record);//获取错误程序上报的信息
			break;
		}
		// For a type other than 10 or 11 the report gets no type or content but is still sent.
		if (tp.length() > 0) {
			eReport.setType(tp);
			eReport.setContent(content);
		}
		JSONArray reports = new JSONArray();
		reports.put(eReport.toJson());
		if (sReport != null) {
			reports.put(sReport.toJson());
		}
		try {
			SystemUtil.setTimestamp(null);
			int timeout = DeviceUtil.getTimeout(context);
			String res=HttpSender.post(NetworkUtil.getUrl("/cpi/crash"),
					reports.toString(), "submore", timeout);
			// An empty reply saves the crash but leaves the statistic row unmarked; the finally
			// still sets reported.
			if (TextUtils.isEmpty(res)) {
				CrashUtil.saveRecord(context, record);//保存奔溃信息
				return;
			}
			if (new JSONObject(res).getInt("en") != 0) {
				CrashUtil.saveRecord(context, record);//保存奔溃信息
				if (sReport != null) {
					cache.markFailed(-1);
				}
			} else {
				if (sReport != null) {
					cache.markUploaded(-1);
				}
			}
		} catch (Exception e) {
			CrashUtil.saveRecord(context, record);//保存奔溃信息
			reportException(e);
		} finally {

			reported = true;
		}
	}

	/**
	 * 上报 SDK 自身捕获的异常
	 * @param ex
	 */
	public static void reportException(Exception ex) {
		try {
			// The Wi-Fi rule is checked before the body is built and the network state after. Any
			// Exception, including one from the post, is swallowed, so this method reports nothing
			// back.
			if (!SystemUtil.isWifi() && AgentConfig.config.isReportOnlyWifi())
				return;
			JSONObject jobj = new JSONObject();
			jobj.put("et", SystemUtil.getStackTrace(ex));
			String body = jobj.toString();
			if (!NetworkUtil.isAvailable(AgentConfig.context))
				return;
			HttpSender.post(NetworkUtil.getUrl("/cpi/crash"), body,
					"sdkcatch", 30000);
		} catch (Exception e) {
		}
	}

	/**
	 * 提交崩溃，并等待上报线程结束
	 * @param type
	 * @param reason
	 * @param crash
	 */
	public void submitCrash(int type, String reason, String crash) {
		if (context == null) {
			reportException(new Exception("mContext is null"));
			return;
		}
		SystemUtil.setTimestamp(null);
		(new CrashReportThread(this, type, reason, crash)).start();
		// Polls every 1 ms with no timeout, so the caller blocks until reportRecord()'s finally
		// runs. An interrupt is reported and the loop goes on.
		while (true) {
			if (reported)
				break;
			try {
				Thread.sleep(1L);
			} catch (Exception e) {
				reportException(e);
			}
		}
	}

	/**
	 * 在后台线程提交崩溃，不等待结果
	 * @param type
	 * @param reason
	 * @param crash
	 */
	public void submitCrashAsync(int type, String reason, String crash) {
		if (context == null)
			return;
		// suppressed only blocks these background reports; submitCrash() does not check it.
		if (suppressed) {
			return;
		} else {
			SystemUtil.setTimestamp(null);
			(new AsyncCrashReportThread(this, type, reason, crash)).start();
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Once a report has finished, a further uncaught exception kills the process instead of
		// reporting again.
		if (reported) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			submitCrash(0, SystemUtil.getStackTrace(ex), "");
		}
		// Waits 2000 ms before handing off to bugoutHandler. The saved default handler is called
		// only when bugoutHandler is null.
		if (bugoutHandler != null) {
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
				reportException(e);
			}

			bugoutHandler.bugoutUncaughtException();
		} else if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	public static BugoutUncaughtExceptionHandler bugoutHandler;
}
