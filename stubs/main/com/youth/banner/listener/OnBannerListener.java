// Stands in for youth Banner's OnBannerListener: told the 0-based position of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
