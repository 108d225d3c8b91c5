package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.MessageBean;
import com.raltelix.xinchen.presenter.MessagePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MessageView;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView{

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @BindView(R.id.message_titleBar)
    EasyTitleBar message_titleBar;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.button_wuliu)
    Button button_wuliu;
    @BindView(R.id.details_wuliu)
    TextView details_wuliu;
    @BindView(R.id.time_wuliu)
    TextView time_wuliu;
    @BindView(R.id.button_yaoqing)
    Button button_yaoqing;
    @BindView(R.id.details_yaoqing)
    TextView details_yaoqing;
    @BindView(R.id.time_yaoqing)
    TextView time_yaoqing;
    MessageBean message;

    private String type0 = "1";
    private String type1 = "2";
    private String type2 = "3";
    private String type3 = "4";

    @Override
    protected void loadViewLayout() {
     setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {
        message_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpPresenter.getAllMessage(this, SharedPreferencesManager.getToken());
    }

    @OnClick({R.id.containt, R.id.containt_wuliu, R.id.containt_yaoqing})
    public void onClick(View view) {
        switch (view.getId()) {
            // 系统通知
            case R.id.containt:
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("type", type0));
                break;
            // 邀请通知
            case R.id.containt_yaoqing:
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("type", type1));
                break;
            // 物流通知
            case R.id.containt_wuliu:
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("type", type2));
                break;
        }
    }

    @Override
    public void getAllMessageSuccess(String response) {
        Gson gson = new Gson();
        message=gson.fromJson(response, MessageBean.class);
        if (message.getCode()==200){
            if (message.getData()!=null){
                if (message.getData().getXt_num()>0){
                    button.setVisibility(View.VISIBLE);
                    if (message.getData().getXt_num()>99){
                        button.setText("99");
                    }else {
                        button.setText(message.getData().getXt_num()+"");
                    }
                }else {
                    button.setVisibility(View.GONE);
                }
                details.setText(message.getData().getXt_content());
                time.setText(message.getData().getXt_time());

                if (message.getData().getWl_num()>0){
                    button_wuliu.setVisibility(View.VISIBLE);
                    if (message.getData().getWl_num()>99){
                        button_wuliu.setText("99");
                    }else {
                        button_wuliu.setText(message.getData().getWl_num()+"");
                    }
                }else {
                    button_wuliu.setVisibility(View.GONE);
                }
                details_wuliu.setText(message.getData().getWl_content());
                time_wuliu.setText(message.getData().getWl_time());

                if (message.getData().getYq_num()>0){
                    button_yaoqing.setVisibility(View.VISIBLE);
                    if (message.getData().getYq_num()>99){
                        button_yaoqing.setText("99");
                    }else {
                        button_yaoqing.setText(message.getData().getYq_num()+"");
                    }
                }else {
                    button_yaoqing.setVisibility(View.GONE);
                }
                details_yaoqing.setText(message.getData().getYq_content());
                time_yaoqing.setText(message.getData().getYq_time());

            }
        }else {
            ToastUtils.showToast(message.getMsg());
        }
    }

    @Override
    public void getAllMessageFailed() {
        ToastUtils.showToast("获取消息失败");
    }
}
