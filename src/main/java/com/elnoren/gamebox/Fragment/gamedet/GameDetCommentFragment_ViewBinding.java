/*
 * Connects GameDetCommentFragment's view fields to the inflated layout and routes clicks on its
 * three buttons to its onClick. The constructor looks up each view by id, failing at once if it is
 * missing or of the wrong type, and keeps the clickable views. unbind uses those kept views to
 * detach their listeners, then clears the fragment's fields; it may run only once.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.mc.developmentkit.views.SpringView;

public class GameDetCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the guard against a second call.
   */
  private GameDetCommentFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View shoucangClickView;
  private View shareClickView;
  private View pinglunClickView;

  public GameDetCommentFragment_ViewBinding(final GameDetCommentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    shoucangClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons share one onClick, which tells them apart by getId.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onClick'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    pinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A required lookup throws if the id is absent from the layout.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetCommentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoucang = null;
    target.share = null;
    target.pinglun = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
  }
}
