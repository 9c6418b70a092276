/*
 * Fills the three view fields of a GameDetKaifuFragment from its inflated layout and clears them
 * again on unbind. The constructor throws if any id is missing or has the wrong view type.
 */
package com.elnoren.gamebox.Fragment.gamedet;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnoren.gamebox.R;

public class GameDetKaifuFragment_ViewBinding implements Unbinder {
  private GameDetKaifuFragment target;

  public GameDetKaifuFragment_ViewBinding(GameDetKaifuFragment target, View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.gameListview = Utils.findRequiredViewAsType(source, R.id.game_listview, "field 'gameListview'", ListView.class);
  }

  @Override
  public void unbind() {
    GameDetKaifuFragment target = this.target;
    // unbind works only once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that still reads these fields gets null.
    target.errorText = null;
    target.errorLayout = null;
    target.gameListview = null;
  }
}
