/*
 * Shows one paged list of messages whose kind comes from the "type" intent extra. loadViewLayout
 * reads that extra and binds the views; bindViews then picks a title and adapter for that kind and
 * requests page 1, and the refresh layout's listeners request the next page or the first page
 * again. The presenter answers through getMessageListSuccess or getMessageListFailed, which stop
 * the refresh animations and then either pass the parsed data to the adapter chosen earlier or
 * step the page counter back. The type, page and refresh fields are shared between these
 * callbacks.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.InviteNotifyAdapter;
import com.raltelix.xinchen.adapter.MessageCouponAdapter;
import com.raltelix.xinchen.adapter.SystemMessageAdapter;
import com.raltelix.xinchen.adapter.WuliuAdapter;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.MessageListBean;
import com.raltelix.xinchen.presenter.MessageListPresenter;
import com.raltelix.xinchen.util.CommonUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MessageListView;

public class MessageDetailActivity extends BaseMvpActivity<MessageListPresenter> implements MessageListView {

    @BindView(R.id.message_detai_titleBar)
    EasyTitleBar message_detai_titleBar;
    @BindView(R.id.message_detail_list)
    RecyclerView message_detail_list;
    @BindView(R.id.message_detail_refresh)
    SmartRefreshLayout message_detail_refresh;
    /**
     * Raw value of the "type" extra; it is sent with every request and decides both which adapter
     * is created at bind time and which adapter receives each reply.
     */
    private String type;
    /**
     * One-based page number sent to the presenter; load-more raises it, pull-to-refresh resets it
     * to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    private  MessageListBean messageList;
    private Gson gson = new Gson();

    /**
     * Only the adapter matching type is created in bindViews; the other three stay null.
     */
    SystemMessageAdapter systemMessageAdapter;
    WuliuAdapter wuliuAdapter;
    InviteNotifyAdapter inviteNotifyAdapter;
    MessageCouponAdapter couponAdapter;

    /**
     * True when the latest successful reply is for page 1, false for any later page; passed to
     * CommonUtil.setListData with the data.
     */
    private boolean refresh = true;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Read before the views are bound so that bindViews and every later callback can branch on
        // it.
        type =  getIntent().getStringExtra("type");
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        message_detail_list.setLayoutManager(linearLayoutManager);
        // Each of the four known values gets its own title and adapter; for any other value no
        // adapter is attached, though the first request is still sent.
        if (type.equals("1")){
            message_detai_titleBar.setTitle("系统消息");
            systemMessageAdapter = new SystemMessageAdapter();
            message_detail_list.setAdapter(systemMessageAdapter);
        }else if (type.equals("3")){
            message_detai_titleBar.setTitle("物流详情");
            wuliuAdapter = new WuliuAdapter();
            message_detail_list.setAdapter(wuliuAdapter);
        }else if (type.equals("2")){
            message_detai_titleBar.setTitle("邀请通知");
            inviteNotifyAdapter = new InviteNotifyAdapter();
            message_detail_list.setAdapter(inviteNotifyAdapter);
        }else if (type.equals("4")){
            message_detai_titleBar.setTitle("优惠券");
            couponAdapter = new MessageCouponAdapter();
            message_detail_list.setAdapter(couponAdapter);
        }
        // The first request always asks for page 1, since page starts at 1.
        mvpPresenter.getMessageList(this,SharedPreferencesManager.getToken(),String.valueOf(page),type);
    }

    @Override
    protected void setListener() {
        message_detai_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        message_detail_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so a load-more from page 2 asks for page 3;
                // getMessageListFailed lowers it again if that request fails.
                page++;
                mvpPresenter.getMessageList(MessageDetailActivity.this,SharedPreferencesManager.getToken(),String.valueOf(page),type);
            }
        });
        message_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getMessageListSuccess pass refresh as true for this reply.
                page = 1;
                mvpPresenter.getMessageList(MessageDetailActivity.this,SharedPreferencesManager.getToken(),String.valueOf(page),type);
            }
        });
    }


    @Override
    public void getMessageListSuccess(String response) {
        // Both animations are stopped whichever gesture started the request, because one callback
        // serves both refresh and load-more.
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
        messageList = gson.fromJson(response,MessageListBean.class);
        // A code other than 200 shows the server's message; a 200 reply whose data is null changes
        // nothing on screen.
        if (messageList.getCode() == 200){

            if (messageList.getData() != null){
                if (page == 1){
                    refresh = true;
                }else {
                    refresh = false;
                }
                // Sends the data to the same adapter that bindViews attached for this type.
                if (type.equals("1")){
                    CommonUtil.setListData(systemMessageAdapter,refresh,messageList.getData(),0, 20, 2);
                }else if (type.equals("3")){
                    CommonUtil.setListData(wuliuAdapter,refresh,messageList.getData(),0, 20, 2);
                }else if (type.equals("2")){
                    CommonUtil.setListData(inviteNotifyAdapter,refresh,messageList.getData(),0, 20, 2);
                }else if (type.equals("4")){
                    CommonUtil.setListData(couponAdapter,refresh,messageList.getData(),0, 20, 2);
                }
            }
        }else {
            ToastUtils.showToast(messageList.getMsg());
        }
    }

    @Override
    public void getMessageListFailed() {
        message_detail_refresh.finishLoadMore();
        message_detail_refresh.finishRefresh();
        // A failed load-more asks for the same page again next time.
        if (page > 1){
            page--;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
