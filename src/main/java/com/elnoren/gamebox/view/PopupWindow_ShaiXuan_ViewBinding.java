/*
 * Connects the filter popup's fields to views in its inflated layout and clears them again on
 * unbind. The required lookups fail with the quoted description when an id is missing or the view
 * has the wrong type.
 */
package com.elnoren.gamebox.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class PopupWindow_ShaiXuan_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind. A null value marks the bindings as already released.
     */
    private PopupWindow_ShaiXuan target;

    private View chaView;

    public PopupWindow_ShaiXuan_ViewBinding(PopupWindow_ShaiXuan target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cha, "field 'cha' and method 'onClick'");
        target.cha = Utils.castView(view, R.id.cha, "field 'cha'", ImageView.class);
        chaView = view;
        // This debounced listener forwards to the popup's no-argument onClick. The popup's
        // constructor later replaces it on the same view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.quanbu = Utils.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", TextView.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
        target.ptb = Utils.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindow_ShaiXuan target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cha = null;
        target.quanbu = null;
        target.shop = null;
        target.ptb = null;

        // Clears whatever listener the close icon holds at this point. After the popup's
        // constructor has run, that is the dismiss listener set there.
        chaView.setOnClickListener(null);
        chaView = null;
    }
}
