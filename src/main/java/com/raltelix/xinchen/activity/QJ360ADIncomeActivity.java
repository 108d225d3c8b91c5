/*
 * Shows the user's ad-earnings counts above a banner of template ads. Every onResume asks the
 * presenter for the counts, and getADIncomeSuccess writes them into three TextViews. processLogic
 * requests banner ads once, keeps the first one, attaches listeners through bindAdListener and
 * renders it, and a successful render puts the ad view into the container. The "记录" view added to
 * the title bar opens WatchRecordActivity with the stored user ID, and the incentive_video view
 * opens QIJU360VideoActivity. onDestroy drops the ad loader and destroys the loaded ad.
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
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.ADIncomeBean;
import com.raltelix.xinchen.presenter.ADIncomePresenter;
import com.raltelix.xinchen.util.ScreenUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.ADIncomeView;

import java.util.List;

public class QJ360ADIncomeActivity extends BaseMvpActivity<ADIncomePresenter> implements ADIncomeView {
    @BindView(R.id.ad_income_titleBar)
    EasyTitleBar ad_income_titleBar;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.today_watch_num)
    TextView today_watch_num;
    @BindView(R.id.remaining_watch_num)
    TextView remaining_watch_num;
    @BindView(R.id.month_watch_num)
    TextView month_watch_num;

    /**
     * Created in bindViews, not bound by ButterKnife. setListener calls a method on it, so it has
     * to run after bindViews or it throws a NullPointerException.
     */
    TextView record;

    /**
     * Holds the first ad from the latest load, and onDestroy destroys it.
     */
    TTNativeExpressAd mTTAd;
    /**
     * Set just before render() so the render callbacks can log how many milliseconds rendering
     * took.
     */
    private long startTime = 0;
    TTAdNative mTTAdNative;

    private Gson gson = new Gson();

    /**
     * Keeps the most recent parsed earnings reply and is replaced on each onResume fetch.
     */
    ADIncomeBean adIncomeBean;

    @Override
    protected int getScreenMode() {
        return 2;
    }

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
        // The cast works because the container's context is this activity. Its width is taken as
        // the full display width.
        int screenWidth = ((Activity) mExpressContainer.getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams p = mExpressContainer.getLayoutParams();
        p.width = screenWidth;
        // Integer division gives a 2:1 box. A 1080 px wide display gets a container 540 px high,
        // which matches the accepted size the ad request asks for.
        p.height = screenWidth / 2;
        mExpressContainer.setLayoutParams(p);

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
        // Also runs when returning from QIJU360VideoActivity, so the counts are fetched again
        // after a video has been watched.
        mvpPresenter.getADIncome(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setSupportDeepLink(true)
                .setAdCount(3).setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) / 2).build();
        //请求banner模板广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.e("--message--" + s);
                Logger.e("--code--" + i);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early, leaving the container with whatever it
                // already held.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The request asks for up to three ads, but only the first is kept and rendered.
                mTTAd = ads.get(0);
                // 3000 ms between slides.
                mTTAd.setSlideIntervalTime(3000);
                // Listeners are attached before render(), so onRenderSuccess or onRenderFail will
                // reach them.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                //调用render方法进行渲染
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        ad_income_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requires record to be set by bindViews first, as noted on the field.
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(QJ360ADIncomeActivity.this, WatchRecordActivity.class);
                // The user ID is read from preferences under the key "xinchenuser_id" and passed
                // on as the "userId" extra.
                intent.putExtra("userId", SharedPreferencesManager.getValue("xinchenuser_id"));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.incentive_video})
    public void onViewClicked(View view) {
        // The method is bound only to incentive_video, but the ID check keeps it correct if more
        // IDs are added to @OnClick.
        if (view.getId() == R.id.incentive_video) {
            Intent intent = new Intent();
            intent.setClass(this, QIJU360VideoActivity.class);
            startActivity(intent);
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
                // Logs the elapsed milliseconds since startTime was set in onNativeExpressAdLoad.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Logger.e(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Logger.e("渲染成功");
                // Clearing the container first means that, when another render succeeds, the
                // container still holds just one ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //仅下载类广告(交互类型4)设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Every download callback only logs and changes no UI.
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
        if (mTTAdNative != null) {
            mTTAdNative = null;
        }
        if (mTTAd != null) {
            // Destroys the ad that was kept from the last successful load, if any.
            mTTAd.destroy();
        }
    }

    /**
     * Left empty. This screen does not ask for points itself, because points are requested from
     * QIJU360VideoActivity.
     */
    @Override
    public void addMoneySuccess(String result) {

    }

    @Override
    public void addMoneyFailed() {

    }

    @Override
    public void getADIncomeSuccess(String result) {
        Logger.e("--广告收益--" + result);
        // A non-JSON reply makes Gson throw here before the code check.
        adIncomeBean = gson.fromJson(result, ADIncomeBean.class);
        if (adIncomeBean.getCode() == 200) {
            if (adIncomeBean.getData() != null) {
                // Appending "" turns each getter's value into text, whatever its type, so setText
                // never takes a number for a string resource ID.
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
        // Shown on a request failure, while a non-200 reply toasts the server's own msg instead.
        ToastUtils.showToast("获取失败");
    }
}
