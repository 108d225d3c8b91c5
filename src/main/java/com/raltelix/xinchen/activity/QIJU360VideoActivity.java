/*
 * The ad is created in processLogic and loaded straight away. Its load callback shows it, a
 * verified reward asks the presenter to add points with the tag "360", and closing or skipping the
 * video finishes the activity. The presenter's reply lands in addMoneySuccess or addMoneyFailed,
 * and the user only sees a message if a toast is raised there.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.IncentiveVideoPresenter;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncentiveVideoView;

/**
 * Hosts activity_ad_video: plays one rewarded video, asks for points on a verified reward and
 * closes with the video.
 */
public class QIJU360VideoActivity extends BaseMvpActivity<IncentiveVideoPresenter> implements IncentiveVideoView {

    private String TAG = QIJU360VideoActivity.class.getSimpleName();

    /**
     * Assigned in processLogic and read from onAdLoaded, which can only show the ad once this
     * field holds it.
     */
    public RewardVideoAd mRewardVideoAd;

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected IncentiveVideoPresenter createPresenter() {
        return new IncentiveVideoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ad_video);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The listener refers back to mRewardVideoAd. That works because the callbacks come only
        // after load(), and load() runs once this assignment has finished.
        mRewardVideoAd = new RewardVideoAd(this, "7654123", new RewardVideoAd.RewardVideoAdListener() {
            // With verify false no points request is sent, but the activity still closes on close
            // or skip.
            @Override public void onRewardVerify(boolean verify) { if (verify) mvpPresenter.addMoney(QIJU360VideoActivity.this, "360"); }
            @Override public void onAdClose(float playScale) { finish(); }
            @Override public void onAdSkip(float playScale) { finish(); }
            // A load failure is only logged. No finish or toast follows, so the activity stays
            // open with nothing shown.
            @Override public void onAdFailed(String reason) { Logger.i(TAG, "onAdFailed" + reason); }
            @Override public void onAdShow() { }
            @Override public void onAdClick() { }
            @Override public void onVideoDownloadSuccess() { }
            @Override public void onVideoDownloadFailed() { }
            @Override public void playCompletion() { }
            @Override public void onAdLoaded() { if (mRewardVideoAd != null) mRewardVideoAd.show(); }
        }, false);
        mRewardVideoAd.load();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void addMoneySuccess(String result) {
        Logger.e("--广告增加积分--" + result);
        CommentResult commentResult = new Gson().fromJson(result, CommentResult.class);
        // A 200 reply stays silent; only other codes toast the server's msg.
        if (commentResult.getCode() != 200) {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void addMoneyFailed() {
        ToastUtils.showToast("获得积分失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy only drops the reference and calls no release method on the ad object.
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }
}
