/*
 * Connects an AccountHolder to its inflated row. The constructor fills tvName and delete from the
 * view tree and makes a click on delete call onViewClicked. unbind clears those fields and the
 * listener. Each lookup throws if the layout lacks its id, and unbind may be called only once.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class AccountHolder_ViewBinding implements Unbinder {
  private AccountHolder target;

  private View viewDelete;

  @UiThread
  public AccountHolder_ViewBinding(final AccountHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    viewDelete = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    this.target = null;

    target.tvName = null;
    target.delete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
