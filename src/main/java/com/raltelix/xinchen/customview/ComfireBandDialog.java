/*
 * Shows a dialog with an invitee's avatar and nickname plus cancel and confirm buttons. Views are
 * bound in onCreate, so setViewData must come after show() or create(). Confirm calls the
 * listener's comfireBand and then dismisses; cancel only dismisses.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.util.ImageLoader;

public class ComfireBandDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.invite_user_head)
    RoundedImageView invite_user_head;

    @BindView(R.id.invite_user_nick)
    TextView invite_user_nick;

    @BindView(R.id.comfire_band_cancel)
    TextView comfire_band_cancel;
    @BindView(R.id.comfire_band_comfire)
    TextView comfire_band_comfire;


    private Context context;
    /**
     * Set only by the constructor that takes a listener.
     */
    ComfireBandListener listener;

    public ComfireBandDialog(Context context, ComfireBandListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Loads the avatar from headImg into the rounded image view and shows the nickname.
     */
    public void setViewData(String nick, String headImg) {
        ImageLoader.defaultWith(context, headImg, invite_user_head);
        invite_user_nick.setText(nick);
    }

    public ComfireBandDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_comfire_invite, null));
        ButterKnife.bind(this);
        // Click handling is wired here directly, not by the binding class.
        comfire_band_cancel.setOnClickListener(this);
        comfire_band_comfire.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comfire_band_cancel:
                dismiss();
                break;
            case R.id.comfire_band_comfire:
                // The callback runs before dismiss, while the dialog is still showing.
                listener.comfireBand();
                dismiss();
                break;
        }
    }


    public interface ComfireBandListener {
        void comfireBand();
    }
}
