/*
 * Shows either a web page loaded from a URL passed in the Intent or, when the "isText" extra is
 * true, the layout without loading anything. For a URL the WebView gets a progress handler, a
 * client that keeps every link inside this WebView, and JavaScript enabled. After each page
 * finishes, injected script limits images to the page width. The back key walks back through the
 * WebView's history before it closes the screen.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;

public class CommonWebViewActivity extends BaseMvpActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.common_text)
    TextView common_text;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.titleBar)
    EasyTitleBar titleBar;

    private String url = null;
    public static final String COMMON_WEB_TITLE="title";
    public static final String COMMON_WEB_URL="url";
    /**
     * Read in loadViewLayout before the layout is set, so bindViews can rely on it.
     */
    private boolean isText=false;
    @Override
    protected void loadViewLayout() {
        isText=getIntent().getBooleanExtra("isText",false);
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // With isText false, this URL is passed to loadUrl.
        url = getIntent().getStringExtra(COMMON_WEB_URL);
        if(getIntent().getStringExtra(COMMON_WEB_TITLE)!=null){
            titleBar.setTitle(getIntent().getStringExtra(COMMON_WEB_TITLE));
        }
        if(!isText){
            mWebView.loadUrl(url);
            // A progress of 100 hides the bar; any other value shows it again if it was gone and
            // sets its level, so each new page load brings the bar back.
            mWebView.setWebChromeClient(new WebChromeClient() {//根据加载进度显示或隐藏进度条
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        if (mProgressBar != null) {
                            if (View.GONE == mProgressBar.getVisibility()) {
                                mProgressBar.setVisibility(View.VISIBLE);
                            }
                            if (mProgressBar != null) {
                                mProgressBar.setProgress(newProgress);
                            }
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }

            });
            // The client is set after loadUrl is called; both run before control returns to the
            // main thread, so it handles the first page as well.
            mWebView.setWebViewClient(new ArticleWebViewClient());
            // The image script that imgReset injects needs JavaScript, which this setting turns
            // on.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * Running a javascript: URL makes the page execute the script, which gives every img a
     * maxWidth of 100% and an auto height so wide images shrink to the page width and keep their
     * proportions.
     */
    private void imgReset() {
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    @Override
    protected void setListener() {
        titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Links the user follows are loaded into this same WebView, and returning true stops Android
     * from handing them to another app.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //注入js限制图片宽度
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back goes to the previous page while history exists and returns true so the key is consumed;
     * with no history the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
            if (mWebView.canGoBack()) {
                mWebView.goBack();   //后退
                return true;     //已处理
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }
    @Override
    protected int getScreenMode() {
        return 2;
    }
}
