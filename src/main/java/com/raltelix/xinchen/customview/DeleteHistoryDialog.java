/*
 * Confirmation dialog that reports its answer through a Handler instead of a listener interface.
 * Because the message is only queued, the handler's work runs later on that handler's own thread,
 * after this click has returned.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.raltelix.xinchen.R;

/**
 * Asks before clearing the search history. Confirm sends message 1 to the screen's handler, which
 * clears the stored history; cancel only closes.
 */
public class DeleteHistoryDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Handler handler;

    public DeleteHistoryDialog(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_delete_history, null));
        findViewById(R.id.delete_history_cancel).setOnClickListener(this);
        findViewById(R.id.delete_history_comfire).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_history_comfire:
                // dismiss runs before the queued message is handled; the receiving side must match
                // on what == 1, and the handler passed in must not be null.
                handler.sendEmptyMessage(1);
                dismiss();
                break;
            case R.id.delete_history_cancel:
                dismiss();
                break;
        }
    }
}
