/*
 * Home search screen: it shows up to six recent search terms, kept as one comma-joined string in
 * shared preferences, plus hot-search labels fetched through SearchPresenter, and opens
 * HomepageSearchResultActivity for the chosen term. The keyboard search action, the search button
 * and a hot label each go through saveSearchHistory, which moves the term to the front of the
 * stored list and then starts the result screen. Tapping a history label starts the result screen
 * directly and leaves the history as it is. onResume rereads the preference, so terms saved by the
 * result screen under the same key show up on return, and a "finishActivity" broadcast closes the
 * screen.
 */
package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseApplication;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.HotSearchBean;
import com.raltelix.xinchen.customview.DeleteHistoryDialog;
import com.raltelix.xinchen.presenter.SearchPresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.SearchVew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description ：首页搜索
 */
public class HomepageSearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchVew {
    /**
     * Public because HomepageSearchResultActivity reads and writes the same preference file and
     * history key.
     */
    public static final String PREFERENCE_NAME = "xunrenkang_search";
    public static final String SEARCH_HISTORY = "history";
    @BindView(R.id.homepage_search_title)
    FrameLayout homepage_search_title;
    @BindView(R.id.history_search)
    LabelsView history_search;
    @BindView(R.id.delete_history_record)
    LinearLayout delete_history_record;
    @BindView(R.id.homepage_search_input)
    EditText homepage_search_input;
    private List<String> historyData;
    /**
     * Always empty; passed to setLabels whenever there is no history to show.
     */
    private List<String> emptyHistoryData = new ArrayList<String>();
    DeleteHistoryDialog deleteHistoryDialog;
    /**
     * Handed to DeleteHistoryDialog. A message with what == 1 stores an empty history string,
     * hides the delete row and empties the history labels. It is built with the no-argument
     * constructor during activity construction, so it handles messages on that thread's looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // 刷新历史记录界面
                SharedPreferences sp = BaseApplication.context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
                sp.edit().putString(SEARCH_HISTORY, "").apply();
                delete_history_record.setVisibility(View.GONE);
                history_search.setLabels(emptyHistoryData);
            }
        }
    };
    HotSearchBean hotSearch;
    FinshReceiver mFinsh;
    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The hot-search terms arrive in hotSearchSuccess, or the request ends in hotSearchFailed.
        mvpPresenter.hotSearch(this, SharedPreferencesManager.getToken());
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_homepage_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false).titleBar(homepage_search_title).init();
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void setListener() {
        // Tapping a history label opens the result screen with that label's text and does not
        // reorder the stored history.
        history_search.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                Intent intent = new Intent(HomepageSearchActivity.this,HomepageSearchResultActivity.class);
                intent.putExtra("content",data.toString());
                startActivity(intent);
            }
        });
        homepage_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed; other actions return false and get the
                // default handling. Empty input shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();
                    if(!homepage_search_input.getText().toString().equals("")){
                        saveSearchHistory(homepage_search_input.getText().toString());
                    }else{
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only at creation, so the list reflects terms saved in the
        // meantime on the result screen.
        historyData = getSearchHistory();
        if (!historyData.isEmpty()) {
            delete_history_record.setVisibility(View.VISIBLE);
            history_search.setLabels(historyData);
        } else {
            delete_history_record.setVisibility(View.GONE);
            history_search.setLabels(emptyHistoryData);
        }
    }

    @OnClick({R.id.delete_history_record, R.id.homepage_search_back, R.id.homepage_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_history_record://清空历史搜索记录
                // The dialog is created lazily on the first tap and reused on later taps.
                if (deleteHistoryDialog == null) {
                    deleteHistoryDialog = new DeleteHistoryDialog(HomepageSearchActivity.this, handler);
                    deleteHistoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteHistoryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                deleteHistoryDialog.show();
                break;
            case R.id.homepage_search_back:
                finish();
                break;
            case R.id.homepage_search:
                // Empty input only shows a toast. Non-empty input is saved to history, which also
                // opens the result screen.
                if(!homepage_search_input.getText().toString().equals("")){
                    saveSearchHistory(homepage_search_input.getText().toString());
                }else{
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                    return;
                }
                break;
        }
    }
    /**
     * 保存历史搜索记录
     *
     */
    public void saveSearchHistory(String text) {
        // Moves text to the front of the stored history and then opens the result screen. Example:
        // stored "a,b,c," with text "b" gives [a,b,c], drops b, prepends it to get [b,a,c], and
        // stores "b,a,c,". Empty text returns before anything is written or launched.
        SharedPreferences sp = BaseApplication.context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        // 取出之前存储的搜索记录
        if(TextUtils.isEmpty(text)){
            return;
        }
        String oldText = sp.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so the final comma adds no entry. An empty stored
        // string still yields one empty element, which is removed.
        String[] old = oldText.split(",");
        List<String> asList = new ArrayList<>(Arrays.asList(old));
        asList.remove("");
        SharedPreferences.Editor edit = sp.edit();
        // An empty list takes the else branch, which stores just the text followed by a comma.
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
                // With six terms stored and a new one prepended, the list reaches seven, and the
                // last, oldest element is dropped.
                asList.remove(asList.size()-1);
            }
            // 存入新的历史记录
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < asList.size(); i++) {
                // Each entry is followed by a comma, so the stored string ends with one; split
                // ignores that trailing comma when the history is read back.
                sb.append(asList.get(i) + ",");
            }
            edit.putString(SEARCH_HISTORY, sb.toString());
            edit.apply();
        }else{
            edit.putString(SEARCH_HISTORY, text + ",");
            edit.apply();

        }
        // The result screen gets the input field's text, not the text argument, so callers such as
        // the hot-label click write the term into the field first.
        Intent intent = new Intent(HomepageSearchActivity.this,HomepageSearchResultActivity.class);
        intent.putExtra("content",homepage_search_input.getText().toString());
        startActivity(intent);
    }
    /**
     * 获取历史搜索记录
     */
    public List<String> getSearchHistory() {
        SharedPreferences sp = BaseApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Stored "a,b," splits to [a,b]. The empty default splits to a single empty string, which
        // is cleared so callers get an empty list.
        String text = sp.getString(SEARCH_HISTORY, "");
        String[] old = text.split(",");
        List<String> asList = new ArrayList<String>(Arrays.asList(old));
        if(asList.size() == 1){
            if(asList.get(0).equals("")){
                asList.clear();
            }
        }
        return asList;
    }

    @Override
    public void hotSearchSuccess(String json) {
        // Labels are filled only when the code is 200 and data is present; otherwise the hot area
        // stays unchanged. hot_search is looked up here because it has no bound field.
        hotSearch = new Gson().fromJson(json, HotSearchBean.class);
        if (hotSearch.getCode() == 200 && hotSearch.getData() != null) {
            LabelsView hot_search = findViewById(R.id.hot_search);
            hot_search.setLabels(hotSearch.getData());
            // 点击热搜词: 填入并搜索
            hot_search.setOnLabelClickListener((label, data, position) -> {
                // Set first because saveSearchHistory launches the result screen with the input's
                // text.
                homepage_search_input.setText(data.toString());
                saveSearchHistory(data.toString());
            });
        }
    }

    @Override
    public void hotSearchFailed() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, but receiverActivity returns early once a receiver exists, so
        // this instance registers only once.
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
