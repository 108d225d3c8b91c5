/*
 * Declares no members, so it carries only what BaseBean provides.
 */
package com.raltelix.xinchen.bean;

public class WithdrawBean extends BaseBean {
}
