/*
 * Connects ClassificationActivit's view fields to layout views by id and sends taps on the back
 * view to target.onClick through a debouncing listener; unbind reverses both.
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

public class ClassificationActivit_ViewBinding implements Unbinder {
  private ClassificationActivit target;

  private View backView;

  public ClassificationActivit_ViewBinding(ClassificationActivit target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationActivit_ViewBinding(final ClassificationActivit target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException when the id is absent or the view has
    // the wrong type, so a layout change fails at bind time.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept separately because unbind nulls target.back but still needs this view to remove its
    // listener.
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listTab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'listTab'", ListView.class);
    target.listGame = Utils.findRequiredViewAsType(source, R.id.list_game, "field 'listGame'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationActivit target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.listTab = null;
    target.listGame = null;
    target.errorText = null;
    target.errorLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
