/*
 * Shows the signed-in user's profile page: avatar, nickname, balances, invite code and support
 * phone, with entries leading to orders, income, team, settings and more. Data arrives through
 * MinePresenter.getMyInfo, whose JSON reply reaches getMyInfoSuccess, is parsed with Gson and, on
 * code 200, stored in myInfo and drawn by setViewData. setViewData also copies many fields into
 * SharedPreferences keys and AppValues statics for use elsewhere. onResume decides whether to draw
 * the MyInfoBean handed to the constructor or fetch a fresh one, and only the first resume after
 * inflation may reuse it. Calling support goes through PermissionsUtils, which reports back via
 * permissionsResult once onRequestPermissionsResult forwards the grant.
 */
package com.raltelix.xinchen.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AccountBlanceActivity;
import com.raltelix.xinchen.activity.AddressManageActivity;
import com.raltelix.xinchen.activity.BQTADIncomeActivity;
import com.raltelix.xinchen.activity.CSJADIncomeActivity;
import com.raltelix.xinchen.activity.FundPoolActivity;
import com.raltelix.xinchen.activity.MessageActivity;
import com.raltelix.xinchen.activity.MineGroupActivity;
import com.raltelix.xinchen.activity.MineUserInfoActivity;
import com.raltelix.xinchen.activity.MyOrderActivity;
import com.raltelix.xinchen.activity.NewIncomeRecordActivity;
import com.raltelix.xinchen.activity.SecondIncomeDetailActivity;
import com.raltelix.xinchen.activity.SettingActivity;
import com.raltelix.xinchen.activity.TeamIncomeActivity;
import com.raltelix.xinchen.activity.VIPAreaActivity;
import com.raltelix.xinchen.activity.YLHADIncomeActivity;
import com.raltelix.xinchen.base.BaseMvpFragment;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.customview.CallPhoneDialog2;
import com.raltelix.xinchen.presenter.MinePresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.PermissionsUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MineVew;

