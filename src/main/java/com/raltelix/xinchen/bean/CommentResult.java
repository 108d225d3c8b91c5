/*
 * Reply whose data is a single string rather than an object, alongside the inherited code and msg.
 */
package com.raltelix.xinchen.bean;

public class CommentResult extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
