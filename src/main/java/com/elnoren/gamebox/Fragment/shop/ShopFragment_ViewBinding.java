/*
 * Connects ShopFragment's fields to views in its layout and routes three of them to its onClick,
 * then undoes both in unbind. The constructor runs once per ButterKnife.bind call, and unbind may
 * run only once after it.
 */
package com.elnoren.gamebox.Fragment.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept so that unbind can detach the listeners it set; duihuanjf gets a listener but has no
   * field on the fragment.
   */
  private View duihuanptbClickView;
  private View dhjlClickView;
  private View duihuanjfClickView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, so a renamed id fails at bind time rather
    // than on first use.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // jifen gets no listener here; the fragment sets its own in onCreateView.
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.pingTaiBi = Utils.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingTaiBi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuanptb, "field 'duihuanptb' and method 'onClick'");
    target.duihuanptb = Utils.castView(view, R.id.duihuanptb, "field 'duihuanptb'", TextView.class);
    duihuanptbClickView = view;
    // The debouncing listener filters a quick second tap before it reaches onClick; each listener
    // holds the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhjl, "field 'dhjl' and method 'onClick'");
    target.dhjl = Utils.castView(view, R.id.dhjl, "field 'dhjl'", RelativeLayout.class);
    dhjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", GridView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.duihuanjf, "method 'onClick'");
    duihuanjfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.jifen = null;
    target.pingTaiBi = null;
    target.duihuanptb = null;
    target.dhjl = null;
    target.data = null;
    target.springview = null;

    // Detaching the listeners drops their captured reference to the fragment.
    duihuanptbClickView.setOnClickListener(null);
    duihuanptbClickView = null;
    dhjlClickView.setOnClickListener(null);
    dhjlClickView = null;
    duihuanjfClickView.setOnClickListener(null);
    duihuanjfClickView = null;
  }
}
