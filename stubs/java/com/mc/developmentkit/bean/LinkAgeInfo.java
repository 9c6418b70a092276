// Stand-in for the vendor kit com.mc.developmentkit (not served by any registry): one entry (a game) of
// the LinkAgeWindow pick list.
package com.mc.developmentkit.bean;

public class LinkAgeInfo {
    public String name;
    public int id;
}
