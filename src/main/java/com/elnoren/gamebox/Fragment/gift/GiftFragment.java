/*
 * Shows a searchable, paged list of gift entries fetched by POST requests, with pull-to-refresh
 * and pull-to-load-more. First-page loads go through initdata and answer to handler, which
 * replaces the list; load-more requests answer to mhandler, which appends to it. Both handlers
 * share list, page and keyword: page is reset to 1 for every first-page load and stepped back when
 * a load-more returns nothing or fails. The inflated root view is cached and reused when the view
 * is created again.
 */
package com.elnoren.gamebox.Fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.GiftInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.ListGiftAdapter;
import com.elnoren.gamebox.base.BaseFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftFragment extends BaseFragment {

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.giftList)
    ListView giftList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.title)
    TextView title;
    /**
     * Cached root view, so onCreateView does not inflate the layout a second time.
     */
    private View inflate;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private ListGiftAdapter listGiftAdapter;
    /**
     * Backing data shared by both handlers; the adapter is handed this same list each time it
     * changes.
     */
    List<GiftInfo> list = new ArrayList<>();
    /**
     * One-based page number sent as "p"; initdata sets it to 1, onLoadmore raises it, and mhandler
     * lowers it again when that page brings nothing.
     */
    private int page = 1;
    /**
     * Last submitted search term; an empty string means no filter is applied.
     */
    private String keyword="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == inflate) {
            inflate = inflater.inflate(R.layout.fragment_gift, null);
        }
        // A reused view may still be attached to its previous container, and it must be detached
        // before it can be returned again.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, inflate);
        Utils.initActionBarPosition(getActivity(),tou1);
        title.setText("游戏礼包");
        initview();
        // The first load after creation is always unfiltered, whatever text the box holds.
        initdata(null);
        setEtListner();
        return inflate;
    }

    private void setEtListner() {
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("---", "搜索操作执行");
                    keyword = gameName.getText().toString();
                    if ("".equals(keyword)) {
                        initdata(null);
                    } else {
                        initdata(keyword);
                    }
                }
                return false;
            }
        });
    }

    private void initdata(String keyword) {
        // Every call starts over from page one, so the next load-more asks for page 2.
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        // A null term leaves out game_name; otherwise both branches send the same p and version
        // values.
        if (null != keyword) {
            map.put("game_name",keyword);
            map.put("version", "1");
            map.put("p", page + "");
            HttpCom.POST(handler, "https://www.games.example/app.php/Gift/gift_lists_num", map,false);
        } else {
            map.put("p", page + "");
            map.put("version", "1");
            HttpCom.POST(handler, "https://www.games.example/app.php/Gift/gift_lists_num", map,false);
        }
    }

    /**
     * Handles first-page replies: what 1 carries the response text in obj, and what 2 shows the
     * network error view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The refresh or load animation is stopped whichever way the reply went.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    // A null parse result shows the "nothing found" view; the old entries stay in
                    // list because it is only cleared on success.
                    if (giftInfos != null) {
                        // Clearing first makes a refresh replace the entries rather than add to
                        // them.
                        list.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        list.addAll(giftInfos);
                        listGiftAdapter.setList(list);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到数据");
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

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        // The adapter starts empty and is filled only by setList in the handlers.
        listGiftAdapter = new ListGiftAdapter(getActivity());
        giftList.setAdapter(listGiftAdapter);

        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box drops the term and reloads the unfiltered first page without
                // waiting for a search action.
                if(s.length()==0){
                    keyword = "";
                    initdata(null);
                }
            }
        });
    }

    /**
     * Same branching as the keyboard search action, but fired by tapping the search icon.
     */
    @OnClick(R.id.sreach)
    public void onClick() {
        keyword = gameName.getText().toString();
        if ("".equals(keyword)) {
            initdata(null);
        } else {
            initdata(keyword);
        }

    }
    /**
     * Pull-down reruns the first page with the current keyword; pull-up fetches the following page
     * with the same filter.
     */
    class JianTing implements SpringView.OnFreshListener {
        // 下拉刷新
        @Override
        public void onRefresh() {
            if(null!=keyword&&!"".equals(keyword)){
                initdata(keyword);
            }else{
                initdata(null);
            }


        }

        // 加载更多
        @Override
        public void onLoadmore() {
            // The page is raised before the request: from page 1 this asks for p=2, and if nothing
            // comes back mhandler resets it to 1 so the next pull asks for 2 again.
            page++;
            final HashMap<String, String> map = new HashMap<>();
            map.put("p", page + "");
            map.put("version", "1");
            if(null!=keyword&&!"".equals(keyword)){
                map.put("game_name",keyword);
            }
            // Replies go to mhandler, not handler, so results are appended instead of replacing
            // the list.
            HttpCom.POST(mhandler, "https://www.games.example/app.php/Gift/gift_lists_num", map,false);
        }
    }

    /**
     * Handles load-more replies; it shares list and page with the first-page path.
     */
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> nextPage = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (nextPage != null) {
                        // Appending keeps earlier pages on screen; the adapter receives the whole
                        // list again.
                        list.addAll(nextPage);
                        listGiftAdapter.setList(list);
                    } else {
                        page--;
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // A failed load-more restores the page number and also swaps the whole list
                    // for the error view.
                    page--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
