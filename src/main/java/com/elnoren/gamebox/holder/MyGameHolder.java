/*
 * Shows one game in a downloaded-games list: icon, name, size, rebate, rating, description and one
 * action button. The button's label and action follow the game's btnStatus, which runs from 0 to
 * 6. refreshView stores the activity, the game id and the database copy of the game, then Status
 * draws the button. A click may pass through a non-Wi-Fi dialog before it reaches xiazai, which
 * acts on a freshly reloaded copy. Starting a download first requests a URL, and the reply in
 * handler hands the game to DownloadManager. Refresh lets outside code push status changes, which
 * are applied only to the row showing that id.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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

public class MyGameHolder extends BaseHolder<AppInfo> {
    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView downNum;
    TextView homeGameSize;
    TextView jianjie;
    TextView spend;
    TextView size;
    RoundCornerProgressBar progressbar;
    ImageView delete;
    TextView homeGameFanli;
    TextView homeGameDownload;
    /**
     * The game this row last loaded in refreshView. It is the stored database row when one exists,
     * else the passed data. delete and an act on it.
     */
    private AppInfo down;
    /**
     * Fetched from DbUtils on the first refreshView and reused afterwards. down() reads it, so no
     * lookup can happen before that.
     */
    private DbManager db;
    /**
     * Id of the game the row currently shows. Refresh and detailHandler compare incoming games
     * against it.
     */
    private int id;
    TextView gameSize;
    RelativeLayout downLayout;
    /**
     * Replaced on each refreshView. It is used for the Wi-Fi check, as the dialog's owner, and in
     * delete, where it is cast to DownloadActivity.
     */
    private Activity activity;


    SwipeListLayout sllMain;
    TextView tvDelete;
    TextView tvTop;
    /**
     * installCheckPending and openCheckPending let an() run only once on entering status 3 and
     * status 5. Status 0 sets both back to true.
     */
    private boolean installCheckPending = true;
    private boolean openCheckPending = true;
    /**
     * Blocks a second download-URL request while one is pending. It is set back to true when the
     * reply arrives, and on a failure other than a timeout.
     */
    private boolean downloadAllowed = true;
    /**
     * The game the pending download-URL request was made for; the row may show another game by
     * the time the reply arrives.
     */
    private AppInfo requested;
    /**
     * Copied from the game in setdata. Only status 0 reads it: 0 greys out and disables the
     * download button.
     */
    private int canDownload = 0;


    /**
     * Receives the download-URL reply. The requested game is reloaded from the database before url
     * is set, so stored progress and status are kept. A failure shows the row's own status again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The reply text is parsed into a URL, and a null or empty result counts as a
                    // failure.
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !"".equals(url)) {
                        AppInfo game = MyGameHolder.this.down(requested);
                        game.url = url;
                        StartDownLoad(game);
                    } else {
                        // Status is redrawn from the row's current game, which replaces the
                        // waiting look xiazai showed when the request was sent.
                        Status(MyGameHolder.this.down(down));
                    }
                    downloadAllowed = true;
                    break;

                case 2:
                    // A socket timeout sends the same request again. Any other error shows a toast
                    // and lets the row be tapped again.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        // On a timeout downloadAllowed stays false, so taps stay blocked until the
                        // retried request answers.
                        Utils.getDownLoadUrl(handler, requested.id);
                    } else {
                        ToastUtil.showToast("网络异常");
                        downloadAllowed = true;
                        Status(MyGameHolder.this.down(down));
                    }
                    break;
            }
        }
    };
    /**
     * Receives the game-detail reply. A reply for a game the row no longer shows is dropped. If it
     * parses to null, the entry is removed through delete().
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        if (appInfo.id == id) {
                            // setdata only redraws the texts and the click listener. The button's
                            // status look keeps its last drawing.
                            setdata(appInfo);
                        }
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

    @Override
    protected void refreshView(AppInfo data, int position, Activity mActivity) {
        // getClass().toString() gives "class " plus the full class name, and the row compares that
        // text with HttpCom.DeownloadCenter. Only on a match does it post a request for fresh game
        // details.
        String cls = mActivity.getClass().toString();
        activity = mActivity;
        if (cls.equals(HttpCom.DeownloadCenter)) {
            delete.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", data.id + "");
            // The account is added only when a user is logged in. Otherwise the request carries
            // only game_id.
            if (Utils.getLoginUser() != null) {
                map.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(detailHandler, "https://www.gamehub.example/app.php/Game/get_game_detail", map, false);
        } else {
            delete.setVisibility(View.GONE);
        }
        // setdata runs before Status, so canDownload already holds this game's flag when status 0
        // decides whether the button is enabled.
        setdata(data);
        if (db == null) {
            db = DbUtils.getDB();
        }

        // This must come after db is set, because down() queries it. id is set next, so replies
        // and Refresh calls can be matched to this game.
        down = down(data);
        id = data.id;
        Status(down);
    }

    public void setdata(AppInfo data) {
        Glide.with(x.app()).load(data.iconurl).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(homeGameIcon);
        homeGameName.setText(Utils.getJieQu(data.name));
        gameSize.setText(data.size);
        downNum.setText("下载人数：" + data.DownNum);
        String fanli = "返利";
        // A rebate that is null, "0.00" or "0" is hidden with INVISIBLE, so the row keeps its
        // layout space. A value of "5" shows as "返利5%".
        if (data.fanli == null || "0.00".equals(data.fanli) || "0".equals(data.fanli)) {
            homeGameFanli.setVisibility(View.INVISIBLE);
        } else {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText(fanli + data.fanli + "%");
        }
        if (data.rating == null) {
            homeGameRatingBar.setRating(0);
        } else {
            homeGameRatingBar.setRating(data.rating);
        }
        // A later setdata from detailHandler changes canDownload without calling Status. The new
        // value shows at the next Status call.
        canDownload = data.canDownload;
        // The listener is replaced on every setdata. On Wi-Fi the click goes straight to xiazai.
        // Otherwise a NetworkTypeDialog asks first, unless isShowing is already true, in which
        // case xiazai runs at once.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing is static and true while the dialog is up; however it closes, the
                // next non-Wi-Fi click asks again.
                if (!Utils.isWifi(activity)) {
                    if (!isShowing) {
                        networkTypeDialog = new NetworkTypeDialog(activity, R.style.MillionDialogStyle, new btnQX(), new btnOk());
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

        jianjie.setText(data.features);
    }

    private NetworkTypeDialog networkTypeDialog;
    /**
     * Static, so it is shared by every MyGameHolder. While one row's dialog is up, a click on
     * another row does not open a second dialog.
     */
    private static Boolean isShowing = false;

    /**
     * Cancel button of the network dialog: it only closes the dialog, and the dismiss listener
     * clears isShowing.
     */
    class btnQX implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Confirm button: it starts the download action and then closes the dialog.
     */
    class btnOk implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            xiazai();
            networkTypeDialog.dismiss();
        }
    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.my_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        // Each row's swipe layout gets its own status listener, which closes layouts recorded in
        // sets when this one opens.
        sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(sllMain));

        // The swipe-revealed delete button removes the entry the same way the delete icon does.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });

        return view;
    }

    /**
     * The binding class routes taps on the delete ImageView here, and only the id R.id.delete
     * leads to delete().
     */
    public void onClick(View v) {
        if (v.getId() == R.id.delete) {
            delete();
        }
    }

    /**
     * activity must be a DownloadActivity, or the cast throws ClassCastException after the entry
     * has already been removed.
     */
    public void delete() {
        DownloadManager.getInstance().delete(down);
        ((DownloadActivity) activity).getDownLoadList();
    }

    /**
     * Returns the stored row with the same id if there is one, else the argument, as also when the
     * query throws. db must already be set by refreshView.
     */
    public AppInfo down(AppInfo down) {
        try {
            AppInfo stored = db.findById(AppInfo.class, down.id);
            if (stored == null) {
                return down;
            } else {
                return stored;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return down;
    }

    /**
     * Draws the button and the progress area for one status value. The views must already be bound
     * by initView.
     */
    public void Status(AppInfo down) {
        switch (down.btnStatus) {
            case 0://下载
                openCheckPending = true;
                installCheckPending = true;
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
                // Multiplying by 100.0f makes this a float division, and adding 0.5f rounds to the
                // nearest integer. For example, progress 512 of zsize 2048 gives 25.0 + 0.5, which
                // becomes 25.
                int percent = (int) (down.progress * 100.0f / down.zsize + 0.5f);
                progressbar.setProgress(percent);
                String size = Utils.getSize(down.progress, down.zsize);
                // The waiting state shows a fixed zero speed. Only status 2 shows the recorded
                // spent value.
                spend.setText("0kb/s");
                this.size.setText(size);
                break;
            case 2://下载中
                percent = (int) (down.progress * 100.0f / down.zsize + 0.5f);
                progressbar.setProgress(percent);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                size = Utils.getSize(down.progress, down.zsize);
                spend.setText(down.spent);
                this.size.setText(size);
                break;
            case 3://安装
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                if (installCheckPending) {
                    installCheckPending = false;
                    an();
                }
                break;
            case 4://重试
                homeGameDownload.setText("重试");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 5://打开
                homeGameDownload.setText("打开");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                if (openCheckPending) {
                    openCheckPending = false;
                    an();
                }
                break;
            case 6://继续
                homeGameDownload.setText("继续");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
        }


    }

    public void xiazai() {
        // The game is reloaded from the database, so the action follows the stored status rather
        // than the status the row last drew.
        AppInfo info = down(down);
        switch (info.btnStatus) {
            case 0://下载
                if (downloadAllowed) {
                    downloadAllowed = false;
                    requested = info;
                    Utils.getDownLoadUrl(handler, info.id);
                    // The waiting look is shown at once, with zero progress, before the URL reply
                    // arrives. handler later redraws it through Status.
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                }
                break;
            // Waiting and downloading both pause.
            case 1:
                PuseDownLoad(info);
                break;
            case 2://下载中
                PuseDownLoad(info);
                break;
            case 3://安装
                InStall(info);
                break;
            case 4://重试
                // Retry asks for a new URL but leaves the current button look until the reply
                // comes.
                if (downloadAllowed) {
                    downloadAllowed = false;
                    requested = info;
                    Utils.getDownLoadUrl(handler, info.id);
                }
                break;
            case 5://打开
                Open(info);
                break;
            case 6://继续
                // Continue passes the stored record straight to DownloadManager without asking for
                // a new URL.
                StartDownLoad(info);
                break;
        }
    }

    public void Refresh(AppInfo game) {
        // Updates for other games are ignored, because this holder may have been rebound to a
        // different id.
        if (game.id == id) {
            Status(game);
        }
    }

    public void StartDownLoad(AppInfo down) {
        DownloadManager.getInstance().down(down);
    }

    public void PuseDownLoad(AppInfo down) {
        DownloadManager.getInstance().pause(down);
    }

    public void InStall(AppInfo down) {
        DownloadManager.getInstance().install(down);
    }

    public void Open(AppInfo down) {
        DownloadManager.getInstance().open(down);
    }

    /**
     * Swipe layouts this holder's listener has seen open, so they can be closed when another
     * opening is reported.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();

    public void an() {
        // down is null until the first refreshView, and the install check is skipped until then.
        // The check uses the reloaded database copy.
        if (down != null) {
            DownloadManager.getInstance().isInstall(down(down));
        }
    }

    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // On Open, every layout in sets is closed with animation and then this one is
            // recorded. Any other status removes it from sets.
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }



}
