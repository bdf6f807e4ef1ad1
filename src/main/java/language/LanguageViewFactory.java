/*
 * Builds one of several objects for LanguageActivity on demand, chosen by the kind passed at
 * construction: the screen's view binding, the language list adapter, an AdManager, or, for any
 * other kind, a navigation to HomeActivity. Each invoke creates a new instance or starts a new
 * activity, so any caching is up to the caller. As a Function0 it takes no arguments and reads
 * only the stored activity and kind.
 */
package language;

import databinding.LanguageActivityBinding;

import app.ui.callbacks.HomeItemSelectHandler;

import app.ads.AdManager;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import includes.IncludedBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;

public final class LanguageViewFactory implements Function0 {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageViewFactory(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        LanguageActivity languageActivity = this.activity;
        // 0: screen binding, 1: list adapter, 2: ad manager, otherwise opens the home screen
        switch (this.kind) {
            case 0:
                int i = LanguageActivity.DEFAULT_VALUE;
                // Inflating with a null parent and false leaves the root without a parent until
                // the caller adds it.
                View inflate = languageActivity.getLayoutInflater().inflate(R.layout.language_activity, null, false);
                // i2 tracks the id being looked up so the exception names the first missing view;
                // btnBack, imgLogo, searchLayout, tv_heading and tvKey must exist but are not kept
                // in the binding.
                int i2 = R.id.adPlaceView;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adPlaceView);
                if (frameLayout != null) {
                    i2 = R.id.btnBack;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.btnBack)) != null) {
                        i2 = R.id.imgLogo;
                        if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imgLogo)) != null) {
                            i2 = R.id.langRecyclerView;
                            // langRecyclerView is a TextView and is passed to the binding
                            // separately from the RecyclerView found under recyclerViewLang.
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.langRecyclerView);
                            if (textView != null) {
                                i2 = R.id.recyclerViewLang;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerViewLang);
                                if (recyclerView != null) {
                                    i2 = R.id.searchLayout;
                                    if (((AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.searchLayout)) != null) {
                                        i2 = R.id.topLayout;
                                        View find = ViewBindings.findChildViewById(inflate, R.id.topLayout);
                                        if (find != null) {
                                            // The included layout is bound as soon as topLayout is
                                            // found, before the last two checks run.
                                            IncludedBinding p2 = IncludedBinding.bind(find);
                                            i2 = R.id.tv_heading;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_heading)) != null) {
                                                i2 = R.id.tvKey;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvKey)) != null) {
                                                    return new LanguageActivityBinding((ConstraintLayout) inflate, frameLayout, textView, recyclerView, p2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                int i3 = LanguageActivity.DEFAULT_VALUE;
                LanguageActivity languageActivity2 = languageActivity;
                // The handler carries the activity plus the name and JVM signature of
                // handleClickItem taking a LanguageModel; the adapter stores it as onItemClick.
                return new LanguageAdapter(languageActivity, new HomeItemSelectHandler(1, languageActivity2, LanguageActivity.class, "handleClickItem", "handleClickItem(Llanguage/LanguageModel;)V", 0, 1));
            case 2:
                int i4 = LanguageActivity.DEFAULT_VALUE;
                return new AdManager(languageActivity);
            default:
                int i5 = LanguageActivity.DEFAULT_VALUE;
                Intent intent = new Intent(languageActivity, (Class<?>) HomeActivity.class);
                intent.addFlags(805306368);
                // Starts HomeActivity from the language screen and returns Unit.INSTANCE, the
                // Function0 result for an action with no value.
                languageActivity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
