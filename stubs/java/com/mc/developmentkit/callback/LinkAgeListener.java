// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): reports the entry
// picked in a LinkAgeWindow.
package com.mc.developmentkit.callback;

public interface LinkAgeListener {
    void checkedResult(String name, int id);
}
