/*
 * Groups items under one big category: an id, a name, a selected flag and a list of ListBean
 * entries, all public fields with no accessors.
 */
package com.raltelix.xinchen.bean;

import java.util.List;

public class SortBean {
    public int bigSortId;//分类id
    public String bigSortName;//分类名
    public boolean isSelected;//是否选中
    /**
     * Null until assigned, so code walking it has to check for null first.
     */
    public List<ListBean> list;//小分类集合
    public static class ListBean{
        public int smallSortId;//分类id
        public String smallSortName;//分类名
        public String price;
        public String price_y;
        public String photo;
        public String xiaoliang;
        public String title;
        public String text;
        public int type;
    }
}
