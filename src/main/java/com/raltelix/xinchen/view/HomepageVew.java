/*
 * Callbacks for four requests: my info, unread messages, and the homepage top and bottom. Each
 * request has a success and a failure method.
 */
package com.raltelix.xinchen.view;

public interface HomepageVew {
    void getMyInfoSuccess(String result);

    void getMyInfoFailed();


    void getUnreadMsgSuccess(String result);

    void getUnreadMsgFailed();
    /**
     * The top and bottom success methods drop the Success suffix but still receive the raw result
     * string.
     */
    void getHomepageTop(String result);

    void getHomepageTopFailed();

    void getHomepageBottom(String result);

    void getHomepageBottomFailed();

}
