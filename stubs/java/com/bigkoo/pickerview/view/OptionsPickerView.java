// Stand-in for the Android-PickerView library (not served pre-AndroidX): a bottom dialog with one wheel per level
// (NumberPicker; a level's items follow the levels above it) and 取消 / 确定 buttons; 确定 reports the indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textSize) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = button(context, "取消", textSize);
        TextView titleView = button(context, title, textSize);
        titleView.setTextColor(Color.BLACK);
        final TextView submit = button(context, "确定", textSize);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            // The wheels are the platform NumberPicker, so the divider colour, centre text colour
            // and other wheel styling the library's own wheel accepts are not applied here.
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refill(level + 1);
                }
            });
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OptionsPickerView.this.listener.onOptionsSelect(wheels[0].getValue(),
                        options2 == null ? 0 : wheels[1].getValue(), options3 == null ? 0 : wheels[2].getValue(), v);
            }
        });
        dialog.setContentView(root);
    }

    private static TextView button(Context context, String text, int textSize) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(textSize * 0.8f);
        tv.setTextColor(Color.parseColor("#057dff"));
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** options2.get(i) are the items under options1.get(i); options3.get(i).get(j) those under options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refill(0);
    }

    // puts the items of this level (under the current choice of the levels above) on its wheel, then the levels below
    private void refill(int level) {
        if (level > 2) {
            return;
        }
        List<?> items = null;
        if (level == 0) {
            items = options1;
        } else if (level == 1 && options2 != null && wheels[0].getValue() < options2.size()) {
            items = options2.get(wheels[0].getValue());
        } else if (level == 2 && options3 != null && wheels[0].getValue() < options3.size()
                && wheels[1].getValue() < options3.get(wheels[0].getValue()).size()) {
            items = options3.get(wheels[0].getValue()).get(wheels[1].getValue());
        }
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            texts[i] = text(items.get(i));
        }
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
        refill(level + 1);
    }

    // an item's getPickerViewText() when it has one, else its toString()
    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any public getPickerViewText method is found here by reflection, whatever the item's
            // type; the library uses that text only for items implementing its IPickerViewData
            // interface, and toString() for all others.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    public void show() {
        dialog.show();
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
