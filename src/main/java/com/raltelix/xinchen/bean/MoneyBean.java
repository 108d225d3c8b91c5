/*
 * Mutable item pairing an int money amount with a selected flag. It does not extend BaseBean, and
 * selected starts false.
 */
package com.raltelix.xinchen.bean;

public class MoneyBean {

    private int money;
    private boolean selected;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
