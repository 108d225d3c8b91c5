/*
 * A form for adding a delivery address or editing an existing one. The intent extras "item" and
 * "modify" choose the mode: with both present, the fields are prefilled, the title and button text
 * change, and a delete action may be added to the title bar. The region is picked with a
 * three-level picker built from the province.json asset into three parallel lists. Save checks
 * each field in order, then calls the presenter's add or update method. Each successful add,
 * update or delete shows a toast, finishes the screen and broadcasts "refresh_address".
 */
package com.raltelix.xinchen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseMvpActivity;
import com.raltelix.xinchen.bean.AllAddressBean;
import com.raltelix.xinchen.bean.CommentResult;
import com.raltelix.xinchen.bean.JsonBean;
import com.raltelix.xinchen.presenter.AddAddressPresenter;
import com.raltelix.xinchen.util.GetJsonDataUtil;
import com.raltelix.xinchen.util.SharedPreferencesManager;
import com.raltelix.xinchen.util.ToastUtils;
import com.raltelix.xinchen.view.AddAddressView;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseMvpActivity<AddAddressPresenter> implements AddAddressView {
    @BindView(R.id.add_address_titleBar)
    EasyTitleBar add_address_titleBar;
    @BindView(R.id.address_input_name)
    EditText address_input_name;
    @BindView(R.id.address_input_phone)
    EditText address_input_phone;
    @BindView(R.id.choose_address_text)
    TextView choose_address_text;
    @BindView(R.id.input_detailed_address)
    EditText input_detailed_address;
    @BindView(R.id.save_address)
    TextView save_address;
    @BindView(R.id.set_default)
    CheckBox set_default;

    private String city;
    private String isDefault;
    TextView deleteAddress;

    /**
     * Null when the screen opens for a new address. Edit mode, the update call and the delete call
     * all read its id.
     */
    private AllAddressBean.DataBean item;
    private boolean modify;

    @Override
    protected void loadViewLayout() {
        // The extras are read before setContentView so that bindViews, which uses them, can see
        // them.
        item = (AllAddressBean.DataBean) getIntent().getSerializableExtra("item");
        modify = getIntent().getBooleanExtra("modify", false);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected void bindViews() {
        // Edit mode needs both a non-null item and modify true; otherwise the form opens empty as
        // a new address.
        if (item != null && modify) {
            address_input_name.setText(item.getName());
            address_input_phone.setText(item.getTel());
            choose_address_text.setText(item.getCity());
            input_detailed_address.setText(item.getAddress());
            if (item.getIs_default() == 1) {
                set_default.setChecked(true);
            } else {
                set_default.setChecked(false);
            }
            save_address.setText("保存");
            add_address_titleBar.setTitle("编辑收货地址");
            // The delete action is added only when the item's id differs from the int stored under
            // "xinchenaddress_id". setListener attaches its click handler only if this view
            // already exists, so it depends on bindViews having run first.
            if (SharedPreferencesManager.getIntValue("xinchenaddress_id") != item.getId()) {
                deleteAddress = new TextView(this);
                // Padding and text size are raw numbers: padding in pixels, and text size in
                // setTextSize's default scaled-pixel unit.
                deleteAddress.setPadding(15, 0, 15, 0);
                deleteAddress.setText("删除");
                deleteAddress.setTextColor(this.getResources().getColor(R.color.color_333));
                deleteAddress.setTextSize(15);
                add_address_titleBar.addRightView(deleteAddress);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initJsonData();
    }

    @Override
    protected void setListener() {
        add_address_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (deleteAddress != null) {
            deleteAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAddressDialog();
                }
            });
        }
    }

    private void deleteAddressDialog() {
        NormalDialog dialog = new NormalDialog(this);
        // Style 1 with two buttons: the left button (取消) only closes the dialog. The right button
        // (确定) closes it and then asks the presenter to delete by the item's id, sent as a string.
        dialog.content("确定要删除这条收货地址吗？").style(1)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        mvpPresenter.deleteAddress(AddAddressActivity.this, SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
                    }
                });
    }

    @OnClick({R.id.save_address, R.id.choose_address, R.id.set_default_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address:
                hideSoftKeyBoard();
                showPickerView();
                break;
            case R.id.save_address:
                // The fields are checked in this order, and the first failing check shows its
                // toast and stops the save.
                if (address_input_name.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (address_input_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入电话");
                    return;
                }

                // Only the length is checked: a 10-character entry is rejected, and any
                // 11-character entry moves on to the next check.
                if (address_input_phone.getText().toString().length() != 11) {
                    ToastUtils.showToast("电话格式应为11位数字");
                    return;
                }

                if (choose_address_text.getText().toString().equals("")) {
                    ToastUtils.showToast("请选择所在地区");
                    return;
                }

                if (input_detailed_address.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }
                // The default flag is sent as the string "1" or "0".
                if (set_default.isChecked()) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
                // modify alone picks the request: add for a new address, or update with the item's
                // id. Both send the full region text shown in choose_address_text.
                if (!modify) {
                    mvpPresenter.addAddress(this, SharedPreferencesManager.getToken(),
                            address_input_name.getText().toString(),
                            address_input_phone.getText().toString(),
                            input_detailed_address.getText().toString(),
                            choose_address_text.getText().toString(),
                            isDefault);
                } else {
                    mvpPresenter.updateAddress(this, SharedPreferencesManager.getToken(),
                            String.valueOf(item.getId()),
                            address_input_name.getText().toString(),
                            address_input_phone.getText().toString(),
                            input_detailed_address.getText().toString(),
                            choose_address_text.getText().toString(),
                            isDefault);
                }
                break;
            case R.id.set_default_layout:
                // Tapping anywhere on the row flips the checkbox, which is the same state that
                // save reads.
                if (set_default.isChecked()) {
                    set_default.setChecked(false);
                } else {
                    set_default.setChecked(true);
                }
                break;

        }
    }


    private void showPickerView() {// 弹出选择器
        // The three indices point into the parallel lists. For example, options1=0, option2=1 and
        // options3=2 give the text of province 0, then city 1 of that province, then area 2 of
        // that city, joined by single spaces.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " " + options2Items.get(options1).get(option2)
                        + " " + options3Items.get(options1).get(option2).get(options3);
                choose_address_text.setText(tx);
                city = options2Items.get(options1).get(option2);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must line up by index, so that every province has a city list and every
        // city has an area list. initJsonData builds them that way.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * These stay empty until processLogic calls initJsonData. options1Items is replaced there,
     * while the other two are appended to.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Called once from processLogic. Because options2Items and options3Items are appended to
     * rather than reset, a second call would leave them out of step with options1Items.
     */
    private void initJsonData() {
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        /*
          解析后的Json数据
         */
        String JsonData = jsonDataUtil.getJson(this, "province.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /*
          添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // With this placeholder, choosing such a city yields text ending in a space,
                    // for example "P C " where P is the province and C the city.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /*
              添加城市数据
             */
            options2Items.add(CityList);

            /*
              添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array into a JsonBean. Any exception stops the loop and
     * returns the entries parsed so far, and text that is not a JSON array gives an empty list. A
     * non-object element makes optJSONObject return null, and the resulting exception ends parsing
     * there.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }


    @Override
    public void addAddressSuccess(String json) {
        // Code 200 shows a toast, closes the form and broadcasts "refresh_address" so that
        // listeners can reload. Any other code shows the server's message and keeps the form open
        // for another try.
        CommentResult result = new Gson().fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("保存成功");
            finish();
            Intent intent = new Intent();
            intent.setAction("refresh_address");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void addAddressFailed() {
        // Called when the add request itself fails rather than returning a result. The form stays
        // open.
        ToastUtils.showToast("保存失败");
    }

    @Override
    public void updateAddressSuccess(String json) {
        // Same handling as an add, but after an update.
        CommentResult result = new Gson().fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("修改成功");
            finish();
            Intent intent = new Intent();
            intent.setAction("refresh_address");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void updateAddressFailed() {
        ToastUtils.showToast("修改地址失败");
    }

    @Override
    public void deleteAddressSuccess(String json) {
        // Same handling as an add, after a delete requested from the confirmation dialog.
        CommentResult result = new Gson().fromJson(json, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("删除地址成功");
            finish();
            Intent intent = new Intent();
            intent.setAction("refresh_address");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void deleteAddressFailed() {
        ToastUtils.showToast("删除地址失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
