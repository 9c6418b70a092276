/*
 * Shows one page of the home ranking strip. It posts a ranking request for its type, turns the
 * JSON reply into AppInfo rows, and puts the first three games in a header with their own icons,
 * names and download buttons; the remaining games go to HomeRankingAdapter. gameInfos is the
 * shared state that every click, download and status update indexes into, and it is only replaced
 * as a whole when a good reply arrives. Header download taps fetch a link through urlHandler, with
 * suo allowing one link request at a time. DownloadManager callbacks repaint the header button of
 * whichever game changed.
 */
package com.elnoren.gamebox.Fragment.home.Home_Ranking;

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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.GameHotBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.elnoren.gamebox.activity.RankingActivity;
import com.elnoren.gamebox.adapter.HomeRankingAdapter;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.manager.DownloadObserver;
import com.elnoren.gamebox.view.CustomViewPager;
import com.google.gson.Gson;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 首页排行榜的一页：前三名 + 第四名起的列表，"更多"打开排行榜对应页。
 * 最新/推荐/热门/下载/开测 五页只差排行类型。
 */
public abstract class HomeRankingBaseFragment extends Fragment implements DownloadObserver {
    TextView tvTop1Gamename;
    TextView tvTop2Gamename;
    TextView tvTop3Gamename;
    TextView btnTop1Down;
    TextView btnTop2Down;
    TextView btnTop3Down;
    ImageView huangguan1;
    ImageView huangguan2;
    ImageView huangguan3;
    ImageView imgTop1Gamaicon;
    ImageView imgTop2Gamaicon;
    ImageView imgTop3Gamaicon;
    RelativeLayout rlRankingTop1;
    RelativeLayout rlRankingTop2;
    RelativeLayout rlRankingTop3;
    ListView listRanking;
    LinearLayout btnMoreRanking;
    LinearLayout llRackingTop;
    TextView errorLayout;

    private final int type;//排行类型，也是 RankingActivity 的页面：1推荐 2热门 3最新 4下载 5开测
    private final int position;//在首页排行栏中的位置
    private CustomViewPager vp;
    /**
     * Set from setUserVisibleHint, so refreshList only reloads the page the user is looking at.
     */
    private boolean isShowing;
    private HomeRankingAdapter rankingAdapter;
    private List<AppInfo> gameInfos = new ArrayList<>();
    private DbManager db;
    /**
     * True while no download-link request is pending; Down clears it and urlHandler sets it back
     * on any reply.
     */
    private boolean suo = true;
    /**
     * Header slot (0 to 2) whose link is awaited; urlHandler reads it when the link arrives.
     */
    private int pos;

    HomeRankingBaseFragment(int type, int position) {
        this.type = type;
        this.position = position;
    }

