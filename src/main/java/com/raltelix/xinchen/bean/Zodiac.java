/*
 * Holds one zodiac entry for a selectable list: a name, a selected flag and two int icons, one for
 * the normal state and one for the selected state. zodiacSelect defaults to false, so a new entry
 * starts unselected until setZodiacSelect(true) is called. Nothing here picks which icon goes with
 * the flag, so callers must read the flag and choose the icon themselves.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;

/**
 * 生肖
 */
public class Zodiac implements Serializable {

    private String zodiacName;

    private boolean zodiacSelect;

    private int zodiacNormaIcon;

    private int zodiacSelectedIcon;

    public int getZodiacSelectedIcon() {
        return zodiacSelectedIcon;
    }

    public void setZodiacSelectedIcon(int zodiacSelectedIcon) {
        this.zodiacSelectedIcon = zodiacSelectedIcon;
    }

    public int getZodiacNormaIcon() {
        return zodiacNormaIcon;
    }

    public void setZodiacNormaIcon(int zodiacNormaIcon) {
        this.zodiacNormaIcon = zodiacNormaIcon;
    }

    public boolean isZodiacSelect() {
        return zodiacSelect;
    }

    public void setZodiacSelect(boolean zodiacSelect) {
        this.zodiacSelect = zodiacSelect;
    }

    public String getZodiacName() {
        return zodiacName;
    }

    public void setZodiacName(String zodiacName) {
        this.zodiacName = zodiacName;
    }
}
