package com.raltelix.xinchen.bean;

public class HotSearchBean {
}
