/*
 * Holds a list of search results whose rows reuse MyGroupBean.DataBean.UserDownBean's fields
 * unchanged.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class VipSearchBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MyGroupBean.DataBean.UserDownBean {
    }
}
