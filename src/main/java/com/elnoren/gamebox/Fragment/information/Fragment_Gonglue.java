/*
 * Lists article entries from the server for category "4" page by page, with a SpringView driving
 * pull-to-refresh and load-more, and opens InformationActivityDet for a tapped entry. After
 * binding, onCreateView sets the adapter and listeners and asks for page 1. handler takes
 * first-page and refresh responses, either replacing informationList or swapping in the error
 * panel. mHandler takes later pages, either appending or stepping page back down. The page counter
 * and informationList are shared by both handlers, the adapter and the item listener.
 */
package com.elnoren.gamebox.Fragment.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.InformationBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.InformationActivityDet;
import com.elnoren.gamebox.adapter.InformationListAdapter;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Gonglue extends Fragment {

    /**
     * Filled by Fragment_Gonglue_ViewBinding during ButterKnife.bind and null before that.
     */
    ListView informationListview;
    SpringView informationSpringview;

    TextView errorText;
    RelativeLayout errorLayout;

    /**
     * Last page requested. Example: refresh sets 1; load-more sends p=2. If the reply parses to
     * null or fails, page returns to 1, so a later load-more requests p=2 again rather than
     * skipping to 3.
     */
    private int page = 1;

    private List<InformationBean> informationList = new ArrayList<InformationBean>();
    private InformationListAdapter informationListAdapter;

    public Fragment_Gonglue() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_notice, container, false);
        // Must run before any use of the bound views in the following lines.
        ButterKnife.bind(this, view);
        informationListview.setOnItemClickListener(onItemClickListener);
        initSpringViewStyle();
        // Called last because the response lands in the adapter that initSpringViewStyle creates.
        initAndReflsh();
        return view;
    }

    /**
     * 设置下拉刷新风格
     */
    private void initSpringViewStyle() {
        informationListAdapter = new InformationListAdapter(getActivity());
        informationListview.setAdapter(informationListAdapter);
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(onFreshListener);
        informationSpringview.setHeader(new SimpleHeader(getActivity()));
        informationSpringview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * 初始化 并开始刷新
     */
    private void initAndReflsh() {
        // Every refresh restarts from page 1; the reply then replaces rather than extends the
        // list.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", "4");
        // Passing handler selects the first-page path. The load-more request below differs only in
        // raising page and passing mHandler.
        HttpCom.POST(handler, "https://www.portal.example/app.php/Article/get_article_lists", params, false);
    }

    private void onLoadMord() {
        // Raised before sending, so mHandler lowers it again when the page brings nothing.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", "4");
        HttpCom.POST(mHandler, "https://www.portal.example/app.php/Article/get_article_lists", params, false);
    }

    /**
     * 列表Item点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The detail screen gets the chosen bean under "info" and its title under "title".
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // position maps straight into informationList, the same list the adapter
            // displays.
            bundle.putSerializable("info", informationList.get(position));
            intent.putExtra("title", "攻略详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * 刷新监听器
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    /**
     * 加载更多刷新handler
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called before the switch so the loading indicator ends on every response, including
            // unknown msg.what values.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // Null from the parser means no further entries; the page step is undone and a
                    // toast is shown.
                    List<InformationBean> tempList = HttpUtils.DNSInformation(msg.obj.toString());
                    if (tempList != null) {
                        informationList.addAll(tempList);
                        // The adapter is handed the same, now longer, list instance.
                        informationListAdapter.setList(informationList);
                    } else {
                        page--;
                        ToastUtil.showToast("已加载全部～");
                    }

                    break;
                case 2:
                    // On failure the visible items stay and only the page counter is restored.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 首次加载及下拉刷新handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> mList = HttpUtils.DNSInformation(msg.obj.toString());
                    if (mList != null) {
                        errorLayout.setVisibility(View.GONE);
                        informationSpringview.setVisibility(View.VISIBLE);
                        // Contents are replaced in place so the adapter and item listener keep
                        // pointing at the same list object.
                        informationList.clear();
                        informationList.addAll(mList);
                        informationListAdapter.setList(informationList);
                    } else {
                        // On an empty first page the error panel takes the list's place;
                        // informationList keeps whatever it held before.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无攻略");
                    }
                    break;
                case 2:
                    // A failed refresh also hides the list entirely, whatever it contained.
                    errorLayout.setVisibility(View.VISIBLE);
                    informationSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;
            }
        };
    };

}
