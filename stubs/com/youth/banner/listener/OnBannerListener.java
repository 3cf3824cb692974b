/** Stand-in for the youth Banner library's OnBannerListener: told the position of a tapped item. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
