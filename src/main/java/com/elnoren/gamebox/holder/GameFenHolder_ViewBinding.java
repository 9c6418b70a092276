/*
 * Assigns GameFenHolder's line view, background layout and name text from the layout by id, and
 * clears them in unbind.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GameFenHolder_ViewBinding implements Unbinder {
  private GameFenHolder target;

  @UiThread
  public GameFenHolder_ViewBinding(GameFenHolder target, View source) {
    this.target = target;

    // viewLine needs no cast because the holder only changes its visibility, so the plain
    // findRequiredView is enough.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  /**
   * Clears the target first, so a second unbind throws instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameFenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.layoutBg = null;
    target.tvName = null;
  }
}
