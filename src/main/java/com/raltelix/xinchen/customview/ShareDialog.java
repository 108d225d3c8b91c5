/*
 * Shows a bottom sheet with two share rows and a close icon. setCode builds the share text from
 * stored preference values. onClick hands that text either to WechatShareManager or to
 * ShareFileUtils.shareWechatFriend and then dismisses the dialog. setCode must run before a share
 * row is tapped, or a null text is sent, and onClick also relies on mShareManager, which onCreate
 * sets.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.manager.WechatShareManager;
import com.raltelix.xinchen.util.ShareFileUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    LinearLayout share_pengyouquan, share_chat;
    String code;
    private ImageView share_close;
    /**
     * This field is assigned through getInstance in onCreate.
     */
    private WechatShareManager mShareManager;
    private String shareData;


    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareManager = WechatShareManager.getInstance(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);

        share_pengyouquan = view.findViewById(R.id.share_pengyouquan);
        share_chat = view.findViewById(R.id.share_chat);
        share_close = view.findViewById(R.id.share_close);
        Window window = getWindow();// 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);// 设置显示的位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        window.setWindowAnimations(R.style.mystyle);
        getWindow().setAttributes(p);
        share_pengyouquan.setOnClickListener(this);
        share_chat.setOnClickListener(this);
        share_close.setOnClickListener(this);
    }

    public void setCode(String code) {
        // The stored nickname, download URL and invite code are read at call time, so later
        // preference changes only show up after setCode runs again. The app name comes from string
        // resources.
        shareData = "免费下载，" +  SharedPreferencesManager.getValue("xinchenuser_nick")+"邀您加入【" + context.getResources().getString(R.string.app_name) + "】更多惊喜免费下载、免费使用\uD83D\uDD3D " +SharedPreferencesManager.getValue("xinchendownload_url")+"官方登录邀请码：" + SharedPreferencesManager.getValue("xincheninvite_code");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_close:
                dismiss();
                break;
            case R.id.share_pengyouquan:
                // The manager's result is cast to ShareContentText and shared with the fixed
                // argument 1. The other share row goes through ShareFileUtils instead, and both
                // rows dismiss after handing off the text.
                WechatShareManager.ShareContentText shareContentText = (WechatShareManager.ShareContentText) mShareManager.getShareContentText(shareData);
                mShareManager.shareByWebchat(shareContentText, 1);
                dismiss();
                break;
            case R.id.share_chat:
                ShareFileUtils.shareWechatFriend(context,shareData);
                dismiss();
                break;
        }
    }
}
