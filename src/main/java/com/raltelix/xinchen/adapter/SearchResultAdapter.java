package com.raltelix.xinchen.adapter;

/**
 * Product grid of the search results; same cells as CatogoryListAdapter, opened as non-member.
 */
public class SearchResultAdapter extends CatogoryListAdapter {
    public SearchResultAdapter() {
        super(false);
    }
}
