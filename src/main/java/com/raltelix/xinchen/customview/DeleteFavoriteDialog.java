/*
 * Confirmation dialog whose confirm button reads the id field at click time, so setId must run
 * before the user confirms. An id that was never set goes out as 0. The listener is called before
 * dismiss.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.raltelix.xinchen.R;

/**
 * Asks before removing a favorite. Confirm hands the favorite id set through setId to the listener,
 * then closes; cancel only closes.
 */
public class DeleteFavoriteDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private CancelFavoriteListener listener;
    /**
     * Defaults to 0, and the last setId call wins, so one instance can be reused for different
     * favorites by calling setId before each show.
     */
    private int id;

    public DeleteFavoriteDialog(Context context, CancelFavoriteListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_delete_favorite, null));
        findViewById(R.id.delete_favorite_cancel).setOnClickListener(this);
        findViewById(R.id.delete_favorite_comfire).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_favorite_comfire:
                // Requires a non-null listener; it runs while the dialog is still showing, since
                // dismiss follows.
                listener.cancelFavorite(id);
                dismiss();
                break;
            case R.id.delete_favorite_cancel:
                dismiss();
                break;
        }
    }

    public interface CancelFavoriteListener {
        void cancelFavorite(int id);
    }
}
