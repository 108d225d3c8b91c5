/*
 * Reply whose entries extend InAllComeDetailBean entries, so each has time, sum_price and the
 * nested list, plus its own sum_price_go string.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class IncomeBlanceBean extends BaseBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX extends InAllComeDetailBean.DataBean {

        private String sum_price_go;

        public String getSum_price_go() {
            return sum_price_go;
        }
    }
}
