// Stands in for Banner's OnBannerListener (com.youth.banner), which no registry serves: told the
// position of the banner image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
