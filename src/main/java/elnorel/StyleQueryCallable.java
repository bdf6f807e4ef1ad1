package elnorel;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import r1.w_2;
import r1.x_2;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase_Impl;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

import z0.q_2;

/**
 * Runs one of two jobs chosen by kind. Kind 0 reads every row of a style query into ModelStyles
 * objects, and any other value pages through owned subscriptions and hands them to a callback.
 */
public final class StyleQueryCallable implements Callable {
    public final int kind;
    public final Object source;
    public final Object argument;

    /**
     * source and argument are cast according to kind in call and finalize, so they must match it.
     * Kind 0 needs StyleDaoImpl and q_2, and other kinds need r1.a_2 and C2.b_2; a mismatch throws
     * ClassCastException there.
     */
    public StyleQueryCallable(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                q_2 query = (q_2) this.argument;
                Cursor cursor = ((AppDatabase_Impl) ((StyleDaoImpl) this.source).database).l(query);
                try {
                    // Column indexes are looked up by name once before the loop, so reading rows
                    // does not depend on the query's column order.
                    int columnIndexOrThrow = K.e_2.B(cursor, "styleId");
                    int columnIndexOrThrow2 = K.e_2.B(cursor, "styleName");
                    int columnIndexOrThrow3 = K.e_2.B(cursor, "resourceId");
                    int columnIndexOrThrow4 = K.e_2.B(cursor, "panelPosition");
                    int columnIndexOrThrow5 = K.e_2.B(cursor, "isShortcutPositionBottom");
                    int columnIndexOrThrow6 = K.e_2.B(cursor, "isCardBehindPanel");
                    int columnIndexOrThrow7 = K.e_2.B(cursor, "isCustomColored");
                    int columnIndexOrThrow8 = K.e_2.B(cursor, "isRadiusApplied");
                    int columnIndexOrThrow9 = K.e_2.B(cursor, "isCustomStyle");
                    int columnIndexOrThrow10 = K.e_2.B(cursor, "styleWidth");
                    int columnIndexOrThrow11 = K.e_2.B(cursor, "styleHeight");
                    int columnIndexOrThrow12 = K.e_2.B(cursor, "styleCornerRadius");
                    int columnIndexOrThrow13 = K.e_2.B(cursor, "colorBackground");
                    int columnIndexOrThrow14 = K.e_2.B(cursor, "colorProgress");
                    int columnIndexOrThrow15 = K.e_2.B(cursor, "colorProgressSecondary");
                    int columnIndexOrThrow16 = K.e_2.B(cursor, "colorPanelBackground");
                    int columnIndexOrThrow17 = K.e_2.B(cursor, "isGradientApplied");
                    int columnIndexOrThrow18 = K.e_2.B(cursor, "colorsGradient");
                    int columnIndexOrThrow19 = K.e_2.B(cursor, "isPanelStroke");
                    int columnIndexOrThrow20 = K.e_2.B(cursor, "colorPanelStroke");
                    int columnIndexOrThrow21 = K.e_2.B(cursor, "panelStrokeWidth");
                    int columnIndexOrThrow22 = K.e_2.B(cursor, "thumbColor");
                    int columnIndexOrThrow23 = K.e_2.B(cursor, "isThumbStroke");
                    int columnIndexOrThrow24 = K.e_2.B(cursor, "thumbStroke");
                    int columnIndexOrThrow25 = K.e_2.B(cursor, "isEditing");
                    // An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ModelStyles modelStyles = new ModelStyles();
                        modelStyles.setStyleId(cursor.getInt(columnIndexOrThrow));
                        // Only styleName and colorsGradient are checked for NULL and kept as Java
                        // null.
                        modelStyles.setStyleName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        modelStyles.setResourceId(cursor.getInt(columnIndexOrThrow3));
                        modelStyles.setPanelPosition(cursor.getInt(columnIndexOrThrow4));
                        // Integer flags become true for any non-zero value, which matches the 1 or
                        // 0 written by the update statement.
                        modelStyles.setShortcutPositionBottom(cursor.getInt(columnIndexOrThrow5) != 0);
                        modelStyles.setCardBehindPanel(cursor.getInt(columnIndexOrThrow6) != 0);
                        modelStyles.setCustomColored(cursor.getInt(columnIndexOrThrow7) != 0);
                        modelStyles.setRadiusApplied(cursor.getInt(columnIndexOrThrow8) != 0);
                        modelStyles.setCustomStyle(cursor.getInt(columnIndexOrThrow9) != 0);
                        modelStyles.setStyleWidth(cursor.getInt(columnIndexOrThrow10));
                        modelStyles.setStyleHeight(cursor.getInt(columnIndexOrThrow11));
                        modelStyles.setStyleCornerRadius(cursor.getInt(columnIndexOrThrow12));
                        modelStyles.setColorBackground(cursor.getInt(columnIndexOrThrow13));
                        modelStyles.setColorProgress(cursor.getInt(columnIndexOrThrow14));
                        modelStyles.setColorProgressSecondary(cursor.getInt(columnIndexOrThrow15));
                        modelStyles.setColorPanelBackground(cursor.getInt(columnIndexOrThrow16));
                        modelStyles.setGradientApplied(cursor.getInt(columnIndexOrThrow17) != 0);
                        modelStyles.setColorsGradient(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                        modelStyles.setPanelStroke(cursor.getInt(columnIndexOrThrow19) != 0);
                        modelStyles.setColorPanelStroke(cursor.getInt(columnIndexOrThrow20));
                        modelStyles.setPanelStrokeWidth(cursor.getInt(columnIndexOrThrow21));
                        modelStyles.setThumbColor(cursor.getInt(columnIndexOrThrow22));
                        // These are two setThumbStroke overloads: the boolean one takes
                        // isThumbStroke and the int one takes thumbStroke.
                        modelStyles.setThumbStroke(cursor.getInt(columnIndexOrThrow23) != 0);
                        modelStyles.setThumbStroke(cursor.getInt(columnIndexOrThrow24));
                        modelStyles.setEditing(cursor.getInt(columnIndexOrThrow25) != 0);
                        arrayList.add(modelStyles);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or read
                    // throws.
                    cursor.close();
                }
            }

            default: {
                r1.a_2 billingClient = (r1.a_2) this.source;
                billingClient.getClass();
                zze.zzk("BillingClient", "Querying owned items, item type: ".concat("subs"));
                ArrayList purchases = new ArrayList();
                boolean extraParams = billingClient.m;
                boolean newerApi = billingClient.r;
                billingClient.u.getClass();
                billingClient.u.getClass();
                Long configValue = billingClient.y;
                Bundle extraParamsBundle = zze.zzd(extraParams, newerApi, true, false, billingClient.c, configValue);
                String continuationToken = null;
                x_2 result;
                // Fetches owned subscriptions page by page until no continuation token is left.
                queryLoop:
                while (true) {
                    Bundle ownedItems;
                    try {
                        zzan service;
                        // The service reference is read under the lock on a. A null reference ends
                        // the loop with code 119 and no further pages are fetched.
                        synchronized (billingClient.a) {
                            service = billingClient.h;
                        }
                        if (service == null) {
                            result = billingClient.p(w_2.k, 119, "Service has been reset to null", null);
                            break;
                        }
                        // When m is set, zzj is called with the extra params and version 19 or 9
                        // depending on r. Otherwise the older zzi is called with version 3 and no
                        // extras.
                        if (billingClient.m) {
                            ownedItems = service.zzj(true == billingClient.r ? 19 : 9, billingClient.f.getPackageName(), "subs", continuationToken, extraParamsBundle);
                        } else {
                            ownedItems = service.zzi(3, billingClient.f.getPackageName(), "subs", continuationToken);
                        }
                    } catch (DeadObjectException e5) {
                        result = billingClient.p(w_2.k, 52, "Got exception trying to get purchases try to reconnect", e5);
                        break;
                    } catch (Exception e6) {
                        result = billingClient.p(w_2.i, 52, "Got exception trying to get purchases try to reconnect", e6);
                        break;
                    }
                    r1.c_2 errorResult = w_2.i;
                    E.w_2 bundleCheck;
                    // Each failed check keeps its own code: 54 for a null bundle, 23 for a
                    // non-zero response, 55 for missing keys, and 56 to 58 for a null list. Only a
                    // bundle that passes every check carries w_2.j.
                    if (ownedItems == null) {
                        zze.zzl("BillingClient", "getPurchase() got null owned items list");
                        bundleCheck = new E.w_2(54, 9, errorResult);
                    } else {
                        int responseCode = zze.zzb(ownedItems, "BillingClient");
                        String debugMessage = zze.zzh(ownedItems, "BillingClient");
                        R3.a_2 resultBuilder = r1.c_2.a();
                        resultBuilder.a = responseCode;
                        resultBuilder.b = debugMessage;
                        r1.c_2 responseResult = resultBuilder.a();
                        if (responseCode != 0) {
                            zze.zzl("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                            bundleCheck = new E.w_2(23, 9, responseResult);
                        } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList<String> stringArrayList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> stringArrayList2 = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> stringArrayList3 = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (stringArrayList == null) {
                                zze.zzl("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                bundleCheck = new E.w_2(56, 9, errorResult);
                            } else if (stringArrayList2 == null) {
                                zze.zzl("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                bundleCheck = new E.w_2(57, 9, errorResult);
                            } else if (stringArrayList3 == null) {
                                zze.zzl("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                bundleCheck = new E.w_2(58, 9, errorResult);
                            } else {
                                bundleCheck = new E.w_2(1, 9, w_2.j);
                            }
                        } else {
                            zze.zzl("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                            bundleCheck = new E.w_2(55, 9, errorResult);
                        }
                    }
                    r1.c_2 checkResult = (r1.c_2) bundleCheck.d;
                    // This is an identity comparison, so only the w_2.j instance itself counts as
                    // success.
                    if (checkResult != w_2.j) {
                        result = billingClient.p(checkResult, bundleCheck.c, "Purchase bundle invalid", null);
                        break;
                    }
                    // The checks above guarantee that all three keys are present and their lists
                    // are non-null.
                    ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean emptyTokenFound = false;
                    // The lists are walked in step, driven by the size of the purchase data. skus
                    // and signatures must be at least as long, or get throws
                    // IndexOutOfBoundsException.
                    for (int index = 0; index < purchaseData.size(); index++) {
                        String data = purchaseData.get(index);
                        String signature = signatures.get(index);
                        zze.zzk("BillingClient", "Sku is owned: ".concat(String.valueOf(skus.get(index))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(data, signature);
                        } catch (JSONException e7) {
                            // One undecodable purchase ends the whole query, so no later entries
                            // or pages are read.
                            result = billingClient.p(w_2.i, 51, "Got an exception trying to decode the purchase!", e7);
                            break queryLoop;
                        }
                        JSONObject purchaseJson = purchase.c;
                        // The token is read from "token", falling back to "purchaseToken". An
                        // empty token is logged, and the purchase is still kept.
                        if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                            zze.zzl("BillingClient", "BUG: empty/null token!");
                            emptyTokenFound = true;
                        }
                        purchases.add(purchase);
                    }
                    // An empty token is reported once per page through t, however many entries had
                    // one.
                    if (emptyTokenFound) {
                        billingClient.t(26, 9, w_2.i);
                    }
                    continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                    zze.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // A null or empty continuation token marks the last page. The purchases
                    // gathered from all pages then become the success result.
                    if (TextUtils.isEmpty(continuationToken)) {
                        result = new x_2(1, w_2.j, purchases);
                        break;
                    }
                }
                // An error result may carry no list, in which case the callback gets the value of
                // zzco.zzl() instead of null.
                ArrayList resultPurchases = (ArrayList) result.c;
                if (resultPurchases != null) {
                    ((C2.b_2) this.argument).a((r1.c_2) result.d, resultPurchases);
                } else {
                    ((C2.b_2) this.argument).a((r1.c_2) result.d, zzco.zzl());
                }
                // Results reach the caller only through the callback above.
                return null;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 0 the query argument is released when this callable is finalized. Other kinds
        // defer to the inherited finalize.
        switch (this.kind) {
            case 0:
                ((q_2) this.argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
