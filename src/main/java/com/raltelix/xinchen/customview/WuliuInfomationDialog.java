/*
 * Bottom-docked dialog showing a shipment's courier company and tracking number, with a button
 * that copies the number. onCreate inflates the layout, finds the views by id, stretches the
 * window to screen width at the bottom and attaches click handling. setData stores both strings
 * and writes labelled text into the views found in onCreate, so it must be called after the dialog
 * is created. onClick later reads the stored number.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.util.ToastUtils;

public class WuliuInfomationDialog extends Dialog implements View.OnClickListener {
    TextView wuliu_company;// 物流公司
    TextView wuliu_number;// 物流单号
    TextView copy_wuliu_number;// 复制
    ImageView wuliu_info_close;// 关闭

    String kuaidiName;// 快递公司名称
    String kuaidiNumber;// 快递公司单号

    private Context context;

    public WuliuInfomationDialog(Context context) {
        super(context);
        this.context = context;
    }

    public WuliuInfomationDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * A null argument leaves that view's text as it was. It is still stored, so a null number also
     * makes the copy button do nothing.
     */
    public void setData(String kuaidiName, String kuaidiNumber) {
        this.kuaidiName = kuaidiName;
        this.kuaidiNumber = kuaidiNumber;
        if(kuaidiName!=null){
            wuliu_company.setText("物流公司："+kuaidiName);
        }
        if(kuaidiNumber!=null){
            wuliu_number.setText("物流单号："+kuaidiNumber);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_wuliu_infomation, null);
        setContentView(v);

        copy_wuliu_number = v.findViewById(R.id.copy_wuliu_number);
        wuliu_company = v.findViewById(R.id.wuliu_company);
        wuliu_number = v.findViewById(R.id.wuliu_number);
        wuliu_info_close = v.findViewById(R.id.wuliu_info_close);

        // The window settings below run after setContentView, in the same onCreate call.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width comes from the default display in pixels, so the dialog spans the full screen
        // width.
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        // The changed params only take effect once they are written back to the window.
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);

        wuliu_info_close.setOnClickListener(this);
        copy_wuliu_number.setOnClickListener(this);
    }

    DialogInterface.OnKeyListener listener;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wuliu_info_close:
                dismiss();
                break;
            case R.id.copy_wuliu_number:
                // Copies the stored number as plain text and shows a toast. With no number, the
                // click is ignored.
                if(kuaidiNumber!=null){
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", kuaidiNumber);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showToast("已复制到剪切板");
                }
                break;
        }
    }
}
