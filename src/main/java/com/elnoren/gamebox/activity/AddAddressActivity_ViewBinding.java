/*
 * Wires the views of an address-entry screen into the fields of AddAddressActivity and sends
 * clicks on back, baocun and shiqu to its onClick method. The two-argument constructor finds each
 * view by id under the given root and casts it to the field's type. For each clickable view it
 * also keeps the view itself, so that unbind can remove the listener later. The one-argument
 * constructor uses the window's decor view as root, so the activity's content view must already be
 * set. unbind clears every field and listener and may run only once.
 */
package com.elnoren.gamebox.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's own back field is
   * set to null before that step.
   */
  private View backClickView;

  private View baocunClickView;

  private View shiquClickView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, so the layout and this field list must change together.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled in the same frame, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onClick'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shiqu, "field 'shiqu' and method 'onClick'");
    target.shiqu = Utils.castView(view, R.id.shiqu, "field 'shiqu'", TextView.class);
    shiquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.baocun = null;
    target.name = null;
    target.phone = null;
    target.shiqu = null;
    target.address = null;
    target.moren = null;

    // Listeners are removed through the kept views because the matching activity fields were set
    // to null above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    baocunClickView.setOnClickListener(null);
    baocunClickView = null;
    shiquClickView.setOnClickListener(null);
    shiquClickView = null;
  }
}
