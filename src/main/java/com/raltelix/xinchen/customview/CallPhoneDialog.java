/*
 * Dialog that shows the number stored under the preference key xinchenkefu_phone. On confirm it
 * asks PermissionsUtils for CALL_PHONE, then dials that number through the activity given at
 * construction. Cancel dismisses the dialog and, when flag is set, also finishes that activity.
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

public class CallPhoneDialog extends Dialog implements View.OnClickListener {


    @BindView(R.id.call_phone_comfire)
    TextView call_phone_comfire;
    @BindView(R.id.call_phone_cancle)
    TextView call_phone_cancle;
    @BindView(R.id.phone)
    TextView phone;

    private Context context;
    boolean flag;
    Activity activity;
    /**
     * PermissionsUtils reports back here. On a grant the number is read from preferences again,
     * not from the label, and the dialog then closes. On a refusal a toast appears and the dialog
     * stays open.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // ACTION_CALL places the call at once without going through the dialer, which is why
            // CALL_PHONE is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + SharedPreferencesManager.getValue("xinchenkefu_phone")));
            activity.startActivity(intent);
            dismiss();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(context, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    public CallPhoneDialog(Activity activity, Context context) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * When true, cancelling also finishes the host activity; it is false unless set.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and bound here rather than in the constructor, so the bound fields
        // stay null until the dialog is first shown.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_kefu_phone_tip, null));
        ButterKnife.bind(this);
        call_phone_comfire.setOnClickListener(this);
        call_phone_cancle.setOnClickListener(this);
        // The label puts a fixed message and two line breaks before the number, so its text is not
        // a dialable number by itself.
        phone.setText("有疑问请拨打客服电话\n\n" + SharedPreferencesManager.getValue("xinchenkefu_phone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone_comfire:
                String[] prams = {Manifest.permission.CALL_PHONE};
                PermissionsUtils.getInstance().chekPermissions(activity, prams, permissionsResult);
                break;
            case R.id.call_phone_cancle:
                dismiss();
                if (flag)
                    activity.finish();
                break;
        }
    }
}
