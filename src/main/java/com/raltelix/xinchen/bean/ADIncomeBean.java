/*
 * Holds an income summary as a status code, a message and one DataBean payload, which nests a team
 * summary and a personal summary. Each class is a plain mutable holder whose fields are read and
 * written only through getters and setters. Fields never set keep Java defaults: 0, 0.0 or null.
 * The outer class does not implement Serializable while DataBean, TeamBean and MyBean do, so only
 * the payload graph can go through Java serialization.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;

public class ADIncomeBean {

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

    /**
     * Serializable works here only because both nested field types also implement it; adding a
     * field of a non-serializable type would make writing a DataBean throw
     * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from
     * the class shape and any field change alters it.
     */
    public static class DataBean implements Serializable {

        private String show_text;
        /**
         * Held as a double, while pmoney and mymoney below are Strings and lookmoney and
         * canlookmoney are ints, so callers mix numeric and text handling across this one payload.
         */
        private double can_withdraw;
        private TeamBean team;
        private MyBean my;

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }

        public double getCan_withdraw() {
            return can_withdraw;
        }

        public void setCan_withdraw(double can_withdraw) {
            this.can_withdraw = can_withdraw;
        }

        public TeamBean getTeam() {
            return team;
        }

        public void setTeam(TeamBean team) {
            this.team = team;
        }

        public MyBean getMy() {
            return my;
        }

        public void setMy(MyBean my) {
            this.my = my;
        }

        public static class TeamBean implements Serializable {

            private int all;
            private String pmoney;
            private int sonnum;

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public String getPmoney() {
                return pmoney;
            }

            public void setPmoney(String pmoney) {
                this.pmoney = pmoney;
            }

            public int getSonnum() {
                return sonnum;
            }

            public void setSonnum(int sonnum) {
                this.sonnum = sonnum;
            }
        }

        public static class MyBean implements Serializable {

            private String mymoney;
            private int lookmoney;
            private int canlookmoney;

            public String getMymoney() {
                return mymoney;
            }

            public void setMymoney(String mymoney) {
                this.mymoney = mymoney;
            }

            public int getLookmoney() {
                return lookmoney;
            }

            public void setLookmoney(int lookmoney) {
                this.lookmoney = lookmoney;
            }

            public int getCanlookmoney() {
                return canlookmoney;
            }

            public void setCanlookmoney(int canlookmoney) {
                this.canlookmoney = canlookmoney;
            }
        }
    }
}
