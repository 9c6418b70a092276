/*
 * Shows a paged list of server entries requested with status "2", with pull-to-refresh and
 * load-more through a SpringView. onCreateView binds the views with ButterKnife, initview wires
 * the listener and adapter, and initdata asks for page 1. Replies arrive as Messages: handler
 * replaces the list after a first-page request, while mhandler appends after a load-more. Both
 * stop the SpringView animation first. page and gameInfos are shared by the two paths, and the
 * adapter is started on resume and cleared on pause.
 */
package com.elnoren.gamebox.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.StartServerAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StartServerJJFragment extends Fragment {

    // Bound by StartServerJJFragment_ViewBinding
    ListView kaifuList;
    SpringView springview;
    TextView errorText;
    RelativeLayout errorLayout;
    private StartServerAdapter startServerAdapter;

    /**
     * Last page requested. It is reset to 1 on refresh and raised before each load-more, then
     * lowered again when that load-more fails or brings nothing. For example, if page is 3 and the
     * request for page 4 is empty, page returns to 3 and the next load-more asks for 4 again.
     */
    private int page = 1;

    /**
     * Every item shown so far. A first-page reply clears and refills it, and each load-more reply
     * extends it.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<> ();

    /**
     * Handles replies to initdata. For what 1, msg.obj holds the response text, which is parsed
     * into AppInfo items. A null result hides the list and shows the empty-state text. For what 2,
     * the network-error text is shown. Any other what value only stops the animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> games = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (games != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(games);
                        startServerAdapter.setList(games);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }

    };


    /**
     * Handles load-more replies. New items are appended and the whole accumulated list goes to the
     * adapter. A null parse is treated as the end of the data: page is stepped back and a toast
     * says so. A failure (what 2) only steps page back and leaves the list as it is.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> games = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (games != null) {
                        gameInfos.addAll(games);
                        startServerAdapter.setList(gameInfos);
                    } else {
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    page--;
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_startserver_jijiang,null);
        // Binding must happen before initview, which uses springview and kaifuList.
        ButterKnife.bind(this,view);

        initview();
        // initview runs first because the reply handlers use the adapter it creates.
        initdata();
        return view;
    }

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));

        startServerAdapter = new StartServerAdapter(getActivity());
        kaifuList.setAdapter(startServerAdapter);
    }

    /**
     * Resets paging and posts status 2, page 1 and version 1. The reply goes to handler, which
     * replaces the list rather than appending to it.
     */
    private void initdata() {
        page = 1;
        HashMap<String,String> map = new HashMap<String,String> ();
        map.put("status","2");
        map.put("p",page+"");
        map.put("version","1");
        HttpCom.POST(handler, "https://www.server.example/app.php/Server/get_lists",map,false);
    }

    /**
     * Refresh reloads from page 1. Load-more raises page before it builds the request, so "p"
     * names the next page, and sends the reply to mhandler.
     */
    class JianTing implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            page++;
            HashMap<String,String> map = new HashMap<String,String> ();
            map.put("status","2");
            map.put("p",page+"");
            map.put("version","1");
            HttpCom.POST(mhandler, "https://www.server.example/app.php/Server/get_lists",map,false);
        }
    }

    /**
     * The null check covers the case where onCreateView has not yet created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (startServerAdapter!=null){
            startServerAdapter.start();
            startServerAdapter.State();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (startServerAdapter!=null){
            startServerAdapter.delete();
        }
    }
}
