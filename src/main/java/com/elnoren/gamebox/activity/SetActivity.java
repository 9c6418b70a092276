/*
 * Runs the settings screen of the game box. It binds the views, sizes the wave header to the
 * measured banner, restores three switches from stored settings and shows the cache size. Two
 * about-us requests feed two Handlers: the one sent on start fixes versionState and the version
 * row, and the one sent from the share row opens ShareActivity. A tap on the version row either
 * installs the apk at a fixed download path, after checking its package name and signatures
 * against the running app, or downloads it through xUtils. zhong blocks new taps while a download
 * is queued or running. Cache clearing and logout each ask for confirmation in a dialog first.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.elnoren.Tools.CleanMessageUtil;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AboutUs;
import com.elnoren.bean.AboutUsBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.SettingInfo;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.elnoren.gamebox.manager.CheckedChangeLis;
import com.elnoren.gamebox.view.MillionDialog;
import com.elnoren.gamebox.view.SwitchButton;
import com.elnoren.gamebox.view.WaveHelper;
import com.elnoren.gamebox.view.WaveView;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetActivity extends BaseFragmentActivity {
	WaveView wave;
	ImageView tou;
	TextView setting;
	RelativeLayout toubu;
	private boolean hasMeasured = false;//条幅的测量是否完成
	SwitchButton wangluo;
	private WaveHelper mWaveHelper;
	/**
	 * False from the moment a download is queued until it succeeds or fails; the version row
	 * ignores taps while it is false.
	 */
	private boolean zhong = true;
	RelativeLayout back;
	SwitchButton delete;
	SwitchButton anzhuang;
	RelativeLayout share;
	RelativeLayout qingli;
	TextView banben;
	RelativeLayout version;
	RelativeLayout aboutUs;
	RelativeLayout tuichu;
	ImageView news;
	private final String TAG = "SetActivity";
	TextView zhazha;//缓存垃圾

	@Override
	public void initView() {
		// The layout must be set before ButterKnife.bind, which looks up every bound view in it
		// and fills the fields used below.
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		Utils.initActionBarPosition(this, tou);
		// The listener stays registered and runs before every frame, but hasMeasured limits the
		// resize to the first pass, once toubu has a measured height; for example, a 300 px banner
		// gives the wave a height of 300 px.
		toubu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if (!hasMeasured) {
					int RootHeight = toubu.getMeasuredHeight();
					ViewGroup.LayoutParams params = wave.getLayoutParams();
					Log.e("toubu的高", "" + RootHeight);
					params.height = RootHeight;
					wave.setLayoutParams(params);
					wave.setBorder(0, 0);
					hasMeasured = true;
				}
				// Returning true lets each frame draw as planned.
				return true;
			}
		});
		setting.setText("设置");
		mWaveHelper = new WaveHelper(wave);
		// initData runs last, after the views are bound and mWaveHelper exists.
		initData();
	}

	private void initData() {
		// The about-us request goes out before the switch listeners are attached. Its reply is
		// handled by handler, which sets versionState and the version label.
		HttpCom.POST(handler, "https://www.appserver.example/app.php/Base/about_us", null, false);//请求关于我们数据
		// One listener object serves all three switches.
		CheckedChangeLis lis = new CheckedChangeLis(this);
		wangluo.setOnCheckedChangeListener(lis);
		delete.setOnCheckedChangeListener(lis);
		anzhuang.setOnCheckedChangeListener(lis);
		SettingInfo settingBean = Utils.getSettingBean();//获取设置
		if (null != settingBean) {
			Display(settingBean);
		} else {
			// With no stored settings the switches keep the state the layout gives them.
			ToastUtil.showToast("settingBean为空");
		}
		// Fills the cache label at start; Clear calls qingli again after clearing.
		qingli();
	}

	/**
	 * 显示缓存大小
	 */
	public void qingli() {
		try {
			// Any failure while reading the size is only logged, and zhazha keeps its previous
			// text.
			String totalCacheSize = CleanMessageUtil.getTotalCacheSize(x.app());
			zhazha.setText(totalCacheSize);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取缓存异常", e.toString());
		}
	}

	/**
	 * 根据设置显示界面
	 *
	 * @param info
	 */
	private void Display(SettingInfo info) {
		// Each flag maps 1 to checked and any other value, such as 0 or 2, to unchecked.
		if (info.tan == 1) {
			anzhuang.setChecked(true);
		} else {
			anzhuang.setChecked(false);
		}
		if (info.delete == 1) {
			delete.setChecked(true);
		} else {
			delete.setChecked(false);
		}
		if (info.wlti == 1) {
			wangluo.setChecked(true);
		} else {
			wangluo.setChecked(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The wave animation starts one second after each resume, posted on the wave view itself.
		wave.postDelayed(new Runnable() {
			@Override
			public void run() {
				mWaveHelper.start();
			}
		}, 1000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the wave animation when the screen is destroyed.
		if (mWaveHelper != null)
			mWaveHelper.cancel();
	}

	/**
	 * Handles the reply to Share's request. On code 200 it fills about the same way handler does,
	 * then builds a ShareInfo with the icon as logo, the official site as link and the app name as
	 * both title and text. It opens ShareActivity with that ShareInfo under "shareInfo" and the
	 * extra "name" set to 1. Because it replaces about, later taps on the version row use this
	 * reply's download link.
	 */
	Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					try {
						aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
						about = new AboutUs();
						if (aboutUsBean.getCode() == 200) {
							about.iconUrl = aboutUsBean.getData().getAbout_ico();
							about.appname = aboutUsBean.getData().getApp_name();
							about.gongzhonghao = aboutUsBean.getData().getWeixin();
							about.guanwang = aboutUsBean.getData().getNetwork();
							about.kefuQQ = aboutUsBean.getData().getQq();
							about.wanjiaqun = aboutUsBean.getData().getQq_group();
							about.wanjiaqunkey = aboutUsBean.getData().getQq_group_key();
							about.version_name = aboutUsBean.getData().getVersion_name();
							about.version_hao = aboutUsBean.getData().getVersion();
							about.versionUrl = aboutUsBean.getData().getApp_download();
							ShareInfo info = new ShareInfo();
							info.logoUrl = about.iconUrl;
							info.shareUrl = about.guanwang;
							info.text = about.appname;
							info.title = about.appname;
							Intent intent = new Intent(SetActivity.this, ShareActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("shareInfo", info);
							intent.putExtras(bundle);
							intent.putExtra("name", 1);
							startActivity(intent);
						} else {
							ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
						}
					} catch (Exception e) {
						// Any parse failure or missing data in the reply shows a generic toast and
						// logs the raw reply.
						ToastUtils.showShortToast("数据异常");
						Log.e(TAG + "获取分享内容异常：", msg.obj.toString());
					}
					break;
			}
		}
	};

	/**
	 * Serves all six clickable rows wired in SetActivity_ViewBinding; the id of the tapped row
	 * picks the action.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.about_us://关于我们
				startActivity(new Intent(this, AboutUsActivity.class));
				break;
			case R.id.back:
				this.finish();
				break;
			case R.id.qingli:
				Clear();//清理缓存
				break;
			case R.id.share:
				Share();//分享游戏盒子
				break;
			case R.id.tuichu:
				SignoutLoading();//退出登录
				break;
			case R.id.version: {//安装或下载新版本
				// versionState stays 0 until the first about-us reply sets it. Only 1, meaning the local
				// version is older, allows install or download, so earlier taps do nothing.
				if (versionState == 1) {
					if (about != null) {
						if (zhong) {
							// The label reads "安装" only when the fixed-path apk of the server's
							// version exists. Otherwise a fresh download starts.
							if ("安装".equals(banben.getText().toString())) {
								File apkFile = Utils.getApkFile(String.valueOf(1));
								// An apk whose package name or signatures differ from the running
								// app is deleted, and the row goes back to the new-version marker,
								// so the next tap downloads again.
								if (isSignedLikeThisApp(apkFile)) {
									Utils.installApp(Utils.getContext(), apkFile);
								} else {
									apkFile.delete();
									ToastUtil.showToast("更新失败");
									news.setVisibility(View.VISIBLE);
									banben.setVisibility(View.GONE);
								}
							} else {
								// A null or empty download link stops here with a toast and starts
								// no download.
								if (about.versionUrl != null && !"".equals(about.versionUrl)) {
									StartDown(about.versionUrl);
								} else {
									ToastUtil.showToast("下载链接为空");
								}
							}

						}
					}
				}
			}
			break;
		}
	}

	/**
	 * 清理缓存
	 */
	private void Clear() {
		// The text "0KB", as set by qingli, means there is nothing to clear, so no dialog opens.
		if ("0KB".equals(zhazha.getText().toString())) {
			ToastUtil.showToast("暂无缓存垃圾");
			return;
		}
		final MillionDialog millionDialog = new MillionDialog(SetActivity.this, R.style.MillionDialogStyle);
		millionDialog.setTitle("确认清除缓存");
		millionDialog.setContext("您确认清除所有缓存吗？");
		millionDialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				millionDialog.dismiss();
				//清除所有缓存
				CleanMessageUtil.clearAllCache(x.app());
				// Recomputes the size so the label shows the cache after clearing.
				qingli();
			}
		});
		millionDialog.show();
	}

	//退出登陆
	private void SignoutLoading() {
		final MillionDialog millionDialog = new MillionDialog(this, R.style.MillionDialogStyle);
		millionDialog.setTitle("退出登录");
		millionDialog.setContext("您确认退出当前账号吗？");
		millionDialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				millionDialog.dismiss();
				ToastUtil.showToast("退出");
				try {
					// Removes every stored UserInfo row; a failure is only printed, and the event
					// is posted anyway.
					DbUtils.getDB().delete(UserInfo.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Subscribers on the default EventBus receive what = 2; this method does not close
				// the screen.
				RefreshEventBean bean = new RefreshEventBean();
				bean.what = 2;
				EventBus.getDefault().post(bean);
			}
		});
		millionDialog.show();
	}

	//分享游戏盒子
	private void Share() {
		// Sends the same about-us request as initData, but to shareHandler, so the share screen
		// opens only after the reply arrives.
		HttpCom.POST(shareHandler, "https://www.appserver.example/app.php/Base/about_us", null, false);
	}

	/**
	 * This handles the first about-us reply. The code from verison_update is kept in versionState for
	 * onClick. 1 shows "安装" when the apk of that version is already on disk; otherwise it shows
	 * the new-version marker.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					try {
						Log.e("SetActivity", "刚进来请求关于我们返回的数据" + msg.obj.toString());
						aboutUsBean = new Gson().fromJson(msg.obj.toString(), AboutUsBean.class);
						about = new AboutUs();
						if (aboutUsBean.getCode() == 200) {
							about.iconUrl = aboutUsBean.getData().getAbout_ico();
							about.appname = aboutUsBean.getData().getApp_name();
							about.gongzhonghao = aboutUsBean.getData().getWeixin();
							about.guanwang = aboutUsBean.getData().getNetwork();
							about.kefuQQ = aboutUsBean.getData().getQq();
							about.wanjiaqun = aboutUsBean.getData().getQq_group();
							about.wanjiaqunkey = aboutUsBean.getData().getQq_group_key();
							about.version_name = aboutUsBean.getData().getVersion_name();
							about.version_hao = aboutUsBean.getData().getVersion();
							about.versionUrl = aboutUsBean.getData().getApp_download();

							// The case labels read the codes as 1 server newer, 2 same, 3 bad
							// format and 4 local newer; any other value leaves the label as it
							// was.
							versionState = Utils.verison_update(about.version_hao, about.versionUrl);
							switch (versionState) {
								case 1://文件版本号小于后台版本号
									// Key "1" is the same path that StartDown saves to and that
									// onClick installs from. Only a package of the server's version
									// counts; one left from an earlier update is downloaded anew.
									PackageInfo apk = getPackageManager().getPackageArchiveInfo(Utils.getApkFile(String.valueOf(1)).getAbsolutePath(), 0);
									// getPackageArchiveInfo returns null when no readable package
									// is at the path, which leads to the marker. A non-numeric
									// version_hao makes parseInt throw, and the catch only logs
									// it, leaving versionState at 1 and the label unchanged.
									if (apk != null && apk.versionCode == Integer.parseInt(about.version_hao.trim())) {
										banben.setText("安装");
									} else {
										news.setVisibility(View.VISIBLE);
										banben.setVisibility(View.GONE);
									}
									break;
								case 4://文件版本号大于后台版本号
									banben.setText("服务端版本小于本地版本");
									break;
								case 3://格式错误
									banben.setText("后台版本号格式填写有误");
									break;
								case 2://版本号相同
									banben.setText("已经是最新版本");
									break;
							}
						} else {
							ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(aboutUsBean.getCode()));
						}
					} catch (Exception e) {
						Log.e(TAG + "刚进来请求关于我们异常:", e.toString());
					}
					break;
			}
		}
	};

	/**
	 * Both are overwritten by whichever about-us reply arrived last; onClick reads about for the
	 * download link.
	 */
	private AboutUsBean aboutUsBean;
	private AboutUs about;

	private int versionState;
	/**
	 * Static and sized to one, so downloads started from any instance of this screen run one at a
	 * time.
	 */
	private static final Executor exec = new PriorityExecutor(1, true);

	/**
	 * 校验安装包与当前应用的包名和签名是否一致
	 */
	private boolean isSignedLikeThisApp(File apk) {
		// Returns true only when the archive parses, carries at least one signature, declares this
		// app's package name and holds a signature array equal, element by element, to the
		// installed app's. Any exception, such as a missing file, gives false.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && archive.signatures != null && archive.signatures.length > 0
					&& getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			return false;
		}
	}

	/**
	 * 下载最新游戏盒子版本
	 */
	protected void StartDown(String versionUrl) {
		// Saves to the same fixed apk path that onClick and handler check, so a finished download
		// is found there later.
		RequestParams params = new RequestParams(versionUrl);
		//断点续传
		params.setAutoResume(true);
		//是否重命名下载文件
		params.setAutoRename(false);
		//取消时立即停止
		params.setCancelFast(true);
		//下载任务执行器
		params.setExecutor(exec);
		//下载文件保存的路径
		params.setSaveFilePath(Utils.getApkFile(String.valueOf(1)).getAbsolutePath());
		x.http().get(params, new Callback.ProgressCallback<File>() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showToast("更新失败");
				news.setVisibility(View.VISIBLE);
				banben.setVisibility(View.GONE);
				Log.e("更新失败原因", ex.toString());
				// Resets zhong so a later tap can try again.
				zhong = true;
			}

			@Override
			public void onSuccess(File result) {
				File apkFile = Utils.getApkFile(String.valueOf(1));
				if (isSignedLikeThisApp(apkFile)) {
					Utils.installApp(Utils.getContext(), apkFile);
					// The label then reads "安装", so a later tap installs the same file again after
					// a fresh signature check.
					banben.setText("安装");
				} else {
					apkFile.delete();
					ToastUtil.showToast("更新失败");
					news.setVisibility(View.VISIBLE);
					banben.setVisibility(View.GONE);
				}
				zhong = true;
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				// Adds 0.5 before the int cast to round to the nearest percent: 515 of 1000 bytes
				// gives 51.5 + 0.5 = 52.0, shown as 52%.
				float percent = (current * 100f / total) + 0.5f;
				banben.setText((int) percent + "%");
			}

			@Override
			public void onStarted() {
				banben.setText("0%");
			}

			@Override
			public void onWaiting() {
				// Clearing zhong when the task is queued makes the version row ignore taps until
				// onError or onSuccess sets it back. The marker is hidden and the label shown so
				// that progress text appears.
				zhong = false;
				news.setVisibility(View.GONE);
				banben.setVisibility(View.VISIBLE);
				banben.setText("等待");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
