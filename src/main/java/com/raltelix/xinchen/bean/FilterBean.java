/*
 * Immutable pair built by the app itself. Both values are fixed at construction and are null only
 * if null was passed in.
 */
package com.raltelix.xinchen.bean;

/**
 * 筛选项（年份、月份、类型）：code 为提交的值，name 为显示文字
 */
public class FilterBean {

    private String code;
    private String name;

    public FilterBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
