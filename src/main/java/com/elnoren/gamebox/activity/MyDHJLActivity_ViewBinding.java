/*
 * Finds the views MyDHJLActivity needs in a root view and assigns them to its fields. It routes
 * clicks on back and shuaixuan to onClick(View), which switches on the clicked view's id. unbind
 * clears the fields and detaches both listeners, and it may run only once.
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

public class MyDHJLActivity_ViewBinding implements Unbinder {
  private MyDHJLActivity target;

  private View view2131230791;

  private View view2131231517;

  public MyDHJLActivity_ViewBinding(MyDHJLActivity target) {
    // The decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyDHJLActivity_ViewBinding(final MyDHJLActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so that onClick(View) can tell back from shuaixuan by its id.
        target.onClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuaixuan, "field 'shuaixuan' and method 'onClick'");
    target.shuaixuan = Utils.castView(view, R.id.shuaixuan, "field 'shuaixuan'", ImageView.class);
    // Each clickable view is kept so that unbind can detach its listener.
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.jlListview = Utils.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    // The field pingTaiBi is bound to id pingtaibi. Each lookup throws when the id is missing or
    // the view has another type.
    target.pingTaiBi = Utils.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingTaiBi'", TextView.class);
    target.jlSpringview = Utils.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDHJLActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.shuaixuan = null;
    target.jifen = null;
    target.jlListview = null;
    target.pingTaiBi = null;
    target.jlSpringview = null;
    target.llError = null;

    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    // Detaching both listeners drops the views' references back to the activity.
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
  }
}
