/*
 * The outer class has no fields of its own and only hosts DataList, a mutable row of title, money,
 * time and timeb strings.
 */
package com.raltelix.xinchen.bean;

public class IncomeSingleBeanBean {

    /**
     * Every field of DataList has a setter, so a row can be filled in the app rather than only
     * from a reply.
     */
    public static class DataList {

        private String title;
        private String money;
        private String time;
        private String timeb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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
    }
}
