/*
 * Shows game categories in one list and the games of the chosen category in a second list, both
 * filled from POST requests whose replies arrive on main-thread Handlers. initView binds the views
 * and calls initdata, which requests the categories. handler fills the category adapter, creates
 * fenGameAdapter and requests the first category's games. gameHandler copies those games into
 * gamelist, which the game-list click listener reads by position. fenGameAdapter stays null until
 * the first category reply succeeds, so the lifecycle hooks check it before use.
 */
package com.elnoren.gamebox.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.GameFenleiBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.ClassificationAdapter;
import com.elnoren.gamebox.adapter.FenGameAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*游戏分类页*/
public class ClassificationActivit extends BaseFragmentActivity {
    RelativeLayout back;
    TextView title;
    ListView listTab;
    ListView listGame;
    /**
     * One list instance shared by gameHandler, which refills it in place, and the game-list click
     * listener, which indexes it by position.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    TextView errorText;
    RelativeLayout errorLayout;
    private ClassificationAdapter classificationAdapter;
    private FenGameAdapter fenGameAdapter;
    ImageView tou;

    @Override
    public void initView() {
        setContentView(R.layout.activity_classfication);
        // The view fields stay null until ButterKnife fills them here, so binding must come before
        // any use of them below.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        back.setVisibility(View.VISIBLE);
        title.setText("游戏分类");
        initdata();
        listGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while no games are loaded; the clicked position is used directly as
                // an index into gamelist.
                if (gamelist != null && gamelist.size() > 0) {
                    Intent intent = new Intent(ClassificationActivit.this, GameDetActivity.class);
                    intent.putExtra("id", gamelist.get(position).id+"");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * An empty category adapter is attached before the request so listTab has one while the reply
     * is pending.
     */
    private void initdata() {
        classificationAdapter = new ClassificationAdapter(this);
        listTab.setAdapter(classificationAdapter);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("version", "1");
        HttpCom.POST(
                handler, "https://www.games.example/app.php/Game/get_game_type_lists",
                params, false);
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // what 1 carries the response body in obj; what 2 is shown as a network error.
            switch (msg.what) {
                case 1:
                    List<GameFenleiBean> gamefenlei = HttpUtils.DNSfenlei(msg.obj.toString());
                    if (gamefenlei != null && gamefenlei.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        listTab.setVisibility(View.VISIBLE);
                        classificationAdapter.setList(gamefenlei);
                        fenGameAdapter = new FenGameAdapter(ClassificationActivit.this);
                        listGame.setAdapter(fenGameAdapter);
                        // The size check above guarantees index 0 exists, so the first category's
                        // games load without any user tap.
                        GameFenleiBean gameFenleiBean = classificationAdapter.getList().get(0);
                        getGameList(gameFenleiBean.id+"");
                        // The listener is attached only once categories exist, and again on each
                        // successful reply, replacing the earlier one.
                        listTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                classificationAdapter.setSelectedItem(position);
                                classificationAdapter.notifyDataSetChanged();
                                GameFenleiBean gamefenlei = classificationAdapter.getList().get(position);
                                getGameList(gamefenlei.id + "");
                                // A tap both refreshes listGame for that category and opens
                                // GameCategoryActivity with the same name and id, so the inline
                                // refresh happens behind the new screen.
                                Intent intent = new Intent(ClassificationActivit.this, GameCategoryActivity.class);
                                intent.putExtra("name", gamefenlei.name);
                                intent.putExtra("id", gamefenlei.id + "");
                                startActivity(intent);
                            }
                        });
                    } else {
                        listTab.setVisibility(View.GONE);
                        listGame.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                    }
                    break;
                // Only listTab is hidden here; listGame keeps whatever visibility it had.
                case 2:
                    listTab.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    /**
     * Called from the back view's click listener set up by the view binding.
     */
    public void onClick() {
        finish();
    }

    /**
     * Always asks for page 1; the account is added only when a user is logged in.
     */
    private void getGameList(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", id);
        params.put("p", "1");
        params.put("version", "1");
        if (Utils.getLoginUser() != null) {
            params.put("account", Utils.getLoginUser().account);
        }
        HttpCom.POST(
                gameHandler, "https://www.games.example/app.php/Game/get_game_lists_by_type",
                params, false);
    }

    Handler gameHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gameList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gameList != null && gameList.size() > 0) {
                        errorLayout.setVisibility(View.GONE);
                        listGame.setVisibility(View.VISIBLE);
                        // Refilling in place rather than replacing the list keeps the click
                        // listener and the adapter working on the same object.
                        gamelist.clear();
                        gamelist.addAll(gameList);
                        // fenGameAdapter is non-null here because handler creates it before it
                        // first calls getGameList.
                        fenGameAdapter.setList(gamelist);
                    } else {
                        listGame.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无数据");
                    }
                    break;
                case 2:
                    listGame.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the first successful category reply, so early resumes and pauses skip the
        // adapter calls.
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
