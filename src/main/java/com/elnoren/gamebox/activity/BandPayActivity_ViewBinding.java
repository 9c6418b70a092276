/*
 * Wires the BandPayActivity views by id from a root view into the activity's fields and sends
 * clicks on back and btn_tijiao to onViewClicked. The one-argument constructor uses the window's
 * decor view, so it must run after setContentView, as initView does. Each required lookup throws
 * if its id is missing or has the wrong widget type. unbind sets the fields to null, removes both
 * listeners, and throws if it is called twice.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class BandPayActivity_ViewBinding implements Unbinder {
  private BandPayActivity target;

  private View backClickView;

  /**
   * Kept so unbind can remove the submit listener after target.btnTijiao has been set to null.
   */
  private View btnTijiaoClickView;

  public BandPayActivity_ViewBinding(BandPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandPayActivity_ViewBinding(final BandPayActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editHao = Utils.findRequiredViewAsType(source, R.id.edit_hao, "field 'editHao'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    // The lookup and the cast are separate steps so the uncast view can be kept for the listener
    // while the field gets its TextView type.
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", TextView.class);
    btnTijiaoClickView = view;
    // Both clickable views share onViewClicked, which tells them apart by id. Debouncing drops a
    // second click that arrives while the first is still being handled, so a fast double tap on
    // submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BandPayActivity target = this.target;
    // A repeated unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.editHao = null;
    target.editName = null;
    target.editPass = null;
    target.btnTijiao = null;

    // Listeners are detached through the kept views because the activity fields above are already
    // null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnTijiaoClickView.setOnClickListener(null);
    btnTijiaoClickView = null;
  }
}
