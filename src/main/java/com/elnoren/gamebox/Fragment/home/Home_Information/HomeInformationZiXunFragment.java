/*
 * Shows a banner image and a short article list on one page of a home-screen pager. onCreateView
 * inflates and binds the views, wires the "more" button to post a JumpPagerEventBean, registers
 * the page view with the CustomViewPager at position 3, and sends a POST request. The reply
 * arrives in handler, which parses it with Gson into a HomeInformationBean and fills the banner
 * and the list. Later reloads come through EventBus: refreshList repeats the request only while
 * setUserVisibleHint has marked this page as visible. setVp must be called before the view is
 * created.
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

public class HomeInformationZiXunFragment extends Fragment {

    private View view;
    ImageView imgPrint;
    ListView listInformation;
    TextView tvMoreInformation;
    LinearLayout btnMoreInformation;
    private HomeInformationAdapter homeInformationAdapter;
    private CustomViewPager vp;
    /**
     * Mirrors the latest setUserVisibleHint value. refreshList reads it so that only the page on
     * screen reloads.
     */
    private boolean isShowing;

    public void setVp(CustomViewPager vp) {
        this.vp = vp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_newhome_information, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts empty. It is attached to the list only once a reply that contains
        // rows arrives.
        homeInformationAdapter = new HomeInformationAdapter(getActivity(), 4);
        Utils.setListViewHeightBasedOnChildren(listInformation);
        tvMoreInformation.setText("更多资讯");
        btnMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpPagerEventBean jumpPagerEventBean = new JumpPagerEventBean();
                // Asks for pager 3, child pager 4. Whichever subscriber receives
                // JumpPagerEventBean performs the switch.
                jumpPagerEventBean.pager = 3;
                jumpPagerEventBean.childPager = 4;
                EventBus.getDefault().post(jumpPagerEventBean);
            }
        });
        // Needs vp to be set through setVp before this runs, otherwise this call fails on a null
        // field.
        vp.setObjectForPosition(view, 3);
        getZiXun();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isShowing = true;

        } else {
            isShowing = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void refreshList(RefreshEventBean refreshEventBean) {
        // Both conditions must hold. A what-3 refresh that arrives while this page is off screen
        // is dropped, not queued for later.
        if (isShowing) {
            if (refreshEventBean.what == 3) {
                getZiXun();
            }
        }

    }

    private void getZiXun() {
        Map<String, String> params = new HashMap<>();
        // Every call sends the same parameters, page 1 of category 1, so a refresh always fetches
        // the first page again.
        params.put("p", "1");
        params.put("category", "1");
        HttpCom.POST(handler, "https://www.gamesite.example/app.php/Article/get_article_lists", params, false);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, normally
     * the main thread, which lets handleMessage touch views. Messages whose what is not 1 are
     * ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Any exception, from bad JSON or from a null part of the bean, is only logged,
                // and the views keep their previous content.
                try {
                    Log.e("首页获取游戏资讯活动", msg.obj.toString());
                    final HomeInformationBean informationBean = new Gson().fromJson(msg.obj.toString(), HomeInformationBean.class);
                    if (informationBean.getCode() == 200) {
                        // Glide shows the default banner while loading and on failure, and
                        // GlideRoundTransform rounds the image.
                        Glide.with(x.app()).load(informationBean.getData().getAdv_img())
                                .transform(new GlideRoundTransform(x.app()))
                                .placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(imgPrint);
                        imgPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the banner does nothing when the ad URL is null or
                                // empty.
                                if (!TextUtils.isEmpty(informationBean.getData().getAdv_url())) {
                                    Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
                                    intent.putExtra("name", informationBean.getData().getAdv_title());
                                    intent.putExtra("url", informationBean.getData().getAdv_url());
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                        // When the article list is empty, the adapter is never set, so the list
                        // keeps whatever it showed before.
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
                        // Any code other than 200 shows the server's msg text as a toast.
                        ToastUtil.show(getActivity(), informationBean.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("首页获取游戏资讯异常", e.toString());
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, and onResume runs each time the page
        // comes back, hence this check. Unregistering waits until onDestroy, so events still
        // arrive while the fragment is paused.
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
