/*
 * Binds the guide screen's views to JiFenguideActivity's fields by resource id and routes clicks
 * on the back view to the activity's no-argument onClick(). The constructor fills the fields and
 * installs the listener. unbind() reverses both and can run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class JiFenguideActivity_ViewBinding implements Unbinder {
  private JiFenguideActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root, so every id must be found somewhere in the
   * activity's content. Utils.findRequiredView throws if an id is absent.
   */
  public JiFenguideActivity_ViewBinding(JiFenguideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiFenguideActivity_ViewBinding(final JiFenguideActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    JiFenguideActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
