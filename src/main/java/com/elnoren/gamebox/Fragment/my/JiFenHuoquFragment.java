/*
 * Shows the user's points-earning records as a paged list with pull-to-refresh and load-more. A
 * refresh resets page to 1, rereads the logged-in user and sends the request to handler, which
 * replaces the list or shows an empty-state panel. Load-more increments page, reuses that user's
 * token and sends the request to mHandler, which appends results. When the data ends or the
 * request fails, page is stepped back so the next load-more asks for the same page again. Both
 * handlers first end the SpringView's refresh or load animation.
 */
package com.elnoren.gamebox.Fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.JiFenBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.JiFenHQAdapter;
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

/**
 * 积分获取fragment
 */
public class JiFenHuoquFragment  extends Fragment{
    @BindView(R.id.jf_listview)
    ListView jfListview;
    @BindView(R.id.jf_springview)
    SpringView jfSpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Page number last requested; starts at 1 and is reset to 1 on each refresh.
     */
    private int page=1;
    /**
     * Backing list passed to the adapter; a refresh replaces its contents, and load-more appends
     * to it.
     */
    List<JiFenBean> jifenlist=new ArrayList<>();
    private JiFenHQAdapter jiFenHQAdapter;
    /**
     * Set by initAndReflsh. onLoadMord reads its token, so a refresh must have run first, which
     * initdata ensures.
     */
    private UserInfo loginUser;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_jifen_huoqu,null);
        ButterKnife.bind(this,view);
        initdata();
        return view;
    }
    private void initdata() {
        jiFenHQAdapter=new JiFenHQAdapter(getActivity());
        jfListview.setAdapter(jiFenHQAdapter);
       jfSpringview.setType(SpringView.Type.FOLLOW);
        jfSpringview.setListener(onFreshListener);
       jfSpringview.setHeader(new SimpleHeader(getActivity()));
       jfSpringview.setFooter(new SimpleFooter(getActivity()));
       // Loads the first page immediately, so the list is filled without a pull.
       initAndReflsh();
    }
    SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh()
        {
            initAndReflsh();
        }

        @Override
        public void onLoadmore()
        {
            onLoadMord();
        }
    };
    private void initAndReflsh() {
        page=1;
        loginUser= Utils.getLoginUser();
        Map<String,String> map=new HashMap<>();
        map.put("p",page+"");
        map.put("token",loginUser.token);
        // type 1 is sent with every request from this fragment, and the page number is sent as
        // text.
        map.put("type","1");

        HttpCom.POST(handler, "https://www.appserver.example/app.php/Point/get_user_data", map,false);
    }
    private void onLoadMord() {
        // Advances page by one, e.g. from 2 to 3.
        page=++page;
        Map<String,String> map=new HashMap<>();
        map.put("p",page+"");
        map.put("token",loginUser.token);
        map.put("type","1");
        HttpCom.POST(mHandler, "https://www.appserver.example/app.php/Point/get_user_data", map,false);
    }
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    List<JiFenBean> jlist= HttpUtils.DNSJfHq(msg.obj.toString());
                    // A null parse result counts as the end of the data and steps page back, e.g.
                    // from 3 to 2. A non-null empty list appends nothing and leaves page advanced.
                    if (jlist!=null){
                        jifenlist.addAll(jlist);
                       jiFenHQAdapter.setList(jifenlist);
                    }else {
                        page--;
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // A failed request also steps page back, so the same page is requested next
                    // time.
                    page--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    List<JiFenBean> jlist= HttpUtils.DNSJfHq(msg.obj.toString());
                    // A null or empty first page hides the list and shows the no-records panel. A
                    // page with data shows the list again and hides the panel.
                    if (jlist!=null&&jlist.size()>0){
                        jifenlist.clear();
                        jifenlist.addAll(jlist);
                        jiFenHQAdapter.setList(jifenlist);
                        jfSpringview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                    }else {
                        jfSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无记录");
                    }
                    break;
                case 2:
                    // A failed refresh keeps the current list and only shows a toast.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
