package com.raltelix.xinchen.bean;

import java.util.List;

/** Index/search: {code, msg, data: [热搜词]} */
public class HotSearchBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
