/*
 * Connects MyReserveActivity's view fields to the views in its layout by resource id, and routes
 * back-view clicks to the activity's onClick. The constructor fills the activity's fields, and
 * unbind clears them and detaches the click listener. Each lookup goes through ButterKnife's
 * required-view helpers, which throw if the id is missing from the layout.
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
import com.mc.developmentkit.views.SpringView;

public class MyReserveActivity_ViewBinding implements Unbinder {
  private MyReserveActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View viewBack;

  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyReserveActivity_ViewBinding(final MyReserveActivity target, View source) {
    this.target = target;

    View view;
    // The view with id tou is stored in the field tou1.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.listview, "field 'list'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyReserveActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.list = null;
    target.errorText = null;
    target.errorLayout = null;
    target.springview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
