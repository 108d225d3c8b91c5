/*
 * Common base for replies, holding the code and msg that every subclass inherits; both are
 * read-only here.
 */
package com.raltelix.xinchen.bean;

public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
