/*
 * Runs on the main thread, where SkuDetailsResponseListener posts it: it shows the item's title
 * and price on the purchase screen and installs a click handler on the purchase button that
 * launches the billing flow. The handler validates the item list, fills a parameter object, then
 * passes through a chain of guards on flags of the billing client, and each failing guard leaves
 * the launch block with a result object. On success it builds an extras Bundle, hands a callable
 * to billingClient.d, waits up to 5000 ms for the Future and starts ProxyBillingActivity with the
 * returned buy intent. Failure results are posted through billingClient.c unless the thread is
 * interrupted.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import i2.m_2;
import i2.s_2;
import i2.u_2;
import i2.z_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseLaunchTask implements Runnable
{

    /**
     * Listener that posted this task; its fragment supplies the binding, the billing client and
     * the activity.
     */
    public final SkuDetailsResponseListener owner;
    /**
     * Item shown and sold by this task; the whole purchase flow only reads it.
     */
    public final SkuDetails skuDetails;

    public PurchaseLaunchTask(SkuDetailsResponseListener owner, SkuDetails skuDetails)
    {

        this.owner = owner;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void run()
    {

        // These view updates need the main thread, which is why SkuDetailsResponseListener posts
        // this task to the main looper.
        this.owner.fragment.binding.titleText.setText(this.skuDetails.b.optString("title"));
        this.owner.fragment.binding.priceText.setText(this.skuDetails.b.optString("price"));
        // Each run replaces any earlier click listener, so the button launches the most recently
        // delivered item.
        this.owner.fragment.binding.purchase.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v)
            {

                final com.android.billingclient.api.b_2 billingClient = PurchaseLaunchTask.this.owner.fragment.billingClient;
                final Activity activity = PurchaseLaunchTask.this.owner.fragment.getActivity();
                final SkuDetails skuDetails = PurchaseLaunchTask.this.skuDetails;
                // The launch works on a list of items; here it holds just the item from this task.
                final ArrayList<SkuDetails> skuDetailsParamsList = new ArrayList<>();
                skuDetailsParamsList.add(skuDetails);

                // An empty list or a null entry is rejected with IllegalArgumentException, thrown
                // straight out of onClick.
                if (skuDetailsParamsList.isEmpty()) {

                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }

                for (SkuDetails sku : skuDetailsParamsList) {

                    if (sku == null) {

                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }

                // With several items, all must share one type and one package name unless either
                // side is play_pass_subs; the first item is the reference.
                if (skuDetailsParamsList.size() > 1) {

                    final SkuDetails oldDetails = skuDetailsParamsList.get(0);
                    final String oldType = oldDetails.a();
                    final String firstSkuPackageName = oldDetails.b.optString("packageName");
                    int newSkuSize = skuDetailsParamsList.size();
                    int i = 0;

                    SkuDetails newSku;
                    while(i < newSkuSize) {

                        newSku = skuDetailsParamsList.get(i);
                        // Example: types subs and inapp with no play_pass_subs on either side
                        // throw, while subs paired with play_pass_subs passes.
                        if (!oldType.equals("play_pass_subs") && !newSku.a().equals("play_pass_subs") && !oldType.equals(newSku.a())) {

                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }

                        ++i;
                    }

                    newSkuSize = skuDetailsParamsList.size();

                    for(int j = 0; j < newSkuSize; ++j) {

                        newSku = skuDetailsParamsList.get(j);
                        if (!oldType.equals("play_pass_subs") && !newSku.a().equals("play_pass_subs") && !firstSkuPackageName.equals(newSku.b.optString("packageName"))) {

                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                // Only a is derived from the items, true when the first item's packageName is
                // non-empty; apart from the list f, every other field is fixed to null, false or
                // 0.
                final i2.b_2 billingParams = new i2.b_2();
                boolean hasPackageName = !skuDetailsParamsList.get(0).b.optString("packageName").isEmpty();
                billingParams.b = null;
                billingParams.c = null;
                billingParams.d = null;
                billingParams.a = hasPackageName;
                billingParams.f = skuDetailsParamsList;
                billingParams.g = false;
                billingParams.e = 0;
                // The labelled block ends either with a return after a launch or a posted error,
                // or with break launch and result set, which falls through to the posting step at
                // the end.
                i2.c_2 result;

                launch: {

                    // When billingClient.a() is false nothing is attempted and m_2.i is posted.
                    if (!billingClient.a()) {

                        result = m_2.i;
                        break launch;
                    }

                    final ArrayList arrayList = new ArrayList();
                    arrayList.addAll(billingParams.f);
                    final SkuDetails firstSku = (SkuDetails) arrayList.get(0);
                    final String skuType = firstSku.a();
                    // Guards run in this order and the first that fails decides the result: a subs
                    // item with h unset, extra parameters with j unset, more than one item with o
                    // unset.
                    if (skuType.equals("subs") && !billingClient.h) {

                        p4.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = m_2.k;
                        break launch;
                    }

                    // With the parameters fixed above, this is true exactly when the first item
                    // has a package name, since g, b, d and e stay at their defaults.
                    final boolean hasExtraParams = billingParams.g || billingParams.b != null || billingParams.d != null || billingParams.e != 0 || billingParams.a;

                    if (hasExtraParams && !billingClient.j) {

                        p4.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = m_2.e;
                        break launch;
                    }

                    if (arrayList.size() > 1 && !billingClient.o) {

                        p4.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = m_2.l;
                        break launch;
                    }

                    String str = "";

                    // Joins the items' string forms with ", " for the log lines; for two items A
                    // and B the result is "A, B", with no trailing separator.
                    for(int i = 0; i < arrayList.size(); ++i) {

                        str = str + arrayList.get(i);
                        if (i < arrayList.size() - 1) {

                            final String str1 = String.valueOf(str);
                            str = str1 + ", ";
                        }
                    }

                    final String msg1 = "Constructing buy intent for " + str + ", item type: " + skuType;
                    p4.a_2.e("BillingClient", msg1);

                    final Callable callable;
                    // With j set, extras are collected into a Bundle and z_2 is built with an API
                    // version; otherwise s_2 receives only the first item and its type.
                    if (billingClient.j) {

                        boolean pendingPurchasesSupported = billingClient.k;
                        boolean pendingPurchasesEnabled = billingClient.p;
                        String billingVersion = billingClient.b;
                        Bundle extraParams = new Bundle();
                        // The version string from billingClient.b is always sent; the other keys
                        // are added only when their values are present or set.
                        extraParams.putString("playBillingLibraryVersion", billingVersion);
                        if (billingParams.e != 0) {
                            extraParams.putInt("prorationMode", billingParams.e);
                        }

                        if (!TextUtils.isEmpty(billingParams.b)) {
                            extraParams.putString("accountId", billingParams.b);
                        }
                        if (!TextUtils.isEmpty(billingParams.d)) {
                            extraParams.putString("obfuscatedProfileId", billingParams.d);
                        }
                        if (billingParams.g) {
                            extraParams.putBoolean("vr", true);
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList((Object) null)));
                        }

                        if (!TextUtils.isEmpty(billingParams.c)) {
                            extraParams.putString("oldSkuPurchaseToken", billingParams.c);
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extraParams.putString("oldSkuPurchaseId", null);
                        }

                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            extraParams.putString("paymentsPurchaseParams", null);
                        }

                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }

                        // The offer token, offer id, offer type and serialized docid lists get one
                        // entry per item, even an empty string or 0, so positions match the items;
                        // skuDetailsTokens collects only non-empty tokens.
                        ArrayList<String> skuIdentifiers = new ArrayList<>();
                        ArrayList<String> skuOfferTokens = new ArrayList<>();
                        ArrayList<String> skuOfferIds = new ArrayList<>();
                        ArrayList<Integer> skuOfferTypes = new ArrayList<>();
                        ArrayList<String> skuSerializedDocIds = new ArrayList<>();
                        boolean hasOfferIdTokens = false;
                        boolean hasOfferIds = false;
                        boolean hasOfferTypes = false;
                        boolean hasSerializedDocIds = false;

                        for(int i = 0; i < arrayList.size(); ++i) {

                            SkuDetails newSkuDetails = (SkuDetails)arrayList.get(i);

                            if(!newSkuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                skuIdentifiers.add(newSkuDetails.b.optString("skuDetailsToken"));
                            }

                            // The offer id token comes from a fresh parse of the item's a string;
                            // if parsing fails the token becomes empty instead of aborting the
                            // launch.
                            String originalJson = newSkuDetails.a;

                            String skuOfferIdToken;
                            try {
                                skuOfferIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException jsonException) {
                                skuOfferIdToken = "";
                            }

                            String skuOfferId = newSkuDetails.b.optString("offer_id");
                            int skuOfferType = newSkuDetails.b.optInt("offer_type");
                            String skuSerializedDocid = newSkuDetails.b.optString("serializedDocid");
                            skuOfferTokens.add(skuOfferIdToken);
                            hasOfferIdTokens |= !TextUtils.isEmpty(skuOfferIdToken);
                            skuOfferIds.add(skuOfferId);
                            hasOfferIds |= !TextUtils.isEmpty(skuOfferId);
                            skuOfferTypes.add(skuOfferType);
                            hasOfferTypes |= skuOfferType != 0;
                            hasSerializedDocIds |= !TextUtils.isEmpty(skuSerializedDocid);
                            skuSerializedDocIds.add(skuSerializedDocid);
                        }

                        if(!skuIdentifiers.isEmpty()) {

                            extraParams.putStringArrayList("skuDetailsTokens", skuIdentifiers);
                        }

                        // Offer id tokens are the only per-item data that can stop the launch
                        // here: with m unset, m_2.f is posted.
                        if(hasOfferIdTokens) {

                            if(!billingClient.m) {

                                result = m_2.f;
                                break launch;
                            }

                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferTokens);
                        }

                        if(hasOfferIds) {

                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds);
                        }

                        if(hasOfferTypes) {

                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypes);
                        }

                        if(hasSerializedDocIds) {

                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocIds);
                        }

                        // Whether the first item names a package also feeds the API version choice
                        // below.
                        boolean hasSkuPackageName = false;
                        if(!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {

                            extraParams.putString("skuPackageName", firstSku.b.optString("packageName"));

                            hasSkuPackageName = true;
                        }

                        if(!TextUtils.isEmpty((CharSequence)null)) {
                            extraParams.putString("accountName", null);
                        }

                        // Items after the first are passed as parallel productId and type lists;
                        // the first item goes to the callable itself.
                        if(arrayList.size() > 1) {

                            ArrayList<String> moreSkusSet = new ArrayList<>(arrayList.size() - 1);
                            ArrayList<String> moreTypesSet = new ArrayList<>(arrayList.size() - 1);
                            for(int i = 1; i < arrayList.size(); ++i) {

                                SkuDetails secondSku = (SkuDetails)arrayList.get(i);
                                moreSkusSet.add(secondSku.b.optString("productId"));
                                moreTypesSet.add(secondSku.a());
                            }

                            extraParams.putStringArrayList("additionalSkus", moreSkusSet);
                            extraParams.putStringArrayList("additionalSkuTypes", moreTypesSet);
                        }

                        // A PROXY_PACKAGE extra on the launching activity's intent is forwarded
                        // together with that package's versionName, or "package not found" when
                        // the package manager of billingClient.e cannot find it.
                        if(!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {

                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);

                            try {
                                extraParams.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                        // Version 15 needs n set and a package name on the first item; otherwise 9
                        // with k set, 7 with g set, else 6. Example: n set but no package name and
                        // k unset gives 6, as g is false.
                        int apiVersion = 15;
                        if(!billingClient.n || !hasSkuPackageName) {
                            if(billingClient.k) {
                                apiVersion = 9;
                            } else if(billingParams.g) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }
                        }

                        callable = new z_2(billingClient, apiVersion, firstSku, skuType, billingParams, extraParams);
                    }
                    else {

                        callable = new s_2(billingClient, firstSku, skuType, 0);
                    }

                    // The same 5000 ms bounds the wait below; a TimeoutException or
                    // CancellationException maps to m_2.j and any other exception to m_2.i, each
                    // logged with the item string.
                    final Future future = billingClient.d(callable, 5000L, null, billingClient.c);

                    try {

                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        // Response code and debug message are read from the bundle through p4.a_2;
                        // a non-zero code is posted as a fresh c_2 result and ends the click.
                        int responseCode = p4.a_2.a(bundle, "BillingClient");
                        String debugMessage = p4.a_2.d(bundle, "BillingClient");
                        if (responseCode != 0) {
                            p4.a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                            i2.c_2 result2 = new i2.c_2();
                            result2.a = responseCode;
                            result2.b = debugMessage;
                            // An interrupted thread posts nothing; Thread.interrupted also clears
                            // the flag as it checks it.
                            if (Thread.interrupted()) {
                                return;
                            }

                            billingClient.c.post(new u_2(billingClient, 0, result2));
                            return;
                        }

                        // On code 0 the PendingIntent under BUY_INTENT is handed to
                        // ProxyBillingActivity, which the current activity starts; no result is
                        // posted on this path.
                        Intent intent1 = new Intent(activity, ProxyBillingActivity.class);
                        intent1.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent1);
                    }
                    catch (TimeoutException | CancellationException timeoutException) {

                        p4.a_2.f("BillingClient", "Time out while launching billing flow: ; for sku: " + str + "; try to reconnect");
                        result = m_2.j;
                        break launch;
                    }
                    catch (Exception exception) {

                        p4.a_2.f("BillingClient", "Exception while launching billing flow: ; for sku: " + str + "; try to reconnect");
                        result = m_2.i;
                        break launch;
                    }

                    return;
                }

                // Reached only through break launch; result then holds the failure chosen above
                // and is posted unless the thread was interrupted.
                if (!Thread.interrupted()) {

                    billingClient.c.post(new u_2(billingClient, 0, result));
                }
            }
        });
    }
}
