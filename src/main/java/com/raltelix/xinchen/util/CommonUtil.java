package com.raltelix.xinchen.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.base.BaseApplication;
import com.raltelix.xinchen.code.Code;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class CommonUtil {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits (passwords are sent this way).
     */
    public static String md5EnCode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 状态栏高度 (px) */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Same as the 6-argument form with no top margin. */
    public static LinearLayout setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int emptyType) {
        return setListData(adapter, isRefresh, data, 0, 0, emptyType);
    }

    /**
     * 列表填充: isRefresh (first page) replaces the adapter data with data and, unless emptyType is
     * Code.NONE, sets the empty view for emptyType (shown by the adapter while it has no rows); a
     * later page is appended. pageSize is not used: the screens keep their load-more state in their
     * refresh layouts. Returns the empty view (layout_empty_view; button empty_view_btn shows for
     * Code.NO_SHOPPING_CAR), whose top padding is emptyTopMargin dp.
     */
    public static LinearLayout setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int emptyTopMargin, int pageSize, int emptyType) {
        Context context = BaseApplication.context;
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        emptyView.setPadding(0, (int) (emptyTopMargin * context.getResources().getDisplayMetrics().density), 0, 0);
        ((TextView) emptyView.findViewById(R.id.empty_view_text)).setText(getEmptyText(emptyType));
        if (emptyType == Code.NO_SHOPPING_CAR) {
            emptyView.findViewById(R.id.empty_view_btn).setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            adapter.setNewData(data);
            if (emptyType != Code.NONE) {
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.addData(data);
        }
        return emptyView;
    }

    private static String getEmptyText(int emptyType) {
        switch (emptyType) {
            case Code.NO_SEARCH_RESULT:
                return "没有找到相关内容";
            case Code.NO_MESSAGE:
                return "暂无消息";
            case Code.NO_ORDER:
                return "暂无订单";
            case Code.NO_ADDRESS:
                return "暂无收货地址";
            case Code.NO_RECORD:
                return "暂无记录";
            case Code.NO_NETWORK:
                return "网络连接失败";
            case Code.NO_YOUHUI:
                return "暂无优惠券";
            case Code.NO_FRIEND:
                return "暂无好友";
            case Code.NO_SHOPPING_CAR:
                return "购物车还是空的";
            default:
                return "暂无数据";
        }
    }
}
