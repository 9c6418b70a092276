/*
 * Shows a ranked game list for the recommend key given in the fragment arguments: the first three
 * games fill a header with icon, name and a download button each, and the ListView maps row p to
 * gameInfos entry p+3. initdata posts page 1 to the rank endpoint and handler replaces gameInfos;
 * onLoadMord posts the next page and moreHandler appends to it, lowering page again when that page
 * is empty or fails. Header download buttons go through Down; a new or retried download first asks
 * for a URL through urlHandler, guarded by the suo lock and the slot index pos. Between onResume
 * and onPause the fragment observes DownloadManager, and RefreshStatus with ZhuangTai keeps the
 * three header buttons' text and state current.
 */
package com.elnoren.gamebox.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.elnoren.gamebox.adapter.PaiHangGameAdapter;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PaiHangFragment extends Fragment implements DownloadObserver {
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.twe)
    LinearLayout twe;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.dowm2)
    TextView dowm2;
    @BindView(R.id.dowm1)
    TextView dowm1;
    @BindView(R.id.dowm3)
    TextView dowm3;

    private PaiHangGameAdapter paiHangGameAdapter;
    /**
     * The recommend value sent with every rank request, read from the "key" argument.
     */
    private String key;
    /**
     * Number of the last page requested: initdata resets it to 1, onLoadMord raises it, and
     * moreHandler lowers it again when that page brings nothing.
     */
    private int page = 1;
    /**
     * Every loaded game in rank order; indices 0 to 2 feed the header, and the adapter is given
     * the whole list.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_paihang, null);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws.
        key = getArguments().getString("key");
        // Views must be bound before initview and initdata run, since both use the bound fields.
        ButterKnife.bind(this, v);
        initview();
        initdata();
        return v;
    }

    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        // A refresh always restarts at page 1, and handler clears gameInfos, so pages loaded
        // earlier by load-more are dropped.
        page = 1;
        map.put("recommend", key);
        map.put("version", "1");
        map.put("p", page + "");
        // The account is sent only when a user is logged in.
        if (Utils.getLoginUser() != null)
            map.put("account", Utils.getLoginUser().account);
        // handler treats what 1 as a body to parse and what 2 as a network failure.
        HttpCom.POST(handler, "https://www.gameserver.example/app.php/game/get_game_rank_lists", map, false);
    }

    private void initview() {
        paiHangGameAdapter = new PaiHangGameAdapter(getActivity());
        listview.setAdapter(paiHangGameAdapter);
        // The header and footer set here give the pull-to-refresh and load-more gestures that
        // onFreshListener handles.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first three games are shown in the header
                AppInfo info = (AppInfo) paiHangGameAdapter.getList().get(position + 3);
                // Example: tapping row 0 opens gameInfos entry 3, the fourth game in the ranking.
                Jump(info.id);
            }
        });
    }

    /**
     * Pull-down reloads from page 1; pull-up fetches the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    private void onLoadMord() {
        HashMap<String, String> map = new HashMap<>();
        // The page is raised before the request is sent. Example: at page 2, load-more asks for
        // page 3; if page 3 is empty or fails, moreHandler sets page back to 2, so the next
        // pull-up asks for page 3 again.
        page += 1;
        map.put("recommend", key);
        map.put("version", "1");
        map.put("p", page + "");
        if (Utils.getLoginUser() != null)
            map.put("account", Utils.getLoginUser().account);
        HttpCom.POST(moreHandler, "https://www.gameserver.example/app.php/game/get_game_rank_lists", map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh or load animation first, whatever the result.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null or empty first page hides the list and shows the error layout with a
                    // no-data message.
                    if (list == null || list.size() == 0) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                    } else {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before addAll makes page 1 replace the list instead of adding
                        // to it.
                        gameInfos.clear();
                        gameInfos.addAll(list);
                        // The header is refilled before the adapter gets the new list.
                        Refreshheader();
                        paiHangGameAdapter.setList(gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    }
                    break;
                case 2:
                    // A failed first page hides the list and shows a network-error message.
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler moreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
                    if (list == null || list.size() == 0) {
                        // An empty page means there are no more games: the page number is undone
                        // and a toast tells the user the end is reached.
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    } else {
                        // A later page is added after the games already loaded.
                        gameInfos.addAll(list);
                        Refreshheader();
                        paiHangGameAdapter.setList(gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    }
                    break;
                case 2:
                    // A failed load-more only undoes the page bump, with no message shown.
                    page--;
                    break;
            }
        }
    };

    /**
     * Shows one header slot per game, up to three, and fills each through Tou with the copy from
     * getApp. With zero games no case matches, so slot visibility stays as it was.
     */
    public void Refreshheader() {
        if (gameInfos.size() >= 3) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            Tou(getApp(0), 1);
            Tou(getApp(1), 2);
            Tou(getApp(2), 3);
        } else {
            switch (gameInfos.size()) {
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    Tou(getApp(0), 1);
                    Tou(getApp(1), 2);
                    break;
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    Tou(getApp(0), 1);
                    break;
            }
        }
    }

    /**
     * Uses the same visibility rules as Refreshheader, but only relabels the buttons from getApp's
     * copies without reloading icons or names. onResume calls it so the buttons reflect download
     * changes made while the fragment was paused.
     */
    public void RefreshStatus2() {
        if (gameInfos.size() >= 3) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            RefreshStatus3(getApp(0));
            RefreshStatus3(getApp(1));
            RefreshStatus3(getApp(2));
        } else {
            switch (gameInfos.size()) {
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    RefreshStatus3(getApp(0));
                    RefreshStatus3(getApp(1));
                    break;
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    RefreshStatus3(getApp(0));
                    break;
            }
        }
    }

    /**
     * Games currently shown in header slots 1 to 3; ZhuangTai matches ids against these, and each
     * stays null until Tou fills its slot.
     */
    private AppInfo appInfo1;
    private AppInfo appInfo2;
    private AppInfo appInfo3;

    /**
     * Maps btnStatus 0 to 6 to a button label, like RefreshStatus, but for status 3 it also asks
     * DownloadManager.isInstall about the game. Any other status leaves the button unchanged.
     */
    public void RefreshStatus3(AppInfo appInfo) {
        switch (appInfo.btnStatus) {
            case 0:
                ZhuangTai(appInfo, "下载");
                break;
            case 1:
                ZhuangTai(appInfo, "等待");
                break;
            case 2:
                // Rounds to the nearest percent: progress 37 of zsize 200 gives 18.5 + 0.5 = 19.0,
                // shown as 19%.
                int percent = (int) (((appInfo.progress * 100.0f / appInfo.zsize) + 0.5f));
                ZhuangTai(appInfo, percent + "%");
                break;
            case 3:
                ZhuangTai(appInfo, "安装");
                Log.e("判断是否安装", "判断是否安装");
                DownloadManager.getInstance().isInstall(appInfo);
                break;
            case 4:
                ZhuangTai(appInfo, "重试");
                break;
            case 5:
                ZhuangTai(appInfo, "打开");
                break;
            case 6:
                ZhuangTai(appInfo, "继续");
                break;
        }
    }

    /**
     * Fills header slot i (1 to 3) with the game's icon, using default_bg while loading and on
     * error, and with the name as returned by Utils.getJieQu. Any other i does nothing.
     */
    public void Tou(AppInfo appInfo, int i) {
        switch (i) {
            case 1:
                Glide.with(x.app()).load(appInfo.iconurl).placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg).into(icon1);
                name1.setText(Utils.getJieQu(appInfo.name));
                // The slot game must be recorded before RefreshStatus, because ZhuangTai finds the
                // button by matching ids against appInfo1 to appInfo3.
                appInfo1 = appInfo;
                RefreshStatus(appInfo1);
                break;
            case 2:
                Glide.with(x.app()).load(appInfo.iconurl).placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg).into(icon2);
                name2.setText(Utils.getJieQu(appInfo.name));
                appInfo2 = appInfo;
                RefreshStatus(appInfo2);
                break;
            case 3:
                Glide.with(x.app()).load(appInfo.iconurl).placeholder(R.mipmap.default_bg)
                        .error(R.mipmap.default_bg).into(icon3);
                name3.setText(Utils.getJieQu(appInfo.name));
                appInfo3 = appInfo;
                RefreshStatus(appInfo3);
                break;
        }
    }


    /**
     * Fetched once, on the first getApp call.
     */
    private DbManager db;
    /**
     * Returns the game at this gameInfos index, but prefers the locally stored AppInfo with the
     * same id when one exists. It returns null on a database error; an index past the end throws,
     * since only DbException is caught.
     */
    public AppInfo getApp(int position) {
        try {
            AppInfo app = gameInfos.get(position);
            if (db == null) db = DbUtils.getDB();
            AppInfo info = db.findById(AppInfo.class, app.id);
            if (info != null) {
                // Only the icon URL is taken from the freshly loaded entry; every other field
                // comes from the stored row.
                info.iconurl = app.iconurl;
                return info;
            }
            return app;
        } catch (DbException e) {
            e.printStackTrace();
            Log.e("数据库appInfo异常", e.toString());
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so download callbacks reach the fragment only
        // while it is resumed.
        DownloadManager.getInstance().addObserver(this);
        RefreshStatus2();
        if (paiHangGameAdapter != null) {
            paiHangGameAdapter.start();
            paiHangGameAdapter.State();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
        if (paiHangGameAdapter != null) paiHangGameAdapter.delete();
    }

    @OnClick({R.id.twe, R.id.one, R.id.three, R.id.dowm2, R.id.dowm1, R.id.dowm3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.twe:
                // Header taps open the game at that slot's index; a slot is visible only when the
                // list has an entry for it.
                Jump(gameInfos.get(1).id);
                break;
            case R.id.one:
                Jump(gameInfos.get(0).id);
                break;
            case R.id.three:
                Jump(gameInfos.get(2).id);
                break;
            // pos changes only while suo is true, so a URL reply that is already pending still
            // applies to the slot that asked for it.
            case R.id.dowm2:
                AppInfo second = getApp(1);
                if (suo) pos = 1;   // not while another game's link is on its way
                Down(second);
                break;
            case R.id.dowm1:
                AppInfo first = getApp(0);
                if (suo) pos = 0;   // not while another game's link is on its way
                Down(first);
                break;
            case R.id.dowm3:
                AppInfo third = getApp(2);
                if (suo) pos = 2;   // not while another game's link is on its way
                Down(third);
                break;
        }
    }

    /**
     * The game id is passed to GameDetActivity as a String extra named "id".
     */
    public void Jump(int id) {
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id", "" + id);
        getActivity().startActivity(intent);
    }

    /**
     * True when no download-URL request is pending. Down clears it when it sends a request;
     * urlHandler sets it back after a reply or a non-timeout failure, and keeps it false while it
     * retries after a timeout.
     */
    private boolean suo = true;
    /**
     * Header index, 0 to 2, of the game whose URL request is pending; urlHandler reads that game
     * again through getApp.
     */
    private int pos;

    /**
     * Acts on btnStatus: 0 and 4 request a download URL, but only when no request is pending; 1
     * does nothing; 2 pauses; 3 installs; 5 opens; 6 resumes through StartDownLoad. Any other
     * status is ignored.
     */
    public void Down(AppInfo appInfo) {
        switch (appInfo.btnStatus) {
            case 0:
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(urlHandler, appInfo.id);
                }
                break;
            case 1:

                break;
            case 2:
                PuseDownLoad(appInfo);//暂停
                break;
            case 3:
                InStall(appInfo);//安装
                break;
            case 4:
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(urlHandler, appInfo.id);
                } //重试
                break;
            case 5:
                Open(appInfo);//打开
                break;
            case 6:
                StartDownLoad(appInfo);//继续
                break;
        }
    }

    /**
     * StartDownLoad, PuseDownLoad, InStall and Open each pass the game straight to the
     * DownloadManager singleton.
     */
    public void StartDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().down(appInfo);
    }

    public void PuseDownLoad(AppInfo downloadInfo) {
        DownloadManager.getInstance().pause(downloadInfo);
    }

    public void InStall(AppInfo appInfo) {
        DownloadManager.getInstance().install(appInfo);
    }

    public void Open(AppInfo appInfo) {
        DownloadManager.getInstance().open(appInfo);
    }

    /**
     * Called by DownloadManager while this fragment is registered; the game changes a header
     * button only if its id matches a slot.
     */
    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo appInfo) {

        RefreshStatus(appInfo);
    }

    /**
     * Uses the same label mapping as RefreshStatus3, without the install check.
     */
    public void RefreshStatus(AppInfo appInfo) {
        switch (appInfo.btnStatus) {
            case 0:
                ZhuangTai(appInfo, "下载");
                break;
            case 1:
                ZhuangTai(appInfo, "等待");
                break;
            case 2:
                // If zsize is 0 the float division gives NaN or Infinity, and the int cast turns
                // these into 0 or Integer.MAX_VALUE.
                int percent = (int) ((appInfo.progress * 100.0f / appInfo.zsize) + 0.5f);
                ZhuangTai(appInfo, percent + "%");
                break;
            case 3:
                ZhuangTai(appInfo, "安装");
                break;
            case 4:
                ZhuangTai(appInfo, "重试");
                break;
            case 5:
                ZhuangTai(appInfo, "打开");
                break;
            case 6:
                ZhuangTai(appInfo, "继续");
                break;
        }
    }

    /**
     * Relabels every header button whose slot game has this id; two slots with the same id both
     * change. Enabled state and background come from canDownload on the slot's gameInfos entry,
     * not from appInfo: 0 greys out and disables the button, and any other value enables it.
     */
    public void ZhuangTai(AppInfo appInfo, String msg) {
        if (appInfo1 != null && appInfo.id == appInfo1.id) {
            if (gameInfos.get(0).canDownload == 0) {
                dowm1.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm1.setEnabled(false);
            } else {
                dowm1.setBackgroundResource(R.drawable.btn_queren);
                dowm1.setEnabled(true);
            }
            dowm1.setText(msg);
        }
        if (appInfo2 != null && appInfo.id == appInfo2.id) {
            if (gameInfos.get(1).canDownload == 0) {
                dowm2.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm2.setEnabled(false);
            } else {
                dowm2.setBackgroundResource(R.drawable.btn_queren);
                dowm2.setEnabled(true);
            }
            dowm2.setText(msg);
        }
        if (appInfo3 != null && appInfo.id == appInfo3.id) {
            if (gameInfos.get(2).canDownload == 0) {
                dowm3.setBackgroundResource(R.drawable.btn_queren_hui);
                dowm3.setEnabled(false);
            } else {
                dowm3.setBackgroundResource(R.drawable.btn_queren);
                dowm3.setEnabled(true);
            }
            dowm3.setText(msg);
        }
    }

    /**
     * Handles the download-URL reply for the game at pos.
     */
    Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // A null or empty URL starts nothing, but the lock is still released below.
                    if (url != null && !"".equals(url)) {
                        AppInfo app = getApp(pos);
                        // The URL is set on the copy getApp returns, which may be the stored row,
                        // before the game goes to DownloadManager.
                        app.url = url;
                        StartDownLoad(app);
                    }
                    suo = true;
                    break;
                case 2:
                    // On each timeout the request is sent again for the same game; suo stays false
                    // meanwhile, so other buttons that need a URL are ignored.
                    if ("java.net.SocketTimeoutException".equals(msg.obj.toString())) {
                        // retry the download url request after a timeout
                        AppInfo app = getApp(pos);
                        Utils.getDownLoadUrl(urlHandler, app.id);
                    } else {
                        suo = true;
                        ToastUtil.showToast("网络异常");
                    }
                    break;
            }
        }
    };
}
