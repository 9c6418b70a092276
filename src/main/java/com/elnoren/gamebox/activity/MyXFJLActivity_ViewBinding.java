/*
 * Connects MyXFJLActivity's view fields to the views in its layout and sends taps on the back view
 * to onViewClicked, and unbind reverses all of it. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches any given root. A binding may be
 * unbound only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

//消费记录
public class MyXFJLActivity_ViewBinding implements Unbinder {
  private MyXFJLActivity target;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so this works only after the activity has set
   * its content view.
   */
  public MyXFJLActivity_ViewBinding(MyXFJLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyXFJLActivity_ViewBinding(MyXFJLActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // The back view is looked up untyped first, so the same view can be cast into the field and
    // also kept in backView for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jlListview = Utils.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    target.jlSpringview = Utils.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.sdf = Utils.findRequiredViewAsType(source, R.id.sdf, "field 'sdf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyXFJLActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.jlListview = null;
    target.jlSpringview = null;
    target.errorText = null;
    target.llError = null;
    target.sdf = null;

    // Removing the listener stops the back view from holding the anonymous class and, through it,
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
