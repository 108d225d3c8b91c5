/*
 * Flat row for a list mixing big and small category entries; type tells which kind the row is.
 */
package com.raltelix.xinchen.bean;

public class SortItem {
    public int type;//当前是大类型还是小类型，参见类型ItemType
    public String name;//分类名
    public int id;//分类id
    /**
     * Starts at -1, so an unassigned position stays distinct from index 0.
     */
    public int position = -1;//如果是大类型 则position是小类型开始的位置
    public int viewType;
    public String price;
    public String price_y;
    public String photo;
    public String xiaoliang;
    public String title;
    public String text;
}
