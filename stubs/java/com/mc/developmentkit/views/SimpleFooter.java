// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): the footer of its
// SpringView, handed on to the liaoinstan DefaultFooter stand-in.
package com.mc.developmentkit.views;

import android.content.Context;

import com.liaoinstan.springview.container.DefaultFooter;

public class SimpleFooter extends DefaultFooter {
    public SimpleFooter(Context context) {
        super(context);
    }
}
