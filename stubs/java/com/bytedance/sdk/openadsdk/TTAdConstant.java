// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: loads answer at once with a placeholder ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** 竖屏播放 */
    public static final int VERTICAL = 1;
    /** 下载类广告 */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
