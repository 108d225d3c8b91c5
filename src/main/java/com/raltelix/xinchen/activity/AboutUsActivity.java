/*
 * Shows one server-supplied article as HTML under a title, both chosen by the launching intent.
 * The base class's fixed order matters here: loadViewLayout reads the extras before bindViews
 * applies the title. processLogic then asks the CommonPresenter for the article. The reply comes
 * back through getRequestSuccess or getRequestFailed; a CommentResult with code 200 fills the text
 * view, and any other code shows the server's message.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.CommonPresenter;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CommonView;

/**
 * 文章页: extras "type" (文章id: 1 关于我们, 2 用户协议, 3 隐私政策, 5 分销规则) 和 "title"
 */
public class AboutUsActivity extends BaseMvpActivity<CommonPresenter> implements CommonView {

    EasyTitleBar about_us_titleBar;
    TextView about_us_content;
    private String type;
    private String title;

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // A missing "type" extra stays null here and is replaced by article "1" only when the
        // request is made.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        about_us_titleBar = findViewById(R.id.about_us_titleBar);
        about_us_content = findViewById(R.id.about_us_content);
        // Without a title extra the title bar keeps the title from its layout.
        if (title != null) {
            about_us_titleBar.setTitle(title);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mvpPresenter.getCommon(this, type == null ? "1" : type);
    }

    @Override
    protected void setListener() {
        about_us_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getRequestSuccess(String data) {
        CommentResult result = new Gson().fromJson(data, CommentResult.class);
        if (result.getCode() == 200) {
            if (result.getData() != null) {
                // Concatenating with "" turns whatever getData returns into a String for
                // Html.fromHtml; null data is skipped above, so the literal text "null" is never
                // shown.
                about_us_content.setText(Html.fromHtml(result.getData() + ""));
            }
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void getRequestFailed() {
        ToastUtils.showToast("获取内容失败");
    }

    @Override
    protected int getScreenMode() {
        // Mode 2 leaves the status bar opaque; only mode 3 changes the window in BaseActivity.
        return 2;
    }
}
