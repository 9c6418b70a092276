/*
 * Home-page article card for one article kind: a banner advert, the first page of articles and a
 * "more" link. One class serves several kinds through kind, category and name. kind picks the
 * adapter type, the tab the "more" link jumps to, and the pager slot the view is registered in.
 * Articles load in onCreateView and again when an EventBus refresh event with what 3 arrives while
 * the card is visible. The reply is parsed with Gson into HomeInformationBean, and the handler
 * binds the banner, the list and their click targets.
 */
package com.elnoren.gamebox.Fragment.home.Home_Information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundTransform;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.HomeInformationBean;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.WebGuanWangActivity;
import com.elnoren.gamebox.adapter.HomeInformationAdapter;
import com.elnoren.gamebox.view.CustomViewPager;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class HomeInformationGongGaoFragment extends Fragment {

    private View view;
    ImageView imgPrint;
    ListView listInformation;
    TextView tvMoreInformation;
    LinearLayout btnMoreInformation;
    private HomeInformationAdapter homeInformationAdapter;
    private CustomViewPager vp;
    private boolean isShowing;
    /**
     * Fixed per instance: the adapter type, the child tab posted by the "more" button, and the
     * pager slot kind - 1.
     */
    private final int kind;
    private final String category, name;

    /**
     * The no-argument form builds the kind 1 card with category "2" and label "公告".
     */
    public HomeInformationGongGaoFragment() {
        this(1, "2", "公告");
    }

    /** Same card for another article kind: adapter type and tab 1..3 (page kind-1), server category, label. */
    HomeInformationGongGaoFragment(int kind, String category, String name) {
        this.kind = kind;
        this.category = category;
        this.name = name;
    }

    /**
     * Must be called before onCreateView, because onCreateView registers the view with vp.
     */
    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newhome_information, container, false);
        ButterKnife.bind(this, view);
        homeInformationAdapter = new HomeInformationAdapter(getActivity(), kind);
        Utils.setListViewHeightBasedOnChildren(listInformation);
        tvMoreInformation.setText("更多" + name);
        btnMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPagerEventBean jumpPagerEventBean = new JumpPagerEventBean();
                // childPager is kind, so each card's "more" link opens its own tab under the same
                // top-level pager.
                jumpPagerEventBean.pager = 3;
                jumpPagerEventBean.childPager = kind;
                EventBus.getDefault().post(jumpPagerEventBean);
            }
        });
        // Example: kind 2 registers this view at pager position 1.
        vp.setObjectForPosition(view, kind - 1);
        getArticles();
        return view;
    }

    /**
     * Tracks whether this card is the visible page; refreshList reads the flag so hidden cards
     * skip reloading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isShowing = true;

        } else {
            isShowing = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reloads only for what 3 and only while visible; every other event value, or a hidden card,
     * is ignored.
     */
    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean) {
        if (isShowing) {
            if (refreshEventBean.what == 3) {
                getArticles();
            }
        }

    }

    /**
     * Always asks for page 1; the card shows only the first page, and the "more" link leads to the
     * full list.
     */
    private void getArticles() {
        Map<String, String> params = new HashMap<>();
        params.put("p", "1");
        params.put("category", category);
        HttpCom.POST(handler, HttpCom.Information, params, false);
    }

    /**
     * Only msg.what 1 is handled; failure messages leave the card as it is, with no toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    Log.e("首页获取游戏" + name, msg.obj.toString());
                    // Each reply gets its own bean, and the click listeners below keep that bean,
                    // so taps always use the latest reply's data.
                    final HomeInformationBean informationBean = new Gson().fromJson(msg.obj.toString(), HomeInformationBean.class);
                    if (informationBean.getCode() == 200) {
                        Glide.with(x.app()).load(informationBean.getData().getAdv_img())
                                .transform(new GlideRoundTransform(x.app()))
                                .placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imgPrint);
                        imgPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty advert link makes the banner tap do nothing.
                                if (!TextUtils.isEmpty(informationBean.getData().getAdv_url())) {
                                    Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                    intent.putExtra("name", informationBean.getData().getAdv_title());
                                    intent.putExtra("url", informationBean.getData().getAdv_url());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                        // The adapter and listener are installed only for a non-empty list; an
                        // empty reply leaves whatever rows were shown before.
                        if (informationBean.getData().getData().size() > 0) {
                            homeInformationAdapter.setData(informationBean);
                            listInformation.setAdapter(homeInformationAdapter);
                            Utils.setListViewHeightBasedOnChildren(listInformation);
                            listInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                    intent.putExtra("name", informationBean.getData().getData().get(position).getTitle());
                                    intent.putExtra("url", informationBean.getData().getData().get(position).getUrl());
                                    intent.putExtra("id", informationBean.getData().getData().get(position).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // For non-200 codes the server's msg is shown as a toast.
                        ToastUtil.show(getActivity(), informationBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any failure while parsing or binding, such as a missing data block, is
                    // logged with the card's label and otherwise ignored.
                    Log.e("首页获取游戏" + name + "异常", e.toString());
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The guard stops a second registration on later resumes. Registration lasts until
        // onDestroy, so events can also arrive while paused, where isShowing decides whether to
        // act.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
