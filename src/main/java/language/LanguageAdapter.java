/*
 * Shows languages in a RecyclerView, one row per LanguageModel, with a flag built from the country
 * code, two names, a radio button and an optional section header. Lists arrive through submitList
 * and are held by an AsyncListDiffer, whose current list drives getItemCount and onBindViewHolder.
 * The constructor reads the saved locale from shared preferences into selectedLanguageCode. Each
 * bind compares a row's language code with it to set the radio state and to decide whether the
 * first row gets the selected header.
 */
package language;

import app.volume.panel.ClickActionListener;

import binding.LanguageItemBinding;

import diff.ListConfig;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.CodePointFormatter;
import app.ui.callbacks.HomeItemSelectHandler;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.indexed.CommonUtils;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Object data;
    /**
     * Holds the published list; every item and count read goes through getCurrentList, so rows
     * reflect the last list the differ has published.
     */
    public final AsyncListDiffer<LanguageModel> differ;
    public final HomeItemSelectHandler onItemClick;
    public Context context;
    /**
     * Compared with String.equals against each model's languageCode, so case and separators must
     * match exactly; it is "en" unless the preference holds another value.
     */
    public String selectedLanguageCode;

    public LanguageAdapter(Context context, HomeItemSelectHandler function1) {
        ListConfig diffCallback = new ListConfig(17);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // The config builder uses the shared background pool for list diffing, created once.
        AsyncListDiffer differ = new AsyncListDiffer(
                updateCallback,
                new AsyncDifferConfig.Builder(diffCallback).build());
        this.differ = differ;
        this.context = context;
        this.onItemClick = function1;
        Context context2 = this.context;
        SharedPreferences sharedPreferences = null;

        if (context2 != null) {
            sharedPreferences = context2.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        }

        // Also stores the preferences in a static shared field as a side effect, so other readers
        // of CommonUtils.settingsPrefs see this instance, or null when context is null.
        CommonUtils.settingsPrefs = sharedPreferences;
        String str = null;

        if (sharedPreferences != null) {
            str = sharedPreferences.getString("KEY_DEFAULT_LOCALE", "en");
        }

        // Locale lowercases the language part, so a stored "EN" becomes "en" here before rows are
        // compared against it.
        String localeTag = new Locale(str).toString();
        Intrinsics.checkNotNullExpressionValue(localeTag, "toString(...)");

        this.selectedLanguageCode = localeTag;
    }

    public final void submitList(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        // The differ's generation counter advances on every call, even for the same list. Only
        // reference identity is checked, so editing the current list in place and resubmitting it
        // does nothing. The first list skips diffing and is published at once.
        this.differ.submitList(arrayList);
    }

    @Override
    public final int getItemCount() {
        // Zero until the first submitList, so an adapter with no list shows no rows.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // item and model below are the same element read twice from the current list.
        LanguageModel item = (LanguageModel) this.differ.getCurrentList().get(i2);
        Object objInvoke = this.differ.getCurrentList().get(i2);
        Intrinsics.checkNotNullExpressionValue(objInvoke, "getItem(...)");
        LanguageModel model = (LanguageModel) objInvoke;
        // The click area gets a ClickActionListener built from this model, the adapter and the
        // holder.
        LanguageItemBinding binding = holder.binding;
        TextView textView = (TextView) binding.tvFlag;
        holder.adapter.getClass();
        // Uppercasing with Locale.ROOT keeps the result independent of the device locale before
        // the letters are shifted below.
        String upperCase = model.countryCode.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Splitting on an empty delimiter yields each character plus an empty string at both ends,
        // which the blank filter drops: "us" becomes "US", then ["", "U", "S", ""], then ["U",
        // "S"].
        Iterable listSplit = (Iterable) StringsKt.split(upperCase, new String[]{""}, false, 0);
        ArrayList list = new ArrayList();
        for (Object obj : listSplit) {
            if (!StringsKt.isBlank((String) obj)) {
                list.add(obj);
            }
        }
        // each letter is shifted into the regional indicator range, giving the flag emoji
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // For "US", 'U' is 85 and 'S' is 83, giving code points 127482 and 127480.
            arrayList.add(Integer.valueOf(((String) it.next()).codePointAt(0) + 127397));
        }
        // Joins the shifted code points with no separator; a limit of -1 means no truncation, so
        // the "..." suffix is never added.
        String flagEmoji = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", new CodePointFormatter(1));
        textView.setText(flagEmoji);
        ((TextView) binding.tvDisplayName).setText(model.displayName);
        ((TextView) binding.tvLanguageName).setText(model.languageName);
        ((RadioButton) binding.radioButton).setChecked(item.isChecked);
        // The radio state set after the branches depends only on whether this code equals
        // selectedLanguageCode, and replaces both item.isChecked and the setChecked(true) in the
        // first branch.
        String languageCode = model.languageCode;
        // Row 0 gets the selected header and divider only if it holds the saved language; the row
        // at binding adapter position 1 gets the all header. setVisibility(0) is View.VISIBLE and
        // 8 is View.GONE, and every branch sets the header's visibility and the divider's, so a
        // recycled row never keeps them from its previous position.
        if (languageCode.equals(holder.adapter.selectedLanguageCode) && i2 == 0) {
            ((TextView) binding.tvHeader).setVisibility(0);
            ((View) binding.divider).setVisibility(0);
            ((TextView) binding.tvHeader).setText(holder.adapter.context.getResources().getString(R.string.txt_selected));
            ((RadioButton) binding.radioButton).setChecked(true);
            holder.adapter.selectedLanguageCode = languageCode;
        } else {
            if (holder.getBindingAdapterPosition() == 1) {
                ((TextView) binding.tvHeader).setVisibility(0);
                ((TextView) binding.tvHeader).setText(holder.adapter.context.getResources().getString(R.string.txt_all));
                ((View) binding.divider).setVisibility(8);
            } else {
                ((TextView) binding.tvHeader).setVisibility(8);
                ((View) binding.divider).setVisibility(8);
            }
        }
        ((RadioButton) binding.radioButton).setChecked(languageCode.equals(holder.adapter.selectedLanguageCode));
        ((View) binding.clickArea).setOnClickListener(new ClickActionListener(8, model, holder.adapter, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int parentItem) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Refreshes context from the parent on each row creation; bind reads it through
        // holder.adapter to load the header strings.
        this.context = parent.getContext();
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        // i2 always holds the id being looked up, so when a lookup returns null the exception
        // below names that first missing view; every required child must exist or no holder is
        // returned.
        int i2 = R.id.tvLang;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLang);
        if (textView != null) {
            i2 = R.id.tvLangEmoji;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLangEmoji);
            if (textView2 != null) {
                i2 = R.id.tvLangName;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLangName);
                if (textView3 != null) {
                    i2 = R.id.tvLanguage;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.tvLanguage)) != null) {
                        i2 = R.id.viewClickable;
                        View viewFind = ViewBindings.findChildViewById(viewInflate, R.id.viewClickable);
                        if (viewFind != null) {
                            i2 = R.id.viewTvLangName;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.viewTvLangName);
                            if (textView4 != null) {
                                i2 = R.id.viewTvRb;
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.viewTvRb);
                                if (radioButton != null) {
                                    i2 = R.id.viewTvView;
                                    View viewFind2 = ViewBindings.findChildViewById(viewInflate, R.id.viewTvView);
                                    if (viewFind2 != null) {
                                        ConstraintLayout layout = (ConstraintLayout) viewInflate;
                                        // Layout ids map to differently named fields: tvLang to
                                        // tvHeader, tvLangEmoji to tvFlag, viewClickable to
                                        // clickArea, viewTvRb to radioButton and viewTvView to
                                        // divider.
                                        LanguageItemBinding binding = new LanguageItemBinding();
                                        binding.root = layout;
                                        binding.tvHeader = textView;
                                        binding.tvFlag = textView2;
                                        binding.tvLanguageName = textView3;
                                        binding.clickArea = viewFind;
                                        binding.tvDisplayName = textView4;
                                        binding.radioButton = radioButton;
                                        binding.divider = viewFind2;
                                        // Passing this makes holder.adapter this same adapter,
                                        // which onBindViewHolder relies on for context and
                                        // selectedLanguageCode.
                                        return new LanguageViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }
}
