/*
 * Lets the user view and edit their profile: avatar, nickname, sex and ID card number. The profile
 * arrives as a MyInfoBean.DataBean in the "myInfo" extra and fills the views. Edits come back
 * through onActivityResult (photo picker, text editor) and the gender dialog callback, and they
 * change only the on-screen labels plus the sex and imagePath fields. The title bar's save button
 * checks those labels, shows a progress dialog and runs saveInfomation on a new thread. That
 * method posts the outcome to handler, which toasts, dismisses the dialog and closes the screen on
 * success.
 */
package com.raltelix.xinchen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.ApiService;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.base.CommonAclient;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.MyInfoBean;
import com.raltelix.xinchen.customview.CustomLoadingDialog;
import com.raltelix.xinchen.customview.GenderSelectDialog;
import com.raltelix.xinchen.presenter.UpdateUserInfoPresenter;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.PermissionsUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.MineUserInfoVew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MineUserInfoActivity extends BaseMvpActivity<UpdateUserInfoPresenter> implements MineUserInfoVew,GenderSelectDialog.genderSelectListener{


    @BindView(R.id.mine_info_titleBar)
    EasyTitleBar mine_info_titleBar;
    @BindView(R.id.head_iv)
    RoundedImageView head_iv;
    @BindView(R.id.nick_tv)
    TextView nick_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.idcard_tv)
    TextView idcard_tv;
    @BindView(R.id.user_id)
    TextView user_id;
    /**
     * One Intent is reused for every screen launched from here; setClass retargets it each time,
     * and putExtra overwrites earlier values only for the same keys.
     */
    Intent intent=new Intent();
    /**
     * Path list returned by the photo picker; only its first entry is used.
     */
    ArrayList<String> oriPath = null;
    /**
     * Stays null until a photo is picked; a non-null value makes saveInfomation add an avatar part
     * to the upload.
     */
    private String imagePath=null;


    @Override
    protected UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter(this);
    }
    /**
     * Null when the "myInfo" extra is absent, in which case bindViews leaves every field blank and
     * sex stays 0.
     */
    private MyInfoBean.DataBean myInfo;

    @Override
    protected void loadViewLayout() {
        // Read here so that bindViews, which also needs the views bound just below, can fill the
        // form.
        myInfo = (MyInfoBean.DataBean) getIntent().getSerializableExtra("myInfo");
        setContentView(R.layout.activity_mine_user_info);
        ButterKnife.bind(this);
    }

    GenderSelectDialog genderSelect;
    
    @Override
    protected void bindViews() {
        // The save label is the only right-hand view added to the title bar, and setListener
        // reaches it through getRightLayout(0).
        TextView right = new TextView(this);
        right.setText("保存");
        right.setTextColor(getResources().getColor(R.color.color_333));
        right.setTextSize(15);
        right.setPadding(0,0,15,0);
        mine_info_titleBar.addRightView(right);
        if (myInfo!=null){
            if (myInfo.getAvatar()!=null){
                ImageLoader.defaultWith(mContext,myInfo.getAvatar(),head_iv);
            }
            nick_tv.setText(myInfo.getNickname());
            // Seeding sex from the profile means a save without touching the gender row resends
            // the stored value.
            sex = myInfo.getSex();
            // Code 1 shows the male label, 2 the female label, anything else the unknown label,
            // which the save check rejects until the user picks a gender.
            if (myInfo.getSex()==1){
                gender_tv.setText("男");
            }else if (myInfo.getSex()==2){
                gender_tv.setText("女");
            }else {
                gender_tv.setText("未知");
            }
            user_id.setText(myInfo.getId()+"");
            // A null card shows as empty text, so an empty card field is sent on save.
            idcard_tv.setText(myInfo.getCard()!=null ? myInfo.getCard()+"" : "");
        }
        // Built once and reused on every tap of the gender row; results come back through
        // genderSelect.
        genderSelect = new GenderSelectDialog(this, this);
        genderSelect.requestWindowFeature(Window.FEATURE_NO_TITLE);
        genderSelect.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mine_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mine_info_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation reads the displayed labels, not myInfo, so edits made on this screen
                // are what get checked.
                if (nick_tv.getText().toString().equals("")){
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (gender_tv.getText().toString().equals("") || gender_tv.getText().toString().equals("未知")){
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                // Created on the first save and reused after that; touches outside cannot dismiss
                // it while the upload runs.
                if (progressDialog == null) {
                    progressDialog = new CustomLoadingDialog(MineUserInfoActivity.this, R.style.myProgressDialog);
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.show();
                // saveInfomation blocks on the network, so it runs off the UI thread and reports
                // back only through handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveInfomation(CommonAclient.getHost(mContext) + ApiService.UPDATE_USER_INFO, imagePath);
                    }
                }).start();
            }
        });
    }
    /**
     * The upload_cover case has no action.
     */
    @OnClick({R.id.nick_ll, R.id.gender_layout,R.id.idcard_layout,R.id.upload_cover,R.id.head_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //修改头像
            case R.id.head_ll:
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                // The outcome arrives in permissionsResult; if the permissions pass, the avatar
                // source sheet opens.
                PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
                break;
            //修改名字
            case R.id.nick_ll:
                intent.setClass( this, CommonModifyActivity.class);
                intent.putExtra("commonText",nick_tv.getText().toString());
                intent.putExtra("commonTitle","姓名");
                intent.putExtra("commonHint","请输入您的姓名");
                intent.putExtra("commonMaxCount",15 );
                // The commonType values 2002 and 2003 equal the result codes onActivityResult
                // checks under request 2001 to decide whether returned text goes to the nickname
                // or the ID card label.
                intent.putExtra("commonType",2002);
                startActivityForResult(intent,2001);
                break;
            //修改性别
            case R.id.gender_layout:
                genderSelect.show();
                break;
            //修改身份证
            case R.id.idcard_layout:
                intent.setClass( this, CommonModifyActivity.class);
                intent.putExtra("commonText",idcard_tv.getText().toString());
                intent.putExtra("commonTitle","身份证号");
                intent.putExtra("commonHint","请输入您的身份证号");
                intent.putExtra("commonMaxCount",18 );
                intent.putExtra("commonType",2003);
                startActivityForResult(intent,2001);
                break;
            case R.id.upload_cover:

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets PermissionsUtils call passPermissons or forbitPermissons on
        // permissionsResult.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * 转发权限回调
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            ActionSheetDialog();
        }
        @Override
        public void forbitPermissons() {
            Toast.makeText(MineUserInfoActivity.this,"权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sex code sent in the save form: 1 or 2 from the dialog, or whatever the profile held.
     */
    private int sex;
    @Override
    public void genderSelect(int genderSelect) {
        sex = genderSelect;
        if (genderSelect==1){
            gender_tv.setText("男");
        }else {
            gender_tv.setText("女");
        }
    }
    /**
     * Null until the first save tap; handler dismisses it, which is safe because the thread that
     * posts messages starts only after it is shown.
     */
    CustomLoadingDialog progressDialog;


    /**
     * Blocking network call, run only on the worker thread started by the save button. It reports
     * back through handler: message 1 after a code-200 reply, and -1 for any other outcome,
     * carrying the server message when there is one. The avatar part is sent only when a new
     * image was picked. Otherwise the form carries
     * just token, nickname, sex and the ID card number.
     */
    public void saveInfomation(String RequestURL, String filePath) {
        // A new client is built for each save, with connect, read and write timeouts of 60 seconds
        // each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        MultipartBody body = null;
        RequestBody fileBody = null;

        if(filePath != null) {
            // create RequestBody instance from file
            File file = new File(filePath);
            // The file is sent as image/png whatever its real format.
            fileBody = RequestBody.create(MediaType.parse("image/png"), file);

        }

        //设置类型
        if(filePath == null) {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .addFormDataPart("nickname", nick_tv.getText().toString())
                .addFormDataPart("sex", String.valueOf(sex))
                .addFormDataPart("card", idcard_tv.getText().toString())
                .build();
        } else {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", filePath, fileBody)
                .addFormDataPart("token", SharedPreferencesManager.getToken())
                .addFormDataPart("nickname", nick_tv.getText().toString())
                .addFormDataPart("sex", String.valueOf(sex))
                .addFormDataPart("card", idcard_tv.getText().toString())
                .build();
        }

        //创建请求
        Request request = new Request.Builder()
                .url(RequestURL)
                .post(body)
                .build();

        String responseBody = null;
        try {
            Call call = client.newCall(request);
            // execute blocks until the reply arrives; an IOException leaves responseBody null,
            // which is reported as failure below.
            responseBody = call.execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (responseBody!=null) {
            CommentResult updateResult = null;
            try {
                // A parse error leaves updateResult null, which also ends in message -1 with no
                // text.
                updateResult = new Gson().fromJson(responseBody, CommentResult.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            if (updateResult == null) {
                handler.sendEmptyMessage(-1);
            } else if (updateResult.getCode() == 200) {
                // The path is kept only when the server reports code 200.
                this.imagePath = filePath;
                handler.sendEmptyMessage(1);
            } else {
                // Carries the server's message so handler can show it instead of the generic
                // failure text.
                handler.obtainMessage(-1, updateResult.getMsg()).sendToTarget();
            }
        }else {
            handler.sendEmptyMessage(-1);
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views and dialogs.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    ToastUtils.showToast("保存信息成功");
                    progressDialog.dismiss();
                    finish();
                    break;
                case -1:
                    // With no obj, as after a network or parse failure, the generic failure text
                    // is shown.
                    ToastUtils.showToast(msg.obj != null ? String.valueOf(msg.obj) : "保存信息失败");
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Same as the title bar's back arrow: the screen closes and unsaved edits are dropped.
        finish();
    }

    ActionSheetDialog dialog;
    /**
     * 头像来源选择框
     */
    private void ActionSheetDialog() {

        String[] stringItems = {"拍摄", "从手机相册选择"};
        // The sheet is built once; its styling and click listener are set again on each call, and
        // the new listener replaces the old one.
        if(dialog == null){
            dialog = new ActionSheetDialog(mContext, stringItems, null);
        }
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).itemTextColor(getResources().getColor(R.color.color_959595))
                .cancelText(getResources().getColor(R.color.color_5a5a5a)).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 (capture) sends ForWhat 2; item 1 (album) sends ForWhat 1 with maxCount
                // 1. Both use request code 9, which onActivityResult handles.
                if (position == 0) {
                    intent.setClass( MineUserInfoActivity.this, SelectPhotoActivity.class);
                    intent.putExtra("ForWhat", 2);
                    intent.putExtra("flag", 0);
                    startActivityForResult(intent, 9);
                    dialog.dismiss();
                } else if (position == 1) {
                    intent.setClass(MineUserInfoActivity.this, SelectPhotoActivity.class);
                    intent.putExtra("ForWhat", 1);
                    intent.putExtra("flag", 0);
                    intent.putExtra("maxCount", 1);
                    startActivityForResult(intent, 9);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void upateUserInfoSuccess(String msg) {
        // Parses the reply as a CommentResult: code 200 shows the success toast, any other code
        // shows the server message. The screen closes in both cases.
        CommentResult result = new Gson().fromJson(msg, CommentResult.class);
        if (result.getCode()==200){
            ToastUtils.showToast("修改成功");
        }else {
            ToastUtils.showToast(result.getMsg());
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 9 counts; a null or empty path list leaves the avatar and
        // imagePath unchanged.
        if (requestCode  == 9 && resultCode == Activity.RESULT_OK) {
            oriPath = data.getStringArrayListExtra("oriPathList");
            if (oriPath != null && !oriPath.isEmpty()){
                imagePath = oriPath.get(0);
                ImageLoader.defaultWith(this, imagePath, head_iv);
            }
        }
        // Both text edits use request 2001, so the result code alone picks the label: 2002 for the
        // nickname, 2003 for the ID card.
        if (requestCode ==2001&& resultCode ==2002){
            nick_tv.setText(data.getStringExtra("commonText"));
        }
        if (requestCode ==2001&& resultCode ==2003){
            idcard_tv.setText(data.getStringExtra("commonText"));
        }
    }

    @Override
    public void upateUserInfoFailed() {
        // Shows a fixed failure message and closes the screen.
        ToastUtils.showToast("修改个人信息失败");
        finish();
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
