/*
 * Home screen fragment for the gift section: it fetches a slider banner plus four gift lists
 * (tuijian, jinri, tequan, dujia) from the server and shows each list in its own block.
 * onCreateView hides every block, then fires five HttpCom.POST requests, each paired with its own
 * Handler; each handler parses the JSON reply, fills a field list, hands it to an adapter and only
 * then makes the block visible. Pull-to-refresh on the SpringView and a RefreshEventBean posted on
 * EventBus both re-request the four lists but not the banner. The bean lists and topTuBean stay as
 * fields because click listeners look entries up by position or read them when the user taps.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.elnoren.Tools.ErrorCodeUtils;
import com.elnoren.Tools.GlideImageLoader;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeGiftDujiaBean;
import com.elnoren.bean.HomeGiftJinriBean;
import com.elnoren.bean.HomeGiftTequanBean;
import com.elnoren.bean.HomeGiftTuiJianBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.TopTuBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.AllGiftActivity;
import com.elnoren.gamebox.activity.GameDetActivity;
import com.elnoren.gamebox.activity.GiftDetActivity;
import com.elnoren.gamebox.activity.GiftListActivity;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.MyGiftActivity;
import com.elnoren.gamebox.activity.SearchActivity;
import com.elnoren.gamebox.activity.WebGuanWangActivity;
import com.elnoren.gamebox.adapter.HomeGiftDujiaAdapter;
import com.elnoren.gamebox.adapter.HomeGiftTequanAdapter;
import com.elnoren.gamebox.adapter.HomeGiftTuijianAdapter;
import com.elnoren.gamebox.adapter.HomeGiftsNewRecyclerAdapter;
import com.elnoren.gamebox.view.NotifyingScrollView;
import com.google.gson.Gson;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class HomeGift extends Fragment {
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.view_search)
    LinearLayout viewSearch;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.scrollView)
    NotifyingScrollView scrollView;
    @BindView(R.id.btn_my_gift)
    TextView btnMyGift;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_gift_binner)
    ImageView imgGiftBinner;
    @BindView(R.id.layout_gifts_tuijian)
    LinearLayout layoutGiftsTuijian;
    @BindView(R.id.gridview_gifts_tuijian)
    GridView gridviewGiftsTuijian;
    @BindView(R.id.layout_gifts_new)
    LinearLayout layoutGiftsNew;
    @BindView(R.id.tv_gifts_new_num)
    TextView tvGiftsNewNum;
    @BindView(R.id.recycler_gifts_new)
    RecyclerView recyclerGiftsNew;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.layout_gifts_tequan)
    LinearLayout layoutGiftsTequan;
    @BindView(R.id.tv_gifts_tequan_num)
    TextView tvGiftsTequanNum;
    @BindView(R.id.recycler_gifts_tequan)
    ListView recyclerGiftsTequan;
    @BindView(R.id.layout_gifts_dujia)
    LinearLayout layoutGiftsDujia;
    @BindView(R.id.tv_gifts_dujia_num)
    TextView tvGiftsDujiaNum;
    @BindView(R.id.recycler_gifts_dujia)
    ListView recyclerGiftsDujia;

    /**
     * Adapters are created once in onCreateView and reused; later responses only call setData on
     * them and never replace them.
     */
    private HomeGiftTuijianAdapter tuijianAdapter;
    private HomeGiftsNewRecyclerAdapter newGiftAdapter;
    private HomeGiftTequanAdapter tequanAdapter;
    private HomeGiftDujiaAdapter dujiaAdapter;

    /**
     * These lists are filled by the handlers and read by the item click listeners by position.
     * They are cleared only when a non-empty data array arrives, so an empty reply keeps the
     * previous items on screen.
     */
    private List<HomeGiftTuiJianBean> ListTuiJianBean = new ArrayList<>();
    private List<HomeGiftJinriBean> listJinriBean = new ArrayList<>();
    private List<HomeGiftTequanBean> listTequanBean = new ArrayList<>();
    private List<HomeGiftDujiaBean> listDujiaBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_home_elnoren, null);
        ButterKnife.bind(this, view);
        Utils.initActionBarPosition(getActivity(),tou1);
        // Only onRefresh is wired to network work, and onLoadmore is empty, so the footer
        // direction has no effect.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(onFreshListener);
        springView.setHeader(new SimpleHeader(getActivity()));

        // Every block starts hidden and becomes visible only when its handler receives code 200
        // with at least one item, so a failed or empty first load leaves that block absent.
        layoutGiftsTuijian.setVisibility(View.GONE);
        tuijianAdapter = new HomeGiftTuijianAdapter(getActivity());
        gridviewGiftsTuijian.setAdapter(tuijianAdapter);

        layoutGiftsNew.setVisibility(View.GONE);
        newGiftAdapter = new HomeGiftsNewRecyclerAdapter(getActivity());
        recyclerGiftsNew.setAdapter(newGiftAdapter);
        // A GridLayoutManager with span count 1 and HORIZONTAL orientation lays the jinri gifts
        // out as a single sideways-scrolling row.
        recyclerGiftsNew.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // Turning off nested scrolling keeps this RecyclerView from passing scroll gestures up to
        // the enclosing scroll container.
        recyclerGiftsNew.setNestedScrollingEnabled(false);

        layoutGiftsTequan.setVisibility(View.GONE);
        tequanAdapter = new HomeGiftTequanAdapter(getActivity());
        recyclerGiftsTequan.setAdapter(tequanAdapter);

        layoutGiftsDujia.setVisibility(View.GONE);
        dujiaAdapter = new HomeGiftDujiaAdapter(getActivity());
        recyclerGiftsDujia.setAdapter(dujiaAdapter);

        // The middle image stays hidden unless the banner reply carries a non-empty middle image
        // value.
        imgGiftBinner.setVisibility(View.GONE);

        // The five requests run independently, and their replies may arrive in any order; each
        // handler touches only its own block.
        getBanner();
        getTuiJianGame();
        getJinRiGift();
        getTeQuanGift();
        getDuJiaGift();
        return view;
    }

    @Subscribe
    public void refreshList(RefreshEventBean event) {
        // Both event codes 1 and 2 trigger the same four reloads; any other value is ignored, and
        // the banner is never reloaded here.
        switch (event.what) {
            case 1:
                getTuiJianGame();
                getJinRiGift();
                getTeQuanGift();
                getDuJiaGift();
                break;
            case 2:
                getTuiJianGame();
                getJinRiGift();
                getTeQuanGift();
                getDuJiaGift();
                break;
        }
    }

    /**
     * Pull-to-refresh listener. Each of the four list handlers calls onFinishFreshAndLoad, so the
     * header is released by whichever reply comes back first, not after all four.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            getTuiJianGame();
            getJinRiGift();
            getTeQuanGift();
            getDuJiaGift();
        }

        @Override
        public void onLoadmore() {
        }
    };

    /**
     * Clicks on the three count labels all open AllGiftActivity and differ only in the "type"
     * extra: 1 for jinri, 2 for tequan, 3 for dujia.
     */
    @OnClick({R.id.view_search, R.id.tv_gifts_new_num, R.id.tv_gifts_tequan_num, R.id.tv_gifts_dujia_num, R.id.btn_my_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_search:
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_gifts_new_num:
                Intent intent = new Intent(getActivity(), AllGiftActivity.class);
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_gifts_tequan_num:
                Intent intent1 = new Intent(getActivity(), AllGiftActivity.class);
                intent1.putExtra("type", 2);
                getActivity().startActivity(intent1);
                break;
            case R.id.tv_gifts_dujia_num:
                Intent intent2 = new Intent(getActivity(), AllGiftActivity.class);
                intent2.putExtra("type", 3);
                getActivity().startActivity(intent2);
                break;
            case R.id.btn_my_gift:
                // Utils.getLoginUser returning null is treated as logged out, so the user is sent
                // to LoginActivity instead of MyGiftActivity.
                if (Utils.getLoginUser() != null) {
                    //我的礼包
                    startActivity(new Intent(getActivity(), MyGiftActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Parses the slider reply with Gson into topTuBean, then feeds the image values to the Banner
     * and sets up the optional middle image.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is processed; any other message is dropped without user feedback, and
            // unlike the list handlers this one never ends the SpringView refresh.
            switch (msg.what) {
                case 1:
                    try {
                        Log.i("请求轮播图返回的数据", msg.obj.toString());
                        // The result is stored in the field rather than a local because both click
                        // listeners below read topTuBean again when the user taps.
                        topTuBean = new Gson().fromJson(msg.obj.toString(), TopTuBean.class);
                        if (topTuBean.getCode() == 200) {
                            // Each slider entry's getData() value becomes one banner image, in
                            // server order, so banner position n maps back to
                            // topTuBean.getData().get(n).
                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < topTuBean.getData().size(); i++) {
                                images.add(topTuBean.getData().get(i).getData());
                            }
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // An empty url makes the tap do nothing. When
                                    // Utils.isNumericZidai accepts the url, it is sent as the "id"
                                    // extra to GameDetActivity; otherwise the title and url go to
                                    // WebGuanWangActivity.
                                    if (!TextUtils.isEmpty(topTuBean.getData().get(position).getUrl())) {
                                        if (Utils.isNumericZidai(topTuBean.getData().get(position).getUrl())) {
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
                            // The image loader and images must be set before start(), which begins
                            // display with that list.
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(images);
                            banner.start();
                            // banner.start() has already run at this point, so if the middle part
                            // throws, the catch below still leaves the slider working.
                            if (!TextUtils.isEmpty(topTuBean.getMiddle().getData())) {
                                imgGiftBinner.setVisibility(View.VISIBLE);
                                Glide.with(x.app()).load(topTuBean.getMiddle().getData()).transform(new GlideRoundTransform(x.app())).error(R.mipmap.default_bg).into(imgGiftBinner);
                                imgGiftBinner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!TextUtils.isEmpty(topTuBean.getMiddle().getUrl())) {
                                            if (Utils.isNumericZidai(topTuBean.getMiddle().getUrl())) {
                                                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                                                intent.putExtra("id", topTuBean.getMiddle().getUrl());
                                                getActivity().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                                intent.putExtra("name", topTuBean.getMiddle().getTitle());
                                                intent.putExtra("url", topTuBean.getMiddle().getUrl());
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // Non-200 codes are turned into a short toast message through
                            // ErrorCodeUtils.
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(topTuBean.getCode()));
                        }
                    } catch (Exception e) {
                        // The broad catch also absorbs null values inside the parsed bean, logging
                        // them instead of crashing the fragment.
                        Log.e("轮播图返回的数据异常", e.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Handles the tuijian reply. It builds HomeGiftTuiJianBean objects field by field from the
     * JSON and shows them in the grid.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The refresh animation is ended before the message code is checked, so any reply,
            // successful or not, releases the pull-to-refresh header.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.i("获取推荐游戏数据", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // optInt yields 0 when "code" is missing or not numeric, which sends that
                        // reply down the non-200 path.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // getJSONArray throws JSONException if "data" is absent or not an
                            // array; the catch below then skips this update and leaves the block
                            // as it was.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Clearing happens only after a non-empty array is confirmed, so
                                // the old items are replaced in full rather than appended.
                                ListTuiJianBean.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject game = (JSONObject) jsonArray.get(i);
                                    HomeGiftTuiJianBean bean = new HomeGiftTuiJianBean();
                                    bean.setCount(game.optString("count"));
                                    bean.setGame_id(game.optString("game_id"));
                                    bean.setGame_name(game.optString("game_name"));
                                    bean.setIcon_url(game.optString("icon_url"));
                                    ListTuiJianBean.add(bean);
                                }
                                // Unlike the tequan and dujia handlers, a non-200 code here does
                                // not hide the block, so earlier content stays visible.
                                layoutGiftsTuijian.setVisibility(View.VISIBLE);
                                tuijianAdapter.setData(ListTuiJianBean);
                                // The listener is reinstalled on every successful reply; it reads
                                // ListTuiJianBean at tap time, passing that entry's game id and
                                // name to GiftListActivity.
                                gridviewGiftsTuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), GiftListActivity.class);
                                        intent.putExtra("id", ListTuiJianBean.get(position).getGame_id());
                                        intent.putExtra("name", ListTuiJianBean.get(position).getGame_name());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the jinri reply; it fills listJinriBean and shows the horizontal row.
     */
    Handler jinriHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.i("获取今日上新礼包数据", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // The count label is set from "total" before the array is checked, so
                            // a reply with a total but an empty array updates the label while
                            // keeping the old items.
                            tvGiftsNewNum.setText("全部" + jsonObject.optString("total") + "款");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                listJinriBean.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject gift = (JSONObject) jsonArray.get(i);
                                    HomeGiftJinriBean bean = new HomeGiftJinriBean();
                                    bean.setGame_name(gift.optString("game_name"));
                                    bean.setGame_id(gift.optString("game_id"));
                                    bean.setGift_name(gift.optString("gift_name"));
                                    bean.setGift_id(gift.optString("gift_id"));
                                    bean.setNovice_num(gift.optString("novice_num"));
                                    bean.setIcon_url(gift.optString("icon_url"));
                                    bean.setScore(gift.optInt("score"));
                                    bean.setScore_type(gift.optInt("score_type"));
                                    // For HomeGiftJinriBean, surplus is read with optInt, whereas
                                    // the tequan and dujia beans take it with optString.
                                    bean.setSurplus(gift.optInt("surplus"));
                                    bean.setAlready(gift.optInt("already"));
                                    bean.setReceive(gift.optInt("receive"));
                                    listJinriBean.add(bean);
                                }
                                layoutGiftsNew.setVisibility(View.VISIBLE);
                                newGiftAdapter.setData(listJinriBean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the tequan reply; the flow matches the jinri handler, but it also resizes the
     * ListView and hides the block on a non-200 code.
     */
    Handler tequanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.i("获取特权礼包数据", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // For example, a total of "12" yields a label with 12 between the two
                            // fixed text fragments; a missing total gives an empty string there.
                            tvGiftsTequanNum.setText("全部" + jsonObject.optString("total") + "款");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                listTequanBean.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject gift = (JSONObject) jsonArray.get(i);
                                    HomeGiftTequanBean bean = new HomeGiftTequanBean();
                                    bean.setGame_name(gift.optString("game_name"));
                                    bean.setGame_id(gift.optString("game_id"));
                                    bean.setGift_name(gift.optString("gift_name"));
                                    bean.setGift_id(gift.optString("gift_id"));
                                    bean.setNovice_num(gift.optString("novice_num"));
                                    bean.setIcon_url(gift.optString("icon_url"));
                                    bean.setScore(gift.optInt("score"));
                                    bean.setScore_type(gift.optInt("score_type"));
                                    bean.setSurplus(gift.optString("surplus"));
                                    bean.setAlready(gift.optInt("already"));
                                    bean.setReceive(gift.optInt("receive"));
                                    listTequanBean.add(bean);
                                }
                                layoutGiftsTequan.setVisibility(View.VISIBLE);
                                tequanAdapter.setData(listTequanBean);
                                // This must follow setData so the ListView is sized against the
                                // newly supplied items.
                                Utils.setListViewHeightBasedOnChildren(recyclerGiftsTequan);
                                recyclerGiftsTequan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), GiftDetActivity.class);
                                        intent.putExtra("id", listTequanBean.get(position).getGift_id());
                                        // The game name is passed through Utils.getJieQu before
                                        // going to GiftDetActivity, alongside the gift id as "id".
                                        intent.putExtra("gamename", Utils.getJieQu(listTequanBean.get(position).getGame_name()));
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // A non-200 code hides the whole block, but the list contents are kept
                            // and reappear on the next successful reply.
                            layoutGiftsTequan.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the dujia reply; it parses, resizes, wires clicks and hides on failure the same way
     * as the tequan handler, but with its own list and views.
     */
    Handler dujiaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.i("获取独家礼包数据", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            tvGiftsDujiaNum.setText("全部" + jsonObject.optString("total") + "款");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // An empty array leaves both the label update from above and the
                            // previous items in place.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                listDujiaBean.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject gift = (JSONObject) jsonArray.get(i);
                                    HomeGiftDujiaBean bean = new HomeGiftDujiaBean();
                                    bean.setGame_name(gift.optString("game_name"));
                                    bean.setGame_id(gift.optString("game_id"));
                                    bean.setGift_name(gift.optString("gift_name"));
                                    bean.setGift_id(gift.optString("gift_id"));
                                    bean.setNovice_num(gift.optString("novice_num"));
                                    bean.setIcon_url(gift.optString("icon_url"));
                                    bean.setScore(gift.optInt("score"));
                                    bean.setScore_type(gift.optInt("score_type"));
                                    bean.setSurplus(gift.optString("surplus"));
                                    bean.setAlready(gift.optInt("already"));
                                    bean.setReceive(gift.optInt("receive"));
                                    listDujiaBean.add(bean);
                                }
                                layoutGiftsDujia.setVisibility(View.VISIBLE);
                                dujiaAdapter.setData(listDujiaBean);
                                Utils.setListViewHeightBasedOnChildren(recyclerGiftsDujia);
                                recyclerGiftsDujia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(getActivity(), GiftDetActivity.class);
                                        intent.putExtra("id", listDujiaBean.get(position).getGift_id());
                                        intent.putExtra("gamename", Utils.getJieQu(listDujiaBean.get(position).getGame_name()));
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // A non-200 code hides the dujia block without clearing listDujiaBean.
                            layoutGiftsDujia.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Set only by bannerHandler and read later by the banner and middle-image click listeners.
     */
    private TopTuBean topTuBean;

    /**
     * The slider request sends an empty parameter map, with no version and no token.
     */
    private void getBanner() {
        HashMap<String, String> map = new HashMap<>();
        HttpCom.POST(bannerHandler, "https://www.gamebox.example/app.php/Adv/get_slider", map, false);
    }

    /**
     * Each list request sends version "1", and adds the user's token only when a logged-in user
     * exists, so anonymous users still receive the lists.
     */
    private void getTuiJianGame() {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().token);
        }
        HttpCom.POST(handler, "https://www.gamebox.example/app.php/game/recommend", map, false);
    }

    private void getJinRiGift() {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().token);
        }
        HttpCom.POST(jinriHandler, "https://www.gamebox.example/app.php/Gift/today", map, false);
    }

    private void getTeQuanGift() {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().token);
        }
        HttpCom.POST(tequanHandler, "https://www.gamebox.example/app.php/Gift/privilege", map, false);
    }

    private void getDuJiaGift() {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().token);
        }
        HttpCom.POST(dujiaHandler, "https://www.gamebox.example/app.php/Gift/exclusive", map, false);
    }

    /**
     * Registration is guarded because onResume runs every time the fragment resumes; a second
     * register call would otherwise be attempted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    /**
     * Unregistering happens only in onDestroy, so refresh events are still received while the
     * fragment is paused or its view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销
        }
    }

}
