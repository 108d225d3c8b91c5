/*
 * Reply listing entries that extend InComeMonthBean entries. Each keeps time and sum_price and
 * adds a nested list of ResaleDetailBean entries, which is null when unset.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class InAllComeDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends InComeMonthBean.DataBean {

        private List<ResaleDetailBean.DataBean> data;

        public List<ResaleDetailBean.DataBean> getData() {
            return data;
        }
    }
}
