/*
 * Holds one constellation entry with a name, a date text and an int icon value, all mutable
 * through getters and setters. It implements Serializable without a declared serialVersionUID, so
 * the runtime computes one from the field layout.
 */
package com.raltelix.xinchen.bean;

import java.io.Serializable;

/**
 * 星座
 */
public class Constellation implements Serializable {

    private String constellationName;

    private String constellationDate;

    private int constellationIcon;

    public int getConstellationIcon() {
        return constellationIcon;
    }

    public void setConstellationIcon(int constellationIcon) {
        this.constellationIcon = constellationIcon;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public String getConstellationDate() {
        return constellationDate;
    }

    public void setConstellationDate(String constellationDate) {
        this.constellationDate = constellationDate;
    }

}
