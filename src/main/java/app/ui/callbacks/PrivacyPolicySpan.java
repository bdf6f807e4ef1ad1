/*
 * Makes a span of text act as a link: a click opens the privacy policy in whatever app handles a
 * view intent, and drawing shows the span underlined in a fixed color.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final PurchasePremiumActivity activity;

    public PrivacyPolicySpan(PurchasePremiumActivity purchasePremiumActivity) {
        this.activity = purchasePremiumActivity;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.freeprivacypolicy.com/live/YOUR_POLICY_ID"));
            // If no installed app handles the intent, the catch below swallows
            // ActivityNotFoundException and the click does nothing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e2) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The base call runs first so the color and underline set next override the default link
        // styling.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#448EE4"));
        ds.setUnderlineText(true);
    }
}
