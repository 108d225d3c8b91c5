/*
 * Dialog that dials a phone number passed in by the caller once PermissionsUtils confirms
 * CALL_PHONE. When that number is null or empty, it falls back to the preference
 * xinchenkefu_phone. Unlike CallPhoneDialog, it dials whatever text the label holds, so the number
 * is fixed once onCreate has filled the label.
 */
package com.raltelix.xinchen.customview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.util.PermissionsUtils;
import com.raltelix.xinchen.util.SharedPreferencesManager;

public class CallPhoneDialog2 extends Dialog implements View.OnClickListener {


    @BindView(R.id.call_phone_comfire)
    TextView call_phone_comfire;
    @BindView(R.id.call_phone_cancle)
    TextView call_phone_cancle;
    @BindView(R.id.phone)
    TextView phone_tv;

    private Context context;
    /**
     * Starts empty; the themed constructor never sets it, so a dialog built that way always shows
     * the stored preference number.
     */
    String phone = "";
    Activity activity;
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Here the label holds only the number, with no message before it, so its text can go
            // straight into the tel: URI.
            intent.setData(Uri.parse("tel:" + phone_tv.getText().toString()));
            activity.startActivity(intent);
            dismiss();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(context, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    public CallPhoneDialog2(Activity activity, Context context, String phone) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.phone = phone;
    }

    public CallPhoneDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_kefu_phone_tip2, null));
        ButterKnife.bind(this);
        // Example: a phone of "" or null shows the stored preference value; any other string is
        // shown exactly as given.
        if (phone != null && !phone.equals(""))
            phone_tv.setText(phone);
        else
            phone_tv.setText(SharedPreferencesManager.getValue("xinchenkefu_phone"));
        call_phone_comfire.setOnClickListener(this);
        call_phone_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone_comfire:
                String[] prams = {Manifest.permission.CALL_PHONE};
                PermissionsUtils.getInstance().chekPermissions(activity, prams, permissionsResult);
                break;
            case R.id.call_phone_cancle:
                // Cancel only dismisses; this dialog has no flag to finish the activity.
                dismiss();
                break;
        }
    }
}
