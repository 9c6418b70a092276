/*
 * Binds the account popup's list and outer panel to their layout views and sets them to null on
 * unbind. Neither view gets a listener here; the popup attaches its own.
 */
package com.elnoren.gamebox.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class PopupWindow_account_ViewBinding implements Unbinder {
    private PopupWindow_account target;

    public PopupWindow_account_ViewBinding(PopupWindow_account target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PopupWindow_account target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.wai = null;
    }
}
