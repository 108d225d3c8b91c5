/*
 * Covers the Settings screen's entries, the feedback form, the common questions page and the
 * article pages shown by AboutUsActivity. The article helper waits for the page's content to load
 * and then checks the title bar, so any entry that opens an article can be checked by title and a
 * phrase of its text. Articles are reached from Settings, from the fund pool's title bar and from
 * the two links under the invite-code form. A refused or empty feedback must keep the typed text
 * and the screen.
 */
package com.raltelix.xinchen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.xinchen.JobTestBase;
import com.raltelix.xinchen.R;
import com.raltelix.xinchen.activity.AboutUsActivity;
import com.raltelix.xinchen.activity.AccountSecurityActivity;
import com.raltelix.xinchen.activity.CommonQuestionActivity;
import com.raltelix.xinchen.activity.FundPoolActivity;
import com.raltelix.xinchen.activity.HelpFeedbackActivity;
import com.raltelix.xinchen.activity.InputInviteCodeActivity;
import com.raltelix.xinchen.activity.MainActivity;
import com.raltelix.xinchen.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, feedback, common questions and the article pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends JobTestBase {

    private static AboutUsActivity article(Activity from, String title, String content) {
        AboutUsActivity page = next(from, AboutUsActivity.class);
        // The content arrives asynchronously, so the wait is on a known phrase. The title check
        // searches every text in the title bar.
        waitUntil(() -> text(page, R.id.about_us_content).contains(content));
        assertTrue(texts(page.findViewById(R.id.about_us_titleBar)).contains(title));
        return page;
    }

    @Test
    public void settingsLeadToAccountSecurityHelpQuestionsAndAboutUs() {
        SettingActivity setting = settings("13800000001");
        click(root(setting), R.id.setting_account_security);
        assertEquals(AccountSecurityActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(root(setting), R.id.setting_help_feedback);
        assertEquals(HelpFeedbackActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(root(setting), R.id.setting_about_us);
        article(setting, "关于我们", "社区电商平台");
    }

    @Test
    public void sendsFeedback() {
        SettingActivity setting = settings("13800000001");
        click(root(setting), R.id.setting_help_feedback);
        HelpFeedbackActivity help = next(setting, HelpFeedbackActivity.class);
        type(help, R.id.help_feedback_content, "希望增加夜间配送");
        // The counter shows the number of characters typed over a 200 limit, and the eight
        // characters typed give 8/200.
        assertEquals("8/200", text(help, R.id.help_feedback_number));
        click(root(help), R.id.commit_feedback);
        waitUntil(help::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void readsTheCommonQuestions() {
        SettingActivity setting = settings("13800000001");
        click(root(setting), R.id.setting_common_question);
        CommonQuestionActivity questions = next(setting, CommonQuestionActivity.class);
        waitUntil(() -> text(questions, R.id.common_question).contains("如何成为VIP？"));
        // The questions arrive as HTML, which is rendered, so no raw bold tags may remain in the
        // shown text.
        assertFalse(text(questions, R.id.common_question).contains("<b>"));
    }

    @Test
    public void readsTheAgreementPrivacyNoticeAndRulesPages() {
        MainActivity main = mineTab("13800000001");
        click(root(main), R.id.prize_pool);
        FundPoolActivity pool = next(main, FundPoolActivity.class);
        ((EasyTitleBar) pool.findViewById(R.id.prize_pool_titleBar)).getRightLayout(0).performClick();
        article(pool, "分销规则", "每月从平台已支付订单金额中提取3%");

        // the links under the invite-code form (reached after registering)
        Intent afterRegister = new Intent(RuntimeEnvironment.getApplication(), InputInviteCodeActivity.class)
                .putExtra("phone", "13900000009").putExtra("code", "123456").putExtra("password", "123456").putExtra("nickname", "新用户");
        // The invite-code form is started with the extras a finished registration passes to it.
        InputInviteCodeActivity invite = Robolectric.buildActivity(InputInviteCodeActivity.class, afterRegister).setup().get();
        TextView links = invite.findViewById(R.id.user_protocol);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        // Calling the spans' onClick directly avoids locating them in the text. The first span is
        // the user agreement and the second the privacy policy.
        spans[0].onClick(links);
        article(invite, "用户协议", "注册即表示您同意");
        spans[1].onClick(links);
        article(invite, "隐私政策", "个人信息");
    }

    @Test
    public void emptyOrRefusedFeedbackKeepsTheScreen() {
        loggedInAs("tok-expired");
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        click(root(help), R.id.commit_feedback);
        // An empty form is refused locally before any request, so the expired login is not reached
        // yet.
        assertEquals("请输入内容", toast());
        type(help, R.id.help_feedback_content, "反馈");
        click(root(help), R.id.commit_feedback);
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(help.isFinishing());
        // After the server refuses, the typed text is still in the field, ready for a retry.
        assertEquals("反馈", text(help, R.id.help_feedback_content));
    }
}
