/*
 * Shows a bottom-anchored list for picking product flavors up to a stated count, together with a
 * pay button. The item list and the count are static, so every instance shares the last values
 * passed to setData. When the pay button is tapped, it sums each item's num over that shared list.
 * It calls PayListener.payNow only when the sum is not zero and otherwise shows a toast.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.adapter.SelectedTasteAdapter;
import com.raltelix.xinchen.bean.TasteBean;
import com.raltelix.xinchen.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedTasteDialog extends Dialog {
    private Context context;
    ImageView choose_specificaion_close;
    private SelectedTasteAdapter selectedTasteAdapter;
    /**
     * This list is static, so all instances share it, and setData replaces it as a whole before
     * the pay handler reads it.
     */
    public static List<TasteBean.DataBean> data= new ArrayList<>();
    TextView title,now_pay;
    RecyclerView taste_list;
    public static int count=0;
    PayListener payListener;
    private int selectnum=0;

    public SelectedTasteDialog(Context context, PayListener payListener) {
        super(context);
        this.context = context;
        this.payListener= payListener;
    }

    /**
     * Call this only after the dialog has been created, because the adapter and the title view are
     * assigned in onCreate. A count of 3, for example, puts 3 into the title line.
     */
    public void setData(List<TasteBean.DataBean> data,int count) {
        selectedTasteAdapter.setNewData(data);
        SelectedTasteDialog.data=data;
        SelectedTasteDialog.count=count;
        title.setText("可任选"+SelectedTasteDialog.count+"盒产品");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_selected_taste, null);
        setContentView(view);
        initView(view);
        Window window = getWindow();// 得到对话框的窗口．
        window.setGravity(Gravity.BOTTOM);// 设置显示的位置
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        getWindow().setAttributes(p);

        selectedTasteAdapter = new SelectedTasteAdapter();
        taste_list.setAdapter(selectedTasteAdapter);
        taste_list.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initView(View view) {
        choose_specificaion_close = view.findViewById(R.id.choose_specificaion_close);
        title = view.findViewById(R.id.title);
        taste_list = view.findViewById(R.id.taste_list);
        now_pay = view.findViewById(R.id.now_pay);


        choose_specificaion_close.setOnClickListener(view1 -> dismiss());
        now_pay.setOnClickListener(view1 -> {
            // Without a listener the tap does nothing, and not even the toast appears.
            if (payListener != null) {
                // recount the current selection on every click
                selectnum = 0;
                for (int i = 0; i < data.size(); i++) {
                    // For example, nums 1, 0 and 2 give selectnum 3 and payNow runs, while all
                    // zeros or an empty list give 0 and the toast.
                    selectnum+=data.get(i).getNum();
                }
                if (selectnum==0){
                    ToastUtils.showToast("请选择！");
                }else {
                    payListener.payNow();
                }
            }
        });
    }

    public interface PayListener{
        void payNow();
    }
}
