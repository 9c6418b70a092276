/*
 * Connects MyShareActivity's view fields to its layout by resource id and routes clicks on the
 * back, haoyou and yaoqing views to the activity's single onClick(View). The constructor looks up
 * each required view, stores it in the activity, and keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every bound field, then removes the listeners; a second
 * call throws.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  private View viewBack;

  /**
   * Kept only so unbind can clear the click listener on the friends view.
   */
  private View viewHaoyou;

  private View viewYaoqing;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onClick can tell the three views apart by id.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pingtaibi = Utils.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingtaibi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.haoyou, "field 'haoyou' and method 'onClick'");
    target.haoyou = Utils.castView(view, R.id.haoyou, "field 'haoyou'", TextView.class);
    viewHaoyou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onClick'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    viewYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.pingtaibi = null;
    target.haoyou = null;
    target.guize = null;
    target.yaoqing = null;

    // Each listener set in the constructor is removed here, so the views no longer hold references
    // to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHaoyou.setOnClickListener(null);
    viewHaoyou = null;
    viewYaoqing.setOnClickListener(null);
    viewYaoqing = null;
  }
}
