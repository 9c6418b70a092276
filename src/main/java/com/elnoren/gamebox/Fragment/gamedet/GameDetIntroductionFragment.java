/*
 * Fills a game's introduction tab with the description, a screenshot strip and an article list,
 * plus a bottom bar. The bar downloads the game, or takes a reservation while the test is not yet
 * open. Each onResume posts the detail request and registers for download updates, and onPause
 * removes that registration. detailHandler parses the reply into appInfo, and setdata draws it.
 * Every button sends its own POST, and its reply comes back through a matching Handler: a reply on
 * msg.what 1 and, where the handler has that case, a network error on 2. The download label and
 * action follow btnStatus of the database record for the game when one exists, so saved progress
 * takes priority over the fresh server copy.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.GameDetailArticleDataBean;
import com.elnoren.bean.ShareInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.PictureActivity;
import com.elnoren.gamebox.activity.ShareActivity;
import com.elnoren.gamebox.activity.WebGuanWangActivity;
import com.elnoren.gamebox.holder.GameDetailZixunHolder;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;
import com.elnoren.gamebox.view.NetworkTypeDialog;
import com.elnoren.gamebox.view.ReserverSuccessDialog;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * gamedet  简介：介绍、截图、资讯，底部收藏、分享、下载(开测前为预约)。
 */
public class GameDetIntroductionFragment extends Fragment implements DownloadObserver {

    ImageView shoucang;
    ImageView share;
    RoundCornerProgressBar progressbar;
    TextView ziDown;
    FrameLayout down;
    RelativeLayout dibu;
    LinearLayout gameInfoImagesLayout;
    HorizontalScrollView gameInfoHorizontalScrollView;
    TextView errorText;
    RelativeLayout errorLayout;
    TextView jieshao;
    LinearLayout llLayoutGameZixun;
    ListView listZiXun;
    TextView btnYuyue;

