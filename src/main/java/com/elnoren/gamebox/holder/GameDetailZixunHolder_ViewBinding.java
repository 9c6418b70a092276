/*
 * Assigns GameDetailZixunHolder's tag and title views by id, and nulls them again in unbind.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GameDetailZixunHolder_ViewBinding implements Unbinder {
  private GameDetailZixunHolder target;

  /**
   * Both lookups require a TextView with the given id, or they throw at bind time.
   */
  @UiThread
  public GameDetailZixunHolder_ViewBinding(GameDetailZixunHolder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Unbind works only once; the second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameDetailZixunHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvTitle = null;
  }
}
