/*
 * Searches users by name and lists the matches. A search starts either from the keyboard's search
 * action or from the search button. Both require non-empty input and pass the stored token and the
 * text to the presenter. myVipSearchSuccess parses the reply into VipSearchBean and passes the
 * rows to CommonUtil.setListData with the adapter. MineVipAdapter draws each row with one of two
 * level stylings, and a detail dialog and its presenter callbacks are set up alongside the search.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.raltelix.xinchen.bean.VipSearchBean;
import com.raltelix.xinchen.bean.VipUserDetailBean;
import com.raltelix.xinchen.customview.VipUserDetailDialog;
import com.raltelix.xinchen.presenter.MyVipSearchPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MyVipSearchView;

import java.util.ArrayList;

public class VipSearchActivity extends BaseMvpActivity<MyVipSearchPresenter> implements MyVipSearchView {

    @BindView(R.id.search_result_title)
    FrameLayout search_result_title;
    @BindView(R.id.search_result_input)
    EditText search_result_input;
    @BindView(R.id.vip_search_list)
    RecyclerView vip_search_list;
    /**
     * Holds the search rows; processLogic creates it and myVipSearchSuccess fills it.
     */
    MineVipAdapter mineVipAdapter;
    LinearLayout emptyLayout;
    private TextView emptyButton;
    private VipSearchBean vipSearch;
    private Gson gson=new Gson();
    private String content;
    VipUserDetailBean vipUserDetail;
    /**
     * Built in bindViews with no title bar and a transparent window background.
     */
    VipUserDetailDialog userDetailDialog;
    @Override
    protected MyVipSearchPresenter createPresenter() {
        return new MyVipSearchPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The "content" extra is read before the layout is set; it is null when the starting
        // intent omits it.
        content = getIntent().getStringExtra("content");
        setContentView(R.layout.activity_vip_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // titleBar(search_result_title) makes ImmersionBar pad the title frame so it sits below
        // the transparent status bar instead of under it.
        ImmersionBar.with(this).transparentStatusBar().navigationBarEnable(false).titleBar(search_result_title).init();
        StatusBarUtil.setColor(this,true);
        search_result_input.setHint("请输入要搜索的用户名");
        userDetailDialog=new VipUserDetailDialog(this);
        // requestWindowFeature only takes effect before the dialog's content view is set, which is
        // why it follows construction directly.
        userDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        userDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter starts empty; the vertical LinearLayoutManager is required because a
        // RecyclerView lays out nothing without a layout manager.
        mineVipAdapter = new MineVipAdapter();
        vip_search_list.setAdapter(mineVipAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vip_search_list.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListener() {
        search_result_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other actions return false
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();
                    if (!search_result_input.getText().toString().equals("")) {
                        mvpPresenter.myVipSearch(VipSearchActivity.this,SharedPreferencesManager.getToken(), search_result_input.getText().toString());
                    } else {
                        ToastUtils.showToast("请输入搜索内容");
                    }
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick({R.id.search_result_back, R.id.search_result_input_clear, R.id.search_result_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_result_back:
                finish();
                break;
            case R.id.search_result_input_clear:
                search_result_input.setText("");
                break;
            case R.id.search_result_search:
                hideSoftKeyBoard();
                if (search_result_input.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入搜索内容");
                } else {
                    mvpPresenter.myVipSearch(this,SharedPreferencesManager.getToken(), search_result_input.getText().toString());
                }
                break;
        }
    }


    /**
     * Rows are VipSearchBean.DataBean items, starting from an empty list.
     */
    public class MineVipAdapter extends BaseQuickAdapter<VipSearchBean.DataBean, BaseViewHolder> {
        public MineVipAdapter() {
            super(R.layout.item_mine_vip, new ArrayList<VipSearchBean.DataBean>());
        }

        int type;
        public void setType(int type) {
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, VipSearchBean.DataBean item) {
            RoundedImageView vip_head = helper.itemView.findViewById(R.id.vip_user_head);
            TextView vip_nick = helper.itemView.findViewById(R.id.vip_user_nick);
            TextView vip_type = helper.itemView.findViewById(R.id.vip_type_text);
            TextView vip_total_people = helper.itemView.findViewById(R.id.vip_total_people);
            TextView invite_time = helper.itemView.findViewById(R.id.invite_time);
            ImageView iv_level = helper.itemView.findViewById(R.id.mine_vip_iv);
            TextView tv_level = helper.itemView.findViewById(R.id.mine_vip_tv);
            LinearLayout ll_level = helper.itemView.findViewById(R.id.mine_vip_view);
            ImageLoader.defaultWith(mContext,item.getAvatar(),vip_head);
            vip_nick.setText(item.getNickname());
            // Group sales are shown with the unit suffix, so 15 becomes "15单".
            vip_total_people.setText(item.getGroup_sales()+"单");
            invite_time.setText(item.getAddviptime());
            // Level id 1 gets the putong icon with the 515151 border and text colour; any other
            // id, including 0 or a negative value, gets vip_icon with the fd6630 styling, and both
            // show the item's level name.
            if(item.getUser_level_id()==1){
                iv_level.setImageResource(R.mipmap.putong);
                tv_level.setText(item.getUser_level_name());
                ll_level.setBackground(VipSearchActivity.this.getResources().getDrawable(R.drawable.white_5_515151_line_conner));
                tv_level.setTextColor(VipSearchActivity.this.getResources().getColor(R.color.color_515151));
            }else{
                iv_level.setImageResource(R.mipmap.vip_icon);
                tv_level.setText(item.getUser_level_name());
                ll_level.setBackground(VipSearchActivity.this.getResources().getDrawable(R.drawable.white_5_fd6630_line_conner));
                tv_level.setTextColor(VipSearchActivity.this.getResources().getColor(R.color.color_fd6630));
            }
            // The id line shows the user's id after the "ID" label and a full-width colon.
            vip_type.setText("ID："+item.getId());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }

    @Override
    public void myVipSearchSuccess(String data) {
        vipSearch = gson.fromJson(data,VipSearchBean.class);
        if(vipSearch.getCode()==200){
            if(vipSearch.getData()!=null){
                CommonUtil.setListData(mineVipAdapter,true,vipSearch.getData(),0,20,8);
            }
        }else{
            ToastUtils.showToast(vipSearch.getMsg());
        }
    }

    @Override
    public void myVipSearchFailed() {
        ToastUtils.showToast("获取用户详情失败");
    }

    @Override
    public void getMyVipUserDetailSuccess(String data) {
        vipUserDetail = gson.fromJson(data,VipUserDetailBean.class);
        if(vipUserDetail.getCode()==200){
            vipUserDetail.getData();
        }else{
            ToastUtils.showToast(vipUserDetail.getMsg());
        }
    }

    @Override
    public void getMyVipUserDetailFailed() {

    }



}
