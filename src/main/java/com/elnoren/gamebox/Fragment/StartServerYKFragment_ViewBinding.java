/*
 * Resolves the four views the fragment uses by id and stores them in its fields; a missing or
 * mistyped view makes findRequiredViewAsType fail. unbind nulls those fields and this binding's
 * target reference.
 */
package com.elnoren.gamebox.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;
import com.liaoinstan.springview.widget.SpringView;

public class StartServerYKFragment_ViewBinding implements Unbinder {
  private StartServerYKFragment target;

  public StartServerYKFragment_ViewBinding(StartServerYKFragment target, View source) {
    this.target = target;

    // The field description appears in the error message if the view cannot be found.
    target.kaifuList = Utils.findRequiredViewAsType(source, R.id.kaifuList, "field 'kaifuList'", ListView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartServerYKFragment target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kaifuList = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