    /**
     * Must be called before onCreateView, which hands the inflated view and position to vp.
     */
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ranking, container, false);
        // Fills the view fields above; every later use of them depends on this running first.
        ButterKnife.bind(this, view);
        rankingAdapter = new HomeRankingAdapter(getActivity(), type);
        listRanking.setAdapter(rankingAdapter);
        // Row p of the list is gameInfos[p + 3], because the adapter holds only the sublist from
        // index 3. Tapping row 0 opens the fourth game.
        listRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //前三名在头部
                Jump(gameInfos.get(position + 3).id);
            }
        });
        vp.setObjectForPosition(view, position);
        // The first load runs as soon as the view exists; later reloads come only from
        // refreshList.
        getRanking();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isShowing = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean) {
        // what == 3 is the refresh event this page answers, and the visibility check keeps hidden
        // ranking pages from reloading too.
        if (isShowing && refreshEventBean.what == 3) {
            getRanking();
        }
    }

    private void getRanking() {
        Map<String, String> map = new HashMap<>();
        // The ranking type goes to the server as the recommend parameter, with the account added
        // only when a user is logged in.
        map.put("recommend", "" + type);
        map.put("version", "1");
        if (Utils.getLoginUser() != null)
            map.put("account", Utils.getLoginUser().account);
        HttpCom.POST(handler, HttpCom.RankingURL, map, false);
    }

    /**
     * Reply handler for getRanking: what 1 carries the JSON body and what 2 a network failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        GameHotBean bean = new Gson().fromJson(msg.obj.toString(), GameHotBean.class);
                        // A non-200 code, null data or an empty list all show the empty-data text
                        // instead of the header and list.
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            // A new list is built, so the previous list, whose sublist went to the
                            // adapter, is left untouched.
                            gameInfos = new ArrayList<>();
                            for (GameHotBean.DataBean data : bean.getData()) {
                                AppInfo appInfo = new AppInfo();
                                // Integer.valueOf throws on a non-numeric id or download count;
                                // the catch below then shows the empty-data text for the whole
                                // reply.
                                appInfo.id = Integer.valueOf(data.getId());
                                appInfo.name = data.getGame_name();
                                appInfo.rating = (float) data.getGame_score();
                                appInfo.size = data.getGame_size();
                                appInfo.type = data.getGame_type_name();
                                appInfo.DownNum = Integer.valueOf(data.getDow_num());
                                appInfo.packname = data.getPack_name();
                                appInfo.iconurl = data.getIcon();
                                appInfo.fanli = data.getRatio();
                                appInfo.features = data.getFeatures();
                                appInfo.canDownload = data.getXia_status();
                                gameInfos.add(appInfo);
                            }
                            errorLayout.setVisibility(View.GONE);
                            llRackingTop.setVisibility(View.VISIBLE);
                            listRanking.setVisibility(View.VISIBLE);
                            // Slots are filled by index: with only two games, slots one and two
                            // show and slot three is hidden.
                            Tou(0, rlRankingTop1, imgTop1Gamaicon, tvTop1Gamename);
                            Tou(1, rlRankingTop2, imgTop2Gamaicon, tvTop2Gamename);
                            Tou(2, rlRankingTop3, imgTop3Gamaicon, tvTop3Gamename);
                            // Games from the fourth on go to the list; with three or fewer games
                            // the list gets an empty one.
                            rankingAdapter.setListData(gameInfos.size() > 3 ? gameInfos.subList(3, gameInfos.size()) : new ArrayList<AppInfo>());
                            Utils.setListViewHeightBasedOnChildren(listRanking);
                        } else {
                            showError("暂无数据");
                        }
                    } catch (Exception e) {
                        Log.e("首页排行榜数据异常", e.toString());
                        showError("暂无数据");
                    }
                    break;
                case 2:
                    // A network failure hides the ranking the same way, with its own text.
                    showError("网络异常");
                    break;
            }
        }
    };

    /**
     * Shows the error text and hides both the header and the list; the next good reply reverses
     * all three.
     */
    private void showError(String text) {
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.setText(text);
        llRackingTop.setVisibility(View.GONE);
        listRanking.setVisibility(View.GONE);
    }

    /**
     * Fills header slot i (0 to 2) from gameInfos[i]. A slot past the end is made INVISIBLE, which
     * keeps its space in the row. A filled slot gets its button text from getApp, so it shows any
     * saved download state.
     */
    private void Tou(int i, RelativeLayout layout, ImageView icon, TextView name) {
        if (i >= gameInfos.size()) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        AppInfo appInfo = gameInfos.get(i);
        Glide.with(x.app()).load(appInfo.iconurl).transform(new GlideRoundTransform(x.app()))
                .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
        name.setText(Utils.getJieQu(appInfo.name));
        RefreshStatus(getApp(i));
    }

    /**
     * The top-slot clicks index gameInfos directly; Tou sets a slot without a game INVISIBLE.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ranking_top1:
                Jump(gameInfos.get(0).id);
                break;
            case R.id.rl_ranking_top2:
                Jump(gameInfos.get(1).id);
                break;
            case R.id.rl_ranking_top3:
                Jump(gameInfos.get(2).id);
                break;
            case R.id.btn_top1_down:
                if (suo) pos = 0;   // not while another game's link is on its way
                Down(getApp(0));
                break;
            case R.id.btn_top2_down:
                if (suo) pos = 1;   // not while another game's link is on its way
                Down(getApp(1));
                break;
            case R.id.btn_top3_down:
                if (suo) pos = 2;   // not while another game's link is on its way
                Down(getApp(2));
                break;
            case R.id.btn_more_ranking:
                // Opens RankingActivity on the page matching this fragment's type.
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    public void Jump(int id) {
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        // The game id is passed as a string extra.
        intent.putExtra("id", "" + id);
        startActivity(intent);
    }

    /**
     * 取下载记录中的状态，没有记录时用列表数据
     */
    public AppInfo getApp(int i) {
        // A saved record has its icon URL replaced by the one from the list row. A database error
        // is logged and falls back to the list row, just like a missing record.
        AppInfo app = gameInfos.get(i);
        try {
            // The database handle is fetched once and then kept.
            if (db == null) db = DbUtils.getDB();
            AppInfo info = db.findById(AppInfo.class, app.id);
            if (info != null) {
                info.iconurl = app.iconurl;
                return info;
            }
        } catch (Exception e) {
            Log.e("数据库appInfo异常", e.toString());
        }
        return app;
    }

    public void Down(AppInfo appInfo) {
        // Status 1 and any value not listed below fall through with no action.
        switch (appInfo.btnStatus) {
            case 0://下载
            case 4://重试
                // While suo is false a link request is already out, so a second tap is ignored
                // instead of starting another.
                if (suo) {
                    suo = false;
                    Utils.getDownLoadUrl(urlHandler, appInfo.id);
                }
                break;
            case 2://暂停
                DownloadManager.getInstance().pause(appInfo);
                break;
            case 3://安装
                DownloadManager.getInstance().install(appInfo);
                break;
            case 5://打开
                DownloadManager.getInstance().open(appInfo);
                break;
            case 6://继续
                DownloadManager.getInstance().down(appInfo);
                break;
        }
    }

    Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reset on every reply, success or failure, so a failed request does not block later
            // taps.
            suo = true;
            if (msg.what == 1) {
                // A null or empty parsed link starts nothing and shows no message.
                String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                if (url != null && !"".equals(url)) {
                    // Reloads the slot chosen at tap time, so the download starts from the latest
                    // saved state with the new link.
                    AppInfo app = getApp(pos);
                    app.url = url;
                    DownloadManager.getInstance().down(app);
                }
            } else {
                ToastUtil.showToast("网络异常");
            }
        }
    };

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo appInfo) {
        // Changes for every game arrive here; RefreshStatus only touches games shown in the
        // header.
        RefreshStatus(appInfo);
    }

    /**
     * Maps btnStatus to button text and applies it to each header slot with the same id. A game
     * with canDownload 0 gets the grey background and a disabled button whatever its status.
     */
    private void RefreshStatus(AppInfo appInfo) {
        String text;
        switch (appInfo.btnStatus) {
            case 1:
                text = "等待";
                break;
            case 2:
                // Rounds to the nearest percent: progress 335 of zsize 1000 gives 33.5 + 0.5,
                // which is 34%.
                text = (int) (appInfo.progress * 100.0f / appInfo.zsize + 0.5f) + "%";
                break;
            case 3:
                text = "安装";
                break;
            case 4:
                text = "重试";
                break;
            case 5:
                text = "打开";
                break;
            case 6:
                text = "继续";
                break;
            default:
                text = "下载";
        }
        TextView[] buttons = {btnTop1Down, btnTop2Down, btnTop3Down};
        // Stops at the list size, so a ranking shorter than three never reads past gameInfos.
        for (int i = 0; i < 3 && i < gameInfos.size(); i++) {
            if (gameInfos.get(i).id == appInfo.id) {
                boolean can = gameInfos.get(i).canDownload != 0;
                buttons[i].setBackgroundResource(can ? R.drawable.btn_queren : R.drawable.btn_queren_hui);
                buttons[i].setEnabled(can);
                buttons[i].setText(text);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check stops a repeated resume from registering twice; unregistering waits until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Download callbacks are received only between onResume and onPause.
        DownloadManager.getInstance().addObserver(this);
        rankingAdapter.start();
        rankingAdapter.State();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
        rankingAdapter.delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
