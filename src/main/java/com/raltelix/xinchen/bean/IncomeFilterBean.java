/*
 * Reply listing entries with two time strings, time and timeb, and a money string. Nothing here
 * relates the two times or converts money.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class IncomeFilterBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String timeb;
        private String money;

        public String getTime() {
            return time;
        }

        public String getTimeb() {
            return timeb;
        }

        public String getMoney() {
            return money;
        }
    }
}
