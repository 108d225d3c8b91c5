/*
 * Holds the values stored in SortItem.type, BIG_SORT as 0 and SMALL_SORT as 1; fields of an
 * annotation type are implicitly public static final constants.
 */
package com.raltelix.xinchen.code;

/**
 * 商品分类类型
 */
public @interface ItemType {
    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}
