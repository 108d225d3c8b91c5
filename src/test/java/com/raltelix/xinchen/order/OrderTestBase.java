package com.raltelix.xinchen.order;

import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.customview.ChoosePaywayDialog;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the cart, order and address tests. */
abstract class OrderTestBase extends JobTestBase {

    static final String USER = "13800000001";

    /** Waits until the pay-way dialog a submitted order opens is shown. */
    static void waitPayDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChoosePaywayDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
