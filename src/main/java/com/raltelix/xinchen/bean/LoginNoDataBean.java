/*
 * Reply with only the code and msg inherited from BaseBean and no data field.
 */
package com.raltelix.xinchen.bean;

public class LoginNoDataBean extends BaseBean {
}
