/*
 * Callbacks for loading an article's detail and for the article zan request, each with success and
 * failure.
 */
package com.raltelix.xinchen.view;

public interface FeaturesDetailVew {
    void getArticleDetailSuccess(String result);


    void getArticleDetaiFailed();

    void articleZanSuccess(String result);

    void articleZanFailed();



}
