/*
 * Row holder for a saved account. It shows the account name and, when the delete control is
 * clicked, removes the account from the local database and renumbers the accounts that remain.
 * ButterKnife.bind in initView attaches AccountHolder_ViewBinding, which routes the click to
 * onViewClicked. The list learns of the change through an EventBus post.
 */
package com.elnoren.gamebox.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.AccountBean;
import com.elnoren.bean.EventBusAccountsBean;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.base.BaseHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AccountHolder extends BaseHolder<AccountBean>
{
    private DbManager db;
    private AccountBean accountBean;

    TextView tvName;
    RelativeLayout delete;
    private View inflate;

    @Override
    protected void refreshView(AccountBean data, int position, Activity activity)
    {
        accountBean=data;
        tvName.setText(data.account);
    }

    @Override
    protected View initView()
    {

        // The view is inflated with the application context from x.app(), not the activity.
        inflate = LinearLayout.inflate(x.app(), R.layout.holder_account, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }


    public void onViewClicked()
    {
        try
        {
            // The database handle is fetched on the first click and then reused.
            if (db==null){
                db= DbUtils.getDB();
            }
            // Deletes this row's account, then rewrites the table so ids run from 1 to n with no
            // gap. The remaining rows are read, the table is cleared, and each row is saved again
            // with id i+1. Example: ids 1, 2, 3 with 2 deleted leave [1, 3], which are stored
            // again as 1 and 2. A DbException stops the work where it happens, is printed, and no
            // event is posted.
            db.deleteById(AccountBean.class,accountBean.id);
            List<AccountBean> accountBeans= db.findAll(AccountBean.class);
            db.delete(AccountBean.class);
            for (int i=0;i<accountBeans.size();i++){
                accountBeans.get(i).id=i+1;
                db.saveOrUpdate(accountBeans.get(i));
            }
            // Subscribers receive an EventBusAccountsBean with what set to 2 only after the
            // rewrite has finished.
            EventBusAccountsBean eventBusAccountsBean=new EventBusAccountsBean();
            eventBusAccountsBean.what=2;
            EventBus.getDefault().post(eventBusAccountsBean);
        }
        catch (DbException e)
        {
            e.printStackTrace();
        }
    }
}
