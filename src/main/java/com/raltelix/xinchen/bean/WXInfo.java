/*
 * Holds a user's profile fields (openid, nickname, sex as an int, province, city, country and a
 * head image URL) through getters only, with no wrapper and no BaseBean parent.
 */
package com.raltelix.xinchen.bean;

public class WXInfo {

    private String openid;
    private String nickname;
    /**
     * An int, so an unset value reads as 0.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
