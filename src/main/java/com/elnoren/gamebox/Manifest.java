/*
 * Holds the app's two custom permission names as string constants, nested in permission.
 */
package com.elnoren.gamebox;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.elnoren.gamebox.permission.JPUSH_MESSAGE";
        public static final String gamebox = "getui.permission.GetuiService.com.elnoren.gamebox";
    }
}
