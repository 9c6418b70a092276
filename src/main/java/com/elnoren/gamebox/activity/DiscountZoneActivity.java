/*
 * Lists discount games with pull-to-refresh, load-more and a name search. A refresh or search goes
 * through initdata, which resets page to 1 and posts to handler; handler replaces the list.
 * Load-more goes through onLoadMord, which increments page and posts to mhandler; mhandler appends
 * to the list. Both handlers share gameInfos and page. The name filter comes from the keyword
 * field, which Sreach fills from the search box before each request. When the first page is empty
 * or fails, the list area is replaced by an error message.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.DiscountListAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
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

public class DiscountZoneActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;


    /**
     * One-based number of the last requested page. initdata resets it, onLoadMord raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. handler clears and refills it, and mhandler appends to
     * it.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    private DiscountListAdapter discountListAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        title.setText("折扣游戏");
        back.setVisibility(View.VISIBLE);

        initSpringViewStyle();
        // The first load runs while keyword is still null, so the request carries no name filter.
        initdata(null);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the adapter's list. The game id is sent as a string extra,
                // along with the type 折扣, to GameDetActivity.
                List<AppInfo> list = discountListAdapter.getList();
                Intent intent = new Intent(DiscountZoneActivity.this, GameDetActivity.class);
                intent.putExtra("id", "" + list.get(position).id);
                intent.putExtra("type", "折扣");
                startActivity(intent);
            }
        });
        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reruns the search, which sets keyword to "" and reloads page 1.
                if (editable.length() == 0) {
                    Sreach();
                }
            }
        });
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Sreach();
                }
                // Returning false lets the editor continue its default handling of the action.
                return false;
            }
        });

    }

    private void initSpringViewStyle() {
        discountListAdapter = new DiscountListAdapter(this);
        listview.setAdapter(discountListAdapter);
        springview.setType(SpringView.Type.FOLLOW);//  设置刷新类型
        springview.setListener(onFreshListener);//  设置刷新监听
        springview.setHeader(new SimpleHeader(this));//    设置头部
        springview.setFooter(new SimpleFooter(this));//    设置底部

    }

    /**
     * A refresh reloads page 1 with the current keyword, and a load-more fetches the next page.
     */
    SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            if (keyword!=null) {
                initdata(keyword);
            }else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    /**
     * The filter comes from the keyword field, not from the parameter. A name is sent whenever
     * that field is non-null, including an empty string after the box is cleared.
     */
    private void initdata(String keyword) {
        page = 1;
        Map<String, String> params = new HashMap<>();
        if (this.keyword!=null) {
            params.put("p", "" + page);
            params.put("version", "1");
            params.put("name", this.keyword);
            HttpCom.POST(handler, "https://www.gamebox.example/app.php/Game/get_discount_game_lists", params, false);
        }else {
            params.put("p", "" + page);
            params.put("version", "1");
            HttpCom.POST(handler, "https://www.gamebox.example/app.php/Game/get_discount_game_lists", params, false);
        }
    }

    private String keyword;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The header and footer animation is stopped first, so it ends whatever the response.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result from DNSZheKou is taken to mean there are no discount games,
                    // and the list area is replaced with that message.
                    ArrayList<AppInfo> dnsZheKou = HttpUtils.DNSZheKou(msg.obj.toString());
                    if (dnsZheKou!=null) {
                        // Clearing before addAll makes a refresh replace the shown games instead
                        // of adding to them.
                        gameInfos.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.addAll(dnsZheKou);
                        discountListAdapter.setList(gameInfos);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无折扣游戏");
                    }
                    break;
                // what 2 hides the list and shows a network-error message.
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> dnsZheKou = HttpUtils.DNSZheKou(msg.obj.toString());
                    // A null page means there are no more results. The list stays as it is, and a
                    // toast says the end has been reached.
                    if (dnsZheKou != null) {
                        gameInfos.addAll(dnsZheKou);
                        discountListAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Rolling page back makes the next load-more retry the same page. For example,
                    // if page 3 fails, page returns to 2 and the next pull requests 3 again.
                    page--;
                    break;
            }
        }
    };

    private void onLoadMord() {
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", "" + page);
        params.put("version", "1");
        // A null or empty keyword sends no name filter.
        if (keyword != null && !"".equals(keyword)) {
            params.put("name", keyword);
        }
        HttpCom.POST(mhandler, "https://www.gamebox.example/app.php/Game/get_discount_game_lists", params, false);
    }

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                // Hides the soft keyboard before searching. getSystemService can return null, so
                // imm is checked first.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                Sreach();
                break;
        }
    }

    /**
     * Stores the box text in keyword before loading, so later refreshes and load-mores reuse the
     * same filter.
     */
    private void Sreach() {
        String text = gameName.getText().toString();
        keyword = text;
        if ("".equals(text)) {
            initdata(null);
        } else {
            initdata(text);
        }
    }
}
