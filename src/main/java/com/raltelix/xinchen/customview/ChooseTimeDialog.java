/*
 * Shows a bottom-anchored, full-width dialog with two PickerView wheels filled from two FilterBean
 * lists, under a caller-given title. setData stores the lists, presets each current value to its
 * list's first name and calls init. init loads the names into the wheels and keeps currentyear and
 * currentmonth in step with each wheel's selection. Views are bound only in onCreate, which Dialog
 * runs on the first show() or create(), so setData must be called after that. Cancel only
 * dismisses; complete dismisses and passes both picked values, each with its last character
 * removed, to the passData callback.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeDialog extends Dialog implements DialogInterface.OnShowListener {

    @BindView(R.id.dialog_common_choose_complete)
    TextView complete;
    @BindView(R.id.pv_year)
    PickerView pv_year;

    @BindView(R.id.pv_month)
    PickerView pv_month;

    @BindView(R.id.left_title)
    TextView left_title;
    @BindView(R.id.dialog_common_choose_cancle)
    TextView dialog_common_choose_cancle;
    /**
     * Sources for the first and second wheel; only each bean's name is read.
     */
    List<FilterBean> data;
    List<FilterBean> data1;
    /**
     * Latest picked values; they start as the first name of each list and change on every wheel
     * selection.
     */
    public String currentyear = "";
    public  String currentmonth = "";
    private Context context;
    private passData mPassData;
    private String leftTitle;
    /**
     * Name lists given to the wheels; init clears and refills them, so repeated setData calls
     * don't pile up entries.
     */
    public List<String> stringList = new ArrayList<>();
    public List<String> stringList1 = new ArrayList<>();

    /**
     * Both lists must be non-null, since init iterates them; an empty list leaves the matching
     * current value as it was.
     */
    public void setData(String leftTitle,List<FilterBean> data,List<FilterBean> data1) {
        this.leftTitle = leftTitle;
        this.data = data;
        if (this.data!=null&&!this.data.isEmpty()) {
           currentyear = this.data.get(0).getName();
        }
        this.data1 = data1;
        if (this.data1!=null&&!this.data1.isEmpty()) {
            currentmonth = this.data1.get(0).getName();
        }
        init();
        left_title.setText(leftTitle);
    }

    /**
     * Leaves mPassData unset, so completing a dialog built this way makes no callback.
     */
    public ChooseTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ChooseTimeDialog(Context context, passData mPassData) {
        super(context);
        this.context = context;
        this.mPassData = mPassData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_choose_time, null));
        ButterKnife.bind(this);
        // Anchors the window at the bottom and stretches it to the display width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        setOnShowListener(this);

    }


    /**
     * Each wheel gets its names and a listener that copies the picked text into the current value,
     * and is then set to its first entry.
     */
    public void init() {
        stringList.clear();
        stringList1.clear();
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getName());
        }
        pv_year.setData(stringList);
        pv_year.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                try {
                    currentyear = text;

                    Log.i("###", "position: " + position);
                    Log.i("###", "currentyear: " + text);
                } catch (Exception e) {
                }
            }
        });
        pv_year.setSelected(0);

        for (int i = 0; i < data1.size(); i++) {
            stringList1.add(data1.get(i).getName());
        }
        pv_month.setData(stringList1);
        pv_month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                try {
                    currentmonth = text;
                    Log.i("###", "currentmonth: " + text);
                } catch (Exception e) {
                }
            }
        });
        pv_month.setSelected(0);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Receives the picked first and second values with their last character removed.
     */
    public interface passData {
        void currentType(String type, String dis);
    }

    @OnClick({R.id.dialog_common_choose_complete, R.id.dialog_common_choose_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_choose_cancle:
                dismiss();
                break;
            case R.id.dialog_common_choose_complete:
                dismiss();
                // dismiss runs before the callback. Example: picked values of length 5 and 3 pass
                // their first 4 and 2 characters, so each value needs at least one character for
                // substring to succeed.
                if (mPassData != null) {
                    // drop the trailing unit character from each selected value
                    mPassData.currentType(currentyear.substring(0,currentyear.length()-1), currentmonth.substring(0,currentmonth.length()-1));
                }
                break;
        }
    }

}
