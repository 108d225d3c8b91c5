/*
 * Holds a list response made of a status code, a message and a list of DataBean rows. Every row
 * value is a String, so arithmetic, sorting or comparison on them needs parsing first, and text
 * that is not a number fails at that point rather than here. data stays null until setData is
 * called, so readers must handle null as well as an empty list.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class IncomeDetailBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares the same eleven String field names with the row type in IncomeRecordBean, which adds
     * only timec, so a change to one row shape may need the same change in the other.
     */
    public static class DataBean {
        private String time;
        private String timeb;
        private String tg_zt;
        private String tg_jt;
        private String fg;
        private String ywy;
        private String zr;
        private String jl;
        private String all;
        /**
         * jx_state is a String beside jx rather than a boolean or int, so its allowed values are
         * whatever text is stored, and checks on it must compare by equals.
         */
        private String jx;
        private String jx_state;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimeb() {
            return timeb;
        }

        public void setTimeb(String timeb) {
            this.timeb = timeb;
        }

        public String getTg_zt() {
            return tg_zt;
        }

        public void setTg_zt(String tg_zt) {
            this.tg_zt = tg_zt;
        }

        public String getTg_jt() {
            return tg_jt;
        }

        public void setTg_jt(String tg_jt) {
            this.tg_jt = tg_jt;
        }

        public String getFg() {
            return fg;
        }

        public void setFg(String fg) {
            this.fg = fg;
        }

        public String getYwy() {
            return ywy;
        }

        public void setYwy(String ywy) {
            this.ywy = ywy;
        }

        public String getZr() {
            return zr;
        }

        public void setZr(String zr) {
            this.zr = zr;
        }

        public String getJl() {
            return jl;
        }

        public void setJl(String jl) {
            this.jl = jl;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getJx() {
            return jx;
        }

        public void setJx(String jx) {
            this.jx = jx;
        }

        public String getJx_state() {
            return jx_state;
        }

        public void setJx_state(String jx_state) {
            this.jx_state = jx_state;
        }
    }
}
