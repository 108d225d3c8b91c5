/*
 * Shows the user's ad-watch figures, places a Baidu banner ad at the top, and lets the user watch
 * a Baidu reward video to earn points. Each onResume asks ADIncomePresenter for the figures, and
 * getADIncomeSuccess parses the reply into the three counters. A tap on incentive_video runs
 * loadAdVideo; the SDK then calls onVideoDownloadSuccess, which shows the video, and a verified
 * reward in onRewardVerify asks the presenter to add points. addMoneySuccess reports only
 * failures. The banner AdView and the reward ad are kept in fields so that onDestroy can release
 * them.
 */
package com.raltelix.xinchen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.ADIncomeBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.helper.AdSettingHelper;
import com.raltelix.xinchen.presenter.ADIncomePresenter;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ADIncomeView;

import org.json.JSONObject;

public class BQTADIncomeActivity extends BaseMvpActivity<ADIncomePresenter> implements ADIncomeView, RewardVideoAd.RewardVideoAdListener{
    private String TAG = "BQTADIncomeActivity";
    @BindView(R.id.ad_income_titleBar)
    EasyTitleBar ad_income_titleBar;
    /**
     * Not bound from the layout: bindViews builds this view and adds it to the title bar, so it
     * must have run before setListener attaches the click listener.
     */
    TextView record;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.today_watch_num)
    TextView today_watch_num;
    @BindView(R.id.remaining_watch_num)
    TextView remaining_watch_num;
    @BindView(R.id.month_watch_num)
    TextView month_watch_num;

    /**
     * Created on the first tap in loadAdVideo and reused for later taps; the SDK callbacks below
     * read it, and onDestroy drops it.
     */
    public RewardVideoAd mRewardVideoAd;
    /**
     * Kept only so onDestroy can destroy the banner that bindBannerView created.
     */
    private AdView mAdView;
    private Gson gson = new Gson();
    /**
     * Holds the last parsed income reply and is replaced on each successful fetch.
     */
    ADIncomeBean adIncomeBean;

    @Override
    protected ADIncomePresenter createPresenter() {
        return new ADIncomePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ad_income);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The 20 and 3 are the width and height of the ratio that bindBannerView uses to size the
        // banner.
        bindBannerView(mExpressContainer, "7657376",20,3);

    }

    @Override
    protected void bindViews() {
        record = new TextView(this);
        record.setPadding(15,0,15,0);
        record.setText("记录");
        record.setTextColor(getResources().getColor(R.color.color_333));
        record.setTextSize(15);
        ad_income_titleBar.addRightView(record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, and not once at creation, reloads the counters each time the screen comes
        // back to the front, for example after the record screen closes.
        mvpPresenter.getADIncome(this);
    }

    @Override
    protected void setListener() {
        ad_income_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BQTADIncomeActivity.this.finish();
            }
        });
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(BQTADIncomeActivity.this, WatchRecordActivity.class);
                // Passes the stored user id to the record screen under the "userId" key.
                intent.putExtra("userId", SharedPreferencesManager.getValue("xinchenuser_id"));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.incentive_video)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only incentive_video is routed to this handler, so this check keeps the handler tied to
        // that one view.
        if (id == R.id.incentive_video) {
            loadAdVideo();
        }
    }

    private void bindBannerView(FrameLayout bannerContainer, String adSlotId, int width, int height) {
        AdView adView = new AdView(this, adSlotId);
        mAdView = adView;
        // Every callback in this listener only logs; the banner's layout is decided once, below,
        // when it is added to the container.
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.i(TAG, "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {
                Log.i(TAG, "onAdShow " + info.toString());
            }

            @Override
            public void onAdReady(AdView adView) {
                Log.i(TAG, "onAdReady " + adView);
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "onAdFailedon " + reason);
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            @Override
            public void onAdClick(JSONObject info) {
                Log.i(TAG, "onAdClick ");
            }

            @Override
            public void onAdClose(JSONObject info) {
                Log.i(TAG, "onAdClose");
            }
        });
        // Reads the display size in pixels so the banner can be sized from the real screen.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);

        // 横幅宽度取屏幕短边，高度按 width:height 比例计算
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // With the 20 and 3 from processLogic and a short side of 1080 px, 1080 * 3 = 3240 and
        // 3240 / 20 = 162 px. The multiplication comes first, so the integer division truncates
        // only once.
        int adHeight = screenWidth * height / width;

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                screenWidth, adHeight);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerContainer.addView(adView, adParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed after super.onDestroy, and the field is cleared so the view is
        // not touched again; the reward ad reference is only dropped.
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }

    @Override
    public void getADIncomeSuccess(String result) {
        Logger.e("--广告收益--"+result);
        // Gson maps the raw JSON onto ADIncomeBean. Code 200 is treated as success; any other code
        // shows the reply's msg as a toast.
        adIncomeBean = gson.fromJson(result, ADIncomeBean.class);
        if (adIncomeBean.getCode() == 200) {
            // If the code is 200 but data is missing, the counters keep their previous text.
            // Appending "" turns each value into a String for setText.
            if (adIncomeBean.getData() != null) {
                today_watch_num.setText(adIncomeBean.getData().getMy().getLookmoney()+"");
                remaining_watch_num.setText(adIncomeBean.getData().getMy().getCanlookmoney()+"");
                month_watch_num.setText(adIncomeBean.getData().getMy().getMymoney()+"");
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
        Logger.e("--广告增加积分--"+result);
        // A new Gson is used here instead of the field. A non-200 reply shows msg, while a 200
        // reply shows nothing and leaves the counters unchanged until the next onResume fetch.
        CommentResult resultBean = new Gson().fromJson(result,CommentResult.class);
        if (resultBean.getCode() != 200) {
            ToastUtils.showToast(resultBean.getMsg());
        }
    }

    @Override
    public void addMoneyFailed() {
        ToastUtils.showToast("获得积分失败");
    }

    /**
     * 加载广告
     */
    public void loadAdVideo() {
        // Portrait is requested before the ad is created or loaded.
        setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 首次调用时创建并配置激励视频广告
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new RewardVideoAd(this, "7654123", this, false);

            // Each option comes from AdSettingHelper, with 3 passed as the default for the confirm
            // policy and false for the two flags.
            int confirmDialog = AdSettingHelper.getInstance().getIntFromSetting("reward_download_confirm_policy", 3);
            mRewardVideoAd.setDownloadAppConfirmPolicy(confirmDialog);

            mRewardVideoAd.setUserId("user123456");

            mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd");

            boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
            mRewardVideoAd.setShowDialogOnSkip(showDialog);

            boolean useRewardCountdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
            mRewardVideoAd.setUseRewardCountdown(useRewardCountdown);
        }
        // load() runs on every tap, including when the ad already exists; playback starts only
        // later, from onVideoDownloadSuccess.
        mRewardVideoAd.load();
    }

    @Override
    public void onVideoDownloadSuccess() {
        // Called by the SDK after load(). mRewardVideoAd is already set by then because
        // loadAdVideo assigns it before calling load. The video is shown only if isReady() is
        // true; otherwise nothing happens until the next tap.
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
        // Only a verified reward triggers the points request; a false verify is just logged.
        if (verify) {
            mvpPresenter.addMoney(this,"百青藤");
        }
    }

    @Override
    public void onAdSkip(float percent) {
        Log.i(TAG, "onSkip: " + percent);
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
        // Closing or failing only logs here, so the user stays on this screen, unlike
        // BQTVideoActivity, which finishes itself on close.
        Logger.i(TAG, "onAdClose"+percent);

    }

    @Override
    public void onAdFailed(String reason) {
        Logger.i(TAG, "onAdFailed"+reason);

    }
}
