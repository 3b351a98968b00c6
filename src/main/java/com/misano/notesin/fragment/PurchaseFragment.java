/*
 * Shows the premium item screen with the stored diamond count and runs a Play Billing client for
 * it. onCreateView binds the views, wires the click listeners, creates the client with a
 * purchases-updated listener and starts the connection; once setup reports code 0, details for the
 * single SKU "sticky_notes" are requested and passed to SkuDetailsResponseListener. onResume
 * refreshes the diamond count and queries owned in-app purchases. Both the update listener and
 * that query pass each unacknowledged, non-pending purchase to consumePurchase, which sends a
 * consume request with its token. billingClient is shared by all of these and has to be set in
 * onCreateView before onResume or any callback uses it.
 */
package com.misano.notesin.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;

import databinding.FragmentPurchaseBinding;

import i2.l_2;
import i2.m_2;
import i2.o_2;
import i2.p;
import i2.r;
import i2.t_2;
import i2.v_2;
import i2.w_2;
import i2.x_2;

import app.core.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PremiumToastListener;
import app.listeners.SkuDetailsResponseListener;
import app.listeners.WatchAdDialogListener;

import org.json.JSONObject;

import p4.a_2;
import p4.k_2;

public class PurchaseFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public FragmentPurchaseBinding binding;
    /**
     * Created in onCreateView; startBillingConnection, onResume and consumePurchase all act on
     * this instance, and its a field holds the state that startBillingConnection checks.
     */
    public com.android.billingclient.api.b_2 billingClient;

    /**
     * i holds the id about to be checked, so the exception names the first missing view.
     * description_premium and image are checked for presence but not passed into the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(task.notes.notespin.notepad.notas.primechaniya.R.layout.fragment_purchase, null, false);
        int i = task.notes.notespin.notepad.notas.primechaniya.R.id.description_premium;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.description_premium);
        if (textView != null) {
            i = task.notes.notespin.notepad.notas.primechaniya.R.id.diamond;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.diamond);
            if (imageView != null) {
                i = task.notes.notespin.notepad.notas.primechaniya.R.id.image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.image);
                if (imageView2 != null) {
                    i = task.notes.notespin.notepad.notas.primechaniya.R.id.item_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.item_name);
                    if (textView2 != null) {
                        i = task.notes.notespin.notepad.notas.primechaniya.R.id.item_price;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.item_price);
                        if (textView3 != null) {
                            i = task.notes.notespin.notepad.notas.primechaniya.R.id.purchase;
                            Button button = (Button) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.purchase);
                            if (button != null) {
                                i = task.notes.notespin.notepad.notas.primechaniya.R.id.rewardedvideobtn;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.rewardedvideobtn);
                                if (button2 != null) {
                                    i = task.notes.notespin.notepad.notas.primechaniya.R.id.txt_diamond;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, task.notes.notespin.notepad.notas.primechaniya.R.id.txt_diamond);
                                    if (textView4 != null) {
                                        this.binding = new FragmentPurchaseBinding((ConstraintLayout) inflate, imageView, textView2, textView3, button, button2, textView4);
                                        // The diamond icon is wired to PremiumToastListener and
                                        // the purchase button to WatchAdDialogListener;
                                        // rewardedvideobtn gets no listener in this method.
                                        imageView.setOnClickListener(new PremiumToastListener(this));
                                        this.binding.purchase.setOnClickListener(new WatchAdDialogListener(this));
                                        FragmentActivity activity = getActivity();
                                        // Acts only on code 0 with a non-null list. Because
                                        // optBoolean defaults to true, a purchase whose JSON has
                                        // no "acknowledged" key is skipped.
                                        // {"purchaseState":0,"acknowledged":false} maps to 1 and
                                        // is consumed, while a purchase with "purchaseState":4
                                        // maps to 2 and is left alone.
                                        i2.g_2 purchasesUpdatedListener = new i2.g_2() {
                                            public final void a(i2.c_2 billingResult, ArrayList list) {
                                                if (billingResult.a == 0 && list != null) {
                                                    for (Purchase purchase : (ArrayList<Purchase>) list) {
                                                        // state 4 means pending (2), anything else counts as purchased (1)
                                                        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                                                            PurchaseFragment.this.consumePurchase(purchase);
                                                        }
                                                    }
                                                }
                                            }
                                        };
                                        // getActivity() is null when the fragment is not attached;
                                        // the check runs after the listener is built but before
                                        // the client receives the activity.
                                        if (activity == null) {
                                            throw new IllegalArgumentException("Please provide a valid Context.");
                                        }
                                        this.billingClient = new com.android.billingclient.api.b_2(true, activity, purchasesUpdatedListener);
                                        // Called once per view creation; its outcome arrives
                                        // through the state listener, not as a return value.
                                        startBillingConnection();
                                        return this.binding.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs on every resume, so the diamond count and the purchase query are refreshed each time
     * the screen comes to the front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        TextView textView = binding.txtDiamond;
        Context context = getActivity();
        getActivity();
        // Count read from the "Notas" preferences under "diamond"; with no stored value it shows
        // "0".
        textView.setText(String.valueOf(context.getSharedPreferences("Notas", 0).getInt("diamond", 0)));
        com.android.billingclient.api.b_2 client = this.billingClient;
        i2.f_2 purchasesResponseListener = new i2.f_2() {
            // Loops over the list whenever the code is 0; for each non-pending, unacknowledged
            // purchase it logs the result message b and then consumes the purchase.
            public final void a(i2.c_2 billingResult, List<Purchase> list) {
                if (billingResult.a == 0) {
                    for (Purchase purchase : list) {
                        if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            Log.e("Purchases:", "onQueryPurchasesResponse: " + billingResult.b);
                            PurchaseFragment.this.consumePurchase(purchase);
                        }
                    }
                }
            }
        };
        i2.c_2 result;
        // When the client is not ready, the error result m_2.i goes straight to the listener below
        // on this thread. The literal "inapp" is never empty, so the m_2.d branch is not taken.
        if (!client.a()) {
            result = m_2.i;
        } else if (TextUtils.isEmpty("inapp")) {
            a_2.f("BillingClient", "Please provide a valid SKU type.");
            result = m_2.d;
        } else {
            // A non-null return from d ends the method and leaves the reply to the scheduled call;
            // a null return falls through and reports client.c() instead.
            if (client.d(new com.android.billingclient.api.c_2(client, purchasesResponseListener), 30000L, new w_2(0, purchasesResponseListener), client.b()) != null) {
                return;
            }
            result = client.c();
        }
        k_2 listConstant = p4.m_2.q;
        // Fallback path: the listener is called synchronously with the chosen result and the
        // p4.n_2.s list.
        purchasesResponseListener.a(result, p4.n_2.s);
    }

    /**
     * Opens the connection according to client.a: an already valid connection reports m_2.h, a ==
     * 1 reports m_2.c, a == 3 reports m_2.i, and otherwise a bind is tried. Only a successful
     * bindService returns without calling stateListener here; every other path ends at the direct
     * stateListener.a(result) call at the end. Calling this again after a failed bind works
     * because the failure path resets a to 0.
     */
    public final void startBillingConnection() {
        com.android.billingclient.api.b_2 client = this.billingClient;
        i2.a_2 stateListener = new i2.a_2() {
            public final void a(i2.c_2 billingResult) {
                // On code 0 the SKU details query runs; any other code is only logged, and no
                // retry is made.
                if (billingResult.a == 0) {
                    PurchaseFragment fragment = PurchaseFragment.this;
                    int defaultValue = PurchaseFragment.DEFAULT_VALUE;
                    fragment.getClass();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("sticky_notes");
                    // The one-item list holds "sticky_notes"; it is copied before the loop turns
                    // each SKU into an o_2.
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    com.android.billingclient.api.b_2 fragmentClient = fragment.billingClient;
                    SkuDetailsResponseListener skuDetailsResponse = new SkuDetailsResponseListener(fragment);
                    String skuType = "inapp";
                    i2.c_2 result;
                    if (!fragmentClient.a()) {
                        result = m_2.i;
                    } else if (TextUtils.isEmpty(skuType)) {
                        a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        result = m_2.d;
                    } else {
                        ArrayList arrayList3 = new ArrayList();
                        for (String sku : (ArrayList<String>) arrayList2) {
                            // An empty SKU aborts the query with IllegalArgumentException instead
                            // of reporting a result.
                            if (TextUtils.isEmpty(sku)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            arrayList3.add(new o_2(sku));
                        }
                        // As in onResume, a non-null return leaves the answer to the scheduled
                        // call, and a null return reports client.c() below.
                        if (fragmentClient.d(new t_2(fragmentClient, skuType, arrayList3, skuDetailsResponse), 30000L, new x_2(0, skuDetailsResponse), fragmentClient.b()) != null) {
                            return;
                        }
                        result = fragmentClient.c();
                    }
                    // Direct call on the not-ready and null-return paths, always with a null
                    // details list.
                    skuDetailsResponse.a(result, null);
                } else {
                    Log.e("purchase:", "onBillingSetupFinished: " + billingResult.b);
                }
            }
        };
        i2.c_2 result;
        if (client.a()) {
            a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = m_2.h;
        } else if (client.a == 1) {
            a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            result = m_2.c;
        } else if (client.a == 3) {
            a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = m_2.i;
        } else {
            // Set to 1 before binding, so a second call made meanwhile takes the
            // already-connecting branch.
            client.a = 1;
            i2.q_2 broadcastManager = client.d;
            p receiver = (p) broadcastManager.r;
            Context context = (Context) broadcastManager.q;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiver.b records that the receiver was registered, so repeated setups register it
            // only once.
            if (!receiver.b) {
                context.registerReceiver((p) receiver.c.r, intentFilter);
                receiver.b = true;
            }
            a_2.e("BillingClient", "Starting in-app billing setup.");
            // The l_2 built from client and stateListener is stored in client.g and passed to
            // bindService below as the connection.
            client.g = new l_2(client, stateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            // Restricting the intent to com.android.vending limits resolution to services in that
            // package.
            intent.setPackage("com.android.vending");
            List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                // Only the first resolved service is tried.
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String str = serviceInfo.packageName;
                    String str2 = serviceInfo.name;
                    String message;
                    // A service from any other package, or one without a class name, is rejected
                    // with the "doesn't have valid Play Store" message.
                    if ("com.android.vending".equals(str) && str2 != null) {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.b);
                        if (client.e.bindService(intent2, client.g, 1)) {
                            a_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    a_2.f("BillingClient", message);
                }
            }
            // Reached when no service resolves, serviceInfo is null, the package check fails or
            // bindService returns false; a goes back to 0 so a later call can try again, and m_2.b
            // is reported.
            client.a = 0;
            a_2.e("BillingClient", "Billing service unavailable on device.");
            result = m_2.b;
        }
        stateListener.a(result);
    }

    /**
     * Reads the token from the purchase JSON, first "token" and then "purchaseToken", puts it in a
     * d_2 and hands it to the client together with a new ConsumeResponseListener. When the client
     * is not ready the result is m_2.i; a non-null return from d leaves the answer to the
     * scheduled call; otherwise client.c() is taken.
     */
    public final void consumePurchase(Purchase purchase) {
        JSONObject jsonObject = purchase.c;
        String optString = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
        if (optString == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        i2.d_2 consumeParams = new i2.d_2();
        consumeParams.a = optString;
        ConsumeResponseListener consumeListener = new ConsumeResponseListener();
        com.android.billingclient.api.b_2 client = this.billingClient;
        i2.c_2 result;
        if (!client.a()) {
            result = m_2.i;
        } else {
            if (client.d(new r(client, consumeParams, consumeListener), 30000L, new v_2(consumeListener, 0, consumeParams), client.b()) != null) {
                return;
            }
            result = client.c();
        }
        // The result is only passed to getClass(), which throws if it is null; it is not reported
        // or logged.
        result.getClass();
    }
}
