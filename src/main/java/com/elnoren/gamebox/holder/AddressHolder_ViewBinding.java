/*
 * Connects an AddressHolder to its row layout. The constructor looks up the three text views, the
 * checkbox and its label, the bainji and delete containers, and llMain. bainji and delete are
 * wired to the holder's onClick, which receives the clicked view and tells the two apart by id.
 * Each lookup throws if the layout lacks its id, so the layout must keep all eight ids. unbind
 * clears every field and both listeners, and throws if it is called a second time.
 */
package com.elnoren.gamebox.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  private View viewBainji;

  private View viewDelete;

  @UiThread
  public AddressHolder_ViewBinding(final AddressHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addCheckbox = Utils.findRequiredViewAsType(source, R.id.add_checkbox, "field 'addCheckbox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bainji, "field 'bainji' and method 'onClick'");
    target.bainji = Utils.castView(view, R.id.bainji, "field 'bainji'", RelativeLayout.class);
    viewBainji = view;
    // Passes the clicked view on so onClick can choose Edit for bainji.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    viewDelete = view;
    // Same routing as bainji; onClick sees the delete id and opens the confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addCheckbox = null;
    target.checkText = null;
    target.bainji = null;
    target.delete = null;
    target.llMain = null;

    viewBainji.setOnClickListener(null);
    viewBainji = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
