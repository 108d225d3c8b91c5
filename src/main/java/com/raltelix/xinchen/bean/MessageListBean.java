/*
 * Reply listing messages, each with title, content, name, img, kuaidi_num and add_time, all
 * strings and read-only.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class MessageListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String name;
        private String img;
        private String kuaidi_num;
        /**
         * add_time is kept as text, so sorting or formatting needs parsing outside this class. A
         * missing value reads null.
         */
        private String add_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getKuaidi_num() {
            return kuaidi_num;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
