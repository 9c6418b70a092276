/*
 * Pages through the logged-in user's spending records (XFJLBean) in a pull-to-refresh list. Each
 * request POSTs the page number p and the user's token to the same endpoint. Refresh resets to
 * page 1 and empties the list, and load more asks for the next page. The handler appends each
 * page, shows the error layout only when nothing has loaded, and on a what of 2 steps the page
 * back so the next load more asks for the same page again.
 */
package com.elnoren.gamebox.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.bean.XFJLBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.MyXFJLListAdapter;
import com.elnoren.gamebox.base.BaseFragmentActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

    public class MyXFJLActivity extends BaseFragmentActivity{
        ImageView tou;
        RelativeLayout back;
        TextView title;
        LinearLayout llError;
        ListView jlListview;
        SpringView jlSpringview;
        private MyXFJLListAdapter myXFJLListAdapter;
        private UserInfo loginUser;
        /**
         * Holds the number of the last page requested, counted from 1.
         */
        private int page = 1;
        TextView errorText;
        LinearLayout sdf;
        @Override
        public void initView() {
            setContentView(R.layout.activity_myxfjl);
            ButterKnife.bind(this);
            Utils.initActionBarPosition(this, tou);
            initdata();

        }

        private void initdata() {
            myXFJLListAdapter = new MyXFJLListAdapter(MyXFJLActivity.this);
            jlListview.setAdapter(myXFJLListAdapter);
            // The screen needs a logged-in user: loginUser.token is read without a null check here
            // and in every later request.
            loginUser = Utils.getLoginUser();
            jlSpringview.setType(SpringView.Type.FOLLOW);
            jlSpringview.setListener(onFreshListener);
            jlSpringview.setHeader(new SimpleHeader(this));
            jlSpringview.setFooter(new SimpleFooter(this));

                Map<String, String> map = new HashMap<>();
                map.put("p", "" + page);
                map.put("token", loginUser.token);
                HttpCom.POST(handler, "https://www.app-host.example/app.php/user/get_user_spend", map,false);


        }

        SpringView.OnFreshListener onFreshListener=new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // Clears the rows before the new page 1 arrives, so a refresh replaces the data
                // instead of adding to it.
                list.clear();
                Map<String, String> map = new HashMap<>();
                map.put("p", "" + page);
                map.put("token", loginUser.token);
                HttpCom.POST(handler, "https://www.app-host.example/app.php/user/get_user_spend", map,false);
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request. If it fails, the handler lowers it again,
                // so after a failed page 3 the next load more asks for page 3 again.
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("p", "" + page);
                map.put("token", loginUser.token);
                HttpCom.POST(handler, "https://www.app-host.example/app.php/user/get_user_spend", map,false);

            }
        };

        /**
         * Collects every page loaded since the last refresh and is handed to the adapter as a
         * whole.
         */
        private ArrayList<XFJLBean> list=new ArrayList<>();
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                jlSpringview.onFinishFreshAndLoad();
                switch (msg.what) {
                    case 1:
                        ArrayList<XFJLBean> xfjlList = HttpUtils.DNSXfjl(msg.obj.toString());
                        // A null or empty page adds nothing; the error layout appears only if no
                        // records at all have been loaded.
                        if(xfjlList!=null&&xfjlList.size()>0){
                            jlSpringview.setVisibility(View.VISIBLE);
                            llError.setVisibility(View.GONE);
                            list.addAll(xfjlList);
                            myXFJLListAdapter.setList(list);
                        }else{
                            if(list.size()==0){
                                jlSpringview.setVisibility(View.GONE);
                                llError.setVisibility(View.VISIBLE);
                            }
                        }

                        break;
                    case 2:
                        // Undoes the page step of the failed request. After a failed refresh the
                        // page is 0, so the next load more asks for page 1.
                        page--;
                        ToastUtil.showToast("网络异常");
                        break;

                }
            }
        };
        /**
         * Closes the screen.
         */
        public void onViewClicked() {
            finish();
        }
    }
