/*
 * Binds GameDetGiftFragment's list and error views by id when constructed, failing at once if any
 * is missing or of another type. unbind nulls them again and may run only once, since a second
 * call throws.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GameDetGiftFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to reject a repeat call.
   */
  private GameDetGiftFragment target;

  public GameDetGiftFragment_ViewBinding(GameDetGiftFragment target, View source) {
    this.target = target;

    target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
