/*
 * Callbacks for listing all addresses, setting a default address and deleting an address.
 */
package com.raltelix.xinchen.view;

public interface AddressManageVew {

    void getAllAddressSuccess(String result);

    void getAllAddressFailed();

    /**
     * The set-default and delete successes also receive the id of the address affected.
     */
    void setDefaultAddressSuccess(String result,int id);

    void setDefaultAddressFailed();

    void deleteAddressSuccess(String result,int id);

    void deleteAddressFailed();

}
