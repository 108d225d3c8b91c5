/*
 * Reply holding a list of saved address entries, each with id, name, tel, city, address and an int
 * is_default. code and msg are inherited from BaseBean.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;
import java.util.List;

public class AllAddressBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry is Serializable on its own, so it can go through Java serialization alone; the
     * outer reply is not Serializable.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String tel;
        private String city;
        private String address;
        private int is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }

        /**
         * is_default is the only field with a setter, so it is the only value that can change
         * after an entry is filled. It is an int and reads 0 when never set.
         */
        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
