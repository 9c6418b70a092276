/*
 * Shows a paged article list for one category, with pull-to-refresh and load-more. The first load
 * and each refresh request page 1 through handler, which replaces informationList or swaps in the
 * error layout. Load-more raises page and goes through mHandler, which appends the results or
 * steps page back when nothing comes. Both handlers first end the SpringView animation, and the
 * item click sends the tapped entry of the shared list to InformationActivityDet. The public
 * constructor shows category 1; the package constructor lets subclasses choose the layout,
 * category, detail title and empty text.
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

public class Fragment_Information extends Fragment {

    ListView informationListview;
    SpringView informationSpringview;

    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * Number of the last page requested; reset to 1 on refresh and stepped back when a load-more
     * brings nothing.
     */
    private int page = 1;

    private List<InformationBean> informationList = new ArrayList<InformationBean>();
    private InformationListAdapter informationListAdapter;

    /**
     * The layout must hold the four ids looked up in Fragment_Information_ViewBinding, or binding
     * throws.
     */
    private final int layout;
    private final String category, title, empty;

    public Fragment_Information() {
        this(R.layout.information_activity, "1", "资讯详情", "暂无资讯");
    }

    /** Same list for another article category (Fragment_Notice). */
    Fragment_Information(int layout, String category, String title, String empty) {
        this.layout = layout;
        this.category = category;
        this.title = title;
        this.empty = empty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);
        informationListview.setOnItemClickListener(onItemClickListener);
        initSpringViewStyle();
        initAndReflsh();
        return view;
    }

    /**
     * 设置下拉刷新风格
     */
    private void initSpringViewStyle() {
        // The adapter is set before the first request, so the reply handlers always have one to
        // fill.
        informationListAdapter = new InformationListAdapter(getActivity());
        informationListview.setAdapter(informationListAdapter);
        // The header and footer give pull-down refresh and pull-up load-more, which
        // onFreshListener routes to the two request methods.
        informationSpringview.setType(SpringView.Type.FOLLOW);
        informationSpringview.setListener(onFreshListener);
        informationSpringview.setHeader(new SimpleHeader(getActivity()));
        informationSpringview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * 初始化 并开始刷新
     */
    private void initAndReflsh() {
        // Only page 1 is requested; its reply replaces the whole list, so pages loaded earlier are
        // dropped.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", category);
        HttpCom.POST(handler, HttpCom.Information, params, false);
    }

    private void onLoadMord() {
        // page is raised before the reply is known. From page 2 a load-more asks for 3; if that
        // brings nothing, mHandler sets page back to 2, so the next pull asks for 3 again.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("category", category);
        HttpCom.POST(mHandler, HttpCom.Information, params, false);
    }

    /**
     * 列表Item点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InformationActivityDet.class);
            Bundle bundle = new Bundle();
            // The entry is passed whole as a Serializable extra, together with the detail title
            // chosen by the constructor.
            bundle.putSerializable("info", informationList.get(position));
            intent.putExtra("title", title);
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
            // Ends the refresh or load animation before any branch, so it stops on success, empty
            // and failure alike.
            informationSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<InformationBean> tempList = HttpUtils.DNSInformation(msg.obj.toString());
                    if (tempList != null) {
                        // Appends to the same list the adapter was given, then hands it over
                        // again.
                        informationList.addAll(tempList);
                        informationListAdapter.setList(informationList);
                    } else {
                        page--;
                        ToastUtil.showToast("已加载全部～");
                    }

                    break;
                case 2:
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
                        // Cleared and refilled in place instead of replaced, because the item
                        // click reads this same list.
                        informationList.clear();
                        informationList.addAll(mList);
                        informationListAdapter.setList(informationList);
                    } else {
                        // A null result on the first load or a refresh hides the list and shows
                        // the empty text; page stays at 1.
                        errorLayout.setVisibility(View.VISIBLE);
                        informationSpringview.setVisibility(View.GONE);
                        errorText.setText(empty);
                    }
                    break;
                case 2:
                    // A network failure on refresh also hides any list already shown.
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
