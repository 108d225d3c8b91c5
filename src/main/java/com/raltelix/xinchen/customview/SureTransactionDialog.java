package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.raltelix.xinchen.R;

/**
 * Shown once a balance transfer succeeded. It can only be closed with its button, which closes it
 * and notifies the listener (the transfer screen then finishes).
 */
public class SureTransactionDialog extends Dialog {
    private Context context;
    private ComfireBandListener listener;

    public SureTransactionDialog(Context context, ComfireBandListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sure_transaction, null));
        setCancelable(false);
        findViewById(R.id.sure_transaction_comfire).setOnClickListener(v -> {
            dismiss();
            listener.comfireBand();
        });
    }

    public interface ComfireBandListener {
        void comfireBand();
    }
}
