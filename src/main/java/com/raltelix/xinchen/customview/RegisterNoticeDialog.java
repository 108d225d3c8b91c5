/*
 * Shows a consent dialog before registration that the user cannot cancel. It fills the screen
 * width and 70 percent of the height and loads the notice page into a WebView. Two character
 * ranges of the protocol line become tappable links that open AboutUsActivity with a type and a
 * title. The dialog can only be left through the disagree and agree buttons, and each one
 * dismisses it and then calls the matching AgreeRegisterListener method. ButterKnife binds the
 * views in onCreate, so none of the bound fields can be used before the dialog is created.
 */
package com.raltelix.xinchen.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AboutUsActivity;

public class RegisterNoticeDialog extends Dialog implements View.OnClickListener {
    private Context context;

    AgreeRegisterListener listener;
    /**
     * Both link spans share this intent, and each tap overwrites the same type and title extras
     * before the activity starts.
     */
    Intent intent=new Intent();

    @BindView(R.id.dont_argee_regsiter)
    TextView dont_argee_regsiter;

    @BindView(R.id.argee_regsiter)
    TextView argee_regsiter;

    @BindView(R.id.register_notice_content)
    WebView register_notice_content;

    @BindView(R.id.user_protocol)
    TextView user_protocol;

    public RegisterNoticeDialog(Context context, AgreeRegisterListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public RegisterNoticeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_register_notice, null);
        setContentView(view);
        // This call must come after setContentView, because binding looks up the four views in the
        // dialog's window.
        ButterKnife.bind(this);
        // The back key and outside touches cannot close the dialog, so only the two buttons can.
        setCancelable(false);

        dont_argee_regsiter.setOnClickListener(this);
        argee_regsiter.setOnClickListener(this);

        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        // Integer division runs first. A 1920-pixel display gives 1920/10 = 192, and 192 × 7 =
        // 1344. A 1925-pixel display also gives 1344 because the remainder is dropped.
        lp.height=d.getHeight()/10*7;
        dialogWindow.setAttributes(lp);

        register_notice_content.loadUrl("https://app.example/api/artice/artice?id=4");
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        register_notice_content.setWebViewClient(new WebViewClient());
        register_notice_content.getSettings().setJavaScriptEnabled(true);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Spans are placed by character index on the text set in the layout, so that text must be
        // at least 25 characters long or setSpan throws.
        spannableStringBuilder.append(user_protocol.getText().toString());
        ClickableSpan spanUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The user-agreement link opens AboutUsActivity with type "2" and a user-agreement
                // title, and the privacy link below uses type "3".
                intent.setClass(context,AboutUsActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title","用户协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span keeps the paint's link color and drops the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去除下划线
            }
        };
        ClickableSpan spanPravateUrl = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent.setClass(context,AboutUsActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("title","隐私政策");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去除下划线

            }
        };
        // Characters 10 to 17 become the user-agreement link because end index 18 is exclusive,
        // and characters 19 to 24 become the privacy-policy link.
        spannableStringBuilder.setSpan(spanUserAgreement, 10, 18, SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(spanPravateUrl, 19, 25, SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannableStringBuilder);

        // Both link ranges are painted in the same red.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4848")), 10, 18, SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4848")), 19, 25, SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans, and without it the
        // links would not respond.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        user_protocol.setText(spannableStringBuilder);
        // A transparent highlight hides the background that a tapped link would otherwise show.
        user_protocol.setHighlightColor(context.getResources().getColor(R.color.transparent));

    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog first and then notify the listener, and any other view
        // id is ignored.
        switch (v.getId()){
            case R.id.dont_argee_regsiter:
                dismiss();
                listener.dontArgeeRegsiter();
                break;
            case R.id.argee_regsiter:
                dismiss();
                listener.argeeRegsiter();
                break;
        }
    }

    public interface AgreeRegisterListener{
        void argeeRegsiter();
        void dontArgeeRegsiter();
    }
}
