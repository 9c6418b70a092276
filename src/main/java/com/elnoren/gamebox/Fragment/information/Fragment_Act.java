/*
 * Shows a paged list of article entries requested from the server with category "3", supports
 * pull-to-refresh and load-more through a SpringView, and opens a detail screen for a tapped
 * entry. onCreateView binds the views, wires the item listener and adapter, then requests page 1.
 * Responses arrive on two Handlers. handler serves page-1 loads and either replaces the list or
 * shows the error panel. mHandler serves later pages, appends to the list, and rolls the page
 * counter back when nothing arrives. Both share page and informationList, which the adapter and
 * click listener also read.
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

public class Fragment_Act extends Fragment {

    /**
     * Assigned by Fragment_Act_ViewBinding when ButterKnife.bind runs, so they are null until
     * onCreateView has bound them.
     */
    ListView informationListview;
    SpringView informationSpringview;

    TextView errorText;
    RelativeLayout errorLayout;

    /**
     * Number of the last page asked for. Example: after the first load page is 1; a load-more
     * raises it to 2 and sends p=2. If that brings nothing, mHandler lowers it back to 1, so the
     * next load-more asks for p=2 again.
     */
    private int page = 1;

    private List<InformationBean> informationList = new ArrayList<InformationBean>();
    private InformationListAdapter informationListAdapter;

    public Fragment_Act() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_activity, container, false);
        // Binding must come before the lines below, which use the bound list and spring views.
        ButterKnife.bind(this, view);
        informationListview.setOnItemClickListener(onItemClickListener);
        initSpringViewStyle();
        // Runs after initSpringViewStyle because its response handler writes into the adapter
        // created there.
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
        // Reset to 1 on every refresh, so once the response replaces the list, pages already added
        // by load-more are discarded.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", "3");
        // The response goes to handler, not mHandler, so it takes the replace-the-list path.
        HttpCom.POST(handler, "https://www.portal.example/app.php/Article/get_article_lists", params, false);
    }

    private void onLoadMord() {
        // page is raised before the request is sent, so mHandler has to undo the step whenever
        // that request yields nothing.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", "3");
        HttpCom.POST(mHandler, "https://www.portal.example/app.php/Article/get_article_lists", params, false);
    }

    /**
     * 列表Item点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The detail screen receives the selected bean under "info" and a fixed title under
            // "title".
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // The adapter is given informationList itself, so position indexes that list
            // directly.
            bundle.putSerializable("info", informationList.get(position));
            intent.putExtra("title", "活动详情");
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
            // Stops the refresh or load animation first, whatever msg.what is, so the SpringView
            // never stays in its loading state after a response.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null parse result is treated as the end of the data rather than as an
                    // error, hence the toast below.
                    List<InformationBean> tempList = HttpUtils.DNSInformation(msg.obj.toString());
                    if (tempList != null) {
                        informationList.addAll(tempList);
                        // setList gets the same list object after appending, so the adapter shows
                        // old and new items together.
                        informationListAdapter.setList(informationList);
                    } else {
                        page--;
                        ToastUtil.showToast("已加载全部～");
                    }

                    break;
                case 2:
                    // A failed load-more keeps the items already shown and only undoes the page
                    // step.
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
                        // clear followed by addAll replaces the contents in place, keeping the
                        // list object that the adapter and click listener already use.
                        informationList.clear();
                        informationList.addAll(mList);
                        informationListAdapter.setList(informationList);
                    } else {
                        // On an empty result the error panel replaces the list view. The old items
                        // remain in informationList.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText("暂无活动");
                    }
                    break;
                case 2:
                    // On a failed first load or refresh, the whole list area is hidden behind the
                    // error panel, even when items from earlier loads exist.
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
