/*
 * Binds one row of a game ranking list: it shows the icon, name, type, size and rank number, plus
 * a download button whose label and progress area follow the item's btnStatus. refreshView reads
 * the item through down(), which prefers the copy stored in the xUtils database over the one
 * passed in, and then renders it with Status. Refresh lets outside code push a newer AppInfo,
 * which repaints only when its id matches the bound row. A tap runs xiazai, after a mobile-data
 * dialog when not on Wi-Fi. xiazai re-reads the stored item and either requests a download URL
 * through Utils.getDownLoadUrl or hands the item to the DownloadManager singleton. The URL reply
 * arrives on handler, which starts the download for the item it was requested for.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.elnoren.gamebox.activity.DownloadActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.view.NetworkTypeDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeRankingHolder extends BaseHolder<AppInfo>{
    /**
     * View fields are package-private so HomeRankingHolder_ViewBinding can assign them when
     * initView calls ButterKnife.bind.
     */
    TextView tvGameName;
    TextView tvGameSize;
    TextView tvGameType;
    TextView homeGameDownload;
    LinearLayout layoutHint;
    RoundCornerProgressBar progressbar;
    TextView spend;
    TextView size;
    RelativeLayout downLayout;
    TextView tvNum;
    ImageView imgIcon;
    /**
     * One-shot flags so Status calls an() once per visit to state 3 (installCheckPending) or state
     * 5 (openCheckPending). Both are reset when state 0 is shown.
     */
    private boolean installCheckPending = true;
    private boolean openCheckPending = true;
    private  Activity activity;
    /**
     * True while a download-URL request may be sent. xiazai clears it before requesting, and handler
     * sets it back when the reply comes, whether or not it holds a URL.
     */
    private boolean requestLocked = true;
    /** The item the download-URL request was sent for; the row may show another when the reply comes. */
    private AppInfo requested;
    /**
     * Copied from the item on each bind; Status reads it in state 0, where 0 greys out and
     * disables the button and any other value enables it.
     */
    private int canDownload=0;
    /**
     * Stored copy of the bound item, taken at bind time; xiazai and an() read the current database
     * state starting from its id.
     */
    private AppInfo down;
    /**
     * Id of the item bound last; Refresh ignores updates for any other id.
     */
    private int id;
    /**
     * Fetched from DbUtils on the first bind and reused for every later bind of this row.
     */
    private DbManager db;
    /**
     * Static, so it is shared by every row. True while the mobile-data dialog is up; however it
     * closes, the next tap on a non-Wi-Fi network asks again.
     */
    private static Boolean isShowing = false;
    /**
     * Dialog this row created most recently; CancelDialogListener and btnOk dismiss it through
     * this field.
     */
    private NetworkTypeDialog networkTypeDialog;

    @Override
    protected void refreshView(AppInfo appInfo, final int pos, final Activity activity) {
        this.activity = activity;
        Glide.with(x.app())
                .load(appInfo.iconurl)
                .transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(imgIcon);
        tvGameName.setText(Utils.getJieQu(appInfo.name));
        if (!TextUtils.isEmpty(appInfo.type)) {
            tvGameType.setText("类型：" + appInfo.type);
        } else {
            tvGameType.setText("类型：全部");
        }
        if (!TextUtils.isEmpty(appInfo.size)) {
            tvGameSize.setText("大小：" + appInfo.size );
        }else{
            tvGameSize.setText("大小：0M" );
        }
        // The shown rank is offset by four, so position 0 displays "4" and position 6 displays
        // "10".
        tvNum.setText(String.valueOf(pos+4));

        canDownload=appInfo.canDownload;
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi the tap acts at once; on any other network the first tap only opens the
                // confirmation dialog.
                if (Utils.isWifi(activity)) {
                    xiazai();
                } else {
                    // While any row's dialog is open (the flag is static), a tap on this row goes
                    // straight to xiazai without asking again.
                    if (!isShowing) {
                        networkTypeDialog = new NetworkTypeDialog(activity, R.style.MillionDialogStyle, new CancelDialogListener(), new btnOk());
                        networkTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isShowing = false;
                            }
                        });
                        networkTypeDialog.show();
                        // Set after show(); the dismiss listener above clears it, whether the
                        // dialog closes by cancel, by OK or otherwise.
                        isShowing = true;
                    } else {
                        xiazai();
                    }
                }

            }
        });

        if (db==null) {
            db = DbUtils.getDB();
        }
        // Looks up the stored AppInfo by id and falls back to appInfo itself when the database has
        // no row for it.
        down=down(appInfo);
        id=appInfo.id;
        // A recycled row may still be greyed out by a game that can't be downloaded.
        homeGameDownload.setEnabled(true);
        homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.home_text_red));
        Status(down);

    }

    @Override
    protected View initView() {
        View  inflate =LinearLayout.inflate(x.app(), R.layout.item_home_ranking, null );
        ButterKnife.bind(this,inflate);
        inflate.setTag(this);
        return inflate;
    }
    /**
     * what 1 carries the raw URL in obj, which is resolved through DNSdownUrl. what 2 carries the
     * failure object. Both act on requested, not on the item the row shows now.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only a non-empty resolved URL starts a download. An empty or null result
                    // still falls through and unlocks requests.
                    String endUrl=HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (endUrl!=null&&!"".equals(endUrl)) {
                        // The item is re-read from the database so the download starts from its
                        // latest stored state, with only url replaced.
                        requested=down(requested);
                        requested.url=endUrl;
                        StartDownLoad(requested);
                    }
                    requestLocked=true;
                    break;
                case 2:
                    // A timeout is recognised by the failure object's string form and retries the
                    // same id while requests stay locked. Every other failure shows a toast and
                    // unlocks.
                    if("java.net.SocketTimeoutException".equals(msg.obj.toString())){
                        Utils.getDownLoadUrl(handler,requested.id);
                    }else{
                        ToastUtil.showToast("网络异常");
                        requestLocked=true;
                    }
                    break;
            }
        }
    };
    class CancelDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            networkTypeDialog.dismiss();
        }
    }
    class btnOk implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            xiazai();
            networkTypeDialog.dismiss();
        }
    }
    /**
     * Maps btnStatus 0 to 6 to a label, background and visible area (progress or hint). Any other
     * value leaves the row unchanged.
     */
    public void Status(AppInfo down){
        switch (down.btnStatus) {
            case 0:
                openCheckPending=true;
                installCheckPending = true;
                homeGameDownload.setText("下载游戏");

                if ( canDownload==0) {
                    homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.bai));
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down_gray);
                    homeGameDownload.setEnabled(false);
                }else{
                    homeGameDownload.setTextColor(x.app().getResources().getColor(R.color.home_text_red));
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                    homeGameDownload.setEnabled(true);
                }
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
            case 1://等待
                homeGameDownload.setText("等待");
                homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                layoutHint.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // The percentage is rounded to the nearest whole number. With progress 512 and
                // zsize 1024, this gives 512*100/1024 = 50.0, plus 0.5 is 50.5, truncated to 50.
                int percent = (int) (down.progress * 100.0f / down.zsize +0.5f);
                progressbar.setProgress(percent);
                String hint1 = Utils.getSize(down.progress, down.zsize);
                spend.setText("0kb/s");
                size.setText(hint1);
                break;
            case 2://暂停
                percent = (int) (down.progress * 100.0f / down.zsize+0.5f);
                progressbar.setProgress(percent);
                homeGameDownload.setText("暂停");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                layoutHint.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String hint = Utils.getSize(down.progress, down.zsize);
                spend.setText(down.spent);
                size.setText(hint);
                break;
            case 3://安装
                homeGameDownload.setText("安装");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                // The install check runs once per entry into state 3; re-showing state 3 on later
                // refreshes does not repeat it until state 0 resets the flag.
                if (installCheckPending) {
                    installCheckPending = false;
                    an();
                }
                break;
            case 4://重试
                homeGameDownload.setText("重试");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
            case 5://打开
                homeGameDownload.setText("打开");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                if (openCheckPending) {
                    openCheckPending = false;
                    an();
                }
                break;
            case 6://继续
                homeGameDownload.setText("继续");
                homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                downLayout.setVisibility(View.GONE);
                layoutHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Acts on the state stored in the database, not on the copy read at bind time, because the
     * download may have progressed since the row was bound.
     */
    public void xiazai(){
        AppInfo stored = down(down);
        switch (stored.btnStatus) {
            case 0://下载
                //获取下载链接
                if (requestLocked){
                    requestLocked=false;
                    requested=stored;
                    Utils.getDownLoadUrl(handler,stored.id);
                    // The waiting layout with zeroed progress is shown before the reply arrives;
                    // if no URL comes back, the row keeps this look until the next Status call.
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_item_down);
                    layoutHint.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                }
                break;
            case 1://取消等待
                // Waiting and downloading both go through pause, so a tap in either state stops
                // the item.
                PuseDownLoad(stored);
                break;
            case 2://暂停
                PuseDownLoad(stored);
                break;
            case 3://安装
                InStall(stored);
                break;
            case 4://重试
                // Retry uses the same lock and URL request as state 0 but does not reset the
                // progress area.
                if (requestLocked){
                    requestLocked=false;
                    requested=stored;
//                    点击重试后 直接提交一次下载
                    Utils.getDownLoadUrl(handler,stored.id);
                }
                break;
            case 5://打开
                Open(stored);
                break;
            case 6://继续
                StartDownLoad(stored);
                break;
            default:
                break;
        }
    }
    /**
     * Rows are recycled, so an update for an item this row no longer shows must not repaint it.
     */
    public void Refresh(AppInfo down) {
        if (down.id == id){
            Status(down);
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
     * Does nothing before the first bind. Otherwise it passes the freshly stored copy to
     * DownloadManager.isInstall.
     */
    public void an() {
        if (down!=null) {
            DownloadManager.getInstance().isInstall(down(down));
        }
    }
    /**
     * Deletes the bound item's download and then reloads the list, which requires the hosting
     * activity to be a DownloadActivity.
     */
    public void delete() {
        DownloadManager.getInstance().delete(down);
        ((DownloadActivity) activity).getDownLoadList();
    }
    /**
     * Returns the database row with the same id, or the argument itself when no row exists. A
     * DbException is printed and yields null.
     */
    public AppInfo down(AppInfo down) {
        try {
            AppInfo appInfo = db.findById(AppInfo.class, down.id);
            if (appInfo==null){
                appInfo=down;
            }
            return appInfo;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
