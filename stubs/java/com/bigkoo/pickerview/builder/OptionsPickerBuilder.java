// Stand-in for the Android-PickerView library (not served pre-AndroidX): builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** The wheels keep the platform's divider. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /** The wheels keep the platform's text colour. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    /** Size (sp) of the title and buttons. */
    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, listener, title, contentTextSize);
    }
}
