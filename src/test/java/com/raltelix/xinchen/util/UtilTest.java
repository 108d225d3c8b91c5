/*
 * Checks three helpers in isolation on a Robolectric context: the MD5 hash as lowercase hex, the
 * amount filter's two-decimal limit, and how setListData fills an adapter page by page and shows
 * its empty view.
 */
package com.raltelix.xinchen.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.code.Code;
import com.raltelix.xinchen.filter.PointLengthFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.text.InputFilter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void md5IsLowerHexOfTheText() {
        // The expected value is the 32-character lowercase hex digest of the text.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CommonUtil.md5EnCode("123456"));
    }

    @Test
    public void amountKeepsAtMostTwoDecimals() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setFilters(new InputFilter[]{new PointLengthFilter()});
        input.setText("12.3");
        input.append("4");
        assertEquals("12.34", input.getText().toString());
        // A third decimal is dropped, so the text stays as it was.
        input.append("5");
        assertEquals("12.34", input.getText().toString());
        input.setText("100");
        input.append("0");
        // The limit is on decimals only; the whole part may grow.
        assertEquals("1000", input.getText().toString());
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndEmptyShowsItsText() {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_empty_view) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        // true marks the first page, which replaces the data; the later call with false appends.
        CommonUtil.setListData(adapter, true, new ArrayList<>(Arrays.asList("a", "b")), 0, 20, Code.NO_ORDER);
        CommonUtil.setListData(adapter, false, new ArrayList<>(Collections.singletonList("c")), 0, 20, Code.NO_ORDER);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());

        // An empty first page clears the data and returns the empty layout, its text chosen by
        // Code.NO_ORDER.
        LinearLayout empty = CommonUtil.setListData(adapter, true, new ArrayList<String>(), 0, 20, Code.NO_ORDER);
        assertEquals(0, adapter.getData().size());
        assertEquals("暂无订单", ((TextView) empty.findViewById(R.id.empty_view_text)).getText().toString());
        // The empty view counts as one adapter item while the data stays empty.
        assertEquals(1, adapter.getItemCount());
    }
}
