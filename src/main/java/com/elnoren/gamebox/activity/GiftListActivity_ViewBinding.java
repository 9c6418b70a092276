/*
 * Binds GiftListActivity's tou, back, title, list and llError fields to the layout and sends
 * back-button clicks to the activity's no-argument onClick. unbind clears the fields and the
 * listener once and throws if called again.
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

public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  private View backView;

  public GiftListActivity_ViewBinding(GiftListActivity target) {
    // Uses the decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GiftListActivity_ViewBinding(final GiftListActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced, and it calls onClick() with no argument because the activity's method takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftListActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.list = null;
    target.llError = null;

    // Detaching the listener lets the activity be released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
