package com.raltelix.xinchen.adapter;

/**
 * Product grid of CatogoryList2Activity; same cells as CatogoryListAdapter.
 */
public class CatogoryList2Adapter extends CatogoryListAdapter {
    public CatogoryList2Adapter(boolean isVip) {
        super(isVip);
    }
}
