/*
 * Finds each view MyCommentActivity uses inside a root view, stores it in the activity's fields,
 * and sends clicks on the back view to the activity's onClick. unbind reverses this: it clears
 * those fields and detaches the listener, and it may be called only once.
 */
package com.elnoren.gamebox.activity;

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

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  private View view2131230791;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the layout and the field types must stay in step.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131230791 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plListview = Utils.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", ListView.class);
    target.plSpringview = Utils.findRequiredViewAsType(source, R.id.pl_springview, "field 'plSpringview'", SpringView.class);
    target.you = Utils.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.tiao = Utils.findRequiredViewAsType(source, R.id.tiao, "field 'tiao'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.plListview = null;
    target.plSpringview = null;
    target.you = null;
    target.errorText = null;
    target.errorLayout = null;
    target.tiao = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
