// Stand-in for liaoinstan SpringView 1.x (com.liaoinstan.springview), not served by any registry: the
// footer shown below the content while it is pulled up. SpringView sets its text for each state.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {
    public DefaultFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff888888);
    }
}
