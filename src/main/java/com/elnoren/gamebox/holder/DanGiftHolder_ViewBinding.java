/*
 * Wires DanGiftHolder to its inflated row. The constructor looks up five views by id and assigns
 * them to the holder's fields. It also attaches a click listener on R.id.ab that forwards to
 * onClick. unbind undoes both steps, and it may be called only once.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.FilletImageView;

public class DanGiftHolder_ViewBinding implements Unbinder {
  private DanGiftHolder target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View abView;

  @UiThread
  public DanGiftHolder_ViewBinding(final DanGiftHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.giftContext = Utils.findRequiredViewAsType(source, R.id.gift_context, "field 'giftContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ab, "method 'onClick'");
    abView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a double tap does not start GiftDetActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DanGiftHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.look = null;
    target.shengyu = null;
    target.giftContext = null;

    // The listener is removed so that the view stops holding a reference to the holder.
    abView.setOnClickListener(null);
    abView = null;
  }
}
