/*
 * General request callbacks: raw result string on success, nothing on failure.
 */
package com.raltelix.xinchen.view;

public interface CommonView {

    void getRequestSuccess(String result);

    void getRequestFailed();
}
