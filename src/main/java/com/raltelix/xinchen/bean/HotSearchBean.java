package com.raltelix.xinchen.bean;

import java.util.List;

/** Index/search: {code, msg, data: [热搜词]} */
public class HotSearchBean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
