// Stand-in for the Xianwan ad-wall SDK's XWADPage (com.xianwan.sdklibrary): the ad wall is an outside service
// that is not available here, so jumpToAD opens nothing; it only logs the request.
package com.xianwan.sdklibrary.helper;

import android.util.Log;

public class XWADPage {

    public static void jumpToAD(XWADPageConfig config) {
        Log.i("XWADPage", "ad wall not available: user " + config.userId + ", page " + config.pageType
                + ", oaid " + config.msaOAID + (XWAdSdk.context == null ? " (sdk not initialised)" : ""));
    }
}
