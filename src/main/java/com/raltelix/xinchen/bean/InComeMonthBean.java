/*
 * Reply listing entries of a time string and a sum_price string. Both are kept as text, so totals
 * across entries need parsing first.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class InComeMonthBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String sum_price;

        public String getTime() {
            return time;
        }

        public String getSum_price() {
            return sum_price;
        }
    }
}
