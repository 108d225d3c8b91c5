/*
 * Shows a full-screen rewarded video ad as soon as the screen starts and credits the user when the
 * ad SDK verifies the reward. processLogic builds an AdSlot and passes it to loadADVideo, whose
 * load listener attaches the interaction listener and shows the ad at once. A load error, a close
 * or a skip finishes the activity. A verified reward calls the presenter's addMoney, whose outcome
 * comes back through addMoneySuccess or addMoneyFailed.
 */
package com.raltelix.xinchen.activity;

import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.IncentiveVideoPresenter;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.IncentiveVideoView;

/**
 * 激励广告
 */
public class CSJVideoActivity extends BaseMvpActivity<IncentiveVideoPresenter> implements IncentiveVideoView{

    private String TAG = "CSJVideoActivity";
    /**
     * Created in processLogic, and loadADVideo depends on it being set first.
     */
    TTAdNative mTTAdNative;
    /**
     * Holds the loaded ad only between load and show, and is cleared right after
     * showRewardVideoAd.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Reset to false when a new ad loads and set to true once the SDK reports the video cached.
     */
    private boolean mIsLoaded = false;



    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ad_video);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The ad native object is created with this activity as its context.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Requests one unit of the named reward per verified view, with an accepted size equal to
        // the screen width and height that ScreenUtils returns.
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId("946588398")
                .setRewardName("积分") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                .setUserID("tag123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();
        loadADVideo(adslot);//激励广告
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected IncentiveVideoPresenter createPresenter() {
        return new IncentiveVideoPresenter(this);
    }

    /**
     * 加载激励广告视频
     */
    public void loadADVideo(AdSlot adSlot){
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // With no ad to show, the screen closes instead of staying blank.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A freshly loaded ad is not cached yet, and onRewardVideoCached sets this later.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // The listener is attached before showing so that no show, close or reward
                // callback is missed.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode,String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        // Only a verified reward is sent to the presenter, and an unverified one
                        // is just logged with its error code and message.
                        if (rewardVerify) {
                            mvpPresenter.addMoney(CSJVideoActivity.this, "穿山甲");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                        finish();
                    }
                });


                // The ad is shown as soon as it loads, without waiting for the cache callback, and
                // the reference is then dropped so the activity keeps no handle to an ad it has
                // already shown.
                if(mttRewardVideoAd!=null){
                    mttRewardVideoAd.showRewardVideoAd(CSJVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                }
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
            }
        });
    }



    @Override
    public void addMoneySuccess(String bean) {
        Logger.e("--广告增加积分--"+bean);
        // The reply is parsed as a CommentResult. Code 200 counts as success and shows nothing,
        // while any other code toasts the server's message.
        CommentResult commentResult = new Gson().fromJson(bean, CommentResult.class);
        if (commentResult.getCode()!=200){
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void addMoneyFailed() {
        ToastUtils.showToast("获得积分失败");
    }


}
