/*
 * Uploads cached statistic and crash records to the /cpi/crash endpoint on one background thread.
 * create() installs a shared instance, and a static ReentrantLock guards it. start() schedules
 * run() on that instance's executor. run() makes one upload pass and then calls stop(), which
 * clears the scheduled flag and cancels the task, so each start() normally yields one pass. Each
 * upload path builds a JSON array of ReportData, posts it with sendCache(), and marks the cache
 * rows uploaded or failed from the server's reply.
 */
package com.testin.agent.crash;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.model.ReportData;
import com.testin.agent.storage.CrashRecord;
import com.testin.agent.storage.ExceptionCache;
import com.testin.agent.storage.StatisticCache;
import com.testin.agent.util.CrashUtil;
import com.testin.agent.util.Logger;
import com.testin.agent.util.NetworkUtil;
import com.testin.agent.util.SystemUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheUploader implements Runnable {
	private static CacheUploader instance;
	private static ReentrantLock lock = new ReentrantLock();
	/**
	 * Set by startUploads() and cleared by cancelUpload(). It stops a second start() from
	 * scheduling a duplicate task, and it makes a run() that fires after cancellation return at
	 * once.
	 */
	private AtomicBoolean scheduled = new AtomicBoolean(false);
	private ScheduledExecutorService executor;
	private ScheduledFuture uploadFuture;

	private Context context;

	public CacheUploader(Context context) {
		this.context = context;
		// One thread per uploader, so passes never overlap; create() shuts this thread down when
		// it replaces the instance.
		this.executor = Executors.newSingleThreadScheduledExecutor();
	}

	private void startUploads() {
		if (this.scheduled.get())
			return;
		this.scheduled.set(true);
		// Zero initial delay and a 3000 ms period. run() cancels the schedule at the end of its
		// pass, so the period only matters if a pass could start before that cancel lands.
		this.uploadFuture = this.executor.scheduleAtFixedRate(this, 0L, 3000L,
				TimeUnit.MILLISECONDS);
	}

	/**
	 * Returns true only when the reply is non-empty and its "en" field is 0; an empty reply or any
	 * other code counts as failure. A reply that is not JSON, or has no integer "en", throws
	 * JSONException to the caller.
	 */
	private static boolean sendCache(String caches) throws JSONException {
		String res = HttpSender.post(NetworkUtil.getUrl("/cpi/crash"),
				caches, "submore", 30000);
		if (TextUtils.isEmpty(res)) {
			return false;
		}

		if (new JSONObject(res).getInt("en") != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Static entry point that sends every exception record from ExceptionCache in one request and
	 * marks them all by the outcome; run() does not call it.
	 */
	public static void uploadExceptionCache(Context context) throws JSONException {
		ExceptionCache eCache = new ExceptionCache(context);
		List<CrashRecord> devErrors = eCache.getExceptions();
		if (devErrors.size() > 0) {
			JSONArray reports = new JSONArray();
			for (CrashRecord rec : devErrors) {
				String content = CrashUtil.buildExceptionInfo(rec);
				ReportData eReport = new ReportData();
				eReport.setType("exception");
				eReport.setContent(content);
				reports.put(eReport.toJson());
			}
			String eReports = reports.toString();
			if (!TextUtils.isEmpty(eReports)) {
				if (sendCache(eReports)) {
					eCache.markExceptionsUploaded();
					Logger.info("Upload exception cache succeed.");
				} else {
					eCache.markExceptionsFailed();
					Logger.info("Upload exception cache failed.");
				}
			}
		}
	}

	private void uploadCrashCache() throws JSONException {
		ExceptionCache eCache = new ExceptionCache(context);
		List<CrashRecord> crashes = eCache.getCrashes();

		if (crashes.size() > 0) {
			JSONArray reports = new JSONArray();
			for (CrashRecord rec : crashes) {
				ReportData eReport = new ReportData();
				String content = "";
				String tp = "";

				// Type 10 becomes a "submit" crash report and 11 an "exception" report. Any other
				// type leaves type and content as empty strings, and the record still joins the
				// batch. A null type throws NullPointerException on unboxing, which run() catches
				// and reports.
				Integer type = rec.getType();
				switch (type) {
					case 10:
						tp = "submit";
						content = CrashUtil.buildCrashInfo(rec);
						break;
					case 11:
						tp = "exception";
						content = CrashUtil.buildExceptionInfo(rec);
						break;
				}
				eReport.setType(tp);
				eReport.setContent(content);
				reports.put(eReport.toJson());
			}
			String crashesStr = reports.toString();
			if (!TextUtils.isEmpty(crashesStr)) {
				// The whole batch succeeds or fails together: every crash row gets the same mark.
				if (sendCache(crashesStr)) {
					eCache.markCrashesUploaded();
					Logger.info("Upload crash cache succeed.");
				} else {
					eCache.markCrashesFailed();
					Logger.info("Upload crash cache failed.");
				}
			}
		}
	}

	private void uploadStatisticCache() throws JSONException {
		StatisticCache sCache = new StatisticCache(context);
		List<ReportData> reports = sCache.getAll();
		if (reports.size() > 0) {
			JSONArray arr = new JSONArray();
			for (ReportData r : reports) {
				arr.put(r.toJson());
			}
			String sReports = arr.toString();
			if (!TextUtils.isEmpty(sReports)) {
				if (!sendCache(sReports)) {
					sCache.markAllFailed();
					Logger.info("Upload start statistic cache failed.");
				} else {
					sCache.markAllUploaded();
					Logger.info("Upload start statistic cache succeed.");
				}
			}
		}
	}

	/**
	 * Acts on the shared instance, cancelling its future with the given interrupt flag; it returns
	 * early when this object's flag is already clear.
	 */
	private void cancelUpload(boolean interrupt) {
		if (!this.scheduled.get())
			return;
		lock.lock();
		try {
			instance.scheduled.set(false);
			instance.uploadFuture.cancel(interrupt);
		} finally {
			lock.unlock();
		}
	}

	public static void stop() {
		if (instance == null) {
			return;
		}
		instance.cancelUpload(true);
	}

	/**
	 * Does nothing until create() has set the shared instance; the lock orders scheduling against
	 * run() and create().
	 */
	public void start() {
		if (instance == null) {
			return;
		}
		lock.lock();
		try {
			instance.startUploads();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Each call replaces the shared instance and shuts down the old one's thread; start(), stop()
	 * and run() all act on the latest one.
	 */
	public static CacheUploader create(Context context) {
		lock.lock();
		try {
			if (instance != null) instance.executor.shutdownNow();
			instance = new CacheUploader(context);
		} finally {
			lock.unlock();
		}
		return instance;
	}

	/**
	 * One upload pass under the shared lock. When offline, it logs a warning and then stops. When
	 * reporting is Wi-Fi-only and there is no Wi-Fi, it stops and returns. Otherwise it uploads
	 * statistics first and then crashes, each in its own try, so a failure in one still lets the
	 * other run. Exceptions go to CrashHandler2.reportException().
	 */
	@Override
	public void run() {
		if (!instance.scheduled.get())
			return;
		lock.lock();

		try {
			if (!NetworkUtil.isAvailable(this.context)) {
				Logger.warn("Current network is disconnected or disabled");
			} else if (!SystemUtil.isWifi()
					&& AgentConfig.config.isReportOnlyWifi()) {
				// stop() takes the lock again on a thread that already holds it, which
				// ReentrantLock allows; the finally below still releases the outer hold.
				stop();
				return;
			} else {
				try {
					uploadStatisticCache();
				} catch (Exception e) {
					CrashHandler2.reportException(e);
				}
				try {
					uploadCrashCache();
				} catch (Exception e) {
					CrashHandler2.reportException(e);
				}
			}

			stop();
		} finally {
			lock.unlock();
		}
	}
}
