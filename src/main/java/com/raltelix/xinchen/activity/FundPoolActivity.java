/*
 * Shows fund-pool figures supplied by the launching screen: the "partner" and "fund_pool_price"
 * extras fill two text views under a fixed level label. bindViews adds a text view to the title
 * bar's right side, and setListener attaches a handler that opens AboutUsActivity with type "5"
 * and a title. The back side of the title bar closes the screen.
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
import com.raltelix.xinchen.base.BaseActivity;

/**
 * 基金池
 */
public class FundPoolActivity extends BaseActivity {

    @BindView(R.id.prize_pool_titleBar)
    EasyTitleBar prize_pool_titleBar;

    @BindView(R.id.tv_mylevel)
    TextView tv_mylevel;
    @BindView(R.id.platfom_num)
    TextView platfom_num;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * These empty defaults are replaced in processLogic by getStringExtra, which returns null for
     * any extra the caller left out.
     */
    private String partner = "";
    private String fund_pool_des = "";
    private String fund_pool_price = "";
    private String user_level_id = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fund_pool);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Built in code and added to the title bar; setListener later reaches it through
        // getRightLayout(0) to attach its click handler.
        TextView right_tv = new TextView(this);
        right_tv.setText("说明");
        right_tv.setTextColor(getResources().getColor(R.color.color_333));
        right_tv.setTextSize(15);
        // setPadding takes pixels, while setTextSize(15) is read as scaled pixels.
        right_tv.setPadding(15, 0, 15, 0);
        prize_pool_titleBar.addRightView(right_tv);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        partner = getIntent().getStringExtra("partner");
        fund_pool_price = getIntent().getStringExtra("fund_pool_price");
        fund_pool_des = getIntent().getStringExtra("fund_pool_des");
        user_level_id = getIntent().getStringExtra("user_level_id");

        tv_mylevel.setText("合伙人");
        platfom_num.setText(partner);
        tv_money.setText(fund_pool_price);
    }

    @Override
    protected void setListener() {
        prize_pool_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prize_pool_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AboutUsActivity receives "type" and "title" extras to choose the rules text and
                // its heading.
                Intent intent = new Intent(FundPoolActivity.this, AboutUsActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("title", "分销规则");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
