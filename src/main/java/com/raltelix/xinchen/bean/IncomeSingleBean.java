/*
 * Reply listing groups. Each DataBean carries timeb, a money string and a list of ListBean rows,
 * and each row has text, money, time and addtime strings.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class IncomeSingleBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String timeb;
        private String money;
        /**
         * list is null when unset. The group's money is its own field and is not summed from these
         * rows here.
         */
        private List<ListBean> list;

        public String getTimeb() {
            return timeb;
        }

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String text;
            private String money;
            /**
             * time and addtime are two separate strings, and neither is parsed or compared in this
             * class.
             */
            private String time;
            private String addtime;

            public String getText() {
                return text;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
