/*
 * Runs a two-step password recovery screen by swapping two fragments in one frame. initView
 * inflates the layout, binds the views and shows step one. setAccount and setPassWord store values
 * in public fields that outlive a page swap, and setNumberPages chooses which step fills the
 * frame.
 */
package com.elnoren.gamebox.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.Fragment.my.ForgetPassOneFragment;
import com.elnoren.gamebox.Fragment.my.ForgetPassTwoFragment;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseFragmentActivity;

public class ForgetPassActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    FrameLayout frame;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    public String account = "";
    public String password = "";


    @Override
    public void initView() {
        setContentView(R.layout.activity_forgetpass);
        // Binding must follow setContentView, because the generated binding looks up views under
        // the window's decor view.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // replace removes whatever is in the frame, so later swaps do not stack fragments on top
        // of each other.
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();
    }

    /**
     * Bound to the back view. It closes the whole screen and does not step back to an earlier
     * page.
     */
    public void onClick() {
        finish();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassWord(String passWord) {
        this.password = passWord;
    }

    /**
     * Hides the soft keyboard first, so it does not stay open over the next page.
     */
    public void setNumberPages(int numberPages) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Only 0 and 1 choose a page. Any other value commits an empty transaction and leaves the
        // current fragment in place.
        switch (numberPages) {
            case 0:
                transaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;
            case 1:
                transaction.replace(R.id.frame, new ForgetPassTwoFragment());
                break;
        }
        transaction.commit();
    }
}
