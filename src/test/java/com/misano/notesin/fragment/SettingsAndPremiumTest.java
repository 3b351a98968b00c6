/*
 * Robolectric tests reach MainActivity's settings and premium screens through its options menu,
 * then check what each screen shows and which intents it starts. The screen helper selects a menu
 * item, runs pending main-looper work and returns whatever fragment then sits in the content
 * container. Every test builds a fresh activity this way. Preference checks read the intents the
 * activity records. Premium checks read the fragment's binding after a pause and resume, or after
 * handing it product details directly.
 */
package com.misano.notesin.fragment;

import static com.misano.notesin.TestSupport.context;
import static com.misano.notesin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import app.listeners.SettingsFragment;
import app.listeners.SkuDetailsResponseListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.misano.notesin.MainActivity;
import com.misano.notesin.TestSupport;

import i2.c_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPremiumTest {

    /**
     * Runs after each test, pass or fail, so database state held through TestSupport does not
     * carry into the next test.
     */
    @After
    public void close() {
        TestSupport.closeDatabase();
    }

    /**
     * The generic return lets callers assign the result to SettingsFragment or PurchaseFragment
     * without a cast; if the menu item opened some other fragment, the unchecked cast fails with
     * ClassCastException at the call site.
     */
    private static <T> T screen(ActivityController<MainActivity> controller, int item) {
        controller.get().onOptionsItemSelected(new RoboMenuItem(item));
        // Fragment transactions are committed through the main looper, so idling it lets
        // findFragmentById see the fragment the menu item just added.
        ShadowLooper.idleMainLooper();
        return (T) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static SettingsFragment settings() {
        return screen(Robolectric.buildActivity(MainActivity.class).setup(), MainActivity.MENU_SETTINGS);
    }

    @Test
    public void settingsShowPreferencesAndFontSizeReachesNotes() {
        SettingsFragment fragment = settings();
        // Each key is also the assertion message, so a failure names the missing preference.
        for (String key : new String[] {"feedback", "fontsize", "privacy_policy", "rateus"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
        ListPreference fontsize = fragment.findPreference("fontsize");
        // ListPreference.setValue persists to the default SharedPreferences under its own key, and
        // the value is stored as the string "24", not as an int.
        fontsize.setValue("24");
        assertEquals("24", PreferenceManager.getDefaultSharedPreferences(context()).getString("fontsize", null));
    }

    @Test
    public void feedbackPrivacyAndRateUsOpenTheirPages() {
        SettingsFragment fragment = settings();
        fragment.findPreference("feedback").performClick();
        // getNextStartedActivity removes the oldest recorded intent, so each check after a click
        // sees only that click's intent.
        Intent mail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        fragment.findPreference("privacy_policy").performClick();
        Intent policy = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        fragment.findPreference("rateus").performClick();
        Intent rate = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("market://details?id=" + context().getPackageName(), rate.getDataString());

        // With no store app, only a browser takes the link: the store page opens there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + context().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // The package manager matches an intent to this entry only when activityInfo carries both
        // a package name and a class name.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        fragment.findPreference("rateus").performClick();
        assertEquals(page, shadowOf(fragment.requireActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void premiumShowsDiamondsReadAgainOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PurchaseFragment fragment = screen(controller, MainActivity.MENU_PREMIUM);
        // With no diamond count saved yet, the screen shows 0.
        assertEquals("0", fragment.binding.txtDiamond.getText().toString());
        // commit writes synchronously, so the new count is stored before the resume below runs;
        // mode 0 is MODE_PRIVATE.
        context().getSharedPreferences("Notas", 0).edit().putInt("diamond", 5).commit();
        // Only after a pause and resume does the screen show the new count; without them the text
        // would still read 0.
        controller.pause().resume();
        assertEquals("5", fragment.binding.txtDiamond.getText().toString());

        // The diamond view's id comes from the app's R class in its own package, not from this
        // test's package.
        fragment.getView().findViewById(task.notes.notespin.notepad.notas.primechaniya.R.id.diamond).performClick();
        assertEquals("You may use this item to purchase premium version", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchAdDialogShowsLoadingThenAskToRetry() {
        PurchaseFragment fragment = screen(Robolectric.buildActivity(MainActivity.class).setup(), MainActivity.MENU_PREMIUM);
        // Before any product details have reached the screen, a purchase click opens the
        // rewarded-video prompt.
        fragment.binding.purchase.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Collect 1 points by watching Rewarded Videos",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler, which replaces the prompt with a progress
        // dialog.
        ShadowLooper.idleMainLooper();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Moving the clock four seconds ahead lets the loading give up: the progress dialog closes
        // and the retry toast is shown.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("Please try after some time", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void billingWithoutStoreEndsUnavailableAndGrantsNothing() throws Exception {
        PurchaseFragment fragment = screen(Robolectric.buildActivity(MainActivity.class).setup(), MainActivity.MENU_PREMIUM);
        assertEquals(0, fragment.billingClient.a);
        assertFalse(fragment.billingClient.a());

        c_2 ok = new c_2();
        ArrayList<SkuDetails> details = new ArrayList<>();
        details.add(new SkuDetails("{\"productId\":\"sticky_notes\",\"type\":\"inapp\",\"title\":\"Sticky notes\",\"price\":\"$1.99\"}"));
        // The listener is built around the fragment and called directly with details parsed from
        // JSON, so no billing connection is needed to fill the screen.
        new SkuDetailsResponseListener(fragment).a(ok, details);
        // Any view update the listener posted runs here, before the title and price are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Sticky notes", fragment.binding.titleText.getText().toString());
        assertEquals("$1.99", fragment.binding.priceText.getText().toString());

        fragment.binding.purchase.performClick();
        ShadowLooper.idleMainLooper();
        // Once details are set, a purchase click with nothing to connect to starts no activity and
        // opens no dialog.
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // A purchase whose JSON carries a token and purchaseState 1; consuming it must leave field
        // a at 0, as it was before.
        fragment.consumePurchase(new Purchase("{\"purchaseToken\":\"t\",\"purchaseState\":1}"));
        assertEquals(0, fragment.billingClient.a);
    }

    @Test
    public void billingSetupStopsEarlyWhenConnectingOrClosed() {
        PurchaseFragment fragment = screen(Robolectric.buildActivity(MainActivity.class).setup(), MainActivity.MENU_PREMIUM);
        // g is cleared first so the asserts can tell whether startBillingConnection wrote to it.
        fragment.billingClient.g = null;
        fragment.billingClient.a = 1;
        // With a at 1, and at 3 below, the call returns without changing a or setting g.
        fragment.startBillingConnection();
        assertEquals(1, fragment.billingClient.a);
        assertNull(fragment.billingClient.g);
        fragment.billingClient.a = 3;
        fragment.startBillingConnection();
        assertEquals(3, fragment.billingClient.a);
        assertNull(fragment.billingClient.g);
    }
}
