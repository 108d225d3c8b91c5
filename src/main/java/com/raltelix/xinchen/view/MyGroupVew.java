/*
 * Callbacks for the my group request and the my filter request, each with success and failure.
 */
package com.raltelix.xinchen.view;

public interface MyGroupVew {
    void getMyGroupSuccess(String result);

    void getMyGroupFailed();

    void getMyFilterSuccess(String result);

    void getMyFilterFailed();

}
