/*
 * Search result screen: it shows items fetched through CatogroyListPresenter for the term passed
 * in the "content" extra, in a two-column grid with pull-to-refresh and load-more paging. Every
 * request goes through getCatogroyList with the current page, type "0" and content. Results come
 * back to getCatogroyListSuccess or getCatogroyListFailed, and both end the refresh and load-more
 * states. A new search from this screen records the term in the same shared-preference history
 * that HomepageSearchActivity shows, then reloads page one. A "finishActivity" broadcast closes
 * the screen.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.SearchResultAdapter;
import com.raltelix.xinchen.base.BaseApplication;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CatogroyListBean;
import com.raltelix.xinchen.presenter.CatogroyListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.CatogroyListVew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description ：首页搜索结果
 */
public class HomepageSearchResultActivity extends BaseMvpActivity<CatogroyListPresenter> implements CatogroyListVew {
    @BindView(R.id.search_result_title)
    FrameLayout search_result_title;
    @BindView(R.id.search_result_input)
    EditText search_result_input;
    @BindView(R.id.search_result_list)
    RecyclerView search_result_list;
    @BindView(R.id.search_result_refresh)
    SmartRefreshLayout search_result_refresh;
    @BindView(R.id.search_empty_page)
    LinearLayout search_empty_page;
    /**
     * Page of the latest request: reset to 1 for refreshes and new searches, incremented for
     * load-more, and stepped back on failure.
     */
    private int page = 1;
    private CatogroyListBean catogroyList;
    /**
     * Sent as the type argument of every list request; final, so it never changes.
     */
    private final String type = "0";
    SearchResultAdapter adapter;
    private Gson gson = new Gson();
    /**
     * Search term for requests. It starts as the intent's "content" extra, which may be null if
     * absent, and is replaced by the input text on each new search.
     */
    private String content;
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected CatogroyListPresenter createPresenter() {
        return new CatogroyListPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Requests the first page for the term read in loadViewLayout, then sets the adapter and a
        // vertical two-column grid manager on the list.
        mvpPresenter.getCatogroyList(HomepageSearchResultActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type, content, "", "");
        adapter = new SearchResultAdapter();
        search_result_list.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomepageSearchResultActivity.this, 2, LinearLayoutManager.VERTICAL, false);
        search_result_list.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void loadViewLayout() {
        // Null when the extra is absent, in which case bindViews leaves the input empty.
        content = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_homepage_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false).titleBar(search_result_title).init();
        StatusBarUtil.setColor(this, true);
        if(content != null){
            search_result_input.setText(content);
            // Places the cursor after the prefilled text.
            search_result_input.setSelection(content.length());
        }
    }

    @Override
    protected void setListener() {
        search_result_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so the success handler replaces the list instead
                // of appending to it.
                page = 1;
                mvpPresenter.getCatogroyList(HomepageSearchResultActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type, content, "", "");
            }
        });
        search_result_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and getCatogroyListFailed steps it
                // back if the request fails.
                page++;
                mvpPresenter.getCatogroyList(HomepageSearchResultActivity.this, SharedPreferencesManager.getToken(), String.valueOf(page), type, content, "", "");
            }
        });
        search_result_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();
                    // Empty input shows a toast; otherwise the term is saved and searched. The
                    // search action is consumed in both cases.
                    if(!search_result_input.getText().toString().equals("")){
                        saveSearchHistory(search_result_input.getText().toString());
                    }else{
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.search_result_back, R.id.search_result_input_clear, R.id.search_result_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_back:
                finish();
                break;
            case R.id.search_result_input_clear:
                // Clearing the field leaves content unchanged, so refresh and load-more keep using
                // the last searched term.
                search_result_input.setText("");
                break;
            case R.id.search_result_search:
                if(search_result_input.getText().toString().equals("")){
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    return;
                }
                hideSoftKeyBoard();
                saveSearchHistory(search_result_input.getText().toString());
                break;
        }
    }

    /**
     * 保存历史搜索记录
     *
     */
    public void saveSearchHistory(String text) {
        // Same history update as HomepageSearchActivity.saveSearchHistory, under the same
        // preference key, but it reruns the search on this screen instead of opening a new one.
        // Example: stored "a,b," with text "c" stores "c,a,b,". Empty text returns without saving
        // or searching.
        SharedPreferences sp = BaseApplication.context.getSharedPreferences(HomepageSearchActivity.PREFERENCE_NAME,Context.MODE_PRIVATE);
        // 取出之前存储的搜索记录
        if(TextUtils.isEmpty(text)){
            return;
        }
        String oldText = sp.getString(HomepageSearchActivity.SEARCH_HISTORY, "");
        String[] old = oldText.split(",");
        List<String> asList = new ArrayList<>(Arrays.asList(old));
        asList.remove("");
        SharedPreferences.Editor edit = sp.edit();
        if(asList.size() > 0){
            for (int i = 0; i < asList.size(); i++) {
                // 重复的话，就删除掉当前已经存在的
                if (text.equals(asList.get(i))) {
                    asList.remove(i);
                    break;
                }

            }

            // 将每次新增的搜索记录加到整个历史记录的最前面，也就是最新添加的显示在前面
            asList.add(0, text);

            // 只记录最新的6条历史搜索记录
            if(asList.size() > 6){
                // With six terms stored, the prepend makes seven, and the oldest, last entry is
                // dropped.
                asList.remove(asList.size()-1);
            }
            // 存入新的历史记录
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < asList.size(); i++) {
                sb.append(asList.get(i) + ",");
            }
            edit.putString(HomepageSearchActivity.SEARCH_HISTORY, sb.toString());
            edit.apply();
        }else{
            edit.putString(HomepageSearchActivity.SEARCH_HISTORY, text + ",");
            edit.apply();

        }
        // The search starts over at page 1 with the input text as the new term, and later refresh
        // and load-more requests use that term.
        page = 1;
        content = search_result_input.getText().toString();
        mvpPresenter.getCatogroyList(this, SharedPreferencesManager.getToken(), String.valueOf(page), type, content, "", "");
    }

    @Override
    public void getCatogroyListSuccess(String json) {
        // Both are finished because the response does not say whether it answers a refresh or a
        // load-more.
        search_result_refresh.finishLoadMore();
        search_result_refresh.finishRefresh();
        catogroyList = gson.fromJson(json, CatogroyListBean.class);
        if (catogroyList.getCode() == 200) {
            if (catogroyList.getData() != null) {
                // Page 1 replaces the adapter data and shows the empty-page view when nothing came
                // back. Later pages append and leave that view as it is. A non-200 code shows the
                // server's message.
                if (page == 1) {//刷新或者第一页
                    CommonUtil.setListData(adapter, true, catogroyList.getData(), 0, 20, 0);
                    if (catogroyList.getData().isEmpty()) {
                        search_empty_page.setVisibility(View.VISIBLE);
                    } else {
                        search_empty_page.setVisibility(View.GONE);
                    }
                } else {//加载更多
                    CommonUtil.setListData(adapter, false, catogroyList.getData(), 0, 20, 0);
                }
            }
        } else {
            ToastUtils.showToast(catogroyList.getMsg());
        }
    }

    @Override
    public void getCatogroyListFailed() {
        // Stepping back makes the next load-more ask for the same page again: a failed request for
        // page 3 sets page to 2, and the next load-more requests 3. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        search_result_refresh.finishLoadMore();
        search_result_refresh.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // receiverActivity registers only while mFinsh is null, so repeated starts do not register
        // twice, and onDestroy unregisters it.
        receiverActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity();
    }
    /**
     * 注册关闭广播
     */
    private void receiverActivity() {
        if (mFinsh != null) {
            return;
        }
        mFinsh = new FinshReceiver();
        IntentFilter intentFilter = new IntentFilter(
                "finishActivity");
        registerReceiver(mFinsh, intentFilter);

    }

    /**
     * 取消注册关闭广播
     */
    private void unregisterActivity() {

        unregisterReceiver(mFinsh);
    }
    FinshReceiver mFinsh;
    /**
     * Finishes this screen on any broadcast carrying the "finishActivity" action.
     */
    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
