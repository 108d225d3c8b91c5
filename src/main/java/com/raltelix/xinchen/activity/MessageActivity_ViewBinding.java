package com.raltelix.xinchen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0800f0;

  private View view7f0800f1;

  private View view7f0800f2;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.message_titleBar = Utils.findRequiredViewAsType(source, R.id.message_titleBar, "field 'message_titleBar'", EasyTitleBar.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.button_wuliu = Utils.findRequiredViewAsType(source, R.id.button_wuliu, "field 'button_wuliu'", Button.class);
    target.details_wuliu = Utils.findRequiredViewAsType(source, R.id.details_wuliu, "field 'details_wuliu'", TextView.class);
    target.time_wuliu = Utils.findRequiredViewAsType(source, R.id.time_wuliu, "field 'time_wuliu'", TextView.class);
    target.button_yaoqing = Utils.findRequiredViewAsType(source, R.id.button_yaoqing, "field 'button_yaoqing'", Button.class);
    target.details_yaoqing = Utils.findRequiredViewAsType(source, R.id.details_yaoqing, "field 'details_yaoqing'", TextView.class);
    target.time_yaoqing = Utils.findRequiredViewAsType(source, R.id.time_yaoqing, "field 'time_yaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containt, "method 'onClick'");
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.containt_wuliu, "method 'onClick'");
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.containt_yaoqing, "method 'onClick'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_titleBar = null;
    target.button = null;
    target.details = null;
    target.time = null;
    target.button_wuliu = null;
    target.details_wuliu = null;
    target.time_wuliu = null;
    target.button_yaoqing = null;
    target.details_yaoqing = null;
    target.time_yaoqing = null;

    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
