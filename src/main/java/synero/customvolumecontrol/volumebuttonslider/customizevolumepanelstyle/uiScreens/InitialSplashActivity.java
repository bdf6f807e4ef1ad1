/*
 * Forwards at once to SplashActivity and finishes itself, so it shows no content and does not stay
 * on the back stack.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.billing.BaseAccessibilityActivity;

import android.content.Intent;
import android.os.Bundle;

public final class InitialSplashActivity extends BaseAccessibilityActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
