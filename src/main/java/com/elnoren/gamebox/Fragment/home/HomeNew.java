/*
 * Builds the home tab. It shows a title bar that fades in as the page scrolls, a banner carousel,
 * rows of hot games and upcoming-test games, a gift grid, and two tabbed pagers whose underline
 * bars track the selected page. onCreateView binds the views, wires the listeners and sends five
 * POST requests through HttpCom. Each response comes back as a Message to its own Handler, which
 * parses the JSON body in obj when the code is 200 and fills the matching widget, or else shows an
 * error label or a toast. Pull-to-refresh and EventBus refresh events send some of those requests
 * again, and the tab buttons and page-change listeners keep each underline and pager position in
 * step through the two set…BarType methods.
 */
package com.elnoren.gamebox.Fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.GlideImageLoader;
import com.elnoren.Tools.MiitHelper;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.GameHotBean;
import com.elnoren.bean.GameReserveBean;
import com.elnoren.bean.HomeGiftBean;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.TopTuBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.Fragment.home.Home_Ranking.HomeRankingPagerAdapter;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.ChongActivity;
import com.elnoren.gamebox.activity.ClassificationActivit;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.RankingActivity;
import com.elnoren.gamebox.activity.SearchActivity;
import com.elnoren.gamebox.activity.SmallAccountTransactionActivity;
import com.elnoren.gamebox.activity.StartServerActivity;
import com.elnoren.gamebox.activity.WebGuanWangActivity;
import com.elnoren.gamebox.adapter.HomeGiftGridViewAdapter;
import com.elnoren.gamebox.adapter.HomeHotGameRecyclerAdapter;
import com.elnoren.gamebox.adapter.HomeInformationPagerAdapter;
import com.elnoren.gamebox.adapter.HomeReserveGameRecyclerAdapter;
import com.elnoren.gamebox.view.CustomViewPager;
import com.elnoren.gamebox.view.NotifyingScrollView;
import com.google.gson.Gson;
import com.lechuan.midunovel.view.FoxWallView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.x;

public class HomeNew extends Fragment {
    /**
     * Prefix for every Log.e tag in this class, with a per-message suffix appended at each call.
     */
    private final String TAG = "HomeFragment";

