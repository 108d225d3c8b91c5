/*
 * Holds a message summary as a status code, a message text and one DataBean payload. The payload
 * repeats one pattern three times, for the prefixes xt, yq and wl: an int count, a content text
 * and a time text. The fields are independent, and nothing keeps a count in step with its content.
 * An unset count reads 0 and an unset text reads null.
 */
package com.raltelix.xinchen.bean;

public class MessageBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Counts are ints, so a count that was never set and a real zero both read as 0; a caller
         * deciding whether to show a count cannot tell the two apart.
         */
        private int xt_num;
        private String xt_content;
        private String xt_time;
        private int yq_num;
        private String yq_content;
        private String yq_time;
        private int wl_num;
        private String wl_content;
        private String wl_time;

        /**
         * The three count getters and setters come first and the content and time accessors
         * follow, so adding a fourth prefix means a new field and accessor pair in each group.
         */
        public int getXt_num() {
            return xt_num;
        }

        public void setXt_num(int xt_num) {
            this.xt_num = xt_num;
        }

        public int getYq_num() {
            return yq_num;
        }

        public void setYq_num(int yq_num) {
            this.yq_num = yq_num;
        }

        public int getWl_num() {
            return wl_num;
        }

        public void setWl_num(int wl_num) {
            this.wl_num = wl_num;
        }

        public String getXt_content() {
            return xt_content;
        }

        public void setXt_content(String xt_content) {
            this.xt_content = xt_content;
        }

        public String getXt_time() {
            return xt_time;
        }

        public void setXt_time(String xt_time) {
            this.xt_time = xt_time;
        }

        public String getYq_content() {
            return yq_content;
        }

        public void setYq_content(String yq_content) {
            this.yq_content = yq_content;
        }

        public String getYq_time() {
            return yq_time;
        }

        public void setYq_time(String yq_time) {
            this.yq_time = yq_time;
        }

        public String getWl_content() {
            return wl_content;
        }

        public void setWl_content(String wl_content) {
            this.wl_content = wl_content;
        }

        public String getWl_time() {
            return wl_time;
        }

        public void setWl_time(String wl_time) {
            this.wl_time = wl_time;
        }
    }
}
