/*
 * Shows the signed-in user's group: team and personal sales figures and a list of downline
 * members, loaded through MyGroupPresenter.getMyGroup with the saved token, a time argument and a
 * type filter. Two full-width popups let the user narrow the list: one holds a year list and a
 * month list built locally, the other holds member types fetched from the server via getFilter.
 * Each pick updates the header label and re-requests the group, combining the stored year code,
 * month code and type filter. Responses arrive as JSON strings in getMyGroupSuccess and
 * getMyFilterSuccess and are parsed with Gson. setListener attaches handlers to adapters created
 * in bindViews, so bindViews must run first.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.JoinTimeAdapter;
import com.raltelix.xinchen.adapter.JoinTimeYearAdapter;
import com.raltelix.xinchen.adapter.JoinTypeAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.FilterBean;
import com.raltelix.xinchen.bean.MyFilterBean;
import com.raltelix.xinchen.bean.MyGroupBean;
import com.raltelix.xinchen.bean.MyVipBean;
import com.raltelix.xinchen.bean.VipUserDetailBean;
import com.raltelix.xinchen.customview.LookInviteUserDialog;
import com.raltelix.xinchen.customview.VipUserDetailDialog;
import com.raltelix.xinchen.presenter.MyGroupPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StringUtils;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MyGroupVew;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the activity and the MyGroupVew callback target, so the presenter reports results
 * straight into the success and failure methods below.
 */
public class MineGroupActivity extends BaseMvpActivity<MyGroupPresenter> implements MyGroupVew {
    @BindView(R.id.mine_vip_titleBar)
    EasyTitleBar mine_vip_titleBar;
    @BindView(R.id.team_sale_number)
    TextView team_sale_number;
    @BindView(R.id.mine_sale_number)
    TextView mine_sale_number;
    @BindView(R.id.mine_vip_layout)
    LinearLayout mine_vip_layout;
    @BindView(R.id.vip_total_num_text)
    TextView vip_total_num_text;
    @BindView(R.id.vip_total_num_icon)
    ImageView vip_total_num_icon;
    @BindView(R.id.join_in_time)
    RelativeLayout join_in_time;
    @BindView(R.id.join_in_time_text)
    TextView join_in_time_text;
    @BindView(R.id.join_in_time_icon)
    ImageView join_in_time_icon;
    @BindView(R.id.mine_vip_list)
    RecyclerView mine_vip_list;
    private MineVipAdapter mineVipAdapter;
    private String type = "1";
    /**
     * Type id from the last type pick as a string, empty until one is made; every later group
     * request sends it, including those started by a time pick.
     */
    private String filter = "";
    private Gson gson = new Gson();
    PopupWindow joinTimePup;
    PopupWindow joinTypePop;
    JoinTimeAdapter joinTimeAdapter;
    private RecyclerView joinTimeList_m;
    private RecyclerView joinTimeList_y;
    JoinTimeYearAdapter joinTimeYearAdapter;
    JoinTypeAdapter joinTypeAdapter;
    private TextView emptyButton;
    LinearLayout emptyLayout;
    private RecyclerView joinType;
    List<FilterBean> sexResult;
    /**
     * Month options with codes "0" to "12", where "0" stands for every month; filled by setData
     * and shown each time the join-time popup opens.
     */
    List<FilterBean> sexResult1;
    /**
     * Year options with code "0" for every year, then 2021 to 2031.
     */
    List<FilterBean> sexResult_y;
    MyFilterBean myFilterBean;
    /**
     * Last parsed group response, null until the first success; the superior-lookup click reads
     * its user_up data.
     */
    MyGroupBean myVipBean;
    LookInviteUserDialog dialog;
    VipUserDetailDialog userDetailDialog;
    private VipUserDetailBean vipUserDetail;
    private List<MyVipBean.DataBean.ZsListBean> zsList = new ArrayList<>();
    private List<MyVipBean.DataBean.ZsListBean> zsSList = new ArrayList<>();
    private List<MyVipBean.DataBean.ZsListBean> ptList = new ArrayList<>();
    private List<MyVipBean.DataBean.ZsListBean> ptSList = new ArrayList<>();
    private List<MyVipBean.DataBean.ZsListBean> filterList = new ArrayList<>();

