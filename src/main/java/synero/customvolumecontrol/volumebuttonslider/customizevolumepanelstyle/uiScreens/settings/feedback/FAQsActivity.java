/*
 * Shows a fixed FAQ list. onCreate logs an open event, wires the back button, loads a native ad,
 * then builds ten pairs of string resources and hands them to FaqAdapter in a vertical list. On
 * the back key, trackBack logs one of two exit events, chosen by isLocked, and the activity
 * finishes.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback;

import app.shortcuts.ClickRouter;

import databinding.FaqsBinding;

import app.feedback.FaqAdapter;
import app.feedback.FaqLayoutProvider;

import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Pair;

import app.indexed.CommonUtils;

public final class FAQsActivity extends BaseAccessibilityActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Filled in onCreate. Each activity instance starts with an empty list, so a recreated screen
     * does not get duplicates.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Created by FaqLayoutProvider selector 0 on first use. The ad manager below uses selector 1.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new FaqLayoutProvider(this, 0));

    public final Lazy adManagerLazy = LazyKt.lazy(new FaqLayoutProvider(this, 1));

    /**
     * Only logs. Finishing is left to the caller, as in onKeyDown.
     */
    public final void trackBack() {
        String eventName;
        if (!isLocked) {
            eventName = "setngFaqBak_noActn";
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            CommonUtils.logAnalyticsEvent(analytics, eventName);
        } else {
            eventName = "setngFaqBak_actn";
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            CommonUtils.logAnalyticsEvent(analytics, eventName);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getValue creates the binding. Every later getValue in this method returns the
        // same instance.
        FaqsBinding binding = (FaqsBinding) this.binding$delegate.getValue();
        setContentView(binding.root);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        CommonUtils.logAnalyticsEvent(analytics, "setngFaq_opn");
        ((FaqsBinding) this.binding$delegate.getValue())
                .backButton
                .setOnClickListener(new ClickRouter(this, 9));
        ((AdManager) this.adManagerLazy.getValue())
                .loadNativeAd(this, 2131558675, ((FaqsBinding) this.binding$delegate.getValue()).adContainer, "NATIVE_FAQS");
        FaqsBinding binding1 = (FaqsBinding) this.binding$delegate.getValue();
        ArrayList items = this.items;
        // Ten pairs are added in this order. Adding, removing or reordering a line changes the
        // list FaqAdapter receives.
        items.add(new Pair(this.getString(2131951932),
                this.getString(2131951921)));
        items.add(new Pair(this.getString(2131951934),
                this.getString(2131951923)));
        items.add(new Pair(this.getString(2131951935),
                this.getString(2131951924)));
        items.add(new Pair(this.getString(2131951936),
                this.getString(2131951925)));
        items.add(new Pair(this.getString(2131951937),
                this.getString(2131951926)));
        items.add(new Pair(this.getString(2131951938),
                this.getString(2131951927)));
        items.add(new Pair(this.getString(2131951939),
                this.getString(2131951928)));
        items.add(new Pair(this.getString(2131951940),
                this.getString(2131951929)));
        items.add(new Pair(this.getString(2131951941),
                this.getString(2131951930)));
        items.add(new Pair(this.getString(2131951933),
                this.getString(2131951922)));
        FaqAdapter adapter = new FaqAdapter(this, items);
        RecyclerView recyclerView = binding1.recyclerView;
        // Orientation 1 is RecyclerView.VERTICAL, and false means the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs the exit event before finishing. Because true is returned for back, the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.trackBack();
            this.finish();
            return true;
        }

        // Other keys go to the default handling
        return super.onKeyDown(keyCode, event);

    }
}
