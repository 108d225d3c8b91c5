/*
 * Shows the user's ad earnings and lets the user earn points by watching reward videos, with a
 * banner ad in the express container. Each onResume asks the presenter for earnings, and
 * getADIncomeSuccess writes today's, the remaining and the monthly figures into three text views.
 * Tapping incentive_video creates the reward video ad once and loads it. onVideoCached then shows
 * the video if it is still fresh, and onReward asks the presenter to add points, with the outcome
 * reported through addMoneySuccess or addMoneyFailed. A text view added to the title bar opens
 * WatchRecordActivity with the saved user id.
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.ADIncomeBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.ADIncomePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ADIncomeView;

import java.util.Map;

/**
 * 广告收益
 * */
public class YLHADIncomeActivity extends BaseMvpActivity<ADIncomePresenter> implements ADIncomeView, UnifiedBannerADListener, RewardVideoADListener {

    @BindView(R.id.remaining_watch_num)
    TextView remaining_watch_num;
    @BindView(R.id.today_watch_num)
    TextView today_watch_num;
    @BindView(R.id.month_watch_num)
    TextView month_watch_num;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.ad_income_titleBar)
    EasyTitleBar ad_income_titleBar;
    private Gson gson = new Gson();
    ViewGroup bannerContainer;
    /**
     * The current banner; processLogic replaces any existing one, and onDestroy destroys it.
     */
    UnifiedBannerView bv;
    TextView record;
    
    /**
     * Created on the first incentive-video tap and reused for every later load.
     */
    RewardVideoAD rewardVideoAD;
    private String TAG = "YLHVideoActivity";

    @Override
    protected ADIncomePresenter createPresenter() {
        return new ADIncomePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ad_income);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // setListener dereferences record, so this text view must be created here before listeners
        // are set.
        record = new TextView(this);
        record.setPadding(15, 0, 15, 0);
        record.setText("记录");
        record.setTextColor(getResources().getColor(R.color.color_333));
        record.setTextSize(15);
        ad_income_titleBar.addRightView(record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Earnings are fetched on every resume, so coming back from a video or the record screen
        // shows updated figures.
        mvpPresenter.getADIncome(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (bv != null){
            mExpressContainer.removeView(bv);
            bv.destroy();
        }
        // The banner reports its events to this activity's UnifiedBannerADListener methods; it is
        // attached to the container before loadAD starts the request.
        bv = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", this);
        mExpressContainer.addView(bv, getUnifiedBannerLayoutParams());
        bv.loadAD();
    }

    /**
     * Keeps the banner at a 6.4:1 ratio using the full screen width, e.g. a width of 1080 px gives
     * a height of 1080 / 6.4 = 168.75, rounded to 169 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    @Override
    protected void setListener() {
        ad_income_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(YLHADIncomeActivity.this, WatchRecordActivity.class);
                // Passes the id stored under xinchenuser_id in shared preferences as the userId
                // extra.
                intent.putExtra("userId", SharedPreferencesManager.getValue("xinchenuser_id"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @OnClick(R.id.incentive_video)
    public void onViewClicked(View view) {
        // Only the incentive_video id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.incentive_video:
                loadADVideo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }

    ADIncomeBean adIncomeBean;

    @Override
    public void getADIncomeSuccess(String result) {
        Logger.e("--广告收益--" + result);
        adIncomeBean = gson.fromJson(result, ADIncomeBean.class);
        // Only code 200 with non-null data updates the three counters; any other code shows the
        // server's msg as a toast.
        if (adIncomeBean.getCode() == 200) {
            if (adIncomeBean.getData() != null) {
                today_watch_num.setText(adIncomeBean.getData().getMy().getLookmoney() + "");
                remaining_watch_num.setText(adIncomeBean.getData().getMy().getCanlookmoney() + "");
                month_watch_num.setText(adIncomeBean.getData().getMy().getMymoney() + "");
            }
        } else {
            ToastUtils.showToast(adIncomeBean.getMsg());
        }
    }

    @Override
    public void getADIncomeFailed() {
        ToastUtils.showToast("获取失败");
    }

    @Override
    public void addMoneySuccess(String result) {
        Logger.e("--广告增加积分--" + result);
        // A successful reply is silent; only a non-200 code shows the server message.
        CommentResult commentResult = new Gson().fromJson(result, CommentResult.class);
        if (commentResult.getCode() != 200) {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void addMoneyFailed() {
        ToastUtils.showToast("获得积分失败");
    }

    @Override
    public void onNoAD(AdError error) {
        // A banner with no ad is only logged; no toast is shown.
        Logger.e("--getErrorCode--" + error.getErrorCode());
        Logger.e("--getErrorMsg--" + error.getErrorMsg());
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADLoad() {

    }
    
    /**
     * Each tap starts a fresh load on the same RewardVideoAD; showing happens later in
     * onVideoCached, not here.
     */
    public void loadADVideo(){
        if (rewardVideoAD == null) {
            rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this);
        }
        rewardVideoAD.loadAD();
    }

    @Override
    public void onVideoCached() {

        // Show the cached video only if it was not shown yet and will not expire within a second
        if (!rewardVideoAD.hasShown()) {
            // For example, with elapsedRealtime at 50,000 ms and an expiry of 50,800 ms, the test
            // 50,000 < 49,800 fails, so a new load is started instead of showing the video.
            long delta = 1000;
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {

                rewardVideoAD.showAD();
            } else {
                rewardVideoAD.loadAD();
            }
        } else {
            // A video that was already shown is not played again; a new load is requested instead.
            rewardVideoAD.loadAD();
        }
    }

    @Override
    public void onADShow() {

        Log.i(TAG, "onADShow");

    }

    @Override
    public void onADExpose() {

        Log.i(TAG, "onADExpose");

    }

    @Override
    public void onReward(Map<String, Object> map) {

        Log.i(TAG, "onReward");
        // Points are requested once the reward is granted. The label "优量汇" is sent as the source.
        mvpPresenter.addMoney(this, "优量汇");

    }

    @Override
    public void onADClick() {

        Log.i(TAG, "onADClick");

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {

        Log.i(TAG, "onADClose");

    }

    @Override
    public void onError(AdError error) {

        // Unlike the banner's onNoAD, a reward video error also shows a toast to the user.
        Logger.e("--getErrorCode--" + error.getErrorCode());
        Logger.e("--getErrorMsg--" + error.getErrorMsg());
        ToastUtils.showToast("加载激励视频错误");
    }
}
