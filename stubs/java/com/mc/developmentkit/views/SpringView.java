// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): its SpringView, which
// has liaoinstan SpringView's API; it hands on to the liaoinstan stand-in (Type, OnFreshListener and all
// members are inherited).
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;

public class SpringView extends com.liaoinstan.springview.widget.SpringView {
    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
