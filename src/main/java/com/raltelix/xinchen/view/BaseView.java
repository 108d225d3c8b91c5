/*
 * Generic pair of callbacks: success with the raw result string, failure without details.
 */
package com.raltelix.xinchen.view;

public interface BaseView {

    void getSuccess(String result);

    void getFailed();

}
