package com.raltelix.xinchen.bean;

/**
 * 同 VipUserDetail 的会员详情结构
 */
public class VipUserDetailBean extends VipUserDetail {
}
