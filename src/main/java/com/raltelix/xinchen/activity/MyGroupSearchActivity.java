/*
 * Search screen for a user's group: the user types a name and starts a search from the keyboard's
 * search key or the search button. Either way the text is checked, then sent through the presenter
 * with the stored token. The response comes back as a JSON string in myGroupSearchSuccess, where
 * Gson turns it into MyGroupSearchBean and its rows go into MineVipAdapter. Tapping a row opens
 * VipUserDetailActivity for that member. The views are bound in loadViewLayout, so it must run
 * before bindViews, processLogic and setListener, which all use them.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.MyGroupSearchBean;
import com.raltelix.xinchen.bean.VipUserDetailBean;
import com.raltelix.xinchen.customview.VipUserDetailDialog;
import com.raltelix.xinchen.presenter.MyGroupSearchPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MyGroupSearchView;

import java.util.ArrayList;

public class MyGroupSearchActivity extends BaseMvpActivity<MyGroupSearchPresenter> implements MyGroupSearchView {
    @BindView(R.id.search_result_input)
    EditText search_result_input;
    @BindView(R.id.vip_search_list)
    RecyclerView vip_search_list;
    @BindView(R.id.search_result_title)
    FrameLayout search_result_title;
    private String content;
    LinearLayout emptyLayout;
    MineVipAdapter mineVipAdapter;
    //用户详情对象
    VipUserDetailBean vipUserDetail;
    VipUserDetailDialog userDetailDialog;
    private MyGroupSearchBean vipSearch;
    private TextView emptyButton;
    private Gson gson = new Gson();
    @Override
    protected MyGroupSearchPresenter createPresenter() {
        return new MyGroupSearchPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        content = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_group_search);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {
        // Makes the status bar transparent and hands over the title frame, so the title area is
        // laid out with the status bar in mind.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .titleBar(search_result_title)
                .init();
        StatusBarUtil.setColor(this, true);
        search_result_input.setHint("请输入要搜索的用户名");
        //用户信息dialog
        userDetailDialog = new VipUserDetailDialog(this);
        userDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dialog's own layout visible.
        userDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts with an empty list and is filled only when a search succeeds.
        mineVipAdapter = new MineVipAdapter();
        vip_search_list.setAdapter(mineVipAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        vip_search_list.setLayoutManager(manager);

    }

    @Override
    protected void setListener() {
       search_result_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it; any
                // other action returns false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    hintKbTwo();
                    //获取输入框数据
                    if(!search_result_input.getText().toString().equals("")){
                        // Only text that is exactly empty is rejected, so text made only of
                        // spaces, such as "  ", is still sent as the search term.
                        mvpPresenter.myGroupSearch(MyGroupSearchActivity.this,SharedPreferencesManager.getToken(),search_result_input.getText().toString());
                    }else {
                        ToastUtils.showToast("请输入搜索内容");
                    }

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * One handler serves the back, clear and search views; the binding class routes their clicks
     * here.
     */
    @OnClick({R.id.search_result_back, R.id.search_result_input_clear, R.id.search_result_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_back:
                finish();
                break;
            case R.id.search_result_input_clear:
                // Clearing the input leaves the current results in the list.
                search_result_input.setText("");
                break;
            case R.id.search_result_search:
                hideSoftKeyBoard();
                //获取输入框数据
                if(search_result_input.getText().toString().equals("")){
                    ToastUtils.showToast("请输入搜索内容");
                }else {
                    mvpPresenter.myGroupSearch(MyGroupSearchActivity.this,SharedPreferencesManager.getToken(),search_result_input.getText().toString());
                }
                break;
        }
    }

    /**
     * 搜索结果列表适配器
     */
    public class MineVipAdapter extends BaseQuickAdapter<MyGroupSearchBean.DataBean, BaseViewHolder> {
        int type;
        public MineVipAdapter() {
            super(R.layout.item_mine_vip, new ArrayList<MyGroupSearchBean.DataBean>());
        }
        public void setType(int type) {
            this.type = type;
        }
        /**
         * Fills one row per member. Every branch sets the compound drawables, clearing them for
         * level 1 or any unknown level, so a recycled row never keeps a badge from an earlier
         * member.
         */
        @Override
        protected void convert(BaseViewHolder holder, final MyGroupSearchBean.DataBean item) {
            // 头像
            RoundedImageView headIcon = holder.itemView.findViewById(R.id.vip_user_head);
            // 用户名
            TextView userNick = holder.itemView.findViewById(R.id.vip_user_nick);
            // vip类别
            TextView vipType = holder.itemView.findViewById(R.id.vip_type_text);
            // 团队销售
            TextView vip_total_people = holder.itemView.findViewById(R.id.vip_total_people);
            ImageLoader.defaultWith(mContext, item.getAvatar(), headIcon);
            userNick.setText(item.getNickname());
            // Appending "" makes the value a String, so setText shows it as text; a bare int would
            // be taken as a string resource id.
            vip_total_people.setText(item.getGroup_sales()+"");
            if (item.getUser_level_id()==1){
                userNick.setCompoundDrawables(null,null,null,null);
            }else if(item.getUser_level_id()==2){
                Drawable vip=mContext.getResources().getDrawable(R.mipmap.account_tab_vip);
                // setCompoundDrawables draws nothing without bounds, so each badge is sized to its
                // minimum width and height first.
                vip.setBounds(0,0,vip.getMinimumWidth(),vip.getMinimumHeight());
                userNick.setCompoundDrawables(null,null,vip,null);
            }else if (item.getUser_level_id()==3){
                Drawable mf=mContext.getResources().getDrawable(R.mipmap.vip_tab_ywy);
                mf.setBounds(0,0,mf.getMinimumWidth(),mf.getMinimumHeight());
                userNick.setCompoundDrawables(null,null,mf,null);
            }else if (item.getUser_level_id()==4){
                Drawable mf=mContext.getResources().getDrawable(R.mipmap.vip_tab_ywzr);
                mf.setBounds(0,0,mf.getMinimumWidth(),mf.getMinimumHeight());
                userNick.setCompoundDrawables(null,null,mf,null);
            }else if (item.getUser_level_id()==5){
                Drawable mf=mContext.getResources().getDrawable(R.mipmap.vip_tab_ywjl);
                mf.setBounds(0,0,mf.getMinimumWidth(),mf.getMinimumHeight());
                userNick.setCompoundDrawables(null,null,mf,null);
            }else {
                userNick.setCompoundDrawables(null,null,null,null);
            }

            // The member id is passed as a String extra under "id"; for example, id 42 is sent as
            // "42".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VipUserDetailActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);
                }
            });


        }

    }

    @Override
    public void myGroupSearchSuccess(String myTeamSearch) {
        // A code of 200 means success. With null data nothing changes and the list keeps its
        // earlier rows; any other code shows the server's message.
        vipSearch = gson.fromJson(myTeamSearch, MyGroupSearchBean.class);
        if (vipSearch.getCode() == 200) {
            if (vipSearch.getData() != null) {
                // The result rows and the adapter are handed to the shared list helper, which
                // fills the list.
                CommonUtil.setListData(mineVipAdapter, true, vipSearch.getData(), 0, 20, 8);
            } 
        } else {
            ToastUtils.showToast(vipSearch.getMsg());
        }
    }

    @Override
    public void myGroupSearchFailed() {
        // A failed request always shows the same fixed message, whatever the cause.
        ToastUtils.showToast("获取用户详情失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