    /**
     * Title bar background. Its alpha runs from 0 at the top of the scroll to 255 once the page
     * has scrolled by the height of topBar.
     */
    private Drawable actionBarbackgroundDrawable;
    @BindView(R.id.imgMenuBarChongzhi)
    ImageView imgMenuBarChongzhi;
    @BindView(R.id.imgMenuBarZhekou)
    ImageView imgMenuBarZhekou;
    @BindView(R.id.imgMenuBarFenlei)
    ImageView imgMenuBarFenlei;
    @BindView(R.id.imgMenuBarKaifu)
    ImageView imgMenuBarKaifu;
    @BindView(R.id.imgMenuBarJiaoyi)
    ImageView imgMenuBarJiaoyi;
    @BindView(R.id.tv_bar_btn_more_hotgame)
    TextView tvBarBtnMorehotgame;
    @BindView(R.id.homeListHotgame)
    RecyclerView homeListHotgame;
    @BindView(R.id.tv_bar_btn_more_reservegame)
    TextView tvBarBtnMorereservegame;
    @BindView(R.id.homeListReservegame)
    RecyclerView homeListReservegame;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.btn_information_gonggao)
    LinearLayout btnInformationGonggao;
    @BindView(R.id.lineInformationGonggao)
    View lineInformationGonggao;
    @BindView(R.id.btn_information_huodong)
    LinearLayout btnInformationHuodong;
    @BindView(R.id.lineInformationHuodong)
    View lineInformationHuodong;
    @BindView(R.id.btn_information_gonglue)
    LinearLayout btnInformationGonglue;
    @BindView(R.id.lineInformationGonglue)
    View lineInformationGonglue;
    @BindView(R.id.btn_information_zixun)
    LinearLayout btnInformationZixun;
    @BindView(R.id.lineInformationZixun)
    View lineInformationZixun;
    @BindView(R.id.vpInformation)
    CustomViewPager vpInformation;
    @BindView(R.id.btn_ranking_zuixin)
    LinearLayout btnRankingZuixin;
    @BindView(R.id.lineRankingZuixin)
    View lineRankingZuixin;
    @BindView(R.id.btn_ranking_tuijian)
    LinearLayout btnRankingTuijian;
    @BindView(R.id.lineRankingTuijian)
    View lineRankingTuijian;
    @BindView(R.id.btn_ranking_remen)
    LinearLayout btnRankingRemen;
    @BindView(R.id.lineRankingRemen)
    View lineRankingRemen;
    @BindView(R.id.btn_ranking_xiazai)
    LinearLayout btnRankingXiazai;
    @BindView(R.id.lineRankingXiazai)
    View lineRankingXiazai;
    @BindView(R.id.llRankingKaice)
    LinearLayout llRankingKaice;
    @BindView(R.id.lineRankingKaice)
    View lineRankingKaice;
    @BindView(R.id.vpRanking)
    CustomViewPager vpRanking;
    @BindView(R.id.tvErrorLayoutRemen)
    TextView errorLayout;
    @BindView(R.id.tvErrorLayoutReserve)
    TextView errorLayoutReserve;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.btn_more_gift)
    TextView btnMoreGift;
    @BindView(R.id.home_scrollview)
    NotifyingScrollView scrollView;
    @BindView(R.id.head_title_view)
    RelativeLayout topBar;
    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.view_search)
    RelativeLayout viewSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.homeRefresh)
    SpringView springView;
    @BindView(R.id.title_download)
    ImageView titleDownload;
    @BindView(R.id.downloading_count)
    TextView downloadingCount;
    @BindView(R.id.btn_more_gift_1)
    LinearLayout btnMoreGift1;
    @BindView(R.id.gridview_gift)
    GridView gridviewGift;
    @BindView(R.id.my_info)
    ImageView myInfo;
    @BindView(R.id.menu_bar_zhekou)
    LinearLayout menuBarZhekou;
    @BindView(R.id.menu_bar_kaifu)
    LinearLayout menuBarKaifu;
    @BindView(R.id.menu_bar_jiaoyi)
    LinearLayout menuBarJiaoYi;
    @BindView(R.id.menu_bar_chongzhi)
    LinearLayout menuBarChongzhi;
    @BindView(R.id.menu_bar_fenlei)
    LinearLayout menuBarFenlei;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.groupInformation)
    LinearLayout groupInformation;
    @BindView(R.id.groupRanking)
    LinearLayout groupRanking;
    @BindView(R.id.logo1)
    RelativeLayout logo1;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    /**
     * One event object shared by every gift-related jump; each post sets pager to 1 right before
     * sending it.
     */
    private JumpPagerEventBean bean;
    private HomeInformationPagerAdapter informationPagerAdapter;

    private HomeRankingPagerAdapter rankingPagerAdapter;
    private HomeHotGameRecyclerAdapter homeHotGameRecyclerAdapter;
    private HomeReserveGameRecyclerAdapter reserveGameRecyclerAdapter;
    private HomeGiftGridViewAdapter homeGiftGridViewAdapter;

    /**
     * Rebuilt from scratch on every hot-game response before the code is checked, so after a
     * non-200 response it is an empty list, not the previous data.
     */
    private List<AppInfo> listGameInfos_hot;
    /**
     * Held as a field because the banner click listener reads it at click time, so a tap resolves
     * against the most recently parsed banner response.
     */
    private TopTuBean topTuBean;
    private FoxWallView foxWallView;

    private ListView mListView;//悬浮列表


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, null);
        // Must run before any bound field is touched; initView, the click handlers and every
        // Handler below use these views.
        ButterKnife.bind(this, view);
        Utils.initActionBarPosition(getActivity(), tou1);
        bean = new JumpPagerEventBean();

        // Starts hidden; only smallHandler reveals it, so a failed, malformed or disabled switch
        // response leaves it hidden.
        menuBarJiaoYi.setVisibility(View.GONE);
        initView();
        // Each of these requests delivers its result to its own Handler, and each Handler applies
        // it without depending on the others.
        getSmallAccountOpen();//获取小号交易is是否开启
        getBanner();//获取轮播图图片
        getReserveGame();//获取近期开测游戏
        getHotGame();//获取热门游戏数据
        getGiftImg();

        return view;

    }

    /**
     * 按键交给所在Activity处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Fragment has no key callback of its own, so this runs only when some caller invokes
        // it; it forwards to the host Activity and returns that Activity's result.
        return super.getActivity().onKeyDown(keyCode, event);
    }

    private void initView() {

        // mutate gives this drawable its own state, so changing its alpha does not change other
        // drawables loaded from the same colour resource.
        actionBarbackgroundDrawable = ContextCompat.getDrawable(x.app(), R.color.zi_lan).mutate();
        // Fully transparent matches scroll position 0; onScrollChangedListener raises the alpha as
        // the page scrolls.
        actionBarbackgroundDrawable.setAlpha(0);
        title.setBackgroundDrawable(actionBarbackgroundDrawable);
        scrollView.setOnScrollChangedListener(onScrollChangedListener);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setType(SpringView.Type.FOLLOW);
        // A pull-down calls onFreshListener.onRefresh; its onLoadmore is empty, so a pull-up loads
        // nothing.
        springView.setListener(onFreshListener);

        setInformation();
        setRacking();
    }

    //设置 标头栏数组下标，不要乱动修改！！！
    private void setInformation() {
        informationPagerAdapter = new HomeInformationPagerAdapter(getChildFragmentManager(), vpInformation);
        vpInformation.setAdapter(informationPagerAdapter);
        // Swipes go through onPagerChangerListener, which turns page index i into bar type i + 1,
        // so the underline follows swipes as well as taps.
        vpInformation.addOnPageChangeListener(onPagerChangerListener);
    }

    /**
     * type is 1-based and selects page type − 1; e.g. type 3 shows lineInformationGonglue and
     * selects page 2. Exactly one underline is VISIBLE and the others INVISIBLE, which keeps their
     * layout space. Any value outside 1–4 changes nothing.
     */
    private void setInformationBarType(int type) {
        switch (type) {
            case 1:
                lineInformationGonggao.setVisibility(View.VISIBLE);
                lineInformationHuodong.setVisibility(View.INVISIBLE);
                lineInformationGonglue.setVisibility(View.INVISIBLE);
                lineInformationZixun.setVisibility(View.INVISIBLE);
                vpInformation.setCurrentItem(0);
                break;
            case 2:
                lineInformationGonggao.setVisibility(View.INVISIBLE);
                lineInformationHuodong.setVisibility(View.VISIBLE);
                lineInformationGonglue.setVisibility(View.INVISIBLE);
                lineInformationZixun.setVisibility(View.INVISIBLE);
                vpInformation.setCurrentItem(1);
                break;
            case 3:
                lineInformationGonggao.setVisibility(View.INVISIBLE);
                lineInformationHuodong.setVisibility(View.INVISIBLE);
                lineInformationGonglue.setVisibility(View.VISIBLE);
                lineInformationZixun.setVisibility(View.INVISIBLE);
                vpInformation.setCurrentItem(2);
                break;
            case 4:
                lineInformationGonggao.setVisibility(View.INVISIBLE);
                lineInformationHuodong.setVisibility(View.INVISIBLE);
                lineInformationGonglue.setVisibility(View.INVISIBLE);
                lineInformationZixun.setVisibility(View.VISIBLE);
                vpInformation.setCurrentItem(3);
                break;

        }
    }

    //设置 最新，推荐，热门，排行等等标题栏
    private void setRacking() {
        rankingPagerAdapter = new HomeRankingPagerAdapter(getChildFragmentManager(), vpRanking);
        vpRanking.setAdapter(rankingPagerAdapter);
        // The listener is attached before setCurrentItem(1), so the initial move to page 1 is
        // reported to it, which sets bar type 2 and shows the second underline.
        vpRanking.addOnPageChangeListener(onRackingPagerChangerListener);
        vpRanking.setCurrentItem(1);
    }

    /**
     * Same 1-based scheme as setInformationBarType, but for five tabs: type n shows the nth
     * underline and selects page n − 1. For example, type 5 shows lineRankingKaice and selects
     * page 4. Values outside 1–5 do nothing.
     */
    private void setRankingBarType(int type) {
        switch (type) {
            case 1:
                lineRankingZuixin.setVisibility(View.VISIBLE);
                lineRankingTuijian.setVisibility(View.INVISIBLE);
                lineRankingRemen.setVisibility(View.INVISIBLE);
                lineRankingXiazai.setVisibility(View.INVISIBLE);
                lineRankingKaice.setVisibility(View.INVISIBLE);
                vpRanking.setCurrentItem(0);
                break;
            case 2:
                lineRankingZuixin.setVisibility(View.INVISIBLE);
                lineRankingTuijian.setVisibility(View.VISIBLE);
                lineRankingRemen.setVisibility(View.INVISIBLE);
                lineRankingXiazai.setVisibility(View.INVISIBLE);
                lineRankingKaice.setVisibility(View.INVISIBLE);
                vpRanking.setCurrentItem(1);
                break;
            case 3:
                lineRankingZuixin.setVisibility(View.INVISIBLE);
                lineRankingTuijian.setVisibility(View.INVISIBLE);
                lineRankingRemen.setVisibility(View.VISIBLE);
                lineRankingXiazai.setVisibility(View.INVISIBLE);
                lineRankingKaice.setVisibility(View.INVISIBLE);
                vpRanking.setCurrentItem(2);
                break;
            case 4:
                lineRankingZuixin.setVisibility(View.INVISIBLE);
                lineRankingTuijian.setVisibility(View.INVISIBLE);
                lineRankingRemen.setVisibility(View.INVISIBLE);
                lineRankingXiazai.setVisibility(View.VISIBLE);
                lineRankingKaice.setVisibility(View.INVISIBLE);
                vpRanking.setCurrentItem(3);
                break;
            case 5:
                lineRankingZuixin.setVisibility(View.INVISIBLE);
                lineRankingTuijian.setVisibility(View.INVISIBLE);
                lineRankingRemen.setVisibility(View.INVISIBLE);
                lineRankingXiazai.setVisibility(View.INVISIBLE);
                lineRankingKaice.setVisibility(View.VISIBLE);
                vpRanking.setCurrentItem(4);
                break;

        }
    }

    /**
     * EventBus subscriber for RefreshEventBean. what 1 and 2 both reload the hot-game row. Every
     * other value is ignored here, including the 3 that this fragment's own pull-to-refresh posts.
     */
    @Subscribe
    public void refreshList(RefreshEventBean bean) {
        switch (bean.what) {
            case 1:
                getHotGame();
                break;
            case 2:
                getHotGame();
                break;
        }
    }

    //切换游戏 最新，推荐 tab
    @OnClick({R.id.btn_information_gonggao, R.id.btn_information_huodong, R.id.btn_information_gonglue,
            R.id.btn_information_zixun, R.id.btn_ranking_zuixin, R.id.btn_ranking_tuijian, R.id.btn_ranking_remen,
            R.id.btn_ranking_xiazai, R.id.btn_ranking_kaice, R.id.view_search, R.id.btn_more_gift, R.id.btn_more_gift_1,
            R.id.tv_bar_btn_more_reservegame, R.id.menu_bar_zhekou, R.id.menu_bar_kaifu, R.id.tv_bar_btn_more_hotgame,
            R.id.menu_bar_fenlei, R.id.menu_bar_chongzhi, R.id.menu_bar_xianwan})
    public void onClick(View view) {
        // Dispatches by view id. Tab buttons go through the set…BarType methods with a 1-based
        // type; the remaining ids start an activity or post an event.
        switch (view.getId()) {
            case R.id.btn_information_gonggao:
                setInformationBarType(1);
                break;
            case R.id.btn_information_huodong:
                setInformationBarType(2);
                break;
            case R.id.btn_information_gonglue:
                setInformationBarType(3);
                break;
            case R.id.btn_information_zixun:
                setInformationBarType(4);
                break;
            case R.id.btn_ranking_zuixin:
                setRankingBarType(1);
                break;
            case R.id.btn_ranking_tuijian:
                setRankingBarType(2);
                break;
            case R.id.btn_ranking_remen:
                setRankingBarType(3);
                break;
            case R.id.btn_ranking_xiazai:
                setRankingBarType(4);
                break;
            case R.id.btn_ranking_kaice:
                setRankingBarType(5);
                break;
            case R.id.view_search://搜索游戏
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_more_gift://礼包更多
                // The same shared bean is posted by both gift "more" buttons and by the gift image
                // when belong_game is "0".
                bean.pager = 1;
                EventBus.getDefault().post(bean);
                break;
            case R.id.btn_more_gift_1:
                bean.pager = 1;
                EventBus.getDefault().post(bean);
                break;
            case R.id.menu_bar_fenlei:
                getActivity().startActivity(new Intent(getActivity(), RankingActivity.class));
                break;
            case R.id.menu_bar_zhekou://游戏分类
                // Logged-out users are sent to LoginActivity instead of the target; the chongzhi
                // and xianwan entries follow the same rule.
                if (Utils.getLoginUser() != null) {
                    getActivity().startActivity(new Intent(getActivity(), ClassificationActivit.class));
                } else
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

            case R.id.menu_bar_kaifu://开服
                getActivity().startActivity(new Intent(getActivity(), StartServerActivity.class));
                break;

            case R.id.menu_bar_chongzhi:
                if (Utils.getLoginUser() != null)
                    getActivity().startActivity(new Intent(getActivity(), ChongActivity.class));
                else
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.menu_bar_xianwan:
                // Read once and captured by the callback below, so the account used is the one
                // logged in at tap time.
                UserInfo loginUser = Utils.getLoginUser();
                if (loginUser != null) {
                    MiitHelper miitHelp = new MiitHelper();
                    // The ad page opens only from inside this callback, once getDeviceIds reports
                    // an id. The config is built from whatever id is passed, whatever isSupport
                    // says.
                    miitHelp.getDeviceIds(getContext(), new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvailed(boolean isSupport, String id) {
                            Log.e("oaid", "" + id);
                            // Page config combines the logged-in account, page type 0 and the id
                            // from the callback.
                            XWADPageConfig adPageConfig = new XWADPageConfig.Builder(loginUser.account)
                                    .pageType(0)
                                    .msaOAID(id)
                                    .build();
                            XWADPage.jumpToAD(adPageConfig);
                        }
                    });
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_bar_btn_more_hotgame://热门游戏 查看更多
                Intent intent = new Intent(getActivity(), ClassificationActivit.class);
                // Passes type 2 to the classification screen; the reserve "more" button below
                // starts the same screen with no extra.
                intent.putExtra("type", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_bar_btn_more_reservegame://近期开测游戏
                getActivity().startActivity(new Intent(getActivity(), ClassificationActivit.class));
                break;

        }
    }

    //小号交易 权限获取
    Handler smallHandler = new Handler() {
        // Result of getSmallAccountOpen. Only what 1 is handled, with the response body in obj;
        // other values are ignored. The body must hold code, plus data.small_switch and
        // data.small_url.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    Log.e(TAG + "小号交易开关返回的数据", msg.obj.toString());
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // getInt and getString throw when a field is missing; the catch then only
                    // logs, so the entry stays hidden.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject json = jsonObject.getJSONObject("data");
                        int smallSwitch = json.getInt("small_switch");
                        final String small_url = json.getString("small_url");
                        // Only 1 reveals the entry; any other value keeps the GONE state set in
                        // onCreateView.
                        if (smallSwitch == 1) {
                            menuBarJiaoYi.setVisibility(View.VISIBLE);
                            menuBarJiaoYi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty URL makes the tap do nothing rather than open a
                                    // page without one.
                                    if (!TextUtils.isEmpty(small_url)) {
                                        Intent intent = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                                        intent.putExtra("url", small_url);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG + "小号交易开关数据异常", e.toString());
                }
            }
        }
    };

    //Banner 获取
    Handler bannerHandler = new Handler() {
        // Result of getBanner. Only what 1 is handled; the body in obj is parsed with Gson into
        // TopTuBean and applied only on code 200.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    Log.e(TAG + "请求轮播图返回的数据", msg.obj.toString());
                    topTuBean = new Gson().fromJson(msg.obj.toString(), TopTuBean.class);
                    if (topTuBean.getCode() == 200) {
                        List<String> list = new ArrayList<>();
                        // Image sources are collected in server order, so banner position i
                        // matches topTuBean.getData().get(i) in the click listener.
                        for (int i = 0; i < topTuBean.getData().size(); i++) {
                            list.add(topTuBean.getData().get(i).getData());
                        }

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // An empty url ignores the tap. A url that Utils.isNumericZidai
                                // accepts is passed as the game id to GameDetActivity. Any other
                                // url opens WebGuanWangActivity with that item's title and url.
                                if (!TextUtils.isEmpty(topTuBean.getData().get(position).getUrl())) {
                                    if (Utils.isNumericZidai(topTuBean.getData().get(position).getUrl())) {//纯数字代表游戏id
                                        Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                        intent.putExtra("id", topTuBean.getData().get(position).getUrl());
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                        intent.putExtra("name", topTuBean.getData().get(position).getTitle());
                                        intent.putExtra("url", topTuBean.getData().get(position).getUrl());
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                        // start comes after the loader and the image list are set, since it builds
                        // the banner pages from them.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(list);
                        banner.start();
                    } else
                        ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(topTuBean.getCode()));
                } catch (Exception e) {
                    // A parse error or a missing data list lands here and is only logged; the
                    // banner keeps whatever it showed before.
                    Log.e(TAG + "轮播图返回的数据异常", e.toString());
                }
            }
        }
    };

    //热门游戏列表 获取
    Handler hotHandler = new Handler() {
        // Result of getHotGame. what 1 carries the body in obj. what 2 shows the error label and
        // hides the row. Other values change nothing.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "热门游戏列表返回数据：", msg.obj.toString());
                        GameHotBean gameHotBean = new Gson().fromJson(msg.obj.toString(), GameHotBean.class);
                        listGameInfos_hot = new ArrayList<>();
                        // On 200 the error label is hidden and the row shown before the list is
                        // filled; an exception later in the loop reverses this in the catch.
                        if (gameHotBean.getCode() == 200) {
                            errorLayout.setVisibility(View.GONE);
                            homeListHotgame.setVisibility(View.VISIBLE);
                            // Each server entry is copied field by field into a new AppInfo. For
                            // example, game_score is cast to float for rating, and id and dow_num
                            // go through Integer.valueOf. Any exception in parsing or conversion
                            // falls to the catch, which shows the error label just as what 2 does.
                            for (int i = 0; i < gameHotBean.getData().size(); i++) {
                                AppInfo appInfo = new AppInfo();
                                appInfo.id = Integer.valueOf(gameHotBean.getData().get(i).getId());
                                appInfo.name = gameHotBean.getData().get(i).getGame_name();
                                appInfo.rating = (float) gameHotBean.getData().get(i).getGame_score();
                                appInfo.size = gameHotBean.getData().get(i).getGame_size();
                                appInfo.DownNum = Integer.valueOf(gameHotBean.getData().get(i).getDow_num());
                                appInfo.packname = gameHotBean.getData().get(i).getPack_name();
                                appInfo.iconurl = gameHotBean.getData().get(i).getIcon();
                                appInfo.fanli = gameHotBean.getData().get(i).getRatio();
                                appInfo.features = gameHotBean.getData().get(i).getFeatures();
                                appInfo.canDownload = gameHotBean.getData().get(i).getXia_status();
                                listGameInfos_hot.add(appInfo);
                            }
                            // A new adapter and layout manager are created on every successful
                            // response, so a refresh replaces the row instead of updating it in
                            // place.
                            homeHotGameRecyclerAdapter = new HomeHotGameRecyclerAdapter(getActivity());
                            // A GridLayoutManager with span count 1 laid out horizontally gives
                            // one horizontally scrolling row.
                            homeListHotgame.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
                            homeListHotgame.setAdapter(homeHotGameRecyclerAdapter);
                            // Nested scrolling is off so the row does not take part in nested
                            // scrolling with the enclosing scroll view.
                            homeListHotgame.setNestedScrollingEnabled(false);
                            homeHotGameRecyclerAdapter.setData(listGameInfos_hot);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            homeListHotgame.setVisibility(View.GONE);
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(gameHotBean.getCode()));
                        }
                    } catch (Exception e) {
                        // Exceptions are handled the same way as what 2: error label shown, row
                        // hidden, nothing toasted.
                        errorLayout.setVisibility(View.VISIBLE);
                        homeListHotgame.setVisibility(View.GONE);
                        Log.e(TAG + "热门游戏数据异常：", e.toString());
                    }
                    break;
                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    homeListHotgame.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //近期开测游戏 获取
    Handler reserveHandler = new Handler() {
        // Result of getReserveGame, with the same message contract as hotHandler: what 1 carries
        // the body, what 2 shows the error label.
        @Override
        public void handleMessage(Message msg) {
            // String concatenation turns a null obj into the text "null", so this log line cannot
            // throw even on a message that carries no body.
            Log.e(TAG + "近期开测列表返回数据：", "" + msg.obj);
            switch (msg.what) {
                case 1:
                    try {
                        Log.e(TAG + "热门游戏列表返回数据：", msg.obj.toString());
                        GameReserveBean gameReserveBean = new Gson().fromJson(msg.obj.toString(), GameReserveBean.class);
                        if (gameReserveBean.getCode() == 200) {
                            errorLayoutReserve.setVisibility(View.GONE);
                            homeListReservegame.setVisibility(View.VISIBLE);
                            reserveGameRecyclerAdapter = new HomeReserveGameRecyclerAdapter(getActivity());
                            homeListReservegame.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
                            homeListReservegame.setAdapter(reserveGameRecyclerAdapter);
                            homeListReservegame.setNestedScrollingEnabled(false);
                            // Unlike the hot row, the parsed server list goes straight to the
                            // adapter without being copied into AppInfo objects.
                            reserveGameRecyclerAdapter.setData(gameReserveBean.getData());
                        } else {
                            errorLayoutReserve.setVisibility(View.VISIBLE);
                            homeListReservegame.setVisibility(View.GONE);
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(gameReserveBean.getCode()));
                        }
                    } catch (Exception e) {
                        // Parse errors and a missing list both end here, showing the reserve error
                        // label in place of the row.
                        errorLayoutReserve.setVisibility(View.VISIBLE);
                        homeListReservegame.setVisibility(View.GONE);
                        Log.e(TAG + "即将开测游戏数据异常：", e.toString());
                    }
                    break;
                case 2:
                    errorLayoutReserve.setVisibility(View.VISIBLE);
                    homeListReservegame.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Result of getGiftImg. Only what 1 is handled; other values leave the gift area unchanged.
     */
    Handler giftimgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // final so the click listeners below can capture it; they read this response's
                // data even after a later refresh has replaced the adapter.
                final HomeGiftBean giftBean;
                try {
                    Log.e(TAG + "获取礼包数据返回数据：", msg.obj.toString());
                    giftBean = new Gson().fromJson(msg.obj.toString(), HomeGiftBean.class);
                    if (giftBean.getCode() == 200) {
                        // An empty gift list skips the grid update, so the grid keeps its previous
                        // adapter, or none on the first load.
                        if (giftBean.getData().getGift().size() > 0) {
                            homeGiftGridViewAdapter = new HomeGiftGridViewAdapter(getActivity());
                            homeGiftGridViewAdapter.setData(giftBean);
                            gridviewGift.setAdapter(homeGiftGridViewAdapter);
                            Utils.setGridViewHeight(gridviewGift);
                        }
                        // The banner image loads even when the gift list is empty; Glide shows the
                        // default image if loading fails.
                        Glide.with(getActivity()).load(giftBean.getData().getAdv_img())
                                .error(R.mipmap.default_bg_zhijiao).into(imgGift);
                        imgGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both belong_game and adv_url must be non-empty. belong_game "0"
                                // posts the shared jump event. Any other value is used as the game
                                // id, with the name derived from the title by Utils.getJieQu.
                                if (!TextUtils.isEmpty(giftBean.getData().getBelong_game()) && !TextUtils.isEmpty(giftBean.getData().getAdv_url())) {
                                    if (giftBean.getData().getBelong_game().equals("0")) {
                                        bean.pager = 1;
                                        EventBus.getDefault().post(bean);
                                    } else {
                                        Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                        intent.putExtra("id", giftBean.getData().getBelong_game() + "");
                                        intent.putExtra("name", Utils.getJieQu(giftBean.getData().getTitle()));
                                        getActivity().startActivity(intent);
                                    }
                                }
                            }
                        });
                        gridviewGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the game detail for the gift at the tapped position in
                                // getGift(), using that gift's game id and name.
                                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                intent.putExtra("id", giftBean.getData().getGift().get(position).getGame_id() + "");
                                intent.putExtra("name", giftBean.getData().getGift().get(position).getGame_name());
                                getActivity().startActivity(intent);
                            }
                        });
                    } else {
                        // Non-200 shows the server's msg directly, while the other handlers map
                        // the code through ErrorCodeUtils.
                        ToastUtil.showToast(giftBean.getMsg());
                    }
                } catch (Exception e) {
                    // A Gson failure or a null data object ends here and is only logged.
                    Log.e(TAG + "获取礼包数据异常：", e.toString());
                }
            }
        }
    };

    private void getSmallAccountOpen() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Sent with an empty parameter map; the result goes to smallHandler.
        HttpCom.POST(smallHandler, "https://www.gamebox.example/app.php/user/get_small_trade", hashMap, false);
    }

    private void getBanner() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Requested only from onCreateView; pull-to-refresh does not reload the banner.
        HttpCom.POST(bannerHandler, "https://www.gamebox.example/app.php/Adv/get_slider", hashMap, false);
    }

    /**
     * Called at start, on pull-to-refresh and on refresh events 1 and 2. Sends recommend 2 and
     * version 1, and adds account only while a user is logged in.
     */
    private void getHotGame() {
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "2");
        map.put("version", "1");
        if (Utils.getLoginUser() != null)
            map.put("account", Utils.getLoginUser().account);
        HttpCom.POST(hotHandler, "https://www.gamebox.example/app.php/game/get_game_rank_lists", map, false);
    }

    private void getReserveGame() {
        // Sends no parameter map at all (null), unlike the other requests, which pass a map.
        HttpCom.POST(reserveHandler, "https://www.gamebox.example/app.php/game/get_open_test_games", null, false);
    }

    private void getGiftImg() {
        Map<String, String> map = new HashMap<>();
        // The only parameter is version 1; the result goes to giftimgHandler.
        map.put("version", "1");
        HttpCom.POST(giftimgHandler, "https://www.gamebox.example/app.php/gift/index_gift", map, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every resume, and the guard keeps repeated resumes from registering the
        // same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribed only here, so refreshList keeps receiving events from the first resume
        // until destroy, including while the fragment is paused or stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (foxWallView != null) {
            foxWallView.destroy();
        }
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Posts what 3 for other subscribers; this fragment's own refreshList ignores 3, so
            // the reloads below are the only local effect.
            RefreshEventBean refreshEvent = new RefreshEventBean();
            refreshEvent.what = 3;
            EventBus.getDefault().post(refreshEvent);
            getReserveGame();
            getHotGame();
            getGiftImg();
            // Closes the refresh indicator right after the requests are issued, without waiting
            // for any Handler to receive a result.
            springView.onFinishFreshAndLoad();
        }

        @Override
        public void onLoadmore() {

        }
    };

    private NotifyingScrollView.OnScrollChangedListener onScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void OnScrollChanged(ScrollView sv, int l, int scrollY, int oldl, int oldScrollY) {

            // Example: topBar height 200 and scrollY 50 give min(max(50, 0), 200) = 50, and 50 /
            // 200 × 255 = 63.75, truncated to 63. Any scrollY of 200 or more gives 255, and
            // negative overscroll gives 0. Before layout the height is 0, so 0f / 0 is NaN and the
            // int cast yields 0, which keeps the bar transparent.
            int totalVH = topBar.getHeight();
            // 标题栏背景随滚动距离渐变
            int alpha = (int) (((float) Math.min(Math.max(scrollY, 0), totalVH)) / totalVH * 255);
            // The drawable is the mutated title background, so only the title bar fades.
            actionBarbackgroundDrawable.setAlpha(alpha);
        }
    };
    ViewPager.OnPageChangeListener onPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Converts the 0-based page index to the 1-based bar type; e.g. page 2 gives type 3.
            // The setCurrentItem inside that method targets the page already selected. resetHeight
            // then receives the same index.
            setInformationBarType(position + 1);
            vpInformation.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    ViewPager.OnPageChangeListener onRackingPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Same mapping for the five ranking pages: page 4 gives type 5 and shows
            // lineRankingKaice. resetHeight then receives the index.
            setRankingBarType(position + 1);
            vpRanking.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
