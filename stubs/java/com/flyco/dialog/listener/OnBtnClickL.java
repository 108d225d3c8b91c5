// Stand-in for the FlycoDialog library (not served pre-AndroidX): button click callback of NormalDialog.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
