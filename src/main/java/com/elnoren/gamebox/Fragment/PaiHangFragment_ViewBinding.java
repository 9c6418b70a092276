/*
 * Binds PaiHangFragment's views from an inflated layout, routes its six clickable views to
 * onClick, and undoes both in unbind. The constructor looks up each view by id and casts it to the
 * field's type; for the six clickable views it also keeps the View so unbind can clear its
 * listener later. Each listener is a ButterKnife DebouncingOnClickListener, which ignores rapid
 * repeat clicks, and forwards the clicked view to target.onClick. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.elnoren.gamebox.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.mc.developmentkit.views.SpringView;

public class PaiHangFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private PaiHangFragment target;

  /**
   * These six clickable views are kept only so unbind can remove their listeners.
   */
  private View tweView;
  private View oneView;
  private View threeView;
  private View dowm2View;
  private View dowm1View;
  private View dowm3View;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * has another type, and puts the quoted field description in the message.
   */
  @UiThread
  public PaiHangFragment_ViewBinding(final PaiHangFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, because the untyped View is needed again for
    // its listener.
    View view;
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    // findRequiredView is followed by castView, not a single typed call, so the plain View stays
    // available for tweView and its listener.
    view = Utils.findRequiredView(source, R.id.twe, "field 'twe' and method 'onClick'");
    target.twe = Utils.castView(view, R.id.twe, "field 'twe'", LinearLayout.class);
    tweView = view;
    // The listener is attached to the same View the field holds, so onClick can tell the six views
    // apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dowm2, "field 'dowm2' and method 'onClick'");
    target.dowm2 = Utils.castView(view, R.id.dowm2, "field 'dowm2'", TextView.class);
    dowm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dowm1, "field 'dowm1' and method 'onClick'");
    target.dowm1 = Utils.castView(view, R.id.dowm1, "field 'dowm1'", TextView.class);
    dowm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dowm3, "field 'dowm3' and method 'onClick'");
    target.dowm3 = Utils.castView(view, R.id.dowm3, "field 'dowm3'", TextView.class);
    dowm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiHangFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.icon2 = null;
    target.name2 = null;
    target.twe = null;
    target.icon1 = null;
    target.name1 = null;
    target.one = null;
    target.icon3 = null;
    target.name3 = null;
    target.three = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dowm2 = null;
    target.dowm1 = null;
    target.dowm3 = null;

    // Listeners are cleared before the references go, so the views no longer reach the fragment
    // through them.
    tweView.setOnClickListener(null);
    tweView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    dowm2View.setOnClickListener(null);
    dowm2View = null;
    dowm1View.setOnClickListener(null);
    dowm1View = null;
    dowm3View.setOnClickListener(null);
    dowm3View = null;
  }
}
