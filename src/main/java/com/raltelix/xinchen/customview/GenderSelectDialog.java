/*
 * Shows three buttons in a bottom, full-width window, with one click handler for all of them. The
 * switch reports a code only for the two gender buttons, and dismiss runs after the switch on
 * every click, so cancel reaches the same close with no callback.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.raltelix.xinchen.R;

/**
 * Bottom sheet to pick the gender: 男 reports 1, 女 reports 2 (the values the profile uses), then
 * closes. Cancel only closes.
 */
public class GenderSelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private genderSelectListener listener;

    public GenderSelectDialog(Context context, genderSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_gender_select, null));
        findViewById(R.id.gender_male).setOnClickListener(this);
        findViewById(R.id.gender_female).setOnClickListener(this);
        findViewById(R.id.gender_cancel).setOnClickListener(this);
        // The attributes are fetched, the width set to MATCH_PARENT, and the result written back;
        // without setAttributes the width change would not apply.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_male:
                // Requires a non-null listener; it runs before dismiss, so it sees the dialog
                // still showing.
                listener.genderSelect(1);
                break;
            case R.id.gender_female:
                listener.genderSelect(2);
                break;
        }
        // Placed after the switch so every handled click, cancel included, closes the dialog.
        dismiss();
    }

    public interface genderSelectListener {
        void genderSelect(int sex);
    }
}
