/*
 * Reply whose data is one DataBean. The p_-prefixed fields give the id, nickname, avatar, mobile
 * and level of one user; team_num and my_num are strings, zs_vip_num and pt_vip_num are int
 * counts, and zs_list and pt_list hold rows. ZsListBean extends PtListBean without adding
 * anything, so both lists share one row shape and one set of accessors.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MyVipBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The p_ fields hold one user inline rather than as a nested object. p_id and
         * p_user_level_id read 0 when absent.
         */
        private int p_id;
        private String p_nickname;
        private String p_avatar;
        private String p_mobile;
        private int p_user_level_id;
        private String p_user_level_name;
        /**
         * team_num and my_num are strings while zs_vip_num and pt_vip_num are ints, so the two
         * pairs need different handling before arithmetic.
         */
        private String team_num;
        private String my_num;
        /**
         * The int counts are separate fields and are not derived from the list sizes here, so they
         * can differ from zs_list.size() and pt_list.size().
         */
        private int zs_vip_num;
        private int pt_vip_num;
        /**
         * Each list is null rather than empty when unset, so check before iterating.
         */
        private List<ZsListBean> zs_list;
        private List<PtListBean> pt_list;

        public int getP_id() {
            return p_id;
        }

        public String getP_nickname() {
            return p_nickname;
        }

        public String getP_avatar() {
            return p_avatar;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public int getP_user_level_id() {
            return p_user_level_id;
        }

        public String getP_user_level_name() {
            return p_user_level_name;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getMy_num() {
            return my_num;
        }

        public int getZs_vip_num() {
            return zs_vip_num;
        }

        public int getPt_vip_num() {
            return pt_vip_num;
        }

        public List<ZsListBean> getZs_list() {
            return zs_list;
        }

        public List<PtListBean> getPt_list() {
            return pt_list;
        }

        /**
         * Unlike the other reply rows, every field here has a setter, so rows can be built or
         * changed in the app.
         */
        public static class PtListBean {

            private int id;
            private int pid;
            private String nickname;
            private String avatar;
            private String p_name;
            private String dep;
            private String create_time;
            private int user_level_id;
            /**
             * vip_num is an int count for each row and reads 0 when absent.
             */
            private int vip_num;
            /**
             * month, dep, p_name and create_time are plain strings, and none is parsed here.
             */
            private String month;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getP_name() {
                return p_name;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }

            public String getDep() {
                return dep;
            }

            public void setDep(String dep) {
                this.dep = dep;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getUser_level_id() {
                return user_level_id;
            }

            public void setUser_level_id(int user_level_id) {
                this.user_level_id = user_level_id;
            }

            public int getVip_num() {
                return vip_num;
            }

            public void setVip_num(int vip_num) {
                this.vip_num = vip_num;
            }
        }

        /**
         * ZsListBean adds no members, so a zs_list row has exactly PtListBean's fields and setters
         * and can be passed wherever a PtListBean is expected.
         */
        public static class ZsListBean extends PtListBean {
        }
    }
}
