// Stand-in for the Getui statistics SDK's GsManager (com.getui.gs.sdk): not served by any registry. No
// statistics are collected or sent; init does nothing.
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {
    private static final GsManager instance = new GsManager();

    public static GsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
