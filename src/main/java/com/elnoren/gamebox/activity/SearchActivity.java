/*
 * Searches games by name and keeps a local search history. The history list shows while the input
 * is empty; tapping an entry, the search button or the keyboard's search action all call sreach.
 * sreach hides the keyboard, moves the name to the front of the SreachBean table and posts a
 * first-page request. handler then hides the history and shows either the results or an error
 * message. Tapping a result opens the game detail screen with that game's id.
 */
package com.elnoren.gamebox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.SearchPager;
import com.elnoren.bean.SreachBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.SearchAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 搜索游戏：按名字搜索（Game/get_game_lists_by_name），搜索过的名字存在 SreachBean 表里（最新的在前），
 * 点历史再搜一次，点结果进游戏详情。
 */
public class SearchActivity extends BaseFragmentActivity {
    private EditText gameName;
    private LinearLayout historyLayout;
    private ListView historyList;
    private ListView resultList;
    private RelativeLayout errorLayout;
    private TextView errorText;
    private SearchAdapter searchAdapter;
    private ArrayAdapter<String> historyAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        gameName = findViewById(R.id.game_name);
        historyLayout = findViewById(R.id.history_layout);
        historyList = findViewById(R.id.history_list);
        resultList = findViewById(R.id.result_list);
        errorLayout = findViewById(R.id.error_layout);
        errorText = findViewById(R.id.error_text);

        // The history rows use a plain string adapter refilled from the database each time
        // showHistory runs.
        historyAdapter = new ArrayAdapter<>(this, R.layout.holder_search_history);
        historyList.setAdapter(historyAdapter);
        searchAdapter = new SearchAdapter(this);
        resultList.setAdapter(searchAdapter);
        // Called once the adapters are attached, because showHistory fills historyAdapter and
        // toggles the result and error views.
        showHistory();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sreach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sreach(gameName.getText().toString().trim());
            }
        });
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sreach(gameName.getText().toString().trim());
                }
                // Returning false lets the editor continue its default handling of the action.
                return false;
            }
        });
        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the field brings the history back; typing leaves the current
                // results visible.
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = historyAdapter.getItem(position);
                // setText here triggers afterTextChanged with non-empty text, so the history is
                // not redrawn before the search.
                gameName.setText(name);
                // Places the cursor after the inserted name.
                gameName.setSelection(name.length());
                sreach(name);
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                // The position indexes the adapter's list, so it matches the results last passed
                // to setList.
                intent.putExtra("id", "" + searchAdapter.getList().get(position).id);
                startActivity(intent);
            }
        });
    }

    /** 搜索名字 name：先记入历史，再请求第一页。 */
    private void sreach(String name) {
        // An empty or all-space entry is rejected before anything is saved or sent.
        if ("".equals(name)) {
            ToastUtil.showToast("请输入游戏名");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        saveHistory(name);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        // Only page 1 is ever requested; there is no load-more on this screen.
        map.put("p", "1");
        map.put("version", "1");
        HttpCom.POST(handler, HttpCom.SreachUrl, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The history is hidden for both replies, so an error replaces it rather than
            // appearing beside it.
            historyLayout.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    ArrayList<SearchPager> list = HttpUtils.DNSSreach(msg.obj.toString());
                    if (list != null) {
                        errorLayout.setVisibility(View.GONE);
                        resultList.setVisibility(View.VISIBLE);
                        searchAdapter.setList(list);
                    } else {
                        resultList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到相关游戏");
                    }
                    break;
                case 2:
                    resultList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    /** 名字移到历史的最前面（id 最大）。 */
    private void saveHistory(String name) {
        try {
            // Deleting the name first keeps each name in the table once.
            DbUtils.getDB().delete(SreachBean.class, WhereBuilder.b("name", "=", name));
            SreachBean last = DbUtils.getDB().selector(SreachBean.class).orderBy("id", true).findFirst();
            SreachBean bean = new SreachBean();
            // The new id is one above the current highest. For example, with ids 1 "a" and 2 "b",
            // searching "a" deletes id 1 and saves "a" as id 3, so it lists before "b". An empty
            // table starts at 1.
            bean.id = last == null ? 1 : last.id + 1;
            bean.name = name;
            DbUtils.getDB().save(bean);
        } catch (DbException e) {
            // A database error only skips saving; the search request is still sent.
            Log.e("搜索历史保存异常", e.toString());
        }
    }

    /** 显示搜索历史，最新的在前；没有历史时整块隐藏。 */
    private void showHistory() {
        // Results and error views are hidden so the history is the only thing shown.
        resultList.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // The adapter is cleared before reloading so entries are not duplicated across calls.
        historyAdapter.clear();
        try {
            List<SreachBean> beans = DbUtils.getDB().selector(SreachBean.class).orderBy("id", true).findAll();
            if (beans != null) {
                for (SreachBean bean : beans) {
                    historyAdapter.add(bean.name);
                }
            }
        } catch (DbException e) {
            Log.e("搜索历史读取异常", e.toString());
        }
        // An empty table, or a read error, leaves the adapter empty and hides the whole history
        // block.
        historyLayout.setVisibility(historyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
