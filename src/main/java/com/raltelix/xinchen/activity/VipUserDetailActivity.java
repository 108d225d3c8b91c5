/*
 * Shows the details of one member, whose id comes from the launching intent's "id" extra.
 * processLogic asks the presenter for that member with the token from SharedPreferencesManager,
 * and relies on loadViewLayout having already read the id. The presenter answers through
 * getVipUserDetailSuccess with a JSON string, which is parsed and copied into the bound views, or
 * through getVipUserDetailFailed. The sales row opens UserSaleActivity for the same member.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.VipUserDetail;
import com.raltelix.xinchen.presenter.VipUserDetailPresenter;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.StatusBarUtil;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.VipUserDetailView;

public class VipUserDetailActivity extends BaseMvpActivity<VipUserDetailPresenter> implements VipUserDetailView {

    @BindView(R.id.vip_user_detail_back)
    ImageView vip_user_detail_back;
    @BindView(R.id.vip_user_head)
    RoundedImageView vip_user_head;
    @BindView(R.id.vip_user_nick)
    TextView vip_user_nick;
    @BindView(R.id.vip_user_id)
    TextView vip_user_id;
    @BindView(R.id.vip_user_business)
    ImageView vip_user_business;
    @BindView(R.id.personal_sale)
    TextView personal_sale;
    @BindView(R.id.team_sale)
    TextView team_sale;
    @BindView(R.id.vip_user_phone)
    TextView vip_user_phone;
    @BindView(R.id.vip_user_join_time)
    TextView vip_user_join_time;
    @BindView(R.id.vip_user_invite_name)
    TextView vip_user_invite_name;
    @BindView(R.id.team_director_number)
    TextView team_director_number;
    @BindView(R.id.team_manager_number)
    TextView team_manager_number;
    @BindView(R.id.team_salesman_number)
    TextView team_salesman_number;
    @BindView(R.id.vip_user_detail_sale)
    LinearLayout vip_user_detail_sale;

    /**
     * Member id from the intent, or null when the extra is absent. It is used both for the detail
     * request and for the sales screen.
     */
    private String id;
    /**
     * Holds the most recent parsed response, and is replaced on each success callback.
     */
    VipUserDetail vipUserDetail;

    @Override
    protected VipUserDetailPresenter createPresenter() {
        return new VipUserDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The id is read here so that processLogic can use it later; getStringExtra returns null
        // when the extra is missing.
        id = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_vip_user_detail);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without an id no request is sent, so the views keep their layout defaults.
        if (id != null) {
            mvpPresenter.getVipUserDetail(VipUserDetailActivity.this, SharedPreferencesManager.getToken(), id);
        }
    }

    @Override
    protected void setListener() {

        vip_user_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vip_user_detail_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipUserDetailActivity.this, UserSaleActivity.class);
                // The sales screen receives the same id, unchanged, even when it is null.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    public void getVipUserDetailSuccess(String searchMusic) {
        Gson gson = new Gson();
        // The callback argument is the raw response body, and Gson maps it onto VipUserDetail.
        vipUserDetail = gson.fromJson(searchMusic, VipUserDetail.class);
        // Only code 200 fills the views; any other code shows the server's msg instead.
        if (vipUserDetail.getCode() == 200) {
            if (vipUserDetail.getData() != null) {
                // A null avatar skips the image load, so the head view keeps whatever image it
                // already shows.
                if (vipUserDetail.getData().getAvatar() != null) {
                    ImageLoader.defaultWith(VipUserDetailActivity.this, vipUserDetail.getData().getAvatar(), vip_user_head);
                }
                vip_user_nick.setText(vipUserDetail.getData().getNickname());
                personal_sale.setText(vipUserDetail.getData().getMy_num());
                team_sale.setText(vipUserDetail.getData().getTeam_num());
                vip_user_phone.setText(vipUserDetail.getData().getMobile());
                vip_user_join_time.setText(vipUserDetail.getData().getCreate_time());
                vip_user_invite_name.setText(vipUserDetail.getData().getP_nickname());
                // Each count gets the suffix "人", so a Zr_num of 3 is shown as "3人".
                team_director_number.setText(vipUserDetail.getData().getZr_num() + "人");
                team_manager_number.setText(vipUserDetail.getData().getJl_num() + "人");
                team_salesman_number.setText(vipUserDetail.getData().getYwy_num() + "人");
                // The id is shown after the prefix "ID：", so id 57 appears as "ID：57".
                vip_user_id.setText("ID：" + vipUserDetail.getData().getId());

                // Level 1 hides the badge, levels 2 to 5 each show their own mipmap, and any other
                // level hides it. For example, level 4 shows vipdetail_tab_yezr.
                if (vipUserDetail.getData().getUser_level_id() == 1) {
                    vip_user_business.setVisibility(View.GONE);
                } else if (vipUserDetail.getData().getUser_level_id() == 2) {
                    vip_user_business.setVisibility(View.VISIBLE);
                    vip_user_business.setImageResource(R.mipmap.account_tab_vip);
                } else if (vipUserDetail.getData().getUser_level_id() == 3) {
                    vip_user_business.setVisibility(View.VISIBLE);
                    vip_user_business.setImageResource(R.mipmap.vipdetail_tab_ywy);
                } else if (vipUserDetail.getData().getUser_level_id() == 4) {
                    vip_user_business.setVisibility(View.VISIBLE);
                    vip_user_business.setImageResource(R.mipmap.vipdetail_tab_yezr);
                } else if (vipUserDetail.getData().getUser_level_id() == 5) {
                    vip_user_business.setVisibility(View.VISIBLE);
                    vip_user_business.setImageResource(R.mipmap.vipdetail_tab_ywjl);
                }else {
                    vip_user_business.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtils.showToast(vipUserDetail.getMsg());
        }
    }

    @Override
    public void getVipUserDetailFailed() {
        // Failure shows a fixed message and leaves the views as they were.
        ToastUtils.showToast("获取会员信息失败");
    }
}
