/*
 * Builds the "my" page from the stored login user and keeps it current. initdata() paints the
 * locally stored user through show() at once, then posts the token to the user-info URL, and the
 * handler repaints from the reply. The reply also supplies the bind figure, which the local user
 * does not carry. initdata() runs on every onResume and whenever a RefreshEventBean with what 1 or
 * 2 arrives, such as the one EditActivity posts on logout. onClick lets settings, downloads and
 * service through for anyone and sends every other entry to LoginActivity while no user is stored.
 */
package com.elnoren.gamebox.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnoren.Tools.GlideRoundImage;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.bean.RefreshEventBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.activity.BangBiActivity;
import com.elnoren.gamebox.activity.ChongActivity;
import com.elnoren.gamebox.activity.DownloadActivity;
import com.elnoren.gamebox.activity.EditActivity;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.MyCollectionActivity;
import com.elnoren.gamebox.activity.MyCommentActivity;
import com.elnoren.gamebox.activity.MyGiftActivity;
import com.elnoren.gamebox.activity.MyReserveActivity;
import com.elnoren.gamebox.activity.MyShareActivity;
import com.elnoren.gamebox.activity.MyXFJLActivity;
import com.elnoren.gamebox.activity.SetActivity;
import com.mc.developmentkit.utils.ToastUtil;
import com.mchsdk.paysdk.bean.MCHServiceModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

/**
 * 主页第 4 页“我的”：登录用户的头像、昵称、账号、平台币、绑币与积分（user/get_user_info），未登录时是
 * 登录入口；以及用户自己的各个页面的入口。登录、退出后（RefreshEventBean）与每次回到本页时刷新。
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    private View view;
    private ImageView icon;
    private TextView nickname;
    private TextView account;
    private TextView balance;
    private TextView bind;
    private TextView jifen;

    /**
     * Every id listed here gets this fragment as its click listener in onCreateView, so a new
     * entry on the page needs its id added here and a case in onClick.
     */
    private static final int[] CLICKS = {R.id.my_user, R.id.my_set, R.id.my_balance_lay, R.id.my_bind_lay, R.id.my_jifen_lay,
            R.id.my_gift, R.id.my_collect, R.id.my_comment, R.id.my_reserve, R.id.my_download, R.id.my_xfjl, R.id.my_share,
            R.id.my_service};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it is not attached to container here; the
        // fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_my, null);
        Utils.initActionBarPosition(getActivity(), view.findViewById(R.id.tou));
        icon = view.findViewById(R.id.my_icon);
        nickname = view.findViewById(R.id.my_nickname);
        account = view.findViewById(R.id.my_account);
        balance = view.findViewById(R.id.my_balance);
        bind = view.findViewById(R.id.my_bind);
        jifen = view.findViewById(R.id.my_jifen);
        for (int id : CLICKS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // The guard matters because onCreateView can run again on the same instance when its view
        // is rebuilt, while unregistering happens only in onDestroy; EventBus refuses a second
        // registration of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on screens opened from here, such as
        // edits made in EditActivity.
        initdata();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void refreshList(RefreshEventBean bean) {
        // 2 is the value EditActivity posts on logout; other values of what are ignored here.
        if (bean.what == 1 || bean.what == 2) {
            initdata();
        }
    }

    /**
     * 先显示本地的登录用户（或登录入口），再向服务器要最新的数字。
     */
    private void initdata() {
        // show() writes into the views, so nothing is done until onCreateView has inflated them.
        if (view == null) {
            return;
        }
        UserInfo user = Utils.getLoginUser();
        show(user);
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            HttpCom.POST(handler, HttpCom.UserInfoUrl, map, false);
        } else {
            // show(null) resets every figure but bind, so the logged-out case clears it here;
            // while logged in, bind keeps its old text until the reply arrives.
            bind.setText("0");
        }
    }

    private void show(UserInfo user) {
        if (user == null) {
            nickname.setText("登录/注册");
            account.setText("登录后可查看礼包、收藏与记录");
            balance.setText("0");
            jifen.setText("0");
            icon.setImageResource(R.mipmap.default_bg_round);
            return;
        }
        // An empty nickname falls back to the account, so a user with nickname "" and account
        // "abc" sees "abc" as the name.
        nickname.setText(TextUtils.isEmpty(user.nickname) ? user.account : user.nickname);
        account.setText("账号：" + user.account);
        // Empty balance or jifen strings show as "0" instead of a blank.
        balance.setText(TextUtils.isEmpty(user.balance) ? "0" : user.balance);
        jifen.setText(TextUtils.isEmpty(user.jifen) ? "0" : user.jifen);
        // Glide is given the application context, so the load is not bound to this fragment's
        // lifecycle; the round default image stands in both while loading and on failure.
        Glide.with(x.app()).load(user.tou).placeholder(R.mipmap.default_bg_round).error(R.mipmap.default_bg_round)
                .transform(new GlideRoundImage(x.app())).into(icon);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only replies with what 1 are used; anything else leaves the locally shown figures in
            // place. The stored user is checked again because a logout between request and reply
            // would otherwise repaint a user who is gone.
            if (msg.what == 1 && Utils.getLoginUser() != null) {
                UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
                if (user != null) {
                    show(user);
                    // The bind figure is read separately from the same reply body.
                    bind.setText(HttpUtils.DNSBindBalance(msg.obj.toString()));
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // These three entries work without a login; each returns so the login check below is
        // skipped.
        switch (v.getId()) {
            case R.id.my_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                return;
            case R.id.my_download:
                startActivity(new Intent(getActivity(), DownloadActivity.class));
                return;
            case R.id.my_service:
                String qq = Utils.getQqNum();//MainActivity 取到的客服QQ
                if (TextUtils.isEmpty(qq)) {
                    ToastUtil.showToast("获取客服QQ异常！");
                } else {
                    MCHServiceModel.getInstance().contactService(getActivity(), qq);
                }
                return;
        }
        // Every other entry needs a stored user; without one the click opens LoginActivity
        // instead.
        if (Utils.getLoginUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.my_user:
                startActivity(new Intent(getActivity(), EditActivity.class));
                break;
            case R.id.my_balance_lay:
                startActivity(new Intent(getActivity(), ChongActivity.class));
                break;
            case R.id.my_bind_lay:
                startActivity(new Intent(getActivity(), BangBiActivity.class));
                break;
            case R.id.my_jifen_lay://积分：去积分商城页
                // This entry starts no activity: it posts a JumpPagerEventBean with pager 2 for
                // whichever subscriber switches pages.
                JumpPagerEventBean bean = new JumpPagerEventBean();
                bean.pager = 2;
                EventBus.getDefault().post(bean);
                break;
            case R.id.my_gift:
                startActivity(new Intent(getActivity(), MyGiftActivity.class));
                break;
            case R.id.my_collect:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.my_comment:
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.my_reserve:
                startActivity(new Intent(getActivity(), MyReserveActivity.class));
                break;
            case R.id.my_xfjl:
                startActivity(new Intent(getActivity(), MyXFJLActivity.class));
                break;
            case R.id.my_share:
                startActivity(new Intent(getActivity(), MyShareActivity.class));
                break;
        }
    }
}
