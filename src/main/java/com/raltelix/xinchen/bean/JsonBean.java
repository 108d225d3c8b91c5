/*
 * One province entry from that JSON, holding its city list; each city has a name and its area
 * strings. The lists are null when absent.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

/**
 * assets/province.json 中的一个省：[{"name":"省","cityList":[{"name":"市","area":["区",...]}]}]
 */
public class JsonBean {

    /**
     * name has no plain getter, so getPickerViewText is the only way to read it.
     */
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    // 选择器显示的文字
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
