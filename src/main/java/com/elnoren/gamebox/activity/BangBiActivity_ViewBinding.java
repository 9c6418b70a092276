/*
 * Connects BangBiActivity's fields to the views in its layout, and detaches them again when the
 * activity is torn down. The constructor looks up each required view by id and stores it in a
 * field of the target. It also hooks the back view to the target's no-argument onClick. unbind
 * clears every one of those fields and removes the back listener. After unbind, this binder cannot
 * be used again.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.elnoren.gamebox.view.WaveView;
import com.mc.developmentkit.views.SpringView;

public class BangBiActivity_ViewBinding implements Unbinder {
  private BangBiActivity target;

  private View view2131230791;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window hierarchy rather than under a single container.
   */
  public BangBiActivity_ViewBinding(BangBiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BangBiActivity_ViewBinding(final BangBiActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change that drops any of these ids fails right here at bind time.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Keeps the back view so unbind can remove the listener it attaches below.
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Here the binding calls onClick without the clicked view, so the target's handler takes
        // no parameters.
        target.onClick();
      }
    });
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.bangbiListview = Utils.findRequiredViewAsType(source, R.id.bangbi_listview, "field 'bangbiListview'", ListView.class);
    target.bangbiSpringview = Utils.findRequiredViewAsType(source, R.id.bangbi_springview, "field 'bangbiSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BangBiActivity target = this.target;
    // A second unbind call throws instead of failing silently. The target is cleared first, so
    // this check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.bangbiListview = null;
    target.bangbiSpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity held through
    // the captured target.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
