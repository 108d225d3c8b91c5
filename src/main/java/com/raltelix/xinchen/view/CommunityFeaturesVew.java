/*
 * Callbacks for loading article types and article lists, declared as success and failure pairs.
 */
package com.raltelix.xinchen.view;

public interface CommunityFeaturesVew {
    void getArticleTypeSuccess(String result);

    void getArticleListSuccess(String result);

    void getArticleTypeFailed();

    void getArticleListFailed();
}
