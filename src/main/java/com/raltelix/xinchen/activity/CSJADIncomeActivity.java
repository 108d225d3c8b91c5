/*
 * Shows the user's ad-watch figures, fetched from the server on every resume, keeps a banner ad in
 * a container half the screen width high, and plays a rewarded video ad when the incentive view is
 * tapped. processLogic requests banner ads once; the first one returned gets its listeners from
 * bindAdListener and, once rendered, replaces whatever the container held. Tapping the incentive
 * view builds the video loader and its AdSlot on first use and reuses them later, and loadADVideo
 * shows each loaded video straight away. When the SDK verifies the reward, the presenter's
 * addMoney runs and its reply reaches addMoneySuccess. A "记录" title-bar item opens
 * WatchRecordActivity with the stored user id.
 */
package com.raltelix.xinchen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.ADIncomeBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.presenter.ADIncomePresenter;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ADIncomeView;

import java.util.List;

public class CSJADIncomeActivity extends BaseMvpActivity<ADIncomePresenter> implements ADIncomeView {

    private String TAG = "CSJADIncomeActivity";
    @BindView(R.id.ad_income_titleBar)
    EasyTitleBar ad_income_titleBar;
    @BindView(R.id.today_watch_num)
    TextView today_watch_num;
    @BindView(R.id.remaining_watch_num)
    TextView remaining_watch_num;
    @BindView(R.id.month_watch_num)
    TextView month_watch_num;

    ADIncomeBean adIncomeBean;
    TTAdNative videoAdNative;

    AdSlot adSlot;
    private TTRewardVideoAd mttRewardVideoAd;

    TextView record;
    private Gson gson = new Gson();

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    TTAdNative mTTAdNative;
    TTNativeExpressAd mTTAd;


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
        // Sizes the container to the full display width and half that height, e.g. 1080 px wide
        // gives 540 px tall, the same 2:1 ratio requested for the banner in processLogic.
        int screenwidth = ((Activity) mExpressContainer.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = mExpressContainer.getLayoutParams();
        layoutParams.width = screenwidth;
        layoutParams.height = screenwidth / 2;
        mExpressContainer.setLayoutParams(layoutParams);
        // Created in code rather than bound from the layout; setListener attaches a click handler
        // to it, so this has to run before that.
        record = new TextView(this);
        record.setPadding(15, 0, 15, 0);
        record.setText("记录");
        record.setTextColor(getResources().getColor(R.color.color_333));
        record.setTextSize(15);
        ad_income_titleBar.addRightView(record);
    }

    /**
     * Set when a banner ad arrives; the render callbacks log the milliseconds elapsed since then.
     */
    private long startTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the figures update after returning from another screen.
        mvpPresenter.getADIncome(this);

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // This local AdSlot shadows the adSlot field, which is kept for the rewarded video
        // request.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("946588407")
                .setSupportDeepLink(true)
                //请求广告数量为1到3条
                .setAdCount(3)
                //期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) / 2)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.e("--message--" + s);
                Logger.e("--code--" + i);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // An empty or null result leaves the container as laid out; of the up to three ads
                // returned only the first is used, with a 3000 ms slide interval.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTAd = list.get(0);
                mTTAd.setSlideIntervalTime(3000);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();

                if (mTTAd != null) {

                    // Rendering is asynchronous; the ad view reaches the container only in
                    // onRenderSuccess.
                    mTTAd.render();

                }

            }

        });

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
                intent.setClass(CSJADIncomeActivity.this, WatchRecordActivity.class);
                intent.putExtra("userId", SharedPreferencesManager.getValue("xinchenuser_id"));
                startActivity(intent);
            }
        });

    }


    @OnClick({R.id.incentive_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.incentive_video:

                //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
                if (videoAdNative == null) {
                    videoAdNative = TTAdSdk.getAdManager().createAdNative(this);
                }

                //step2:创建激励视频广告请求参数AdSlot,具体参数含义参考文档
                if (adSlot == null) {
                    adSlot = new AdSlot.Builder()
                            .setCodeId("946588398") //广告位id
                            .setRewardName("积分") //奖励的名称
                            .setRewardAmount(1)  //奖励的数量
                            .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this))
                            .setUserID("tag123")//用户id,必传参数
                            .setMediaExtra("media_extra") //附加参数，可选
                            .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                            .build();
                }
                //step3:加载广告
                loadADVideo(adSlot);

                break;
            default:
                break;
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.e("广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.e("广告展示");


            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Logger.e(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Logger.e("渲染成功");
                // Clears any earlier banner view so the container holds only the newly rendered
                // one.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        // Download callbacks are attached only to ads whose interaction type is download; all
        // others return once the express listener is set.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Logger.e("点击开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.e("下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.e("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.e("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.e("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.e("点击安装");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //step6:在不需要时调用ad.destroy()方法
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    @Override
    public void getADIncomeSuccess(String data) {
        Logger.e("--广告收益--" + data);
        adIncomeBean = gson.fromJson(data, ADIncomeBean.class);
        // Figures are shown only for code 200 with non-null data; a null data field leaves the
        // previous texts unchanged.
        if (adIncomeBean.getCode() == 200) {
            if (adIncomeBean.getData() != null) {
                // Concatenating with "" turns each value into a String, so setText takes the text
                // overload whatever the numeric type.
                today_watch_num.setText("" + adIncomeBean.getData().getMy().getLookmoney());
                remaining_watch_num.setText("" + adIncomeBean.getData().getMy().getCanlookmoney());
                month_watch_num.setText("" + adIncomeBean.getData().getMy().getMymoney());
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
    public void addMoneySuccess(String data) {
        Logger.e("--广告增加积分--" + data);
        CommentResult commentResult = new Gson().fromJson(data, CommentResult.class);

        // Success is silent and only a non-200 code shows the server message; the figures on
        // screen are not refreshed here but on the next onResume.
        if (commentResult.getCode() != 200) {
            ToastUtils.showToast(commentResult.getMsg());
        }
    }

    @Override
    public void addMoneyFailed() {
        ToastUtils.showToast("获得积分失败");
    }

    /**
     * Requires videoAdNative to be set already, which onViewClicked does before calling this.
     */
    public void loadADVideo(AdSlot adSlot) {
        videoAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load failure is shown as a toast; String.valueOf turns a null message into
                // "null" instead of throwing.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ToastUtils.showToast(String.valueOf(message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        // Points are requested only when the SDK reports rewardVerify as true,
                        // passing the fixed string "穿山甲" to the presenter.
                        if (rewardVerify) {
                            mvpPresenter.addMoney(CSJADIncomeActivity.this, "穿山甲");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });

                // The video is shown as soon as it loads, not from the cache callback, and the
                // field is cleared afterwards so the same loaded ad is not shown again from here.
                if (mttRewardVideoAd != null) {
                    String scenes = "scenes_test";
                    mttRewardVideoAd.showRewardVideoAd(CSJADIncomeActivity.this,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES, scenes);
                    mttRewardVideoAd = null;
                }
            }

            // Nothing happens here; showing is already done in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

}
