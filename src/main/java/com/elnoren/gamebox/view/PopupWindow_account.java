/*
 * Lists stored accounts in a popup and reports the user's choice and the popup's lifetime over the
 * default EventBus. The constructor reverses the caller's list in place, shows it, registers for
 * events and posts a bean with what 4. Tapping a row posts what 3 with that account and then
 * dismisses. An incoming event with what 2 reloads all accounts from the database, reversed, and
 * either refreshes the list or closes the popup when none remain. Dismissing posts what 5 and
 * unregisters.
 */
package com.elnoren.gamebox.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.AccountBean;
import com.elnoren.bean.EventBusAccountsBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.adapter.AccountAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PopupWindow_account extends PopupWindow {

    private final Activity act;
    private final AccountAdapter accountAdapter;
    private DbManager db;
    private View mMenuView;
    ListView listview;
    LinearLayout wai;
    private List<AccountBean> accounts;
    /**
     * One instance serves every post, with only what and bean changing. A subscriber that keeps
     * the received object will see later changes.
     */
    private EventBusAccountsBean eventBusBean = new EventBusAccountsBean();

    public PopupWindow_account(Activity act, List<AccountBean> accounts) {
        super(act);
        this.act = act;
        this.accounts = accounts;
        // Collections.reverse changes the list passed in, so the caller's list is reversed too.
        // For example, [a, b, c] becomes [c, b, a] for both.
        Collections.reverse(this.accounts);
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_account, null);
        ButterKnife.bind(this, mMenuView);
        accountAdapter = new AccountAdapter(act);
        listview.setAdapter(accountAdapter);
        accountAdapter.setList(accounts);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field, not the constructor argument. After shuaxin swaps in a reloaded
                // list, positions index that newer list.
                AccountBean accountBean = PopupWindow_account.this.accounts.get(position);
                eventBusBean.what = 3;
                eventBusBean.bean = accountBean;
                EventBus.getDefault().post(eventBusBean);
                dismiss();
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(x.app().getResources().getColor(R.color.transparency)));
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only an ACTION_UP above the top edge of the wai panel closes the popup. Every
                // touch on the root is consumed.
                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Registering before the what-4 post means this popup's own shuaxin also receives that
        // post. It ignores it because what is not 2.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        eventBusBean.what = 4;
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * Acts only on what 2: reloads the accounts, reverses them to match the constructor's order,
     * then refreshes the adapter. A null result or an empty table dismisses the popup instead.
     * Other values, including this popup's own 3, 4 and 5, fall through.
     */
    @Subscribe
        //事件响应方法
    public void shuaxin(EventBusAccountsBean bean) {
        if (bean.what == 2) {
            accounts = getAccount();
            if (accounts != null) {
                Collections.reverse(accounts);
            }
            if (accounts == null || accounts.size() == 0) {
                dismiss();
                return;
            } else
                accountAdapter.setList(accounts);
        }
    }

    /**
     * Gets the database lazily on first use and returns every stored AccountBean. A DbException is
     * printed and becomes null, which shuaxin treats like an empty list.
     */
    public List<AccountBean> getAccount() {
        try {
            if (db == null) {
                db = DbUtils.getDB();
            }
            return db.findAll(AccountBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts what 5 after closing, and each call posts again. The isRegistered check keeps a
     * repeated call from unregistering twice.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        eventBusBean.what = 5;
        EventBus.getDefault().post(eventBusBean);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//取消订阅
        }
    }

}
