/*
 * Shows one game of the collection list hosted by MyCollectionActivity and lets the user remove
 * it. refreshView fills the icon, name, rating, size, download count and features, and keeps the
 * game and the activity. A click on the quxiao view, wired by MyshouHolder_ViewBinding, calls
 * onClick. onClick posts a collect_game request with status "2", and handler reloads the
 * activity's list on success.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.MyCollectionActivity;
import com.elnoren.gamebox.base.BaseHolder;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyshouHolder extends BaseHolder<AppInfo>{
    FilletImageView homeGameIcon;
    TextView homeGameName;
    RatingBar homeGameRatingBar;
    TextView gameSize;
    TextView downNum;
    TextView homeGameSize;
    TextView jianjie;
    TextView quxiao;
    private MyCollectionActivity act;
    private AppInfo app;
    @Override
    protected void refreshView(AppInfo app, int position, Activity act) {
        this.app = app;
        // The host must be a MyCollectionActivity or the cast fails; handler calls initdata on it.
        this.act=(MyCollectionActivity) act;
        Glide.with(x.app()).load(app.iconurl)
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .into(homeGameIcon);
        homeGameName.setText(Utils.getJieQu(app.name));
        homeGameRatingBar.setRating(app.rating);
        gameSize.setText(app.size);
        downNum.setText(app.DownNum+"人下载");
        jianjie.setText(app.features);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_mycollect,null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    /**
     * Does nothing until refreshView has set app. The login user is read without a null check, so
     * a logged-in user is required.
     */
    public void onClick(){
        UserInfo user = Utils.getLoginUser();
        if(app!= null){
            Map<String,String> map = new HashMap<String, String>();
            map.put("token",user.token);
            map.put("game_id",app.id+"");
            map.put("status","2");
            HttpCom.POST(handler,"https://www.server.example/app.php/Game/collect_game",map,false);
        }
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        // DNSShou decides success from the reply body. On success, initdata(1)
                        // reloads the list; otherwise only a failure toast shows.
                        if(HttpUtils.DNSShou(msg.obj.toString())){
                            ToastUtil.showToast("取消成功");
                            act.initdata(1);
                        }else{
                            ToastUtil.showToast("操作失败");
                        }
                        break;
                    case 2:
                        ToastUtil.showToast("网络异常");
                        break;
                }
        }
    };
}
