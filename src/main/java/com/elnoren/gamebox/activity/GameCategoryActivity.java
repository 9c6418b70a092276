/*
 * Shows a paged, pull-to-refresh list of games for one type id taken from the launching intent,
 * with an optional name filter. initdata requests page 1, and its reply goes to handler, which
 * replaces the list. JianTing's load-more requests the next page, and that reply goes to mhandler,
 * which appends to the list. Search, refresh and load-more share the keyword and page fields, so a
 * refresh reuses the last search and each new search restarts at page 1. Tapping a row opens
 * GameDetActivity with that game's id.
 */
package com.elnoren.gamebox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.FenGameAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameCategoryActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    EditText gameName;
    RelativeLayout errorLayout;
    TextView errorText;
    ListView gameList;
    SpringView springview;
    ImageView sreach;
    private FenGameAdapter fenGameAdapter;
    /**
     * Backing list given to the adapter. Page-1 replies clear it, and later pages add to it.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    private String id;
    /**
     * Null means no name filter. Search sets it, and refresh and load-more read it.
     */
    private String keyword = null;
    /**
     * Page number starting at 1. initdata resets it to 1, and each load-more increases it before
     * sending.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        String name = getIntent().getStringExtra("name");
        // getStringExtra returns null when the extra is absent. This id is sent as the type
        // parameter on every request.
        id = getIntent().getStringExtra("id");
        if (name != null) {
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        fenGameAdapter = new FenGameAdapter(GameCategoryActivity.this);
        gameList.setAdapter(fenGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // The first load has no name filter, so it asks for the whole list for this type.
        initdata(null);
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's own list, so the position matches the row on screen.
                List<AppInfo> list = fenGameAdapter.getList();
                Intent intent = new Intent(GameCategoryActivity.this, GameDetActivity.class);
                // The empty-string prefix turns the game's id into the string extra.
                intent.putExtra("id", "" + list.get(position).id);
                startActivity(intent);
            }
        });
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send or done IME action, or to a hardware Enter key-down. event is
                // null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Empty text shows a toast instead of searching, so the previous keyword stays
                    // in effect.
                    if (gameName.getText().toString() != null && !"".equals(gameName.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        }
                        keyword = gameName.getText().toString();
                        initdata(keyword);
                    } else {
                        ToastUtil.showToast("请输入游戏名");
                    }
                }
                // Returning false lets the editor also apply its default handling of the action.
                return false;
            }
        });

    }

    /**
     * Handles replies to page-1 requests. Case 1 parses msg.obj as a game list. Case 2 swaps the
     * list for the error layout.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation before branching, so the indicator stops whatever
            // the outcome.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
                    if (list != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clears before adding, so a refresh or a new search replaces the rows
                        // instead of appending to them.
                        gamelist.clear();
                        gamelist.addAll(list);
                        fenGameAdapter.setList(gamelist);
                    } else {
                        // A null parse result hides the list and shows an empty-data message in
                        // the error layout.
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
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
     * Resets page to 1, so the next load-more asks for page 2. Both branches send type, version, p
     * and, for a logged-in user, account. Only the name parameter differs: it is added when name
     * is not null.
     */
    private void initdata(String name) {
        HashMap<String, String> hashMap = new HashMap<>();
        page = 1;
        if (name != null) {
            hashMap.put("type", id);
            hashMap.put("name", name);
            hashMap.put("p", (page) + "");
            hashMap.put("version", "1");
            if (Utils.getLoginUser() != null) {
                hashMap.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(handler, "https://www.gamebox.example/app.php/Game/get_game_lists_by_type", hashMap, false);

        } else {
            hashMap.put("type", id);
            hashMap.put("version", "1");
            hashMap.put("p", (page) + "");
            if (Utils.getLoginUser() != null) {
                hashMap.put("account", Utils.getLoginUser().account);
            }
            HttpCom.POST(handler, "https://www.gamebox.example/app.php/Game/get_game_lists_by_type", hashMap, false);
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.sreach:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                }
                // The current text becomes the keyword, so later refresh and load-more requests
                // reuse it.
                keyword = gameName.getText().toString();
                initdata(keyword);
                break;
        }
    }

    /**
     * Handles load-more replies. A parsed list is appended to gamelist. A null result is treated
     * as the end of the data and only shows a toast.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
                    if (list != null) {
                        gamelist.addAll(list);
                        fenGameAdapter.setList(gamelist);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // A failed load-more also hides the rows already loaded and shows the error
                    // layout.
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }

        }
    };


    /**
     * SpringView calls onRefresh on a pull-down and onLoadmore on a pull-up.
     */
    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // An empty keyword counts as no keyword, so the refresh falls back to the unfiltered
            // list.
            if (keyword != null && !"".equals(keyword)) {
                initdata(keyword);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            // page advances before the request. For example, after the first load page is 1, and
            // this call sends p=2.
            page = page + 1;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("p", page + "");
            hashMap.put("type", id);
            hashMap.put("version", "1");
            // Repeats the active search, so that extra pages stay filtered the same way as page 1.
            if (keyword != null && !"".equals(keyword)) {
                hashMap.put("name", keyword);
            }
            if (Utils.getLoginUser() != null) {
                hashMap.put("account", Utils.getLoginUser().account);
            }
            Log.e("请求参数", hashMap.toString());
            HttpCom.POST(mhandler, "https://www.gamebox.example/app.php/Game/get_game_lists_by_type", hashMap, false);
        }
    }

    @Override
    protected void onResume() {
        // The null check covers the case where the adapter has not been created yet. The adapter
        // is started and State is called each time the screen resumes, and delete is called on
        // pause.
        super.onResume();
        if (fenGameAdapter != null) {
            fenGameAdapter.start();
            fenGameAdapter.State();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fenGameAdapter != null) {
            fenGameAdapter.delete();
        }
    }

}