    /**
     * Game id read from the "key" argument; sent as game_id by the detail, collect, share and
     * reserve requests.
     */
    private String id;
    /**
     * Latest parsed server copy of the game, null until the first detail reply succeeds; the click
     * paths in onClick, Collection and Reserve check it before use.
     */
    private AppInfo appInfo;
    /**
     * Starts empty so the adapter reports zero rows before any data arrives. setdata swaps the
     * reference rather than the contents, and the adapter always reads the current field.
     */
    private List<GameDetailArticleDataBean> ziXunList = new ArrayList<>();
    private ZiXunAdapter ziXunAdapter = new ZiXunAdapter();
    /**
     * 取下载地址的请求未返回前不再发第二次
     */
    private boolean downloadAllowed = true;
    /**
     * Lets Status call DownloadManager.isInstall at most once per entry into state 3; it is set
     * back to true whenever state 0 is shown.
     */
    private boolean installCheckPending = true;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private NetworkTypeDialog networkTypeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_introduction, null);
        ButterKnife.bind(this, view);

        // The fragment must be created with arguments that hold the game id under "key"; without
        // arguments this line throws.
        id = getArguments().getString("key");
        listZiXun.setAdapter(ziXunAdapter);
        listZiXun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // position indexes ziXunList, the same list the adapter counts, so a row and its
                // bean stay aligned.
                GameDetailArticleDataBean bean = ziXunList.get(position);
                Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                intent.putExtra("name", bean.getTitle());
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("id", bean.getId());
                getActivity().startActivity(intent);
            }
        });
        btnYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Reserve();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with deleteObserver in onPause, so download callbacks reach only a resumed
        // fragment whose views exist.
        DownloadManager.getInstance().addObserver(this);
        Map<String, String> params = new HashMap<>();
        params.put("game_id", id);
        // Logging in is optional here; token and account are added only for a logged-in user, so
        // anonymous detail requests still work.
        UserInfo info = Utils.getLoginUser();
        if (info != null) {
            params.put("token", info.token);
            params.put("account", info.account);
        }
        // Sent again on every resume, so changes made elsewhere, such as logging in, show up when
        // the user returns.
        HttpCom.POST(detailHandler, "https://www.appserver.example/app.php/Game/get_game_detail", params, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
    }

    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;   // the user has left the detail
            switch (msg.what) {
                case 1:
                    // A null result means the reply could not be used, and the error panel is
                    // shown instead of stale data.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        errorLayout.setVisibility(View.GONE);
                        setdata(appInfo);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无游戏信息");
                    }
                    break;
                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    /**
     * Redraws the whole tab from info and may run on every resume. The screenshot strip is emptied
     * first, so images do not pile up across calls.
     */
    private void setdata(AppInfo info) {
        jieshao.setText(info.introduce);
        // Collection 1 means collected and shows the filled icon; any other value shows the empty
        // one, matching the 1/2 toggle in collectHandler.
        shoucang.setBackgroundResource(info.Collection == 1 ? R.mipmap.game_btn_collection_pre : R.mipmap.game_btn_collection_nor);

        //游戏截图
        gameInfoImagesLayout.removeAllViews();
        // Each screenshot gets its own ImageView. The loop variable is final so each click
        // listener opens the picture for its own url.
        for (final String url : info.jietu) {
            ImageView image = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_gamedet_jietu, gameInfoImagesLayout, false);
            Glide.with(x.app()).load(url).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PictureActivity.class);
                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);
                }
            });
            gameInfoImagesLayout.addView(image);
        }
        // The strip is hidden when the screenshot list is empty, so no blank scroll area shows.
        gameInfoHorizontalScrollView.setVisibility(info.jietu.isEmpty() ? View.GONE : View.VISIBLE);

        //游戏资讯
        ziXunList = info.listZiXun;
        ziXunAdapter.notifyDataSetChanged();
        if (ziXunList.isEmpty()) {
            llLayoutGameZixun.setVisibility(View.GONE);
        } else {
            llLayoutGameZixun.setVisibility(View.VISIBLE);
            // Height is set only after rows exist; an empty list hides the whole section instead.
            Utils.setListViewHeightBasedOnChildren(listZiXun);
        }

        //开测前只能预约
        if (info.isOpenTest == 1 && info.alreadyTest != 1) {
            down.setVisibility(View.GONE);
            btnYuyue.setVisibility(View.VISIBLE);
            btnYuyue.setText(info.alreadyAppointed == 1 ? "已预约" : "预约");
        } else {
            btnYuyue.setVisibility(View.GONE);
            down.setVisibility(View.VISIBLE);
            // Draws from the stored record, so a partly finished download shows its saved progress
            // instead of a fresh "download" label.
            Status(stored(info));
        }
    }

    /**
     * Dispatches by view id. The download path needs a parsed appInfo, because xiazai reads it for
     * the database lookup and canDownload.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shoucang:
                Collection();
                break;
            case R.id.share:
                Share();
                break;
            case R.id.down:
                if (appInfo != null) {
                    xiazai(false);
                }
                break;
        }
    }

    /**
     * 按表里的状态决定点击做什么：0 下载 1/2 暂停 3 安装 4 重试 5 打开 6 继续。
     * 不是WiFi时，开始下载前先提示。
     */
    private void xiazai(boolean confirmed) {
        // Looked up again on every tap, so the action matches the latest saved state rather than
        // the state when the page was drawn.
        AppInfo info = stored(appInfo);
        // States 0, 4 and 6 start network traffic; only these are gated by the Wi-Fi prompt.
        boolean starts = info.btnStatus == 0 || info.btnStatus == 4 || info.btnStatus == 6;
        // The dialog's confirm button calls back with confirmed true, which skips this check the
        // second time; cancel just closes the dialog.
        if (starts && !confirmed && !Utils.isWifi(getActivity())) {
            networkTypeDialog = new NetworkTypeDialog(getActivity(), R.style.MillionDialogStyle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkTypeDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkTypeDialog.dismiss();
                    xiazai(true);
                }
            });
            networkTypeDialog.show();
            return;
        }
        switch (info.btnStatus) {
            case 0:
            case 4:
                // canDownload comes from the server copy, not the stored record, so the server can
                // block new downloads of a game that has a saved row.
                if (appInfo.canDownload == 0) {
                    ToastUtil.showToast("该游戏暂不支持下载");
                } else if (downloadAllowed) {
                    downloadAllowed = false;
                    ziDown.setText("等待");
                    // Only the download address is fetched here; the actual download starts in
                    // handler once it arrives.
                    Utils.getDownLoadUrl(handler, info.id);
                }
                break;
            case 1:
            case 2:
                DownloadManager.getInstance().pause(info);
                break;
            case 3:
                DownloadManager.getInstance().install(info);
                break;
            case 5:
                DownloadManager.getInstance().open(info);
                break;
            // Resuming reuses the stored record as is, with no new URL request.
            case 6:
                DownloadManager.getInstance().down(info);
                break;
        }
    }

    /**
     * 下载地址返回后开始下载；表里有记录时用表里的记录，保留进度。
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Set back before the switch so the button works again after success, failure or an
            // unexpected message code.
            downloadAllowed = true;
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // A null or empty address redraws from saved state, which replaces the "等待"
                    // label set by xiazai.
                    if (url != null && !"".equals(url)) {
                        // The stored row keeps its progress and only its url is replaced. Without
                        // a row, the url is written onto appInfo itself, because stored returns
                        // its argument.
                        AppInfo info = stored(appInfo);
                        info.url = url;
                        DownloadManager.getInstance().down(info);
                    } else {
                        Status(stored(appInfo));
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    Status(stored(appInfo));
                    break;
            }
        }
    };

    /**
     * Returns the database row with the same id when one exists, otherwise the argument object
     * itself. A DbException is printed and treated as no row, so callers always get a non-null
     * AppInfo when they pass one.
     */
    private AppInfo stored(AppInfo info) {
        try {
            AppInfo stored = DbUtils.getDB().findById(AppInfo.class, info.id);
            if (stored != null) {
                return stored;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void onDownloadStateChanged(DownloadManager downloadManager, AppInfo app) {
        // Updates for other games are ignored. The ziDown check avoids touching views that have
        // not been created yet.
        if (appInfo != null && app.id == appInfo.id && ziDown != null) {
            Status(app);
        }
    }

    private void Status(AppInfo info) {
        // Rounds to the nearest percent, and zsize 0 yields 0 instead of dividing by zero.
        // Example: progress 2 and zsize 3 give 66.67 + 0.5 = 67.17, which becomes 67.
        int percent = info.zsize == 0 ? 0 : (int) (info.progress * 100.0f / info.zsize + 0.5f);
        switch (info.btnStatus) {
            case 0:
                installCheckPending = true;
                percent = 0;
                // The label depends on appInfo.canDownload, the server copy, not on the info
                // passed in.
                ziDown.setText(appInfo.canDownload == 0 ? "暂无下载" : "下载");
                break;
            case 1:
                ziDown.setText("等待");
                break;
            case 2:
                ziDown.setText(percent + "%");
                break;
            case 3:
                ziDown.setText("安装");
                // The check runs once per stay in state 3, so repeated progress callbacks in that
                // state do not call isInstall again.
                if (installCheckPending) {
                    installCheckPending = false;
                    DownloadManager.getInstance().isInstall(info);
                }
                break;
            case 4:
                ziDown.setText("重试");
                break;
            case 5:
                // An installed game always shows a full bar, whatever the stored byte counts say.
                percent = 100;
                ziDown.setText("打开");
                break;
            case 6:
                ziDown.setText("继续");
                break;
        }
        // Runs for every state, so state 0 empties the bar and state 5 fills it.
        progressbar.setProgress(percent);
    }

    /**
     * Requires a login and opens the login screen otherwise. The status sent is the opposite of
     * the current state: "2" when Collection is 1, else "1".
     */
    private void Collection() {
        UserInfo user = Utils.getLoginUser();
        if (user == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (appInfo != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("game_id", id);
            params.put("status", appInfo.Collection == 1 ? "2" : "1");
            HttpCom.POST(collectHandler, "https://www.appserver.example/app.php/Game/collect_game", params, false);
        }
    }

    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        // The local flag and icon flip only after the server reports success, so a
                        // failed call leaves the shown state unchanged.
                        if (appInfo.Collection == 1) {
                            appInfo.Collection = 2;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                            ToastUtil.showToast("取消收藏");
                        } else {
                            appInfo.Collection = 1;
                            shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                            ToastUtil.showToast("收藏成功");
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Requires a login; the share data is fetched on each tap, and the share screen opens from
     * shareHandler.
     */
    private void Share() {
        if (Utils.getLoginUser() == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("game_id", id);
        HttpCom.POST(shareHandler, "https://www.appserver.example/app.php/Game/get_share_info", params, false);
    }

    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;   // the user has left the detail
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent it = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        it.putExtras(bundle);
                        it.putExtra("name", 2);
                        getActivity().startActivity(it);
                    } else {
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * 预约开测游戏：game/add_to_appoint_game，成功后弹出预约成功对话框。
     */
    private void Reserve() {
        UserInfo user = Utils.getLoginUser();
        if (user == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Returns early when the detail has not loaded yet or the game is already reserved, so no
        // request is sent in either case.
        if (appInfo == null || appInfo.alreadyAppointed == 1) {
            ToastUtil.showToast("您已预约该游戏");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("game_id", id);
        params.put("account", user.account);
        params.put("token", user.token);
        HttpCom.POST(reserveHandler, "https://www.appserver.example/app.php/game/add_to_appoint_game", params, false);
    }

    Handler reserveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;   // the user has left the detail
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // A server code of 200 means success; any other code shows the server's
                        // msg. A reply that is not JSON falls to the "预约失败" toast.
                        if (object.optInt("code") == 200) {
                            // Marked locally so a second tap is refused by Reserve without another
                            // request, and the label matches what setdata would show.
                            appInfo.alreadyAppointed = 1;
                            btnYuyue.setText("已预约");
                            new ReserverSuccessDialog(getActivity(), R.style.MillionDialogStyle).show();
                        } else {
                            ToastUtil.showToast(object.optString("msg"));
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("预约失败");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * 游戏资讯列表，每行一个 GameDetailZixunHolder。
     */
    class ZiXunAdapter extends BaseAdapter {
        /**
         * Every method reads the ziXunList field at call time, so replacing the field and calling
         * notifyDataSetChanged is enough to refresh the rows.
         */
        @Override
        public int getCount() {
            return ziXunList.size();
        }

        @Override
        public Object getItem(int position) {
            return ziXunList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GameDetailZixunHolder holder;
            if (convertView == null) {
                holder = new GameDetailZixunHolder();
            } else {
                holder = (GameDetailZixunHolder) convertView.getTag();
            }
            holder.setData(ziXunList.get(position), position, getActivity());
            return holder.getContentView();
        }
    }
}
