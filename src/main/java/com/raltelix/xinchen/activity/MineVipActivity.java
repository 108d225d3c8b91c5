/*
 * Shows the signed-in user's two member lists, fetched through MyVipPresenter with the stored
 * token, and filters them on the device by join month and level code. A tab click sets type and
 * fetches again. getMyVipSuccess parses the JSON, fills the counters, copies zs_list into zsList
 * and pt_list into ptList as the same bean type, then loads the list for the current type into the
 * adapter. The month and level headers share one popup and one JoinTimeAdapter; filterType records
 * which header opened it. Choosing an entry rebuilds filterList from zsList or ptList, applying
 * both stored codes together.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.FilterBean;
import com.raltelix.xinchen.bean.MyVipBean;
import com.raltelix.xinchen.bean.VipUserDetailBean;
import com.raltelix.xinchen.customview.LookInviteUserDialog;
import com.raltelix.xinchen.customview.VipUserDetailDialog;
import com.raltelix.xinchen.presenter.MyVipPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MyVipVew;

import java.util.ArrayList;
import java.util.List;

/**
 * setListener attaches a listener to joinTimeAdapter, which bindViews creates, so bindViews has to
 * run before setListener.
 */
public class MineVipActivity extends BaseMvpActivity<MyVipPresenter> implements MyVipVew {
    @BindView(R.id.mine_vip_titleBar)
    EasyTitleBar mine_vip_titleBar;
    @BindView(R.id.exclusive_vip_layout)
    RelativeLayout exclusive_vip_layout;
    @BindView(R.id.ordinary_vip_layout)
    RelativeLayout ordinary_vip_layout;
    @BindView(R.id.mine_vip_list)
    RecyclerView mine_vip_list;
    @BindView(R.id.mine_vip_layout)
    LinearLayout mine_vip_layout;
    @BindView(R.id.team_sale_number)
    TextView team_sale_number;
    @BindView(R.id.mine_sale_number)
    TextView mine_sale_number;
    @BindView(R.id.exclusive_vip_line)
    View exclusive_vip_line;
    @BindView(R.id.ordinary_vip_line)
    View ordinary_vip_line;
    @BindView(R.id.exclusive_vip_text)
    TextView exclusive_vip_text;
    @BindView(R.id.ordinary_vip_text)
    TextView ordinary_vip_text;
    @BindView(R.id.join_in_time_text)
    TextView join_in_time_text;
    @BindView(R.id.join_in_time_icon)
    ImageView join_in_time_icon;
    @BindView(R.id.vip_total_num_text)
    TextView vip_total_num_text;
    @BindView(R.id.vip_total_num_icon)
    ImageView vip_total_num_icon;
    @BindView(R.id.join_in_time)
    RelativeLayout join_in_time;

    /**
     * Holds the view that CommonUtil.setListData returns when the exclusive list is loaded; only
     * that branch of getMyVipSuccess assigns it.
     */
    LinearLayout emptyLayout;
    private TextView emptyButton;

    LookInviteUserDialog dialog;
    VipUserDetailDialog userDetailDialog;

    private MineVipAdapter mineVipAdapter;
    /**
     * Tab code checked by the popup filter and by getMyVipSuccess: "1" selects zsList and "3"
     * selects ptList; the tab clicks set one of these two values.
     */
    private String type = "1";
    /**
     * Sent unchanged with every getMyVip request; nothing in this class changes it from "1".
     */
    private String filter = "1";
    private Gson gson = new Gson();
    MyVipBean myVipBean;

    /**
     * Exclusive members from the last successful response, kept unfiltered so each popup selection
     * filters from the full set again.
     */
    private List<MyVipBean.DataBean.ZsListBean> zsList = new ArrayList<>();
    /**
     * Cleared on each response and handed to the adapter when type is "2"; nothing in this class
     * adds to it.
     */
    private List<MyVipBean.DataBean.ZsListBean> zsSList = new ArrayList<>();
    /**
     * Ordinary members converted to ZsListBean, so both tabs can share MineVipAdapter and the
     * filter loop.
     */
    private List<MyVipBean.DataBean.ZsListBean> ptList = new ArrayList<>();
    private List<MyVipBean.DataBean.ZsListBean> ptSList = new ArrayList<>();

    /**
     * Result of the latest popup selection; cleared first on each selection, then handed to the
     * adapter so it replaces what the tab showed.
     */
    private List<MyVipBean.DataBean.ZsListBean> filterList = new ArrayList<>();

