/*
 * Holds one member's detail in a DataBean: id, nickname, avatar, mobile, an int level id, a
 * creation time, a p_nickname and five count fields kept as strings. Every member is a getter.
 * VipUserDetailBean extends this class and adds nothing, so any change here reaches both.
 */
package com.raltelix.xinchen.bean;

public class VipUserDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * An int here but a String in PrizePoolBean.DataBean, so comparing the two needs a
         * conversion such as Integer.parseInt on the string.
         */
        private int user_level_id;
        private String create_time;
        private String p_nickname;
        /**
         * my_num through ywy_num are strings, so summing them means parsing each one; a null or
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String my_num;
        private String team_num;
        private String zr_num;
        private String jl_num;
        private String ywy_num;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUser_level_id() {
            return user_level_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getP_nickname() {
            return p_nickname;
        }

        public String getMy_num() {
            return my_num;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getZr_num() {
            return zr_num;
        }

        public String getJl_num() {
            return jl_num;
        }

        public String getYwy_num() {
            return ywy_num;
        }
    }
}
