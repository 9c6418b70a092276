/*
 * Renders one row of the reserved-games list for a MyReserveActivity and drives that row's action
 * button. refreshView copies the game's fields into the views through setdata. It then looks up
 * the locally stored download record for the game and paints the button and progress area from its
 * btnStatus through Status. A click goes to xiazai, which reads the stored record again and either
 * requests a download URL (answered in handler) or hands the record to DownloadManager to pause,
 * install, open or resume. isShowing is static and shared by every row, so a second network dialog
 * is not built while one is open.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.MyReserveActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.view.NetworkTypeDialog;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MyReserveHolder extends BaseHolder<AppInfo> {

    FilletImageView homeGameIcon;

    TextView homeGameName;

    TextView jianjie;

    TextView spend;

    TextView size;

    RoundCornerProgressBar progressbar;

    ImageView delete;

    TextView homeGameFanli;

    TextView homeGameDownload;

    RelativeLayout downLayout;

    TextView btnUnReserve;

    /**
     * Each flag lets Status call an() only the first time the stored record is drawn in state 3
     * (installCheckPending) or state 5 (openCheckPending); drawing state 0 sets both back to true.
     * id and down are overwritten on each refreshView, but these flags, downloadLock and requested
     * carry over when a holder is reused for another game.
     */
    private boolean installCheckPending = true;
    private boolean openCheckPending = true;
    /**
     * True while no download-URL request is in flight. xiazai clears it before calling
     * Utils.getDownLoadUrl and handler sets it again once a reply ends the request, so repeated
     * taps in states 0 and 4 send a single request.
     */
    private boolean downloadLock = true;
    /**
     * Opened lazily in refreshView; down() reads it, so it must be set first.
     */
    private DbManager db;
    /**
     * Game id shown by the row at the last refreshView; Refresh ignores updates carrying any other
     * id.
     */
    private int id;
    /**
     * Stored download record taken at the last refreshView, or the list item itself when there is
     * none; handler and an() pass it to down() again to get the current record.
     */
    private AppInfo down;
    // the game the pending download-URL request was made for; the row may show another by the reply
    private AppInfo requested;
    private NetworkTypeDialog networkTypeDialog;
    /**
     * Copied from the game in setdata; in state 0 a value of zero greys out and disables the
     * button.
     */
    private int canDownload = 0;
    private MyReserveActivity activity;

    /**
     * Set when a network dialog is shown and cleared by that dialog's dismiss listener; being
     * static, one row's open dialog changes how every other row reacts to a tap.
     */
    private static Boolean isShowing = false;

    @Override
    protected View initView() {

        //1.加载布局
        View view = LinearLayout.inflate(x.app(), R.layout.my_reserve_game_item, null);
        // Fills the view fields through MyReserveHolder_ViewBinding; they stay null until this
        // runs.
        ButterKnife.bind(this, view);
        //2.设置tag
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(final AppInfo gameinfo, int position, Activity act) {

        // The activity's class string is compared with HttpCom.DeownloadCenter, and only on a
        // match is the game detail fetched again; detailHandler then re-runs setdata with the
        // reply.
        String cls = act.getClass().toString();
        // The cast requires the host to be a MyReserveActivity; reserveHandler and the network
        // dialog both use this reference.
        activity = (MyReserveActivity) act;
        if (cls.equals(HttpCom.DeownloadCenter)) {
            delete.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameinfo.id + "");
            // account is sent only when someone is logged in.
            if (Utils.getLoginUser() != null) {
                map.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(detailHandler, "https://www.server.example/app.php/Game/get_game_detail", map, false);
        } else {
            delete.setVisibility(View.GONE);
        }
        // setdata must run before Status, because Status reads canDownload, which setdata copies
        // from the game.
        setdata(gameinfo);
        if (db == null) {
            db = DbUtils.getDB();
        }
        // When the database has no row for the game, or the lookup fails, down() returns the list
        // item itself, so the row is drawn from the list item's own btnStatus.
        down = down(gameinfo);
        id = gameinfo.id;
        Status(down);
    }

    public void setdata(final AppInfo gameInfo) {

        Glide.with(x.app()).load(gameInfo.iconurl)
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(homeGameIcon);
        homeGameName.setText(Utils.getJieQu(gameInfo.name));

        // The rebate label shows for any non-null value other than "0.00" and "0"; for example "5"
        // gives 返利5%. With INVISIBLE the label still takes its space in the layout.
        if (gameInfo.fanli != null && !"0.00".equals(gameInfo.fanli) && !"0".equals(gameInfo.fanli)) {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + gameInfo.fanli + "%");
        } else {
            homeGameFanli.setVisibility(View.INVISIBLE);
        }
        canDownload = gameInfo.canDownload;
        // alreadyTest 1 shows the download button; any other value shows the unreserve button
        // instead, so exactly one of the two is visible.
        if (gameInfo.alreadyTest == 1) {
            btnUnReserve.setVisibility(View.GONE);
            homeGameDownload.setVisibility(View.VISIBLE);

        }else{
            btnUnReserve.setVisibility(View.VISIBLE);
            homeGameDownload.setVisibility(View.GONE);
        }

        btnUnReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toReserve(gameInfo);
            }
        });

        homeGameDownload.setOnClickListener(new View.OnClickListener() {   //下载
            @Override
            public void onClick(View v) {
                // Off Wi-Fi, a tap opens the network dialog, whose confirm button then calls
                // xiazai. While a dialog from any row is already up, a tap skips the dialog and
                // calls xiazai at once.
                if (!Utils.isWifi(activity)) {
                    if (!isShowing) {
                        networkTypeDialog = new NetworkTypeDialog(activity, R.style.MillionDialogStyle,
                                new btnQX(), new btnOk());
                        // Clearing isShowing on dismiss, whichever button closed the dialog, lets
                        // the next off-Wi-Fi tap open a new one.
                        networkTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isShowing = false;
                            }
                        });
                        networkTypeDialog.show();
                        isShowing = true;
                    } else {
                        xiazai();
                    }
                } else {
                    xiazai();
                }
            }
        });
        jianjie.setText(gameInfo.features);
    }

    /**
     * Answers the request from toReserve: what 1 shows a toast and makes the activity reload its
     * reserve list, and what 2 only shows a toast.
     */
    Handler reserveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Utils.TS("已取消预约");
                    activity.getMyReserveGame();
                    break;
                case 2:
                    Utils.TS("网络异常，请稍候再试");
                    break;
            }
        }
    };

    /**
     * Posts the game id, account and token. Utils.getLoginUser() is read here without a null
     * check, so a logged-in user is a precondition, unlike in refreshView.
     */
    private void toReserve(AppInfo info){
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", info.id + "");
        map.put("account", Utils.getLoginUser().account);
        map.put("token", Utils.getLoginUser().token);
        HttpCom.POST(reserveHandler, "https://www.server.example/app.php/game/add_to_appoint_game", map, false);
    }

    /**
     * Looks up the stored record with the same id. A DbException or a missing row returns the
     * given object itself, so a non-null argument always yields a non-null result.
     */
    public AppInfo down(AppInfo gameInfo) {
        AppInfo downloadInfo = null;
        try {
            downloadInfo = db.findById(AppInfo.class, gameInfo.id);
        } catch (DbException e) {
            e.printStackTrace();
            return gameInfo;
        }
        if (downloadInfo == null) {
            downloadInfo = gameInfo;
        }
        return downloadInfo;
    }

    /**
     * Maps btnStatus 0 to 6 to a label, a background, and whether the progress area or the
     * description shows; any other value leaves the row unchanged.
     */
    public void Status(AppInfo downloadInfo) {
        switch (downloadInfo.btnStatus) {
            case 0:   //安装
                // Back at state 0, the once-only install and open checks are re-armed for the next
                // download.
                openCheckPending = true;
                installCheckPending = true;
                homeGameDownload.setText("安装");
                if (canDownload == 0) {
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    homeGameDownload.setEnabled(false);
                } else {
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                    homeGameDownload.setEnabled(true);
                }

                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 1:   //等待
                homeGameDownload.setText("等待");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);

                // Rounds to the nearest percent: progress 2 of zsize 3 gives 66.67 + 0.5 = 67.17,
                // truncated to 67, and 1 of 3 gives 33.
                int percent = (int) ((downloadInfo.progress * 100.0f / downloadInfo.zsize) + 0.5f);
                progressbar.setProgress(percent);
                String sizeText = Utils.getSize(downloadInfo.progress, downloadInfo.zsize);

                // Waiting rows show a zero speed; the paused state below shows the stored spent
                // value instead.
                spend.setText("0kb/s");
                size.setText(sizeText);
                break;
            case 2:   //暂停
                percent = (int) ((downloadInfo.progress * 100.0f / downloadInfo.zsize) + 0.5f);
                progressbar.setProgress(percent);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);

                sizeText = Utils.getSize(downloadInfo.progress, downloadInfo.zsize);

                spend.setText(downloadInfo.spent);
                size.setText(sizeText);

                break;
            case 3:   //安装
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // The isInstall check runs once per pass through state 3, so repeated redraws of
                // the same state do not repeat it.
                if (installCheckPending) {
                    installCheckPending = false;
                    an();
                }
                break;
            case 4:   //重试
                homeGameDownload.setText("重试");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 5:
                homeGameDownload.setText("打开");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // The same once-only rule as state 3, with its own flag.
                if (openCheckPending) {
                    openCheckPending = false;
                    an();
                }
                break;
            case 6:
                homeGameDownload.setText("继续");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Receives the download-URL reply for the request xiazai made. what 1 carries the response
     * body and what 2 carries the failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !"".equals(url)) {
                        // Re-reading requested's record picks up changes made while the request
                        // was out, before the URL is attached and the download is started.
                        AppInfo game = down(requested);
                        game.url = url;
                        StartDownLoad(game);
                    } else {
                        // No usable URL: redrawing from the stored record undoes the waiting look
                        // that xiazai showed.
                        Status(down(down));
                    }
                    // Released only after a reply is handled, so taps during the request are
                    // ignored.
                    downloadLock = true;
                    break;
                case 2:
                    // A socket timeout repeats the same request and leaves downloadLock cleared,
                    // so the request keeps being retried until another kind of reply arrives.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        Utils.getDownLoadUrl(handler, requested.id);
                    } else {
                        ToastUtil.showToast("网络异常");
                        downloadLock = true;
                        Status(down(down));
                    }
                    break;
            }

        }
    };

    /**
     * Acts on the current stored record, not on what the screen shows. States 0 and 4 request a
     * URL, and 0 also shows an empty waiting bar at once. States 1 and 2 both pause, 3 installs, 5
     * opens, and 6 resumes the record as stored, without a new URL.
     */
    public void xiazai() {
        AppInfo downloadInfo = down(down);
        switch (downloadInfo.btnStatus) {
            case 0:   //下载
                if (downloadLock) {
                    downloadLock = false;
                    requested = downloadInfo;
                    Utils.getDownLoadUrl(handler, downloadInfo.id);
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                }
                break;
            case 1:   //等待
                PuseDownLoad(downloadInfo);
                break;
            case 2:   //暂停
                PuseDownLoad(downloadInfo);
                break;
            case 3:   //安装
                InStall(downloadInfo);
                break;
            case 4:   //重试
                if (downloadLock) {
                    downloadLock = false;
                    requested = downloadInfo;
                    Utils.getDownLoadUrl(handler, downloadInfo.id);
                }
                break;
            case 5:
                Open(downloadInfo);
                break;
            case 6:
                StartDownLoad(downloadInfo);
                break;
        }
    }

    /**
     * Receives download updates; since holders are reused, an update is drawn only when its id
     * matches the game this row showed last.
     */
    public void Refresh(AppInfo gameinfo) {
        if (gameinfo.id == id) {
            Status(gameinfo);
        }
    }

    public void StartDownLoad(AppInfo gameinfo) {
        DownloadManager.getInstance().down(gameinfo);
    }

    public void PuseDownLoad(AppInfo gameinfo) {
        DownloadManager.getInstance().pause(gameinfo);
    }

    public void InStall(AppInfo gameinfo) {
        DownloadManager.getInstance().install(gameinfo);
    }

    public void Open(AppInfo gameinfo) {
        DownloadManager.getInstance().open(gameinfo);
    }

    /**
     * Does nothing before the first refreshView, while down is still null.
     */
    public void an() {
        if (down != null) {
            AppInfo downloadInfo = down(down);
            DownloadManager.getInstance().isInstall(downloadInfo);
        }
    }

    /**
     * Answers the detail request from refreshView. A parsed game re-runs setdata, replacing texts,
     * buttons and canDownload, but Status is not called again, so the button's look stays until
     * the next Status.
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo gameInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (gameInfo != null) {
                        setdata(gameInfo);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Cancel only dismisses; the dismiss listener then clears isShowing.
     */
    class btnQX implements View.OnClickListener {   //取消

        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Confirm starts the action before dismissing the dialog.
     */
    class btnOk implements View.OnClickListener {   //确定
        @Override
        public void onClick(View v) {
            xiazai();
            networkTypeDialog.dismiss();
        }

    }
}
