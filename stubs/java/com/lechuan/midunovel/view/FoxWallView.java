// Stand-in for the TuiA/Fox ad SDK's FoxWallView (com.lechuan.midunovel): an ad view that shows no ads here.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FoxWallView extends FrameLayout {

    public FoxWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
        removeAllViews();
    }
}
