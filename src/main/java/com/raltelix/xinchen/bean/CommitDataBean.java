/*
 * Holds one line of an order being submitted. It has setters and no getters and does not extend
 * BaseBean, so its values can only be read reflectively or by a serializer.
 */
package com.raltelix.xinchen.bean;

public class CommitDataBean {

    private int gid;
    private String name;
    private int num;
    private String shuxing;
    private int sid;
    private int taste_id;
    private int taste_num;
    /**
     * price is a String while the ids and counts are ints. A skipped setter leaves 0 or null in
     * the object.
     */
    private String price;
    private int cartid;

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShuxing(String shuxing) {
        this.shuxing = shuxing;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTaste_id(int taste_id) {
        this.taste_id = taste_id;
    }

    public void setTaste_num(int taste_num) {
        this.taste_num = taste_num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCartid(int cartid) {
        this.cartid = cartid;
    }
}
