// Stand-in for the youth Banner 1.4 library (not served pre-AndroidX): banner item click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
