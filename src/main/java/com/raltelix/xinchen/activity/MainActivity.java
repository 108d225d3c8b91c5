package com.raltelix.xinchen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseApplication;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.customview.BottomActionBar;
import com.raltelix.xinchen.customview.RegisterNoticeDialog;
import com.raltelix.xinchen.presenter.MainPresenter;
import com.raltelix.xinchen.util.AppValues;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.PermissionsUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MainVew;

import java.io.File;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainVew, ImageWatcherHelper.Provider {
    @BindView(R.id.bottom_action_bar)
    public BottomActionBar bottomActionBar;

    FinshReceiver mFinsh;
    ClickCateReceiver clickCateReceiver;
    ClickShoppingCarReceiver carReceiver;
    ToHomepageReceiver toHomepageReceiver;
    RefreshShoppingCarReceiver refreshShoppingCar;
    RegisterNoticeDialog noticeDialog;
    public MyInfoBean myInfoBean;
    public int count;
    private boolean isFirst;
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
    /**
     * 图片查看器
     */
    public ImageWatcherHelper iwHelper;
    @Override
    protected void loadViewLayout() {
        isFirstLogin=getIntent().getBooleanExtra("isFirstLogin",false);
        isFirst=getIntent().getBooleanExtra("isFirst",false);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //图片查看器
        iwHelper = ImageWatcherHelper.with(this, new ImageLoader.GlideSimpleLoader());
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {
        bottomActionBar.setFragmentManager(getSupportFragmentManager());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

            if (!SharedPreferencesManager.getToken().equals("")) {
                mvpPresenter.getMyInfo(this, SharedPreferencesManager.getToken());
            }
            // 首次启动: 注册须知, 不同意则退出
            if (isFirst) {
                noticeDialog = new RegisterNoticeDialog(this, new RegisterNoticeDialog.AgreeRegisterListener() {
                    @Override
                    public void argeeRegsiter() {
                    }

                    @Override
                    public void dontArgeeRegsiter() {
                        finish();
                    }
                });
                noticeDialog.show();
            }
    }
    public static void deleteDir(String dirPath) {
        deleteDirWihtFile(new File(dirPath));
    }
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }
    public boolean isFirstLogin;

    public long backTime;
    @Override
    public void onBackPressed() {
        long currentTime=System.currentTimeMillis();
        if (currentTime-backTime<3000){//计算连续两次按返回键的事件差
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            Toast.makeText(this,"再按一次退出应用", Toast.LENGTH_SHORT).show();
            backTime=currentTime;
        }
    }
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 我的页与客服弹窗以本Activity申请权限, 结果转给PermissionsUtils
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public ImageWatcherHelper iwHelper() {
        return iwHelper;
    }

    @Override
    public void getMyInfoSuccess(String myInfoStr) {
        Gson gson = new Gson();
        myInfoBean = gson.fromJson(myInfoStr, MyInfoBean.class);
        if (myInfoBean.getCode() == 200) {
            SharedPreferencesManager.setValue("xinchenuser_nick",myInfoBean.getData().getNickname());
            SharedPreferencesManager.setValue("xinchenkefu_phone",myInfoBean.getData().kefu+"");
            SharedPreferencesManager.setValue("xinchenvip_state",myInfoBean.getData().getUser_level_id());
            SharedPreferencesManager.setValue("xincheninvite_code",myInfoBean.getData().getCode());
            SharedPreferencesManager.setValue("xinchenuser_mobile",myInfoBean.getData().getMobile());
            AppValues.second_price = myInfoBean.getData().getResale_balance();
            AppValues.is_code = myInfoBean.getData().getIs_code();
            AppValues.is_wx= myInfoBean.getData().getIs_wx();
            AppValues.is_with_wx= myInfoBean.getData().getIs_with_wx();
            AppValues.with_mobile= myInfoBean.getData().getWith_mobile();
            if (myInfoBean.getData().getIs_bf()!=null){
                if (myInfoBean.getData().getIs_bf().equals("1")) BaoFenDialog();
            }
            bottomActionBar.setMyInfo(myInfoBean);
        } else {
            ToastUtils.showToast(myInfoBean.getMsg());
        }
    }

    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取我的信息失败");
    }

    private void BaoFenDialog(){
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(MainActivity.this);
        dialog.content("为了不影响您的分润请及时保分？")
                .style(com.flyco.dialog.widget.NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .titleTextColor(getResources().getColor(R.color.color_333))
                .contentTextColor(getResources().getColor(R.color.color_999))
                .btnTextColor(getResources().getColor(R.color.color_666), getResources().getColor(R.color.color_d53625))
                .btnText("取消", "去保分")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // 进入保粉页面
                        Intent intent = new Intent(MainActivity.this,VIPAreaActivity.class);
                        startActivity(intent);
                    }
                });
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            clickCateReceiver = new ClickCateReceiver();
            toHomepageReceiver = new ToHomepageReceiver();
            carReceiver = new ClickShoppingCarReceiver();
            refreshShoppingCar = new RefreshShoppingCarReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishMainActivity"));
            registerReceiver(clickCateReceiver, new IntentFilter("click_shopping"));
            registerReceiver(carReceiver, new IntentFilter("click_shopping_car"));
            registerReceiver(toHomepageReceiver, new IntentFilter("to_homgpage"));
            registerReceiver(refreshShoppingCar, new IntentFilter("refresh_shopping_car"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(carReceiver);
        unregisterReceiver(toHomepageReceiver);
        unregisterReceiver(refreshShoppingCar);
        unregisterReceiver(clickCateReceiver);
        unregisterReceiver(mFinsh);
    }

    private class FinshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
  private class ClickShoppingCarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickShoppintCar();
        }
    }

    private class ToHomepageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickHomepager();
        }
    }
    private class ClickCateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.clickCate();
        }
    }
    private class RefreshShoppingCarReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            bottomActionBar.refreshShoppintCar();
        }
    }
}
