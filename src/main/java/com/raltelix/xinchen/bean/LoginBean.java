package com.raltelix.xinchen.bean;

/**
 * 同 RegisterBean：{code, msg, data:{token, flag}}
 */
public class LoginBean extends RegisterBean {
}
