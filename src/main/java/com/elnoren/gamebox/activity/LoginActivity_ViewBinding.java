/*
 * Connects LoginActivity's view fields to layout views by resource id and sends clicks on eight of
 * them to onClick(View), passing along the clicked view. The constructor looks each view up under
 * the given root, fails at once if a required id is missing or has the wrong type, and keeps a
 * reference to each clickable view. unbind() clears the activity's fields, detaches every listener
 * and drops those references, and can run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.WaveView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the click listeners. The activity's own fields are nulled
     * separately.
     */
    private View backView;
    private View haoDeleteView;
    private View passDeleteView;
    private View teLoginView;
    private View zhuceView;
    private View forgetPasswordView;
    private View lebazhuceView;
    private View btnXialaView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        // initView calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener drops a second click that arrives before the current frame
        // finishes, so a double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onClick switches on
                // view.getId().
                target.onClick(p0);
            }
        });
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
        target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
        target.haoDelete = Utils.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
        haoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
        target.passDelete = Utils.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
        passDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
        target.teLogin = Utils.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
        teLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
        target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
        zhuceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
        target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit boxes are looked up by id only. Their text watchers are added later in
        // initdata.
        target.edHao = Utils.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
        target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lebazhuce, "field 'lebazhuce' and method 'onClick'");
        target.lebazhuce = Utils.castView(view, R.id.lebazhuce, "field 'lebazhuce'", TextView.class);
        lebazhuceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiala, "field 'btnXiala' and method 'onClick'");
        target.btnXiala = Utils.castView(view, R.id.btn_xiala, "field 'btnXiala'", ImageView.class);
        btnXialaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The account list, third-party area and third-party buttons get no listeners here.
        // thirdHandler installs the button listeners after the server reply.
        target.layputLogin = Utils.findRequiredViewAsType(source, R.id.layput_login, "field 'layputLogin'", LinearLayout.class);
        target.layoutThidrLogin = Utils.findRequiredViewAsType(source, R.id.layout_third_login, "field 'layoutThidrLogin'", LinearLayout.class);
        target.btnQQLogin = Utils.findRequiredViewAsType(source, R.id.btn_third_qq, "field 'btnQQLogin'", ImageView.class);
        target.btnWeChatLogin = Utils.findRequiredViewAsType(source, R.id.btn_third_wechat, "field 'btnWeChatLogin'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the "still bound" flag. Clearing it first makes a repeated unbind()
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wave = null;
        target.tou = null;
        target.back = null;
        target.setting = null;
        target.toubu = null;
        target.haoDelete = null;
        target.passDelete = null;
        target.teLogin = null;
        target.zhuce = null;
        target.forgetPassword = null;
        target.edHao = null;
        target.edPass = null;
        target.lebazhuce = null;
        target.btnXiala = null;
        target.layputLogin = null;
        target.layoutThidrLogin = null;
        target.btnQQLogin = null;
        target.btnWeChatLogin = null;

        // Removing the listeners stops the click closures from holding the activity after it has
        // been unbound.
        backView.setOnClickListener(null);
        backView = null;
        haoDeleteView.setOnClickListener(null);
        haoDeleteView = null;
        passDeleteView.setOnClickListener(null);
        passDeleteView = null;
        teLoginView.setOnClickListener(null);
        teLoginView = null;
        zhuceView.setOnClickListener(null);
        zhuceView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        lebazhuceView.setOnClickListener(null);
        lebazhuceView = null;
        btnXialaView.setOnClickListener(null);
        btnXialaView = null;
    }
}
