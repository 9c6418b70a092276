/*
 * Wires the exchange popup's fields to views in the inflated layout. Clicks on the two address
 * panels, the cancel text and the exchange button go to the popup's onClick(View). Each clickable
 * view is kept in its own field so unbind can detach its listener; other views are only assigned.
 * A missing or wrongly typed view makes the required lookups fail, naming the field in the
 * message.
 */
package com.elnoren.gamebox.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class PopupWindow_address_ViewBinding implements Unbinder {
    private PopupWindow_address target;

    /**
     * These are kept only so unbind can clear the listeners the views hold.
     */
    private View addressWuView;
    private View addressYouView;
    private View cancelView;
    private View duihuanView;

    public PopupWindow_address_ViewBinding(final PopupWindow_address target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.address_wu, "field 'addressWu' and method 'onClick'");
        target.addressWu = Utils.castView(view, R.id.address_wu, "field 'addressWu'", RelativeLayout.class);
        addressWuView = view;
        // Passes the clicked view itself, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_you, "field 'addressYou' and method 'onClick'");
        target.addressYou = Utils.castView(view, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
        addressYouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
        target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
        duihuanView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled. This limits accidental double purchase requests from this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
        // The hint label is bound from id mm, not from an id that matches the field name.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.mm, "field 'tvHint'", TextView.class);
    }

    /**
     * Throws on a second call. Otherwise it sets every bound field to null and removes the four
     * click listeners, so the views no longer reach the popup.
     */
    @Override
    public void unbind() {
        PopupWindow_address target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressWu = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.addressYou = null;
        target.cancel = null;
        target.wai = null;
        target.duihuan = null;
        target.shuliang = null;
        target.jifen = null;
        target.tvHint = null;

        addressWuView.setOnClickListener(null);
        addressWuView = null;
        addressYouView.setOnClickListener(null);
        addressYouView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        duihuanView.setOnClickListener(null);
        duihuanView = null;
    }
}
