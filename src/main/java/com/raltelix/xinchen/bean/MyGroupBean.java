/*
 * Reply whose data is one DataBean holding two sales strings, a single user_up entry and a
 * user_down list. UserUpBean and UserDownBean share id, nickname, avatar, mobile and the two level
 * fields but are separate classes. Only UserUpBean has id_code, and only UserDownBean has
 * group_sales and addviptime.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MyGroupBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * sales and group_sales are strings held apart, and neither is computed from the user_down
         * entries here.
         */
        private String sales;
        private String group_sales;
        /**
         * user_up is a single object, not a list, and is null when the reply has none, so check it
         * before reading its fields.
         */
        private UserUpBean user_up;
        /**
         * user_down is null rather than empty when unset, and each entry carries its own
         * group_sales string.
         */
        private List<UserDownBean> user_down;

        public String getSales() {
            return sales;
        }

        public String getGroup_sales() {
            return group_sales;
        }

        public UserUpBean getUser_up() {
            return user_up;
        }

        public List<UserDownBean> getUser_down() {
            return user_down;
        }

        public static class UserUpBean {

            private int id;
            private String nickname;
            private String avatar;
            private String mobile;
            private String id_code;
            /**
             * user_level_id is an int that reads 0 when absent, while user_level_name is separate
             * text; nothing here keeps the two in step.
             */
            private int user_level_id;
            private String user_level_name;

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

            public String getId_code() {
                return id_code;
            }

            public int getUser_level_id() {
                return user_level_id;
            }

            public String getUser_level_name() {
                return user_level_name;
            }
        }

        /**
         * MyGroupSearchBean entries extend this class, so any field added here also appears there.
         */
        public static class UserDownBean {

            private int id;
            private String nickname;
            private String avatar;
            private String mobile;
            private String group_sales;
            /**
             * addviptime is a string and is not parsed here.
             */
            private String addviptime;
            private int user_level_id;
            private String user_level_name;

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

            public String getGroup_sales() {
                return group_sales;
            }

            public String getAddviptime() {
                return addviptime;
            }

            public int getUser_level_id() {
                return user_level_id;
            }

            public String getUser_level_name() {
                return user_level_name;
            }
        }
    }
}
