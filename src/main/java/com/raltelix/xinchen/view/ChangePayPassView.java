/*
 * Success and failure callbacks for a pay password change, with the same shape as BaseView.
 */
package com.raltelix.xinchen.view;

public interface ChangePayPassView {

    void getSuccess(String result);

    void getFailed();
}
