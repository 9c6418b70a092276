/*
 * Names a target pager and child pager as two ints, both zero by default.
 */
package com.elnoren.bean;

public class JumpPagerEventBean {
    public int pager;
    public int childPager;
}
