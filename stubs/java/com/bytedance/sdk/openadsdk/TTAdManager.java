// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: loads answer at once with a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
