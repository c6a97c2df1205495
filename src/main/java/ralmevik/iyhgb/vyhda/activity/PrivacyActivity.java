/*
 * Shows the privacy policy or the user agreement in the shared text layout, chosen by the "type"
 * extra that show sets.
 */
package ralmevik.iyhgb.vyhda.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

/**
 * Type 0 shows the privacy policy, 1 the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    public static void show(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void init() {
        // Only 0 selects the policy; a missing extra also counts as 0, and any other value, such
        // as 1 or 2, shows the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        initTopBar(policy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
