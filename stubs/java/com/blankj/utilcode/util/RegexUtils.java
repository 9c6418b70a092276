// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util), whose API no registry serves: the
// Chinese ID-card number checks (15-digit and 18-digit forms, with month and day ranges).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final String ID_CARD15 = "^[1-9]\\d{7}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}$";
    private static final String ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

    public static boolean isIDCard15(CharSequence input) {
        return input != null && Pattern.matches(ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && Pattern.matches(ID_CARD18, input);
    }
}
