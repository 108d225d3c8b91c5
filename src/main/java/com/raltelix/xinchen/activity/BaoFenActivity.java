/*
 * Shows two VIP time strings passed in by the caller and links to VIPAreaActivity. loadViewLayout
 * reads the addVipTime and VipTime extras before inflating the layout, bindViews writes them into
 * two TextViews, and setListener wires the back button and the to_baofen button. This screen needs
 * no presenter of its own, so a plain BasePresenter is created.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.BasePresenter;

public class BaoFenActivity extends BaseMvpActivity {
    @BindView(R.id.baofen_titleBar)
    EasyTitleBar baofen_titleBar;
    @BindView(R.id.become_vip_time)
    TextView become_vip_time;
    @BindView(R.id.baofen_effective_time)
    TextView baofen_effective_time;
    @BindView(R.id.to_baofen)
    TextView to_baofen;
    private String addVipTime;
    private String VipTime;
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // The extras are read here so the fields are set before bindViews uses them; a missing
        // extra gives null.
        addVipTime = getIntent().getStringExtra("addVipTime");
        VipTime = getIntent().getStringExtra("VipTime");
        setContentView(R.layout.activity_baofen);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        baofen_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaoFenActivity.this.finish();
            }
        });
        to_baofen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens VIPAreaActivity with no extras and keeps this screen on the back stack.
                Intent intent = new Intent(BaoFenActivity.this,VIPAreaActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void bindViews() {
        // A null extra leaves the layout's own text in place.
        if (addVipTime != null) {
            become_vip_time.setText(addVipTime);
        }
        if (VipTime != null) {
            baofen_effective_time.setText(VipTime);
        }
    }
}
