/*
 * Callbacks for loading valid and failure shopping car items and for adding, reducing and deleting
 * items.
 */
package com.raltelix.xinchen.view;

public interface ShoppingCarVew {
    void getShoppingCarSuccess(String result);

    void getShoppingCarFailed();

    void getFailureShoppingCarSuccess(String result);

    void getFailureShoppingCarFailed();
    /**
     * Add, reduce and delete get the shopping car id instead of a raw result, and add and reduce
     * also receive a count.
     */
    void shoppingCarAdd(String shopCardId, int count);

    void shoppingCarAddFailed();

    void shoppingCarReduce(String shopCardId, int count);

    void shoppingCarReduceFailed();

    void shoppingCarDelete(String shopCardId);

    void shoppingCarDeleteFailed();
}
