/*
 * Binds one game to a list row and drives its download button from the game's saved download
 * state. refreshView fills the texts and icon through setdata, loads the locally saved copy of the
 * game through down(), and Status turns that copy's btnStatus (0 to 6) into the button label,
 * background and whether the progress block or the description is shown. A tap passes a Wi-Fi
 * check, which shows NetworkTypeDialog when off Wi-Fi, and then reaches xiazai. xiazai re-reads
 * the saved record and either asks for a download URL through handler or hands the game to
 * DownloadManager to pause, install, open or resume. Progress pushed in from outside goes through
 * Refresh, which repaints only when the id matches the row's game.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.elnoren.gamebox.activity.DownloadActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.view.NetworkTypeDialog;
import com.elnoren.gamebox.view.SwipeListLayout;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeGameHolder extends BaseHolder<AppInfo> {

    FilletImageView homeGameIcon;//游戏icon
    TextView homeGameName;//游戏名字
    RatingBar homeGameRatingBar;//游戏星级
    TextView downNum;//下载量
    TextView homeGameSize;//游戏大小
    TextView jianjie;//游戏简介
    TextView spend;//下载速度0kb/s
    TextView size;//大小
    RoundCornerProgressBar progressbar;//下载进度
    ImageView delete;//删除
    TextView homeGameFanli;//返利
    TextView homeGameDownload;//下载按钮
    TextView gameSize;//游戏大小
    /**
     * Holds the progress bar and the speed and size texts. Status makes it visible only for
     * btnStatus 1 and 2, and shows jianjie for the other statuses.
     */
    RelativeLayout downLayout;


    /**
     * Set once in refreshView before down() runs, because down() reads from it.
     */
    private DbManager db;
    /**
     * Saved record for the shown game, or the incoming data when there is no saved row. xiazai, an
     * and delete work from it.
     */
    private AppInfo down;
    private Activity activity;
    /**
     * Id of the game the row shows. The detail reply and Refresh compare against it to drop
     * updates meant for another game.
     */
    private int id;
    /**
     * Lets status 3 call an() only once. Status 0 re-arms it.
     */
    private boolean installPending = true;
    /**
     * Lets status 5 call an() only once. Status 0 re-arms it.
     */
    private boolean openCheckPending = true;
    /**
     * False while a download-URL request is in flight, so repeated taps send only one. handler
     * sets it back on success, on an empty URL and on non-timeout errors. It stays false across
     * timeout retries.
     */
    private boolean canStartDownload = true;
    // the game the download-URL request was sent for: the row may show another one when the reply comes
    private AppInfo requested;
    /**
     * Copied from the game in setdata. When it is 0, status 0 greys out and disables the button.
     */
    private int canDownload = 0;
    private Set<SwipeListLayout> sets = new HashSet<>();


    @Override
    protected View initView() {
        // Inflates the row and binds its views through HomeGameHolder_ViewBinding. The holder is
        // stored as the view's tag, so code that has only the view can reach it.
        View view = LinearLayout.inflate(x.app(), R.layout.home_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);


        return view;
    }


    @Override
    protected void refreshView(AppInfo data, int pagrePosition, Activity activity) {
        String cls = activity.getClass().toString();
        this.activity = activity;
        // cls is the activity's class string, e.g. of the form "class ...". Only when it equals
        // HttpCom.DeownloadCenter is the game detail fetched. Both branches hide the delete icon.
        if (cls.equals(HttpCom.DeownloadCenter)) {
            delete.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", data.id + "");
            // The account is sent only when a user is logged in.
            if (Utils.getLoginUser() != null) {
                params.put("account", Utils.getLoginUser().account);
            }
            // Captures the id this request is for, so its reply can be matched against the row's
            // current id.
            final int asked = data.id;
            HttpCom.POST(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // a reply for a game this row no longer shows is dropped
                    if (asked == id) {
                        detailHandler.handleMessage(msg);
                    }
                }
            }, "https://www.gamebox.example/app.php/Game/get_game_detail", params, false);
        } else {
            delete.setVisibility(View.GONE);
        }
        setdata(data);
        if (db == null) {
            db = DbUtils.getDB();
        }
        // Prefers the saved record so status and progress carry over between refreshes. If the
        // database has no row, the passed data is used as is.
        down = down(data);
        id = data.id;
        // a recycled row may still be disabled from a game that can't be downloaded
        homeGameDownload.setEnabled(true);
        Status(down);

    }


    /**
     * Fills the name, size, rebate, rating and description, and installs the download click
     * listener. detailHandler calls it again with server data, which also replaces canDownload and
     * the listener.
     */
    public void setdata(final AppInfo data) {

        Glide.with(x.app()).load(data.iconurl).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(homeGameIcon);

        homeGameName.setText(Utils.getJieQu(data.name));
        gameSize.setText(data.size);
        downNum.setVisibility(View.GONE);
        // The rebate is hidden for null, "0.00" or "0"; any other value, e.g. "5", is shown with a
        // % suffix. INVISIBLE keeps the label's space in the layout.
        if (data.fanli == null || "0.00".equals(data.fanli) || "0".equals(data.fanli)) {
            homeGameFanli.setVisibility(View.INVISIBLE);
        } else {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + data.fanli + "%");
        }

        // A null rating shows as zero stars.
        if (data.rating == null) {
            homeGameRatingBar.setRating(0);
        } else {
            homeGameRatingBar.setRating(data.rating);
        }
        canDownload = data.canDownload;
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi the tap goes straight to xiazai. Off Wi-Fi the first tap opens the
                // dialog, whose OK button calls xiazai. While a dialog is showing, a further tap
                // calls xiazai directly.
                boolean wifi = Utils.isWifi(activity);
                if(!wifi){
                    if (!isShowing) {
                        networkTypeDialog = new NetworkTypeDialog(activity, R.style.MillionDialogStyle, new CancelClickListener(), new btnOk());
                        networkTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isShowing = false;
                            }
                        });
                        networkTypeDialog.show();
                        // The dismiss listener set above clears this flag whichever button closes
                        // the dialog.
                        isShowing = true;
                    }else{
                        xiazai();
                    }

                }else{
                    xiazai();
                }
            }
        });
        jianjie.setText(data.features);


    }

    /**
     * Looks the game up by id in the local database. Returns null on a DbException, or the passed
     * object itself when no row exists.
     */
    public AppInfo down(AppInfo data) {
        AppInfo down;
        try {
            down = db.findById(AppInfo.class, data.id);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
        if (down == null) {
            down = data;
        }
        return down;
    }

    /**
     * Only case 0 changes the enabled state. refreshView re-enables the button first, so statuses
     * 1 to 6 stay clickable. A btnStatus outside 0 to 6 leaves the row unchanged.
     */
    public void Status(AppInfo down) {
        switch (down.btnStatus) {
            case 0:
                openCheckPending = true;
                installPending = true;
                homeGameDownload.setText("下载");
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
            case 1:
                homeGameDownload.setText("等待");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // Rounded percentage. For example, progress 335 of zsize 1000 gives 33.5 + 0.5 =
                // 34.0, which becomes 34; 333 gives 33.8, which becomes 33.
                int percent = (int) (down.progress * 100f / down.zsize + 0.5f);
                progressbar.setProgress(percent);
                String sizeText = Utils.getSize(down.progress, down.zsize);
                // While waiting, the speed is always shown as zero. Case 2 shows the record's
                // spent text instead.
                spend.setText("0kb/s");
                size.setText(sizeText);

                break;
            case 2:
                percent = (int) (down.progress * 100f / down.zsize + 0.5f);
                progressbar.setProgress(percent);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                sizeText = Utils.getSize(down.progress, down.zsize);
                spend.setText(down.spent);
                size.setText(sizeText);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // an() runs only on the first paint of status 3 after the last status 0, not on
                // every progress refresh.
                if (installPending) {
                    installPending = false;
                    an();
                }
                break;
            case 4:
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


    //下载开始
    public void xiazai() {
        // Re-reads the saved record rather than using the cached one, so a status changed by
        // DownloadManager since the last refresh decides the action.
        AppInfo down = down(this.down);
        switch (down.btnStatus) {
            case 0:
                // Paints the waiting state right away, before the URL reply arrives.
                if (canStartDownload) {
                    canStartDownload = false;
                    requested = down;
                    Utils.getDownLoadUrl(handler, down.id);
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");

                }
                break;
            case 1:
                PuseDownLoad(down);
                break;
            case 2:
                PuseDownLoad(down);
                break;
            case 3:
                InStall(down);
                break;
            case 4:
                // Retry asks for a fresh URL and leaves the row as painted until the download
                // reports progress.
                if (canStartDownload) {
                    canStartDownload = false;
                    requested = down;
                    Utils.getDownLoadUrl(handler, down.id);
                }
                break;
            case 5:
                Open(down);
                break;
            case 6:
                // Status 6 resumes by handing the record back to DownloadManager.down.
                StartDownLoad(down);
                break;

        }
    }

    /**
     * Reply to Utils.getDownLoadUrl. what 1 carries the response text and what 2 carries the error
     * text. It works on requested, so the game that was tapped is started even if the row has
     * since been rebound.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String result = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (result != null && !"".equals(result)) {
                        // Re-reads requested before setting the url, so the download starts from
                        // the latest saved state.
                        requested = down(requested);
                        requested.url = result;
                        StartDownLoad(requested);
                    }
                    canStartDownload = true;

                    break;
                case 2:
                    String mess = msg.obj.toString();
                    // A timeout repeats the request for the same game and keeps canStartDownload
                    // false. Any other error shows a toast and unlocks taps.
                    if ("java.net.SocketTimeoutException".equals(mess)) {
                        Utils.getDownLoadUrl(handler, requested.id);
                    } else {
                        ToastUtil.showToast("网络异常");
                        canStartDownload = true;
                    }
                    break;

            }
        }
    };

    /**
     * Ignores updates whose id differs from the row's current game.
     */
    public void Refresh(AppInfo game) {
        if (game.id == id) {
            Status(game);
        }
    }


    public void StartDownLoad(AppInfo game) {
        DownloadManager.getInstance().down(game);
    }

    public void PuseDownLoad(AppInfo game) {
        DownloadManager.getInstance().pause(game);
    }

    public void InStall(AppInfo game) {
        DownloadManager.getInstance().install(game);
    }

    public void Open(AppInfo game) {
        DownloadManager.getInstance().open(game);
    }

    /**
     * Reply to the game-detail request. A parsed game refills the row's texts and listener; a
     * reply that parses to null removes the entry through delete().
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo data = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (data != null) {
                        setdata(data);
                    } else {
                        delete();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    // true while the mobile-data dialog is up; however it closes, the next tap off Wi-Fi asks again
    private static Boolean isShowing = false;
    /**
     * Last dialog this holder created. Both button listeners dismiss it.
     */
    private NetworkTypeDialog networkTypeDialog;

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Starts the download before dismissing, and so does not wait for the dismiss listener.
     */
    class btnOk implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            xiazai();
            networkTypeDialog.dismiss();
        }
    }




    /**
     * Asks DownloadManager to check the game's install state, using a fresh copy of the record. It
     * does nothing before the first refreshView has set down.
     */
    public void an() {
        if (down != null) {
            AppInfo down = down(this.down);
            DownloadManager.getInstance().isInstall(down);
        }
    }

    /**
     * Bound by HomeGameHolder_ViewBinding to the delete icon only.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.delete:
                delete();
                break;

        }
    }

    /**
     * Removes the game's download through DownloadManager and then reloads the list. It requires
     * the activity to be a DownloadActivity; otherwise the cast throws ClassCastException.
     */
    public void delete() {
        DownloadManager.getInstance().delete(down);
        ((DownloadActivity) activity).getDownLoadList();
    }

}
