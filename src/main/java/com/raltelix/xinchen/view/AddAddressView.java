/*
 * Callbacks for adding, updating and deleting an address; each success gets the raw result string,
 * and each failure takes no arguments.
 */
package com.raltelix.xinchen.view;

public interface AddAddressView {
    void addAddressSuccess(String result);
    void addAddressFailed();
    void updateAddressSuccess(String result);
    void updateAddressFailed();
    void deleteAddressSuccess(String result);
    void deleteAddressFailed();
}
