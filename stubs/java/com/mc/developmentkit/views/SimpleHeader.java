// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): the header of its
// SpringView, handed on to the liaoinstan DefaultHeader stand-in.
package com.mc.developmentkit.views;

import android.content.Context;

import com.liaoinstan.springview.container.DefaultHeader;

public class SimpleHeader extends DefaultHeader {
    public SimpleHeader(Context context) {
        super(context);
    }
}
