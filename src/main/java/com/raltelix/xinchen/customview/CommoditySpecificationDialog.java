/*
 * Presents a bottom sheet for choosing one product specification from a label list and a quantity,
 * then adding the product to the cart or buying it at once. setData fills the labels and shows the
 * first specification's prices. Picking a label records that specification's id, name, stock and
 * parsed price and shows price times quantity; the plus and minus buttons change the quantity and
 * recompute that total. Each selection change and quantity step is reported to
 * commodityNumberListener, while the bottom button chosen by setFlag ends in
 * addShoppingCarListener or RightNowPayListener and dismisses. Views are found in onCreate, so
 * setFlag, setData and getLabel need the dialog shown or created first.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.bean.CommodityDetailBean;
import com.raltelix.xinchen.util.ImageLoader;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommoditySpecificationDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    LabelsView choose_specificaion_labels;
    TextView join_shoppingcar;
    TextView right_now_pay;
    TextView commodity_stock;
    TextView commodity_price;
    TextView underline_price;
    TextView choose_specificaion;
    ImageView choose_specificaion_close;
    TextView commodity_title;
    TextView commodity_desc;
    TextView tv_count;
    LinearLayout btn_reduce;
    LinearLayout btn_add;
    TextView btn_reduce_text;

    private RoundedImageView commodity_img;
    /**
     * Specifications backing the labels, in label order, so a label position indexes this list.
     */
    List<CommodityDetailBean.DataBean.AttributeBean> attributeBeans;

    /**
     * Quantity; the minus button never takes it below 1, and setData resets it to 1.
     */
    public int chooseNumber = 1;
    boolean flag;
    addShoppingCarListener listener;
    /**
     * Stock of the selected specification; it keeps its value when a label is deselected.
     */
    private int chooseCommmodityStock = 0;
    /**
     * Id and title of the selected specification; they are 0 and empty while none is selected.
     */
    public int chooseSpecId = 0;
    public String chooseSpecName = "";
    /**
     * Parsed price of the last selected specification, 0 until a label is picked; totalPrice is
     * this times chooseNumber.
     */
    public double chooseCommmodityPrice = 0;
    public double totalPrice;
    commodityNumberListener numberListener;
    RightNowPayListener rightNowPayListener;
    /**
     * Value 2 skips the stored VIP-state check when prices are shown.
     */
    int type;

    private String photo;

    /**
     * true shows only the buy-now button; false shows only the add-to-cart button.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        if (flag) {
            join_shoppingcar.setVisibility(View.GONE);
            right_now_pay.setVisibility(View.VISIBLE);
        } else {
            join_shoppingcar.setVisibility(View.VISIBLE);
            right_now_pay.setVisibility(View.GONE);
        }
    }

    public LabelsView getLabel() {
        return choose_specificaion_labels;
    }

    private Context context;

    public CommoditySpecificationDialog(Context context, addShoppingCarListener listener, commodityNumberListener numberListener, RightNowPayListener rightNowPayListener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.numberListener = numberListener;
        this.rightNowPayListener = rightNowPayListener;
    }

    /**
     * Runs only while no specifications are stored, so once a non-empty list is set, later calls
     * are ignored. A null or empty list leaves labels and prices untouched but still sets the
     * image, title, description and count.
     */
    public void setData(int type, String title, String desc, String photo, List<CommodityDetailBean.DataBean.AttributeBean> attributeBeans) {
        if (this.attributeBeans == null || this.attributeBeans.isEmpty()) {
            this.attributeBeans = attributeBeans;
            this.photo = photo;
            this.type = type;
            if (attributeBeans == null || attributeBeans.isEmpty()) {
            } else {
                List<String> beanList = new ArrayList<>();
                for (int i = 0; i < attributeBeans.size(); i++) {
                    beanList.add(attributeBeans.get(i).getTitle());
                }
                choose_specificaion_labels.setLabels(beanList);
                if (type == 2) {
                    commodity_price.setText(attributeBeans.get(0).getPrice());
                } else {
                    if (SharedPreferencesManager.getIntValue("xinchenvip_state") == 1) {
                        commodity_price.setText(attributeBeans.get(0).getPrice());
                    } else {
                        commodity_price.setText(attributeBeans.get(0).getPrice());
                    }
                }
                // The list price gets a ¥ prefix and is struck through by adding the
                // strike-through paint flag.
                underline_price.setText("¥" + attributeBeans.get(0).getUnderlined_price());
                underline_price.getPaint().setFlags(underline_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            chooseNumber = 1;
            ImageLoader.defaultWith(context, photo, commodity_img);
            if (title != null) {
                commodity_title.setText(title);
            }
            if (desc != null) {
                commodity_desc.setText(desc);
            }
            if (tv_count != null) {

                // The count display starts at 1 to match chooseNumber.
                tv_count.setText(1 + "");
            }
        }
    }

    public CommoditySpecificationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commodity_specification, null);
        setContentView(view);
        initView(view);
        // Anchors the sheet at the bottom, stretches it to the display width and applies the
        // mystyle window animation.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);
        setOnDismissListener(this);
        // Built here because the labels exist only after initView.
        labelSelectChangeListener = new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    // shuxing keeps the label text for later quantity callbacks.
                    shuxing = data.toString();
                    choose_specificaion.setText("已选：" + data.toString());
                    if (type == 2) {
                        commodity_price.setText(attributeBeans.get(position).getPrice());
                        // Double.parseDouble throws if the price text is not numeric.
                        chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice());
                    } else {
                        if (SharedPreferencesManager.getIntValue("xinchenvip_state") == 1) {
                            commodity_price.setText(attributeBeans.get(position).getPrice());
                            chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice());
                        } else {
                            commodity_price.setText(attributeBeans.get(position).getPrice());
                            chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice());
                        }
                    }
                    underline_price.setText("¥" + attributeBeans.get(position).getUnderlined_price());
                    underline_price.getPaint().setFlags(underline_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    chooseCommmodityStock = attributeBeans.get(position).getKucun();
                    chooseSpecId = attributeBeans.get(position).getId();
                    chooseSpecName = attributeBeans.get(position).getTitle();
                    // Example: price "12.5" with quantity 2 gives totalPrice 25.0, which replaces
                    // the unit price on screen as "25.0".
                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                } else {
                    // Deselecting clears the id, name and label text but keeps the last price and
                    // stock.
                    choose_specificaion.setText("");
                    chooseSpecId = 0;
                    chooseSpecName = "";
                    shuxing = "";
                }
                // Fires on both selection and deselection, with the current quantity.
                numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);
            }
        };

        choose_specificaion_labels.setOnLabelSelectChangeListener(labelSelectChangeListener);
    }

    LabelsView.OnLabelSelectChangeListener labelSelectChangeListener;

    /**
     * Looks up every view by id and makes this dialog the click handler for the close, cart, buy,
     * plus and minus controls.
     */
    public void initView(View view) {
        choose_specificaion_labels = view.findViewById(R.id.choose_specificaion_labels);
        join_shoppingcar = view.findViewById(R.id.join_shoppingcar);
        choose_specificaion_close = view.findViewById(R.id.choose_specificaion_close);
        commodity_stock = view.findViewById(R.id.commodity_stock);
        commodity_price = view.findViewById(R.id.commodity_price);
        underline_price = view.findViewById(R.id.underline_price);
        commodity_img = view.findViewById(R.id.commodity_img);
        right_now_pay = view.findViewById(R.id.right_now_pay);
        commodity_title = view.findViewById(R.id.commodity_title);
        commodity_desc = view.findViewById(R.id.commodity_desc);
        choose_specificaion = view.findViewById(R.id.choose_specificaion);
        tv_count = view.findViewById(R.id.tv_count);
        btn_reduce = view.findViewById(R.id.btn_reduce);
        btn_add = view.findViewById(R.id.btn_add);
        btn_reduce_text = view.findViewById(R.id.btn_reduce_text);
        choose_specificaion_close.setOnClickListener(this);
        join_shoppingcar.setOnClickListener(this);
        right_now_pay.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_reduce.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Quantity changes need a selected specification, so the total always uses a
                // picked price.
                if (!choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    chooseNumber++;
                    // Going above 1 switches the minus button to its active colours.
                    btn_reduce.setBackground(context.getResources().getDrawable(R.drawable.d53625_3_white_conner));
                    btn_reduce_text.setTextColor(context.getResources().getColor(R.color.color_d53625));
                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                    tv_count.setText(String.valueOf(chooseNumber));

                    if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                        chooseSpecId = 0;
                    }
                    numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);
                } else {
                    ToastUtils.showToast("请选择商品规格");
                }
                break;
            case R.id.btn_reduce:
                if (!choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    // At 1 the quantity stays as it is, yet the total, count and callback below
                    // still run; from 3 it drops to 2.
                    if (chooseNumber <= 1) {
                        ToastUtils.showToast("已经无法减少了");
                    } else {
                        chooseNumber--;
                        // Returning to 1 greys the minus button again.
                        if (chooseNumber == 1) {
                            btn_reduce.setBackground(context.getResources().getDrawable(R.drawable.f9f9f9_3_conner));
                            btn_reduce_text.setTextColor(context.getResources().getColor(R.color.color_bdbdbd));
                        }
                    }
                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                    tv_count.setText(String.valueOf(chooseNumber));
                    numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);
                    if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                        chooseSpecId = 0;
                    }
                } else {
                    ToastUtils.showToast("请选择商品规格");
                }
                break;
            case R.id.choose_specificaion_close:
                dismiss();
                break;
            case R.id.join_shoppingcar:
                if (!choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {

                    // Passes the selected id, quantity and title, then closes.
                    listener.addShoppingCar(chooseSpecId, chooseNumber, chooseSpecName);
                    dismiss();
                } else {
                    ToastUtils.showToast("请选择商品规格");
                }
                break;
            case R.id.right_now_pay:
                if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择商品规格");
                } else {
                    // Only the quantity is passed; the selected specification stays readable
                    // through the public fields.
                    rightNowPayListener.rightNowPay(chooseNumber);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Text of the selected label, sent with each quantity callback; empty while nothing is
     * selected.
     */
    private String shuxing = "";

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public interface addShoppingCarListener {
        void addShoppingCar(int datas, int number, String chooseSpecName);
    }

    public interface commodityNumberListener {
        void commodityNumber(int number, String shuxing, int chooseSpecId);
    }

    public interface RightNowPayListener {
        void rightNowPay(int number);
    }
}
