/*
 * Reply with an int code and a list of id and name pairs. Unlike most replies it does not extend
 * BaseBean, so it has no msg.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MyFilterBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
