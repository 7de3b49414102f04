/*
 * Checks SecondActivity end to end by opening each plan through a real tap on SearchActivity, so
 * the extras come from the bundled rows rather than from hand-built intents. Row 0 has every code
 * set, while rows 1 and 2 lack some. The helpers read the intent the activity started, press
 * dialog buttons and idle the main looper so posted callbacks run before the next assertion. Tests
 * cover the detail texts, which controls are hidden, the call and SMS intents each control starts,
 * the confirmation dialogs, the CALL_PHONE request, the banner with and without a network, and the
 * back and up counter that PrefManager keeps between activities.
 */
package mobi.zentalia.dataplanng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mobi.zentalia.dataplanng.R;
import mobi.zentalia.dataplanng.activity.Database.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    /**
     * The fourteen controls whose visibility depends on the plan. Row 0 is expected to show all of
     * them and row 1 to hide all of them.
     */
    private static final int[] CONTROLS = {R.id.buttonBuyPackage, R.id.buttonBuyPackagSms,
            R.id.buttonDataBlance, R.id.buttonDataBlanceBySms, R.id.buttonDeactive,
            R.id.buttonDeactiveBySms, R.id.buttonBlance, R.id.buttonOwnNumber, R.id.imageViewActive3G,
            R.id.imageViewCustomarCare, R.id.imageViewReNew, R.id.imageViewDeactive3G,
            R.id.textViewOthers, R.id.textViewSpeed};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same stored counter and ads flag that SecondActivity uses, so a test
     * can preset them before a back press and check them after.
     */
    private final PrefManager prefManager = new PrefManager(app);

    /** Opens the plan in the given row of the list, as a tap on SearchActivity does. */
    private static SecondActivity open(int row) {
        // A new SearchActivity per call keeps each opened plan independent of any search typed
        // earlier.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((ListView) search.findViewById(R.id.listViewPlans)).performItemClick(null, row, 0);
        return Robolectric.buildActivity(SecondActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
    }

    private void grantCalls() {
        // With CALL_PHONE granted, the activity dials at once instead of asking for the permission
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private static String text(SecondActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertDialed(SecondActivity activity, String number) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A "#" in a code is percent-encoded in the tel: URI, so "*141*1#" is checked as
        // "*141*1%23"; a plain number such as "300" stays unchanged.
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:" + number, intent.getDataString());
    }

    private static AlertDialog clickForDialog(SecondActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the dialog opened most recently, which is the one the click just showed.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog callbacks may post work to the main looper. Idling runs that work, so the started
        // intent or the preference change is there to assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertBackToSearch(SecondActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The return intent must carry the table as "tblName", the extra SearchActivity reads. The
        // activity must also be finishing, so it leaves the back stack.
        assertEquals("tblDataPack", intent.getStringExtra("tblName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsShowAndEachBlankControlIsHidden() {
        SecondActivity full = open(0);
        // Each label prefixes its value; for example, "Nigerian Naira: " comes before the price
        // 200.
        assertEquals("Operator: Alpha Mobile", text(full, R.id.textViewOperator));
        assertEquals("Data Volume: 1GB", text(full, R.id.textViewDataVolume));
        assertEquals("Validity: 1 day", text(full, R.id.textViewPackageValidity));
        assertEquals("Nigerian Naira: 200", text(full, R.id.textViewTaka));
        assertEquals("Package: Alpha Daily", text(full, R.id.textViewPackageName));
        assertEquals("Valid For: Prepaid lines", text(full, R.id.textViewPackageValidFor));
        assertEquals("100MB night bonus", text(full, R.id.textViewOthers));
        assertEquals("4G", text(full, R.id.textViewSpeed));
        assertEquals("Dial the code or send the SMS to buy.", text(full, R.id.textViewNextInt));
        for (int id : CONTROLS) {
            assertEquals(View.VISIBLE, full.findViewById(id).getVisibility());
        }
        // On the fully filled plan, the subscribe button is the one control expected to be hidden.
        assertEquals(View.GONE, full.findViewById(R.id.buttonSubscribe).getVisibility());

        SecondActivity bare = open(1);
        for (int id : CONTROLS) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
        // Row 1 hides textViewSpeed2 as INVISIBLE rather than GONE, so it still takes layout
        // space. Row 2 is used only to check that its next-step text is gone.
        assertEquals(View.INVISIBLE, bare.findViewById(R.id.textViewSpeed2).getVisibility());
        assertEquals(View.GONE, open(2).findViewById(R.id.textViewNextInt).getVisibility());
    }

    @Test
    public void buyByUssdAsksFirstAndDialsOnlyOnSubscribe() {
        grantCalls();
        SecondActivity activity = open(0);
        AlertDialog dialog = clickForDialog(activity, R.id.buttonBuyPackage);
        // The dialog cannot be dismissed by back or an outside touch, so only its two buttons
        // decide: No must start nothing and Yes must dial.
        assertFalse(shadowOf(dialog).isCancelable());
        answer(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer(clickForDialog(activity, R.id.buttonBuyPackage), DialogInterface.BUTTON_POSITIVE);
        assertDialed(activity, "*141*1%23");
    }

    @Test
    public void smsButtonsOpenTheMessageWithTheCode() {
        SecondActivity activity = open(0);
        // All three SMS controls start an ACTION_VIEW intent for sms:141 with a different body
        // each, and none needs the call permission or a dialog.
        int[] buttons = {R.id.buttonBuyPackagSms, R.id.buttonDataBlanceBySms, R.id.buttonDeactiveBySms};
        String[] codes = {"DATA1", "BAL", "STOP"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("sms:141", intent.getDataString());
            assertEquals(codes[i], intent.getStringExtra("sms_body"));
        }
    }

    @Test
    public void deactivateAndActivate3GDialAfterConfirming() {
        grantCalls();
        SecondActivity activity = open(0);
        answer(clickForDialog(activity, R.id.buttonDeactive), DialogInterface.BUTTON_POSITIVE);
        assertDialed(activity, "*141*0%23");
        AlertDialog dialog = clickForDialog(activity, R.id.imageViewActive3G);
        // The dialog shows the code with its raw "#", while the dialed URI carries "%23".
        assertEquals("Click yes to Active, Activation code:*141*3#", shadowOf(dialog).getMessage().toString());
        answer(dialog, DialogInterface.BUTTON_POSITIVE);
        assertDialed(activity, "*141*3%23");
    }

    @Test
    public void directControlsDialTheirCodes() {
        grantCalls();
        SecondActivity activity = open(0);
        // These six controls dial at once, without a dialog; customer care is a plain number, and
        // the others are codes ending in "#".
        int[] controls = {R.id.buttonDataBlance, R.id.buttonBlance, R.id.imageViewReNew,
                R.id.imageViewDeactive3G, R.id.buttonOwnNumber, R.id.imageViewCustomarCare};
        String[] numbers = {"*141*9%23", "*310%23", "*141*2%23", "*141*4%23", "*123%23", "300"};
        for (int i = 0; i < controls.length; i++) {
            activity.findViewById(controls[i]).performClick();
            assertDialed(activity, numbers[i]);
        }
    }

    @Test
    public void subscribeShowsTheNextStepText() {
        // Row 1's subscribe dialog shows that plan's next-step text as its message.
        AlertDialog dialog = clickForDialog(open(1), R.id.buttonSubscribe);
        assertEquals("Visit a Beta Tel shop to subscribe.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aDialWithoutCallPermissionAsksAndDialsOnlyWhenGranted() {
        SecondActivity activity = open(0);
        activity.findViewById(R.id.buttonBlance).performClick();
        // Without the permission, the click must not start a call and must request CALL_PHONE
        // instead.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(activity).getNextStartedActivity().getAction()));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);

        // The result is fed back by hand with request code 100. A denial shows a toast, while a
        // grant made after the permission is really given dials the balance code "*310%23".
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Sorry!!! Permission Denied", ShadowToast.getTextOfLatestToast());
        grantCalls();
        activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertDialed(activity, "*310%23");
    }

    @Test
    public void theBannerLoadsOnlineAndTheTextShowsOffline() {
        SecondActivity online = open(0);
        assertEquals(View.GONE, online.findViewById(R.id.textViewButton).getVisibility());
        assertEquals("Advertisement", text(online, R.id.ad_view));

        // Clearing the active network makes the next opened activity take its offline path. The
        // fallback text shows, and the banner stays empty because no ad load set its text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SecondActivity offline = open(0);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.textViewButton).getVisibility());
        assertEquals("", text(offline, R.id.ad_view));
    }

    @Test
    public void firstBackShowsTheInterstitialThenReturnsToTheList() {
        SecondActivity activity = open(0);
        activity.onBackPressed();
        // Nothing starts at the press itself, because the interstitial's close callback is only
        // posted. Idling the looper runs it, which leaves the counter at 1, the ads flag false and
        // the list started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefManager.getCounter());
        assertFalse(prefManager.getAdsTf());
        assertBackToSearch(activity);
    }

    @Test
    public void laterBacksAreCountedAndTheFifthShowsTheInterstitialAgain() {
        prefManager.setAdsTf(false);
        // With the ads flag off and the count at 4, a back press only counts, to 5, and returns at
        // once. The next press, at 5, shows the interstitial again, and the count resets to 1 once
        // the looper runs.
        prefManager.setCounter(4);
        SecondActivity activity = open(0);
        activity.onBackPressed();
        assertEquals(5, prefManager.getCounter());
        assertBackToSearch(activity);

        SecondActivity fifth = open(0);
        fifth.onBackPressed();
        assertNull(shadowOf(fifth).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefManager.getCounter());
        assertBackToSearch(fifth);
    }

    @Test
    public void upDoesWhatBackDoes() {
        prefManager.setAdsTf(false);
        SecondActivity activity = open(0);
        // android.R.id.home is the up arrow's menu id. The press is expected to raise the count by
        // one, to 2, just as a back press would.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(2, prefManager.getCounter());
        assertBackToSearch(activity);
    }
}
