/*
 * Wires RankingActivity's header views, five radio buttons, radio group, underline image and pager
 * to the views in its layout, and sends taps on the back view to onClick. unbind undoes all of
 * this, and only once. A missing or wrongly typed view makes construction throw, with the field
 * named in the message.
 */
package com.elnoren.gamebox.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View backView;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Searching the decor view means this constructor works only after setContentView; initView
    // binds right after calling it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listener can capture it. The listener keeps calling the activity
   * until unbind removes it.
   */
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from this exact view after the field itself has
    // been cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btn_new, "field 'btnNew'", RadioButton.class);
    target.btnTuijian = Utils.findRequiredViewAsType(source, R.id.btn_tuijian, "field 'btnTuijian'", RadioButton.class);
    target.btnHot = Utils.findRequiredViewAsType(source, R.id.btn_hot, "field 'btnHot'", RadioButton.class);
    target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", RadioButton.class);
    target.btnReserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btnReserve'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.btnNew = null;
    target.btnTuijian = null;
    target.btnHot = null;
    target.btnDown = null;
    target.btnReserve = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;

    // Detaching the listener stops the back view from holding the anonymous class and, through it,
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
