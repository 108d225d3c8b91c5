package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.raltelix.xinchen.R;

/**
 * Inviter dialog of the group screens. The screens create it but show the inviter through
 * VipUserDetailDialog instead, so it holds only its title and a close button.
 */
public class LookInviteUserDialog extends Dialog {
    private Context context;

    public LookInviteUserDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_look_invite_user, null));
        findViewById(R.id.look_invite_close).setOnClickListener(v -> dismiss());
    }
}
