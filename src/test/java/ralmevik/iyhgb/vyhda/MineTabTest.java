/*
 * Robolectric tests for the mine tab at index 6: its policy and record links, the feedback panel,
 * and the notice switch. The switch is stored as isOpen in the ADNotice preferences and is pushed
 * into the TTAdSdk config. openMine must run first, since every test reads views through the mine
 * field it sets. animate advances the main looper 600 ms, so show and hide animations end before
 * visibility is checked. confirm asserts that the latest dialog shows a message and closes on its
 * confirm button.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import dawdjo.vbuc.bgdawdwa.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ralmevik.iyhgb.vyhda.activity.IcpActivity;
import ralmevik.iyhgb.vyhda.activity.PrivacyActivity;
import ralmevik.iyhgb.vyhda.fragment.MineFragment;

public class MineTabTest extends AppTest {
    private View mine;

    private void openMine() {
        launch();
        mine = openTab(6, MineFragment.class).getView();
    }

    private static SharedPreferences notices() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", 0);
    }

    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void confirm(String message) {
        Dialog dialog = latestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, message));
        click(findText(root, "确定"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenPrivacyAgreementAndIcpPages() {
        openMine();
        // buttons, titles, texts and screens are parallel; two buttons open PrivacyActivity, which
        // must show a different title and text for each intent.
        int[] buttons = {R.id.qib_private, R.id.qib_user, R.id.tv_icp};
        String[] titles = {"隐私政策", "用户协议", "ICP备案"};
        int[] texts = {R.string.privacy_policy, R.string.user_agreement, R.string.icp_record};
        Class<?>[] screens = {PrivacyActivity.class, PrivacyActivity.class, IcpActivity.class};
        for (int i = 0; i < 3; i++) {
            click(mine.findViewById(buttons[i]));
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity page = start(screens[i].asSubclass(Activity.class), intent);
            assertEquals(titles[i], ((QMUITopBarLayout) page.findViewById(R.id.topBar)).getTitleView().getText().toString());
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.content)).getText().toString());
        }
    }

    @Test
    public void feedbackPanelPromptsSubmitsAndCloses() {
        openMine();
        View panel = mine.findViewById(R.id.cl_advice);
        EditText text = mine.findViewById(R.id.et_des);
        View submit = mine.findViewById(R.id.qib_submit);
        click(mine.findViewById(R.id.qib_advice));
        animate();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Whitespace-only input counts as too short, and the panel stays open after the dialog.
        text.setText("  ");
        click(submit);
        confirm("请多写几个字呗~");
        animate();
        assertEquals(View.VISIBLE, panel.getVisibility());
        text.setText("好看");
        click(submit);
        confirm("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
        // An accepted submit hides the panel and clears the text.
        animate();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text.getText().toString());
        click(mine.findViewById(R.id.qib_advice));
        animate();
        text.setText("再说");
        // Closing without submitting also hides the panel and clears what was typed.
        click(mine.findViewById(R.id.qib_close));
        animate();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void noticeSwitchFlipsChoiceIconToastAndAdData() {
        openMine();
        ImageView notice = mine.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // The switch starts open, so the first click turns it off (open = false) and the second
        // turns it back on.
        for (boolean open : new boolean[]{false, true}) {
            click(notice);
            // The default is !open, so an absent key fails the check instead of passing by
            // default.
            assertEquals(open, notices().getBoolean("isOpen", !open));
            assertEquals(open ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close,
                    shadowOf(notice.getDrawable()).getCreatedFromResId());
            assertEquals(open ? "个性化广告已开启" : "个性化广告已关闭", ShadowToast.getTextOfLatestToast());
            // The SDK config data must carry personal_ads_type 1 when on and 0 when off.
            assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"" + (open ? 1 : 0) + "\"}]",
                    TTAdSdk.getConfig().getData());
        }
    }

    @Test
    public void tabStartsWithTheStoredChoice() {
        // commit writes synchronously, so the stored value is in place before the tab opens.
        notices().edit().putBoolean("isOpen", false).commit();
        openMine();
        ImageView notice = mine.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }
}
