/*
 * Wraps one DataBean of three money amounts, a state and a level id, all kept as strings behind
 * getters; none is parsed here, so callers convert them before arithmetic or comparison.
 */
package com.raltelix.xinchen.bean;

public class PrizePoolBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ywy_money;
        private String zr_money;
        private String jl_money;
        private String state;
        private String user_level_id;

        public String getYwy_money() {
            return ywy_money;
        }

        public String getZr_money() {
            return zr_money;
        }

        public String getJl_money() {
            return jl_money;
        }

        public String getState() {
            return state;
        }

        public String getUser_level_id() {
            return user_level_id;
        }
    }
}
