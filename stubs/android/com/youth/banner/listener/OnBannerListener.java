// Stands in for the youth banner 1.4 library (com.youth.banner), written from this app's callers:
// the click callback of widget.Banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