    /**
     * One Intent shared by every navigation click; only its target class is changed before each
     * start.
     */
    Intent intent = new Intent();
    /**
     * Picked year and month codes, empty until chosen; together they form the time argument
     * "year_month", for example "2023_5".
     */
    private String joinTimeCode_y = "";
    private String joinTimeCode = "";
    private String userLevelCode = "";

    @Override
    protected int getScreenMode() {
        return 2;
    }


    @Override
    protected MyGroupPresenter createPresenter() {
        return new MyGroupPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_group);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        initPopWindowTime();
        initPopWindowType();
    }

    private void initPopWindowType() {
        // Full screen width and content height, focusable; the background drawable is what lets an
        // outside touch dismiss the popup on older Android versions.
        joinTypePop = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_recyleview_list_, null), ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        joinTypePop.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow弹出窗体可点击
        joinTypePop.setFocusable(true);
        //设置能否响应外界点击
        joinTypePop.setOutsideTouchable(true);
        joinTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        joinType = joinTypePop.getContentView().findViewById(R.id.recyleview);
        // The close view is wired only when the inflated layout contains one; otherwise the popup
        // closes by outside touch or after a pick.
        View iv_close = joinTypePop.getContentView().findViewById(R.id.dissmiss);
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinTypePop.dismiss();
                }
            });
        }

        joinTypeAdapter = new JoinTypeAdapter();
        joinType.setLayoutManager(new LinearLayoutManager(this));
        joinType.setAdapter(joinTypeAdapter);
    }

    /**
     * Builds the join-time popup with separate month and year lists, each with its own adapter, so
     * the two halves of the time are picked independently.
     */
    private void initPopWindowTime() {
        joinTimePup = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pup_recyleview_list_new, null), ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        joinTimePup.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow弹出窗体可点击
        joinTimePup.setFocusable(true);
        //设置能否响应外界点击
        joinTimePup.setOutsideTouchable(true);
        joinTimePup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        joinTimePup.update();
        joinTimeList_m = joinTimePup.getContentView().findViewById(R.id.recyleview_month);

        View iv_close = joinTimePup.getContentView().findViewById(R.id.dissmiss);
        if (iv_close != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinTimePup.dismiss();
                }
            });
        }
        joinTimeAdapter = new JoinTimeAdapter();
        joinTimeList_m.setLayoutManager(new LinearLayoutManager(this));
        joinTimeList_m.setAdapter(joinTimeAdapter);

        joinTimeList_y = joinTimePup.getContentView().findViewById(R.id.recyleview_year);
        joinTimeYearAdapter = new JoinTimeYearAdapter();
        joinTimeList_y.setLayoutManager(new LinearLayoutManager(this));
        joinTimeList_y.setAdapter(joinTimeYearAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load asks for the whole group: empty time argument and the still-empty type
        // filter.
        mvpPresenter.getMyGroup(this, SharedPreferencesManager.getToken(), "", filter);

        mineVipAdapter = new MineVipAdapter();
        mine_vip_list.setAdapter(mineVipAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_vip_list.setLayoutManager(linearLayoutManager);
        // Both dialogs are created once here with no title bar and a transparent window, then
        // reused for every superior and member detail shown.
        dialog = new LookInviteUserDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        userDetailDialog = new VipUserDetailDialog(this);
        userDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        userDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setData();
    }

    /**
     * Fills the month and year option lists in display order; the codes, not the labels, go into
     * the time argument.
     */
    public void setData() {
        sexResult1 = new ArrayList<>();
        sexResult1.add(new FilterBean("0", "全部"));
        sexResult1.add(new FilterBean("1", "1月"));
        sexResult1.add(new FilterBean("2", "2月"));
        sexResult1.add(new FilterBean("3", "3月"));
        sexResult1.add(new FilterBean("4", "4月"));
        sexResult1.add(new FilterBean("5", "5月"));
        sexResult1.add(new FilterBean("6", "6月"));
        sexResult1.add(new FilterBean("7", "7月"));
        sexResult1.add(new FilterBean("8", "8月"));
        sexResult1.add(new FilterBean("9", "9月"));
        sexResult1.add(new FilterBean("10", "10月"));
        sexResult1.add(new FilterBean("11", "11月"));
        sexResult1.add(new FilterBean("12", "12月"));

        sexResult_y = new ArrayList<>();
        sexResult_y.add(new FilterBean("0", "全部"));
        sexResult_y.add(new FilterBean("2021", "2021"));
        sexResult_y.add(new FilterBean("2022", "2022"));
        sexResult_y.add(new FilterBean("2023", "2023"));
        sexResult_y.add(new FilterBean("2024", "2024"));
        sexResult_y.add(new FilterBean("2025", "2025"));
        sexResult_y.add(new FilterBean("2026", "2026"));
        sexResult_y.add(new FilterBean("2027", "2027"));
        sexResult_y.add(new FilterBean("2028", "2028"));
        sexResult_y.add(new FilterBean("2029", "2029"));
        sexResult_y.add(new FilterBean("2030", "2030"));
        sexResult_y.add(new FilterBean("2031", "2031"));
    }

    @Override
    protected void setListener() {
        mine_vip_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (emptyButton != null) {
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // A year pick of "0" closes the popup and reloads with no time but the current type
        // filter. Any other year only relabels the header from the stored month code, sending no
        // request until a month is picked. With month "5" already stored, picking 2023 shows
        // "2023年5月".
        joinTimeYearAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            joinTimeCode_y = joinTimeYearAdapter.getData().get(position).getCode();
            if (joinTimeCode_y.equals("0")) {
                joinTimePup.dismiss();
                mvpPresenter.getMyGroup(this, SharedPreferencesManager.getToken(), "", filter);
                join_in_time_text.setText("全部");
            } else {
                join_in_time_text.setText(joinTimeCode_y + "年" + joinTimeCode + "月");
            }
        });

        // Month picks send the request. A real month needs a real year first; without one a toast
        // appears, nothing is sent and the popup stays open. With year 2023, picking month 5 sends
        // "2023_5" and labels the header "2023年5月" in red with the up arrow.
        joinTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                joinTimeCode = joinTimeAdapter.getData().get(position).getCode();
                if (joinTimeAdapter.getData().get(position).getCode().equals("0")) {
                    // Month code "0" restores the neutral label, grey colour and down arrow, then
                    // still falls through to the request below.
                    join_in_time_text.setText("加入时间");
                    join_in_time_icon.setImageResource(R.mipmap.vip_button_down);
                    join_in_time_text.setTextColor(getResources().getColor(R.color.color_757575));
                } else {
                    if (StringUtils.isEmpty(joinTimeCode_y) || joinTimeCode_y.equals("0")) {
                        ToastUtils.showToast("请选择年");
                        return;
                    }
                    join_in_time_text.setText(joinTimeCode_y + "年" + joinTimeAdapter.getData().get(position).getName());
                    join_in_time_text.setTextColor(getResources().getColor(R.color.color_d53625));
                    join_in_time_icon.setImageResource(R.mipmap.vip_button_up);
                }
                // Month "0" also reaches this line, so with year 2023 the time sent is "2023_0",
                // and with no year picked yet it is "_0".
                mvpPresenter.getMyGroup(MineGroupActivity.this, SharedPreferencesManager.getToken(), joinTimeCode_y + "_" + joinTimeCode, filter);
                joinTimePup.dismiss();
            }
        });

        joinTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A type pick reloads with the currently chosen year and month, or an empty time
                // argument when none is chosen. The type filter is kept for later time requests.
                filter = "" + joinTypeAdapter.getData().get(position).getId();
                // When the year is set to every year, the join-time label returns to 全部 along with
                // the type change.
                if (joinTimeCode_y.equals("0")) {
                    joinTimePup.dismiss();
                    join_in_time_text.setText("全部");
                }
                // Type id 0 is drawn in the neutral style (grey text, down arrow); any other id is
                // highlighted in red with the up arrow.
                if (joinTypeAdapter.getData().get(position).getId() == 0) {
                    vip_total_num_text.setText(joinTypeAdapter.getData().get(position).getName());
                    vip_total_num_icon.setImageResource(R.mipmap.vip_button_down);
                    vip_total_num_text.setTextColor(getResources().getColor(R.color.color_757575));
                } else {
                    vip_total_num_text.setText(joinTypeAdapter.getData().get(position).getName());
                    vip_total_num_text.setTextColor(getResources().getColor(R.color.color_d53625));
                    vip_total_num_icon.setImageResource(R.mipmap.vip_button_up);
                }
                // Year 2023 with month 5 gives "2023_5"; an empty or "0" year, or no month yet,
                // gives "".
                String time = (StringUtils.isEmpty(joinTimeCode_y) || joinTimeCode_y.equals("0") || StringUtils.isEmpty(joinTimeCode)) ? "" : joinTimeCode_y + "_" + joinTimeCode;
                mvpPresenter.getMyGroup(MineGroupActivity.this, SharedPreferencesManager.getToken(), time, filter);
                joinTypePop.dismiss();
            }
        });


    }

    /**
     * Dispatches header clicks by view id; the type popup opens only after its options arrive from
     * the server, while the time popup opens immediately.
     */
    @OnClick({2131231198, 2131231913, 2131231622, 2131231243, 2131231291, 2131231590})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_total_num:
                // Only requests the type options; getMyFilterSuccess shows the popup once they
                // arrive.
                mvpPresenter.getFilter(this, SharedPreferencesManager.getToken(), "3");
                break;
            case R.id.join_in_time:
                // The popup is shown before its lists are reloaded, so both lists are reset to
                // their full option sets on each opening.
                joinTimePup.showAsDropDown(mine_vip_layout, 0, 0);
                CommonUtil.setListData(joinTimeAdapter, true, sexResult1, 0, 20, 0);
                CommonUtil.setListData(joinTimeYearAdapter, true, sexResult_y, 0, 20, 0);
                break;
            case R.id.look_over_invite_people:
                // no superior loaded yet (or none at all) shows the toast instead
                if (myVipBean != null && myVipBean.getData() != null && myVipBean.getData().getUser_up() != null
                        && !StringUtils.isEmpty(myVipBean.getData().getUser_up().getId() + "")) {
                    // The dialog is shown first and then filled with the superior's name, avatar,
                    // mobile, code and level.
                    userDetailDialog.show();
                    userDetailDialog.setData(myVipBean.getData().getUser_up().getNickname(), myVipBean.getData().getUser_up().getAvatar(), myVipBean.getData().getUser_up().getMobile(), myVipBean.getData().getUser_up().getId_code(), myVipBean.getData().getUser_up().getUser_level_id(), myVipBean.getData().getUser_up().getUser_level_name());
                } else {
                    ToastUtils.showToast("没有上级！");
                }
                break;
            case R.id.to_vip_search:
                // Reuses the shared intent, replacing only its target class.
                intent.setClass(this, VipSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getMyGroupSuccess(String s) {
        // The parsed response is kept even when its code is not 200, so the superior check always
        // reads the latest response.
        myVipBean = gson.fromJson(s, MyGroupBean.class);
        // Code 200 means success; any other code toasts the server message and leaves the sales
        // figures and list as they were.
        if (myVipBean.getCode() == 200) {
            if (myVipBean.getData() != null) {
                team_sale_number.setText(myVipBean.getData().getGroup_sales() + "");
                mine_sale_number.setText(myVipBean.getData().getSales() + "");
                // Passes the downline users to the list adapter through the shared list helper.
                CommonUtil.setListData(mineVipAdapter, true, myVipBean.getData().getUser_down(), 0, 20, 8);
            }
        } else {
            ToastUtils.showToast(myVipBean.getMsg());
        }
    }

    @Override
    public void getMyGroupFailed() {

    }

    @Override
    public void getMyFilterSuccess(String s) {
        // The type popup opens only on code 200; any other code leaves it closed and shows no
        // message.
        myFilterBean = gson.fromJson(s, MyFilterBean.class);
        if (myFilterBean.getCode() == 200) {
            joinTypePop.showAsDropDown(mine_vip_layout, 0, 0);
            CommonUtil.setListData(joinTypeAdapter, true, myFilterBean.getData(), 0, 20, 0);
        }
    }

    @Override
    public void getMyFilterFailed() {

    }

    /**
     * Binds each downline member to a row; as an inner class it opens the activity's detail dialog
     * and uses its resources.
     */
    public class MineVipAdapter extends BaseQuickAdapter<MyGroupBean.DataBean.UserDownBean, BaseViewHolder> {
        int type;

        public void setType(int type) {
            this.type = type;
        }

        public MineVipAdapter() {
            super(R.layout.item_mine_vip, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, MyGroupBean.DataBean.UserDownBean item) {
            RoundedImageView mine_vip_head = holder.itemView.findViewById(R.id.vip_user_head);
            TextView mine_vip_nick = holder.itemView.findViewById(R.id.vip_user_nick);
            TextView mine_vip_type = holder.itemView.findViewById(R.id.vip_type_text);
            TextView mine_vip_number = holder.itemView.findViewById(R.id.vip_total_people);
            TextView mine_add_time = holder.itemView.findViewById(R.id.invite_time);
            ImageView mine_vip_iv = holder.itemView.findViewById(R.id.mine_vip_iv);
            TextView mine_vip_tv = holder.itemView.findViewById(R.id.mine_vip_tv);
            LinearLayout mine_vip_view = holder.itemView.findViewById(R.id.mine_vip_view);
            // Views are looked up on every bind rather than through the holder's cache, so each
            // bind does its own lookups.
            ImageLoader.defaultWith(mContext, item.getAvatar(), mine_vip_head);
            mine_vip_nick.setText(item.getNickname());
            mine_vip_number.setText(item.getGroup_sales() + "单");
            mine_add_time.setText(item.getAddviptime());
            // Level id 1 gets the plain icon with a grey border and text; every other level gets
            // the VIP icon with an orange border and text.
            if (item.getUser_level_id() == 1) {
                mine_vip_iv.setImageResource(R.mipmap.putong);
                mine_vip_tv.setText(item.getUser_level_name());

                mine_vip_view.setBackground(getResources().getDrawable(R.drawable.white_5_515151_line_conner));
                mine_vip_tv.setTextColor(getResources().getColor(R.color.color_515151));
            } else {
                mine_vip_iv.setImageResource(R.mipmap.vip_icon);
                mine_vip_tv.setText(item.getUser_level_name());
                mine_vip_view.setBackground(getResources().getDrawable(R.drawable.white_5_fd6630_line_conner));
                mine_vip_tv.setTextColor(getResources().getColor(R.color.color_fd6630));
            }
            mine_vip_type.setText("ID：" + item.getId());
            // The listener is set on every bind, so a recycled row always opens details for the
            // item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userDetailDialog.show();
                    userDetailDialog.setData(item.getNickname(), item.getAvatar(), item.getMobile(), item.getId() + "", item.getUser_level_id(), item.getUser_level_name());
                }
            });
        }

    }


}