    /**
     * One Intent is reused for every navigation click; setClass replaces the target each time, and
     * no extras are put on it here.
     */
    Intent intent = new Intent();
    /**
     * 1 when the join-time header opened the popup, 2 when the level header did; the popup item
     * click reads it to decide whether the chosen code goes into joinTimeCode or userLevelCode.
     */
    private int filterType = 1;
    /**
     * Empty until a month is chosen; empty and "0" both mean no month filter. Other values are
     * codes from sexResult1, compared as strings with each item's month.
     */
    private String joinTimeCode = "";
    /**
     * Empty or "0" means no level filter; any other code is parsed with Integer.parseInt and
     * compared with user_level_id. Both codes stay set across selections, so choosing a level
     * keeps the month chosen earlier.
     */
    private String userLevelCode = "";

    /**
     * Level choices offered when the level header opens the popup; built in setData.
     */
    List<FilterBean> sexResult;
    /**
     * Month choices offered when the join-time header opens the popup; built in setData.
     */
    List<FilterBean> sexResult1;

    PopupWindow joinTimePup;
    JoinTimeAdapter joinTimeAdapter;
    private RecyclerView joinTimeList;
    private VipUserDetailBean vipUserDetail;

    @Override
    protected MyVipPresenter createPresenter() {
        return new MyVipPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_vip);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's layout_width and layout_height are not applied;
        // the popup's size comes from the constructor below.
        View mview = layoutInflater.inflate(R.layout.pup_recyleview_list_, null);
        // Full screen width and content height; the last argument makes the popup focusable, so it
        // takes touch and key input while shown.
        joinTimePup = new PopupWindow(
                mview,
                ScreenUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置弹框背景
        joinTimePup.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set and outside touch enabled, a tap outside the popup
        // dismisses it.
        joinTimePup.setFocusable(true);
        joinTimePup.setOutsideTouchable(true);
        joinTimePup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        joinTimePup.update();
        // The month and level list inside the popup; its layout manager and adapter are attached
        // at the end of this method.
        joinTimeList = joinTimePup.getContentView().findViewById(R.id.recyleview_month);
        View view_cancel = joinTimePup.getContentView().findViewById(R.id.dissmiss);
        // The cancel view is optional in the layout; without it the popup closes only by an
        // outside tap or after a choice.
        if (view_cancel != null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinTimePup.dismiss();
                }
            });
        }

        // One adapter serves both the month and the level choices; each header click swaps in its
        // own data.
        joinTimeAdapter = new JoinTimeAdapter();
        joinTimeList.setLayoutManager(new LinearLayoutManager(this));
        joinTimeList.setAdapter(joinTimeAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The response handler loads lists into mineVipAdapter, which is created and attached to
        // the RecyclerView just below.
        mvpPresenter.getMyVip(this, SharedPreferencesManager.getToken(), filter);
        mineVipAdapter = new MineVipAdapter();
        mine_vip_list.setAdapter(mineVipAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_vip_list.setLayoutManager(layoutManager);
        dialog = new LookInviteUserDialog(this);
        // requestWindowFeature has to be called before the dialog adds its content; the
        // transparent window background lets the dialog's own layout show its shape.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        userDetailDialog = new VipUserDetailDialog(this);
        userDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        userDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setData();
    }

    /**
     * 设置数据
     */
    public void setData(){
        // Month entries: code "0" clears the month filter, and codes "1" to "12" are matched as
        // strings against each item's month.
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

        // Level entries: code "0" clears the level filter, and codes "3" to "5" are compared with
        // user_level_id, the same levels MineVipAdapter marks with the ywy, ywzr and ywjl icons.
        sexResult = new ArrayList<>();
        sexResult.add(new FilterBean("0", "全部"));
        sexResult.add(new FilterBean("3", "业务员"));
        sexResult.add(new FilterBean("4", "业务主任"));
        sexResult.add(new FilterBean("5", "业务经理"));

    }

    @Override
    protected void setListener() {
        mine_vip_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left area closes this screen.
                MineVipActivity.this.finish();
            }
        });
        if (emptyButton != null) {
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        joinTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts empty so only items matching the new selection are shown, never items
                // kept from an earlier one.
                filterList.clear();
                // Code "0" resets the header to its default label, grey text and down arrow; any
                // other code shows the chosen name in red with the up arrow.
                if (filterType == 1) {
                    joinTimeCode = joinTimeAdapter.getData().get(position).getCode();
                    if (joinTimeAdapter.getData().get(position).getCode().equals("0")) {
                        join_in_time_text.setText("加入时间");
                        join_in_time_icon.setImageResource(R.mipmap.vip_button_down);
                        join_in_time_text.setTextColor(getResources().getColor(R.color.color_757575));
                    } else {
                        join_in_time_text.setText(joinTimeAdapter.getData().get(position).getName());
                        join_in_time_text.setTextColor(getResources().getColor(R.color.color_d53625));
                        join_in_time_icon.setImageResource(R.mipmap.vip_button_up);
                    }

                } else {
                    userLevelCode = joinTimeAdapter.getData().get(position).getCode();
                    if (joinTimeAdapter.getData().get(position).getCode().equals("0")) {
                        vip_total_num_text.setText("职称");
                        vip_total_num_icon.setImageResource(R.mipmap.vip_button_down);
                        vip_total_num_text.setTextColor(getResources().getColor(R.color.color_757575));
                    } else {
                        vip_total_num_text.setText(joinTimeAdapter.getData().get(position).getName());
                        vip_total_num_text.setTextColor(getResources().getColor(R.color.color_d53625));
                        vip_total_num_icon.setImageResource(R.mipmap.vip_button_up);
                    }
                }


                // An empty or "0" code skips that condition. Example: month "3" with level "0"
                // keeps items whose month is "3"; month "3" with level "4" keeps only items with
                // month "3" and user_level_id 4; both unset copies the whole list.
                if (type.equals("1")) {
                    //专属会员
                    for (int i = 0; i < zsList.size(); i++) {
                        if (joinTimeCode.equals("0") || joinTimeCode.equals("")) {
                            if (userLevelCode.equals("0") || userLevelCode.equals("")) {
                                //全部的
                                filterList.add(zsList.get(i));
                            } else {
                                //筛选status
                                if (Integer.parseInt(userLevelCode) == zsList.get(i).getUser_level_id()) {
                                    filterList.add(zsList.get(i));
                                }
                            }
                        } else {
                            if (userLevelCode.equals("0") || userLevelCode.equals("")) {
                                //筛选时间
                                if (joinTimeCode.equals(zsList.get(i).getMonth())) {
                                    filterList.add(zsList.get(i));
                                }
                            } else {
                                //筛选 status and  时间
                                if (joinTimeCode.equals(zsList.get(i).getMonth()) && Integer.parseInt(userLevelCode) == zsList.get(i).getUser_level_id()) {
                                    filterList.add(zsList.get(i));
                                }
                            }

                        }
                    }
                    // The tab label now shows the filtered count instead of the server total until
                    // the next response resets it.
                    exclusive_vip_text.setText("专属会员  (" + filterList.size() + ")");

                } else if (type.equals("3")) {
                    // Same four-way filter as the exclusive branch, applied to ptList.
                    for (int i = 0; i < ptList.size(); i++) {
                        //PTBEAN
                        if (joinTimeCode.equals("0") || joinTimeCode.equals("")) {
                            if (userLevelCode.equals("0") || userLevelCode.equals("")) {
                                //全部的
                                filterList.add(ptList.get(i));
                            } else {
                                //筛选status
                                if (Integer.parseInt(userLevelCode) == ptList.get(i).getUser_level_id()) {
                                    filterList.add(ptList.get(i));
                                }
                            }
                        } else {
                            if (userLevelCode.equals("0") || userLevelCode.equals("")) {
                                //筛选时间
                                if (joinTimeCode.equals(ptList.get(i).getMonth())) {
                                    filterList.add(ptList.get(i));
                                }
                            } else {
                                //筛选 status and  时间
                                if (joinTimeCode.equals(ptList.get(i).getMonth()) && Integer.parseInt(userLevelCode) == ptList.get(i).getUser_level_id()) {
                                    filterList.add(ptList.get(i));
                                }
                            }

                        }
                    }
                    ordinary_vip_text.setText("普通会员  (" + filterList.size() + ")");
                }

                // The filtered list replaces the adapter's data, then the popup closes.
                CommonUtil.setListData(mineVipAdapter, true, filterList, 0, 20, 8);
                joinTimePup.dismiss();

            }
        });

    }

    @OnClick({R.id.team_sale_layout, R.id.mine_sale_layout, R.id.exclusive_vip_layout, R.id.ordinary_vip_layout, R.id.vip_total_num, R.id.join_in_time, R.id.to_vip_search, R.id.look_over_invite_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.team_sale_layout:
                // Both sales entries open MineSaleActivity with no extras on the shared intent.
                intent.setClass(MineVipActivity.this, MineSaleActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_sale_layout:
                intent.setClass(MineVipActivity.this, MineSaleActivity.class);
                startActivity(intent);
                break;
            case R.id.exclusive_vip_layout:
                // Marks the exclusive tab as selected and fetches again. getMyVipSuccess then
                // loads the full zsList; the stored month and level codes are kept and apply again
                // at the next popup choice.
                exclusive_vip_layout.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_left));
                ordinary_vip_layout.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                exclusive_vip_text.setTextColor(getResources().getColor(R.color.color_333));
                ordinary_vip_text.setTextColor(getResources().getColor(R.color.color_757575));
                ordinary_vip_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                exclusive_vip_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                type = "1";
                mvpPresenter.getMyVip(this, SharedPreferencesManager.getToken(), filter);
                break;
            case R.id.ordinary_vip_layout:
                // Mirror of the exclusive tab: marks the ordinary tab as selected, sets type to
                // "3" and fetches again so ptList is rebuilt and shown.
                ordinary_vip_layout.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_left));
                exclusive_vip_layout.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                exclusive_vip_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordinary_vip_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                exclusive_vip_text.setTextColor(getResources().getColor(R.color.color_757575));
                ordinary_vip_text.setTextColor(getResources().getColor(R.color.color_333));
                type = "3";
                mvpPresenter.getMyVip(this, SharedPreferencesManager.getToken(), filter);
                break;
            case R.id.join_in_time:
                //加入时间
                filterType = 1;
                joinTimePup.showAsDropDown(mine_vip_layout, 0, 0);
                CommonUtil.setListData(joinTimeAdapter, true, sexResult1, 0, 20, 0);
                break;
            case R.id.vip_total_num:
                //职称
                filterType = 2;
                joinTimePup.showAsDropDown(mine_vip_layout, 0, 0);
                CommonUtil.setListData(joinTimeAdapter, true, sexResult, 0, 20, 0);
                break;
            case R.id.to_vip_search:
                // Opens VipSearchActivity through the shared intent, with no extras added here.
                intent.setClass(MineVipActivity.this, VipSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.look_over_invite_people:
                // myVipBean is assigned only in getMyVipSuccess. Nothing is shown until a response
                // with non-null data has been parsed.
                if (myVipBean == null || myVipBean.getData() == null) {
                    break;
                }
                // Shows the dialog, then fills it with the p_ fields from the last response; p_id
                // becomes a string by concatenation with "".
                userDetailDialog.show();
                userDetailDialog.setData(myVipBean.getData().getP_nickname(), myVipBean.getData().getP_avatar(), myVipBean.getData().getP_mobile(), "" + myVipBean.getData().getP_id(), myVipBean.getData().getP_user_level_id(), myVipBean.getData().getP_user_level_name());
                break;
        }
    }

    @Override
    public void getMyVipSuccess(String result) {
        // The parsed object stays in myVipBean for the invite dialog, whatever code the server
        // returned.
        myVipBean = gson.fromJson(result, MyVipBean.class);
        if (myVipBean.getCode() == 200) {
            if (myVipBean.getData() != null) {
                team_sale_number.setText(myVipBean.getData().getTeam_num());
                mine_sale_number.setText(myVipBean.getData().getMy_num());
                exclusive_vip_text.setText("专属会员  (" + myVipBean.getData().getZs_vip_num() + ")");
                ordinary_vip_text.setText("普通会员  (" + myVipBean.getData().getPt_vip_num() + ")");

                // Each list is cleared before refilling, so fetching again on a tab click does not
                // pile up duplicate entries.
                zsList.clear();
                zsList.addAll(myVipBean.getData().getZs_list());

                zsSList.clear();


                ptList.clear();
                // Each ordinary member is copied field by field into a ZsListBean, so ptList can
                // share the adapter and the filter loop with zsList; any field not copied here
                // keeps its default value.
                for (int i = 0; i < myVipBean.getData().getPt_list().size(); i++) {
                    MyVipBean.DataBean.ZsListBean obj = new MyVipBean.DataBean.ZsListBean();
                    obj.setAvatar(myVipBean.getData().getPt_list().get(i).getAvatar());
                    obj.setCreate_time(myVipBean.getData().getPt_list().get(i).getCreate_time());
                    obj.setDep(myVipBean.getData().getPt_list().get(i).getDep());
                    obj.setId(myVipBean.getData().getPt_list().get(i).getId());
                    obj.setNickname(myVipBean.getData().getPt_list().get(i).getNickname());
                    obj.setP_name(myVipBean.getData().getPt_list().get(i).getP_name());
                    obj.setPid(myVipBean.getData().getPt_list().get(i).getPid());
                    obj.setVip_num(myVipBean.getData().getPt_list().get(i).getVip_num());
                    obj.setUser_level_id(myVipBean.getData().getPt_list().get(i).getUser_level_id());
                    obj.setMonth(myVipBean.getData().getPt_list().get(i).getMonth());
                    ptList.add(obj);
                }


                ptSList.clear();
                // Loads the current tab's list without filters. Only the exclusive branch keeps
                // the returned empty-state view.
                if (type.equals("1")) {
                    emptyLayout = CommonUtil.setListData(mineVipAdapter, true, zsList, 0, 20, 8);
                } else if (type.equals("2")) {
                    CommonUtil.setListData(mineVipAdapter, true, zsSList, 0, 20, 8);
                } else if (type.equals("3")) {
                    CommonUtil.setListData(mineVipAdapter, true, ptList, 0, 20, 8);
                } else if (type.equals("4")) {
                    CommonUtil.setListData(mineVipAdapter, true, ptSList, 0, 20, 8);
                }
            }
        } else {
            // On a non-200 code only the server message is shown; the earlier lists and counters
            // stay as they were.
            ToastUtils.showToast(myVipBean.getMsg());
        }
    }

    @Override
    public void getMyVipFailed() {

    }

    @Override
    public void getMyVipUserDetailSuccess(String result) {
        // The parsed detail is kept in vipUserDetail; a non-200 code shows the server message.
        vipUserDetail = gson.fromJson(result, VipUserDetailBean.class);
        if (vipUserDetail.getCode() == 200) {
            vipUserDetail.getData();
        } else {
            ToastUtils.showToast(vipUserDetail.getMsg());
        }
    }

    @Override
    public void getMyVipUserDetailFailed() {
        ToastUtils.showToast("获取用户详情失败");
    }

    /**
     * Renders member rows for both tabs. As an inner class it can call the activity's
     * startActivity from a row click.
     */
    public class MineVipAdapter extends BaseQuickAdapter<MyVipBean.DataBean.ZsListBean, BaseViewHolder> {
        int type;

        public MineVipAdapter() {
            // Starts with an empty list; rows arrive later through CommonUtil.setListData.
            super(R.layout.item_mine_vip, new ArrayList<MyVipBean.DataBean.ZsListBean>());
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyVipBean.DataBean.ZsListBean item) {
            RoundedImageView vip_user_head = helper.itemView.findViewById(R.id.vip_user_head);
            TextView vip_user_nick = helper.itemView.findViewById(R.id.vip_user_nick);
            TextView vip_type_text = helper.itemView.findViewById(R.id.vip_type_text);
            TextView vip_total_people = helper.itemView.findViewById(R.id.vip_total_people);
            ImageLoader.defaultWith(mContext, item.getAvatar(), vip_user_head);
            vip_user_nick.setText(item.getNickname());
            // Concatenating with "" gives setText a String; a bare int would be read as a resource
            // id.
            vip_total_people.setText(item.getVip_num() + "");


            // Levels 2 to 5 get a badge to the right of the nickname. Level 1 and unknown levels
            // clear the drawable, which matters because row views are recycled and would otherwise
            // keep an earlier row's badge.
            if (item.getUser_level_id() == 1) {
                vip_user_nick.setCompoundDrawables(null, null, null, null);
            } else if (item.getUser_level_id() == 2) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.account_tab_vip);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the badge would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vip_user_nick.setCompoundDrawables(null, null, drawable, null);
            } else if (item.getUser_level_id() == 3) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.vip_tab_ywy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vip_user_nick.setCompoundDrawables(null, null, drawable, null);
            } else if (item.getUser_level_id() == 4) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.vip_tab_ywzr);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vip_user_nick.setCompoundDrawables(null, null, drawable, null);
            } else if (item.getUser_level_id() == 5) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.vip_tab_ywjl);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vip_user_nick.setCompoundDrawables(null, null, drawable, null);
            } else {
                vip_user_nick.setCompoundDrawables(null, null, null, null);
            }


            // A row click opens VipUserDetailActivity with the member id as the string extra "id".
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VipUserDetailActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);

                }
            });

        }
    }
}
