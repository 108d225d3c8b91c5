/*
 * Opens straight into a Baidu reward video and closes itself when the video is skipped or closed.
 * bindViews calls initView, which builds and configures the ad and starts load(). The SDK then
 * calls onVideoDownloadSuccess to show the video, and onRewardVerify requests points through
 * IncentiveVideoPresenter. Only failures of that request are reported, as toasts.
 */
package com.raltelix.xinchen.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.helper.AdSettingHelper;
import com.raltelix.xinchen.presenter.IncentiveVideoPresenter;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncentiveVideoView;

public class BQTVideoActivity extends BaseMvpActivity<IncentiveVideoPresenter> implements IncentiveVideoView,RewardVideoAd.RewardVideoAdListener {
    private String TAG = "BQTVideoActivity";
    /**
     * Created in initView and afterwards only read by the SDK callbacks; onDestroy drops the
     * reference.
     */
    public RewardVideoAd mRewardVideoAd;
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
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        // The ad is loaded while the screen is being built, so opening this activity is enough to
        // start the video without a user tap.
        initView();
    }

    @Override
    public void addMoneySuccess(String result) {
        Logger.e("--广告增加积分--"+result);
        // A non-200 code shows the reply's msg as a toast; a 200 reply is silent.
        CommentResult resultBean = new Gson().fromJson(result,CommentResult.class);
        if (resultBean.getCode() != 200) {
            ToastUtils.showToast(resultBean.getMsg());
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
    public void onVideoDownloadSuccess() {
        // Called after load(). The video is shown only when isReady() is true; otherwise no
        // further load is attempted.
        Log.i(TAG, "onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.show();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        Log.i(TAG, "onVideoDownloadFailed");
    }

    @Override
    public void playCompletion() {
        Log.i(TAG, "playCompletion");
    }

    /**
     * 播放奖励验证回调，收到后请求增加积分
     *
     * @param verify 奖励验证结果
     */
    @Override
    public void onRewardVerify(boolean verify) {
        Log.i(TAG, "onRewardVerify: " + verify);
        // A false verify adds no points and is only logged.
        if (verify) {
            mvpPresenter.addMoney(this,"百青藤");
        }
    }

    @Override
    public void onAdSkip(float percent) {
        Log.i(TAG, "onSkip: " + percent);
        // Skipping finishes the activity right away, so the user returns to the previous screen.
        finish();

    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "onAdLoaded");
    }

    @Override
    public void onAdShow() {
        Log.i(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "onAdClick");
    }

    @Override
    public void onAdClose(float percent) {
        Logger.i(TAG, "onAdClose"+percent);

        // Closing the video also finishes the activity. A failure in onAdFailed only logs and
        // leaves the screen open.
        finish();
    }

    @Override
    public void onAdFailed(String reason) {
        Logger.i(TAG, "onAdFailed"+reason);

    }
    /**
     * 加载广告
     */
    private void initView() {
        setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The ad is built and loaded in one pass, once per activity instance, with no lazy reuse.
        mRewardVideoAd = new RewardVideoAd(this, "7654123", this, false);

        // Settings come from AdSettingHelper with 3 and false passed as defaults, the same as in
        // BQTADIncomeActivity.loadAdVideo.
        int confirmDialog = AdSettingHelper.getInstance().getIntFromSetting("reward_download_confirm_policy", 3);
        mRewardVideoAd.setDownloadAppConfirmPolicy(confirmDialog);

        mRewardVideoAd.setUserId("user123456");

        mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd");

        mRewardVideoAd.load();

        boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
        mRewardVideoAd.setShowDialogOnSkip(showDialog);

        boolean useRewardCountdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
        mRewardVideoAd.setUseRewardCountdown(useRewardCountdown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
