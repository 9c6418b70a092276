/*
 * Lists the AppInfo rows from the local database whose Status is not 0 in a DownLoadListAdapter,
 * and shows the error layout instead when there are none. getDownLoadList() rebuilds the list from
 * the table each time it is called.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.DownLoadListAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * 下载管理：表里所有下载过的游戏，左滑删除。
 */
public class DownloadActivity extends BaseFragmentActivity {

    ImageView tou;
    TextView title;
    ListView listview;
    RelativeLayout errorLayout;
    private DownLoadListAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_download);
        tou = findViewById(R.id.tou);
        title = findViewById(R.id.title);
        listview = findViewById(R.id.listview);
        errorLayout = findViewById(R.id.error_layout);
        Utils.initActionBarPosition(this, tou);
        title.setText("下载管理");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new DownLoadListAdapter(this);
        listview.setAdapter(adapter);
        getDownLoadList();
    }

    /**
     * 从表里重新读取下载列表
     */
    public void getDownLoadList() {
        List<AppInfo> list = null;
        try {
            // A DbException is only printed; list then stays null and is handled as an empty table
            // below.
            list = DbUtils.getDB().selector(AppInfo.class).where("Status", "!=", 0).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // The error layout stands for the empty state and is shown exactly when no row matched.
        errorLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setList(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start() and State() run on every resume and delete() on every pause, so the three calls
        // bracket each visible period of the screen.
        adapter.start();
        adapter.State();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.delete();
    }
}
