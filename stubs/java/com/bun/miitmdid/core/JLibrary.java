// Stand-in for the MSA device-identifier SDK's JLibrary (com.bun.miitmdid): the real one loads the SDK's native
// library; here there is nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