import java.util.Random;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineVew {
    /**
     * One Intent is reused by every navigation click. Each case resets its target with setClass,
     * but extras from earlier clicks stay on it and travel with later launches; for example, after
     * wait_pay puts type=2, a later Settings launch still carries type=2.
     */
    Intent intent = new Intent();
    private Gson gson = new Gson();
    @BindView(R.id.mine_title)
    LinearLayout mine_title;
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;
    @BindView(R.id.mine_id)
    TextView mine_id;
    @BindView(R.id.mine_invite_code)
    TextView mine_invite_code;
    @BindView(R.id.mine_gender)
    ImageView mine_gender;
    @BindView(R.id.my_team)
    LinearLayout my_team;
    @BindView(R.id.unread_msg)
    ImageView unread_msg;
    @BindView(R.id.tv_account_money)
    TextView tv_account_money;
    @BindView(R.id.tv_fen_money)
    TextView tv_fen_money;
    @BindView(R.id.income_record)
    LinearLayout income_record;
    @BindView(R.id.prize_pool)
    LinearLayout prize_pool;
    @BindView(R.id.rlo_fenrun_money)
    RelativeLayout rlo_fenrun_money;
    @BindView(R.id.rlo_jifen_money)
    RelativeLayout rlo_jifen_money;
    @BindView(R.id.income_layout)
    LinearLayout income_layout;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    @BindView(R.id.become_vip)
    LinearLayout become_vip;
    /**
     * Created on the first granted call permission and reused on every later grant.
     */
    CallPhoneDialog2 dialog;

    /**
     * myInfo may be null or lack data; onResume then fetches from the server instead of drawing
     * it.
     */
    public MineFragment(MyInfoBean myInfo) {
        this.myInfo = myInfo;
    }

    Unbinder unbinder;
    private String phone = "";
    MyInfoBean myInfo;
    /**
     * True from layout inflation until the end of the next onResume; only while it is true may
     * onResume draw the constructor-supplied myInfo without a fetch.
     */
    private boolean isCreated = true;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The soft-input mode is set on the host activity's window, so it applies to the whole
        // activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the view is built, filling the @BindView fields and wiring the
        // @OnClick handler; unbinder keeps the handle returned for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Re-inflation sets the flag again, so the following onResume may again use myInfo without
        // fetching.
        isCreated = true;
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void setListener() {

    }

    public ImmersionBar immersionBar;

    @Override
    protected void bindViews(View view) {
        // titleBar(mine_title) lets ImmersionBar offset the title so it sits below the transparent
        // status bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar()
                .navigationBarEnable(false).titleBar(mine_title).init();
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar color is a window setting, so it is applied again whenever this fragment is
        // shown after being hidden.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The red dot follows the static unread count held by HomePageFragment and is rechecked on
        // every resume.
        if (HomePageFragment.unreadMessageCount > 0) {
            unread_msg.setVisibility(View.VISIBLE);
        } else {
            unread_msg.setVisibility(View.GONE);
        }
        Log.i("###", "token present: " + (SharedPreferencesManager.getToken() != null));
        // Trace: first resume with a myInfo that has data draws it at once with no request; first
        // resume with null or empty data fetches; every later resume (isCreated now false) always
        // fetches.
        if (isCreated == false) {
            mvpPresenter.getMyInfo(getActivity(), SharedPreferencesManager.getToken());
        } else {
            if (myInfo == null || myInfo.getData() == null) {
                mvpPresenter.getMyInfo(getActivity(), SharedPreferencesManager.getToken());
            } else {
                setViewData();
            }
        }
        isCreated = false;

    }

    @Override
    protected void processLogic() {
        // Stores -1 under xinchenaddress_id each time processLogic runs.
        SharedPreferencesManager.setValue("xinchenaddress_id", -1);
    }

    @Override
    public void getMyInfoSuccess(String data) {
        Logger.e("--个人信息-" + data);
        // Malformed JSON makes Gson throw JsonSyntaxException out of this callback.
        MyInfoBean info = gson.fromJson(data, MyInfoBean.class);
        // Only code 200 replaces myInfo and fills the views. Any other code shows the server's
        // message and keeps the previous info.
        if (info.getCode() == 200) {
            myInfo = info;
            setViewData();
        } else {
            ToastUtils.showToast(info.getMsg());
        }
    }


    /**
     * Requires myInfo and myInfo.getData() to be non-null; both call sites reach here only after
     * that check or a code-200 parse.
     */
    public void setViewData() {
        if (myInfo.getData().getAvatar() != null)
            ImageLoader.defaultWith(mContext, myInfo.getData().getAvatar(), mine_head);
        SharedPreferencesManager.setValue("xinchenuser_nick", myInfo.getData().getNickname());
        // The kefu field is turned into text with + "", so a null kefu is stored and shown as
        // "null".
        SharedPreferencesManager.setValue("xinchenkefu_phone", myInfo.getData().kefu + "");
        SharedPreferencesManager.setValue("xinchenvip_state", myInfo.getData().getUser_level_id());
        SharedPreferencesManager.setValue("xincheninvite_code", myInfo.getData().getCode());
        SharedPreferencesManager.setValue("xinchenuser_mobile", myInfo.getData().getMobile());
        SharedPreferencesManager.setValue("xinchenuser_id", myInfo.getData().getId() + "");
        AppValues.is_code = myInfo.getData().getIs_code();
        AppValues.is_wx = myInfo.getData().getIs_wx();
        AppValues.is_with_wx = myInfo.getData().getIs_with_wx();
        AppValues.with_mobile = myInfo.getData().getWith_mobile();
        // A pid of 0 shows the team entry; any other value hides it.
        if (myInfo.getData().getPid() == 0) {
            my_team.setVisibility(View.VISIBLE);

        } else {
            my_team.setVisibility(View.GONE);
        }
        mine_nick.setText(myInfo.getData().getNickname());
        mine_invite_code.setText("邀请码：" + myInfo.getData().getCode());
        money.setText(myInfo.getData().money + "");
        tv_account_money.setText(myInfo.getData().getBalance() + "");
        tv_fen_money.setText(myInfo.getData().getResale_balance() + "");
        // These AppValues statics are overwritten on every draw, so they hold the figures from the
        // latest successful profile load.
        AppValues.blance = myInfo.getData().getBalance();
        AppValues.second_price = myInfo.getData().getResale_balance();
        kefu_phone.setText(myInfo.getData().kefu + "");
        mine_id.setText("ID:" + myInfo.getData().getId());
        // phone keeps the same text shown in kefu_phone and is the number given to the call
        // dialog.
        phone = myInfo.getData().kefu + "";
        mine_gender.setVisibility(View.VISIBLE);
        // Sex 1 shows the male icon, 2 the female icon, and any other value hides the icon that
        // was just made visible.
        if (myInfo.getData().getSex() == 1) {
            mine_gender.setImageResource(R.mipmap.account_gender_male);
        } else if (myInfo.getData().getSex() == 2) {
            mine_gender.setImageResource(R.mipmap.account_gender_female);
        } else {
            mine_gender.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取我的信息失败");
    }

    /**
     * After a permission check, PermissionsUtils calls passPermissons when CALL_PHONE is granted
     * or forbitPermissons when it is denied.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            if (dialog == null) {
                // The dialog gets the phone value current at its creation, and the same instance
                // is shown on every later grant.
                dialog = new CallPhoneDialog2(getActivity(),mContext, phone);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
            dialog.show();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(getActivity(), "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Every listed id lands here; the switch picks the target screen by the clicked view's id, and
     * an id with no case does nothing.
     */
    @OnClick({R.id.mine_info, R.id.wait_pay, R.id.wait_send, R.id.wait_receive, R.id.wait_take
            , R.id.all_order, R.id.order_completed, R.id.code_copy, R.id.setting, R.id.mine_message, R.id.rlo_jifen_money
            , R.id.rlo_fenrun_money, R.id.ad_view, R.id.kefu_phone, R.id.prize_pool, R.id.my_team, R.id.to_income_detail, R.id.address_manange, R.id.llo_my_group
            , R.id.become_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llo_my_group:
                intent.setClass(mContext, MineGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_info:
                // If myInfo or its data is null the NullPointerException is caught and printed, so
                // the click does nothing visible.
                try {
                    intent.setClass(mContext, MineUserInfoActivity.class);
                    intent.putExtra("myInfo", myInfo.getData());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // MyOrderActivity receives a type code: all=1, awaiting payment=2, awaiting
            // shipping=3, awaiting receipt=4, awaiting pickup=5, completed=6.
            case R.id.wait_pay:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.wait_send:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.wait_receive:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.wait_take:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.all_order:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.order_completed:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_message:
                intent.setClass(mContext, MessageActivity.class);
                startActivity(intent);
                break;

            case R.id.rlo_jifen_money:
                // This case and the next use the activities' static start helpers with
                // getContext() instead of the shared intent.
                AccountBlanceActivity.start(getContext(),myInfo.getData().getBalance(),myInfo.getData().getFx_money());
                break;
            case R.id.rlo_fenrun_money:
                SecondIncomeDetailActivity.start(getContext());
                break;
            case R.id.ad_view:
                // getRandomNumberInRange(1, 3) returns 1, 2 or 3, so one of the three branches
                // always sets the class before startActivity.
                int randomNum = getRandomNumberInRange(1, 3);
                Logger.e("-----随机数----" + randomNum);
                if (randomNum == 1) {
                    intent.setClass(mContext, CSJADIncomeActivity.class);
                } else if (randomNum == 2) {
                    intent.setClass(mContext, BQTADIncomeActivity.class);
                } else if (randomNum == 3) {
                    intent.setClass(mContext, YLHADIncomeActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.kefu_phone:
                String[] path = {Manifest.permission.CALL_PHONE};
                // The result comes back through permissionsResult, after the system dialog if one
                // is shown, via onRequestPermissionsResult below.
                PermissionsUtils.getInstance().chekPermissions(getActivity(), path, permissionsResult);
                break;
            case R.id.code_copy:
                try {
                    // Any failure, such as null profile data, is caught and printed, and then no
                    // "copied" toast appears.
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建ClipData对象
                    ClipData clip = ClipData.newPlainText("Label", String.valueOf(myInfo.getData().getCode()));
                    //添加ClipData对象到剪切板中
                    myClipboard.setPrimaryClip(clip);
                    ToastUtils.showToast("已复制到剪切板");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.prize_pool:
                intent.setClass(mContext, FundPoolActivity.class);
                intent.putExtra("partner", myInfo.getData().getPartner());
                intent.putExtra("fund_pool_price", myInfo.getData().getFund_pool_price());
                intent.putExtra("fund_pool_des", myInfo.getData().getFund_pool_des());
                // user_level_id is sent as a String while the other extras keep their own types.
                intent.putExtra("user_level_id", myInfo.getData().getUser_level_id() + "");
                startActivity(intent);
                break;
            case R.id.my_team:
                intent.setClass(mContext, TeamIncomeActivity.class);
                startActivity(intent);
                break;
            case R.id.become_vip:
                intent.setClass(mContext, VIPAreaActivity.class);
                startActivity(intent);
                break;
            case R.id.to_income_detail:
                intent.setClass(mContext, NewIncomeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.address_manange:
                intent.setClass(mContext, AddressManageActivity.class);
                // isOrder=false is passed to AddressManageActivity, unlike a launch that sets it
                // true.
                intent.putExtra("isOrder", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results are forwarded to PermissionsUtils, which then calls passPermissons or
        // forbitPermissons on permissionsResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
//      用于申请权限之后回调
        PermissionsUtils.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);

    }

    /**
     * Returns a value in [min, max] inclusive: nextInt(max - min + 1) gives 0..max-min, and adding
     * min shifts it, so (1, 3) gives nextInt(3) + 1, that is 1..3. Equal or reversed bounds throw
     * IllegalArgumentException.
     */
    public int getRandomNumberInRange(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }
}
