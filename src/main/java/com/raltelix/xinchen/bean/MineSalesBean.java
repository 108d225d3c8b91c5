/*
 * Reply listing entries of time, my_num and team_num. The two counts are strings, not ints, so
 * they must be parsed before arithmetic, and they read null when missing.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MineSalesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String my_num;
        private String team_num;

        public String getTime() {
            return time;
        }

        public String getMy_num() {
            return my_num;
        }

        public String getTeam_num() {
            return team_num;
        }
    }
}
