/*
 * Routes a click to one of three behaviours chosen by kind, and each kind reads owner, host and
 * styles as different types. Kind 0 toggles a volume panel on the add-panels screen. Kind 1
 * dismisses a dialog and shows a rewarded ad for a styles fragment. Any other kind does the same
 * for the home pager activity. All state lives in five final fields that the constructor sets
 * once, so each listener instance is tied to one position and one set of objects. The casts run
 * before each try block, so a kind paired with the wrong objects throws ClassCastException
 * straight out of onClick.
 */
package app.volume.panel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.ads.RewardedAdHolder;
import app.binding.PanelItemBinding;
import androidx.appcompat.app.AlertDialog;
import app.indexed.CommonUtils;
import kotlin.Lazy;
import app.styles.ui.StyleSelectAction;
import app.styles.ui.StylesFragment;
import kotlin.text.StringsKt;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the panel switch, 1 for the styles fragment, and any
     * other value for the home activity.
     */
    public final int kind;
    public final Object owner;
    public final Object host;
    public final Object styles;
    /**
     * Passed unchanged as the index to the activity's activate, deactivate and handler calls, or
     * to StyleSelectAction.
     */
    public final int position;

    public DispatchClickListener(Object owner, Object host, Object styles, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.styles = styles;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final int index = this.position;
        final Object styles = this.styles;
        final Object host = this.host;
        final Object owner = this.owner;
        switch (kind) {
            case 0:
                final PanelsAdapter panelsAdapter = (PanelsAdapter) owner;
                AddNewPanelsActivity addNewPanelsActivity = panelsAdapter.activity;
                // A null activity on the adapter makes the click do nothing, so the switch keeps
                // whatever state it now shows.
                if (addNewPanelsActivity != null) {
                    final PanelViewHolder3 holder = (PanelViewHolder3) styles;
                    // The branches below treat this switch state as the requested state: true
                    // activates the panel and false deactivates it.
                    boolean isChecked = holder.getBinding().panelSwitch.isChecked();
                    final ModelVolumePanels modelVolumePanels = (ModelVolumePanels) host;
                    try {
                        // Names are compared exactly, case included (ignoreCase is false). Any
                        // name that matches none of the four checks falls through to the generic
                        // activate or deactivate branch at the end.
                        if (StringsKt.equals(modelVolumePanels.getPanelName(), "Brightness", false)) {
                            // Only when write-settings access is already granted does the
                            // brightness switch behave like an ordinary panel.
                            if (Settings.System.canWrite(addNewPanelsActivity)) {
                                if (isChecked) {
                                    addNewPanelsActivity.panelsChanged = true;
                                    addNewPanelsActivity.activatePanel(index, holder, modelVolumePanels, false);
                                } else if (addNewPanelsActivity.panelList.size() > 1) {
                                    addNewPanelsActivity.deactivatePanel(index, holder, modelVolumePanels, false);
                                } else {
                                    PanelItemBinding binding = holder.getBinding();
                                    if (binding != null) {
                                        binding.panelSwitch.setChecked(true);
                                    }
                                    Toast.makeText(addNewPanelsActivity, addNewPanelsActivity.getString(2131952000), 0).show();
                                }
                            } else {
                                // without write-settings access the panel is dropped and the permission screen opened
                                addNewPanelsActivity.panelsChanged = true;
                                // These flags are set before the panel-count check, so they stay
                                // set even when the last-panel case below stops the permission
                                // screen from opening.
                                addNewPanelsActivity.awaitingWriteSettings = true;
                                addNewPanelsActivity.pendingPanel = modelVolumePanels;
                                if (addNewPanelsActivity.panelList.size() > 1) {
                                    addNewPanelsActivity.deactivatePanel(index, holder, modelVolumePanels, false);
                                    // The preferences handle is stored in the shared static
                                    // CommonUtils.settingsPrefs, replacing any earlier instance.
                                    // The brightness preference is then turned off together with
                                    // the deactivation.
                                    CommonUtils.settingsPrefs = addNewPanelsActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                                    SharedPreferences sharedPreferences = CommonUtils.settingsPrefs;
                                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                                    if (edit != null) {
                                        edit.putBoolean("key_include_brightness", false);
                                    }
                                    if (edit != null) {
                                        edit.apply();
                                    }
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    addNewPanelsActivity.startActivity(intent);
                                    PanelItemBinding binding2 = holder.getBinding();
                                    // The switch is forced off to match the deactivated panel,
                                    // because the permission has not yet been granted.
                                    if (binding2 != null) {
                                        binding2.panelSwitch.setChecked(false);
                                    }
                                } else {
                                    PanelItemBinding binding3 = holder.getBinding();
                                    if (binding3 != null) {
                                        binding3.panelSwitch.setChecked(true);
                                    }
                                    Toast.makeText(addNewPanelsActivity, addNewPanelsActivity.getString(2131952000), 0).show();
                                }
                            }
                        } else if (StringsKt.equals(modelVolumePanels.getPanelName(), "Notification Volume", false)) {
                            addNewPanelsActivity.panelsChanged = true;
                            addNewPanelsActivity.handleNotificationPanel(modelVolumePanels, holder, isChecked, index, false);
                        } else if (StringsKt.equals(modelVolumePanels.getPanelName(), "Cast Volume", false)) {
                            addNewPanelsActivity.panelsChanged = true;
                            addNewPanelsActivity.handleCastPanel(modelVolumePanels, holder, isChecked, index, false);
                        } else if (StringsKt.equals(modelVolumePanels.getPanelName(), "Ring Volume", false) || StringsKt.equals(modelVolumePanels.getPanelName(), "System Volume", false)) {
                            addNewPanelsActivity.panelsChanged = true;
                            addNewPanelsActivity.handleNotificationPanel(modelVolumePanels, holder, isChecked, index, false);
                        } else if (isChecked) {
                            addNewPanelsActivity.activatePanel(index, holder, modelVolumePanels, false);
                        } else {
                            if (addNewPanelsActivity.panelList.size() > 1) {
                                addNewPanelsActivity.deactivatePanel(index, holder, modelVolumePanels, false);
                            } else {
                                PanelItemBinding binding4 = holder.getBinding();
                                if (binding4 != null) {
                                    binding4.panelSwitch.setChecked(true);
                                }
                                Toast.makeText(addNewPanelsActivity, addNewPanelsActivity.getString(2131952000), 0).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the activity calls is printed and swallowed, so the
                        // click has no further effect.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                // In kind 1, owner is the dialog, host is the styles fragment and styles is the
                // chosen ModelStyles.
                final AlertDialog alertDialogWrapper = (AlertDialog) owner;
                final StylesFragment stylesFragment = (StylesFragment) host;
                final ModelStyles modelStyles = (ModelStyles) styles;
                try {
                    alertDialogWrapper.dismiss();
                    // The fragment's flags are updated before the ad manager is called.
                    stylesFragment.adPending = false;
                    stylesFragment.refreshPending = true;
                    Lazy lazyValue = VolumeStyleApplication.lazyValue;
                    // The fragment, the style and the index go to StyleSelectAction with a last
                    // argument of 0. The home branch passes the activity and 1 instead.
                    RewardedAdHolder.getRewardedAdManager().show(stylesFragment.requireActivity(), new StyleSelectAction(stylesFragment, modelStyles, index, 0));
                } catch (Exception e) {
                    // On failure the dialog is still dismissed and adPending is cleared.
                    // refreshPending stays true because it was set before the call that threw.
                    alertDialogWrapper.dismiss();
                    stylesFragment.adPending = false;
                    e.printStackTrace();
                }
                break;
            default:
                // The default branch runs the same sequence for the home pager activity, using
                // adShown and returnedFromApply in place of the fragment's flags.
                final AlertDialog alertDialogWrapper2 = (AlertDialog) owner;
                final NewHomePagerActivity homeActivity = (NewHomePagerActivity) host;
                final ModelStyles modelStyles2 = (ModelStyles) styles;
                int defaultIndex = NewHomePagerActivity.DEFAULT_INDEX;
                try {
                    alertDialogWrapper2.dismiss();
                    homeActivity.adShown = false;
                    homeActivity.returnedFromApply = true;
                    Lazy lazyValue2 = VolumeStyleApplication.lazyValue;
                    // The activity itself is the Activity passed for showing. The fragment branch
                    // instead uses requireActivity(), which throws IllegalStateException when the
                    // fragment is detached, and that exception is caught there.
                    RewardedAdHolder.getRewardedAdManager().show(homeActivity, new StyleSelectAction(homeActivity, modelStyles2, index, 1));
                } catch (Exception e) {
                    alertDialogWrapper2.dismiss();
                    homeActivity.adShown = false;
                    e.printStackTrace();
                }
                break;
        }
    }
}
