// Stand-in for youth banner 1.4.x (com.youth:banner), not served by any registry: the click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is 0-based, the index into the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
