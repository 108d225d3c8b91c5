/*
 * Robolectric tests drive the address screens opened from the Mine tab against the test server,
 * using user 13800000001, who starts with two addresses. Each test first calls addresses() to
 * reach the list. add() and edit() then open the shared add/edit screen, and the test checks the
 * toasts and the list after it finishes. The list helpers read and write the manage and list
 * fields, so addresses() must run before add() or edit().
 */
package com.raltelix.xinchen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AddAddressActivity;
import com.raltelix.xinchen.activity.AddressManageActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.bean.AllAddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My addresses: list, set the default, add with the region picker, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest extends OrderTestBase {

    /**
     * Set by addresses() and read by add() and edit(), which fail if either is still null.
     */
    private AddressManageActivity manage;
    private RecyclerView list;

    /** Mine → 收货地址, once the list holds rows addresses. */
    private List<AllAddressBean.DataBean> addresses(int rows) {
        MainActivity main = mineTab(USER);
        click(root(main), R.id.address_manange);
        manage = next(main, AddressManageActivity.class);
        list = manage.findViewById(R.id.address_manange_list);
        // The rows arrive after the server answers, so the test waits for the exact count before
        // any row is read.
        waitUntil(() -> data(list).size() == rows);
        return data(list);
    }

    private AddAddressActivity add() {
        click(root(manage), R.id.add_address);
        return next(manage, AddAddressActivity.class);
    }

    private AddAddressActivity edit(int position) {
        // The same AddAddressActivity serves editing and deleting, opened from a row's modify
        // button instead of the add button.
        click(row(list, position), R.id.address_modify);
        return next(manage, AddAddressActivity.class);
    }

    private static void save(AddAddressActivity a) {
        click(root(a), R.id.save_address);
    }

    private static void pickFirstRegion(AddAddressActivity a) {
        click(root(a), R.id.choose_address);
        // Accepts the picker's initial choice without scrolling, which these tests expect to be
        // 广东省 广州市 天河区.
        clickText(dialog(), "确定");
    }

    @Test
    public void listsTheAddressesAndSetsTheDefault() {
        List<AllAddressBean.DataBean> rows = addresses(2);
        assertEquals("张伟        13800000001", ((TextView) row(list, 0).findViewById(R.id.address_name_phone)).getText().toString());
        assertEquals("北京市 北京市 海淀区 学院路30号公司前台", ((TextView) row(list, 1).findViewById(R.id.address)).getText().toString());
        // Row 0 starts as the default, so its set-default button is disabled.
        assertFalse(row(list, 0).findViewById(R.id.set_default_address).isEnabled());
        click(row(list, 1), R.id.set_default_address);
        waitUntil(() -> "设置成功".equals(toast()));
        // The beans returned before the click are read again here, so the screen must update those
        // row objects in place.
        assertEquals(0, rows.get(0).getIs_default());
        assertEquals(1, rows.get(1).getIs_default());
        assertFalse(row(list, 1).findViewById(R.id.set_default_address).isEnabled());
        // Asks the server's default-address endpoint directly, proving the change was stored and
        // not only redrawn.
        assertTrue(post("Index/address_default", "token", server.tokenFor(USER)).contains("学院路30号"));
    }

    @Test
    public void addsAnAddressWithTheRegionPicker() {
        addresses(2);
        AddAddressActivity a = add();
        type(a, R.id.address_input_name, "李雷");
        type(a, R.id.address_input_phone, "13900001111");
        pickFirstRegion(a);
        assertEquals("广东省 广州市 天河区", text(a, R.id.choose_address_text));
        type(a, R.id.input_detailed_address, "体育西路1号");
        // Turns on the default switch, so the new address should become the default.
        click(root(a), R.id.set_default_layout);
        save(a);
        waitUntil(() -> "保存成功".equals(toast()) && a.isFinishing());
        // The activity finishing does not mean the list has reloaded, so the test waits again for
        // the third row.
        waitUntil(() -> data(list).size() == 3);
        assertEquals("广东省 广州市 天河区 体育西路1号", ((TextView) row(list, 2).findViewById(R.id.address)).getText().toString());
        assertEquals(1, OrderTestBase.<AllAddressBean.DataBean>data(list).get(2).getIs_default());
    }

    @Test
    public void editsAnAddress() {
        addresses(2);
        AddAddressActivity a = edit(1);
        // The edit screen is the add screen with an edit title and the row's fields filled in.
        assertTrue(texts(root(a)).contains("编辑收货地址"));
        assertEquals("学院路30号公司前台", text(a, R.id.input_detailed_address));
        type(a, R.id.input_detailed_address, "学院路31号");
        save(a);
        waitUntil(() -> "修改成功".equals(toast()) && a.isFinishing());
        waitUntil(() -> ((TextView) row(list, 1).findViewById(R.id.address)).getText().toString().endsWith("学院路31号"));
    }

    @Test
    public void deletesAnAddress() {
        addresses(2);
        AddAddressActivity a = edit(1);
        // Delete is offered only from the edit screen and needs the dialog's confirm.
        clickText(root(a), "删除");
        clickText(dialog(), "确定");
        waitUntil(() -> "删除地址成功".equals(toast()) && a.isFinishing());
        waitUntil(() -> data(list).size() == 1);
    }

    @Test
    public void localChecksRefuseAnIncompleteFormAndTheServerAMalformedPhone() {
        addresses(2);
        AddAddressActivity a = add();
        // Each save stops at the first failed local check, in the order name, phone, phone length,
        // region, detail.
        save(a);
        assertEquals("请输入姓名", toast());
        type(a, R.id.address_input_name, "李雷");
        save(a);
        assertEquals("请输入电话", toast());
        // Ten digits fail the eleven-digit length check.
        type(a, R.id.address_input_phone, "1390000111");
        save(a);
        assertEquals("电话格式应为11位数字", toast());
        type(a, R.id.address_input_phone, "13900001111");
        save(a);
        assertEquals("请选择所在地区", toast());
        pickFirstRegion(a);
        save(a);
        assertEquals("请输入详细地址", toast());
        type(a, R.id.input_detailed_address, "体育西路1号");
        type(a, R.id.address_input_phone, "1390000111a"); // eleven characters pass the local check
        save(a);
        waitUntil(() -> "手机号格式错误".equals(toast()));
        // A server refusal keeps the form open with the save button still visible, so the user can
        // correct it.
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_address).getVisibility());
    }
}
