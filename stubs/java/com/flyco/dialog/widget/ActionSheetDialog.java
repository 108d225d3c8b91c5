// Stand-in for the FlycoDialog library (not served pre-AndroidX): ActionSheetDialog, a list of items at the bottom
// of the screen and a "取消" button; a tapped item goes to the OnOperItemClickL.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {

    private final String[] items;
    private int itemTextColor = Color.parseColor("#303030");
    private int cancelTextColor = Color.parseColor("#303030");
    private OnOperItemClickL onOperItemClickL;

    /** animateView is unused (no show animation). */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.items = items;
    }

    /** The app hides the title: this sheet draws none. */
    public ActionSheetDialog isTitleShow(boolean show) {
        // Ignored in this stub, which never draws a title; in the library, isTitleShow(true) shows
        // a title row above the items.
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sp) {
        // The size is dropped because this stub has no title view; the library applies it to its
        // title text.
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    /** Colour of the cancel button's text. */
    public ActionSheetDialog cancelText(int color) {
        cancelTextColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        onOperItemClickL = l;
    }

    @Override
    public void show() {
        Context c = getContext();
        final int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, c.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(c);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(itemTextColor);
                return tv;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list);
        TextView cancel = new TextView(c);
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(17);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        root.addView(cancel, lp);
        setContentView(root);
        Window w = getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setGravity(Gravity.BOTTOM);
        super.show();
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
