/*
 * Drives SearchActivity through its own widgets under Robolectric and checks the result against
 * the database shipped with the app, whose tblDataPack the tests expect to hold four rows. Helpers
 * start the screen, type the three search terms and tap a row, reading the intent the tap started
 * back from the activity's shadow. Later tests feed that intent to SecondActivity, or back into a
 * new SearchActivity, to follow the whole round trip. The last two tests work directly on
 * DbBackend, MyDatabase and PrefManager to check when the bundled copy is made again.
 */
package mobi.zentalia.dataplanng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.dataplanng.R;
import mobi.zentalia.dataplanng.activity.Database.DbBackend;
import mobi.zentalia.dataplanng.activity.Database.MyDatabase;
import mobi.zentalia.dataplanng.activity.Database.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static SearchActivity start(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listViewPlans);
    }

    /**
     * The view argument is null because the item listener reads only the position. The returned
     * intent is null if the tap started nothing.
     */
    private static Intent tap(SearchActivity activity, int row) {
        list(activity).performItemClick(null, row, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * All three fields are overwritten before the click, so each call states the whole search and
     * no earlier term lingers.
     */
    private static void search(SearchActivity activity, String data, String validity, String operator) {
        ((EditText) activity.findViewById(R.id.editTextData)).setText(data);
        ((EditText) activity.findViewById(R.id.editTextValidity)).setText(validity);
        ((EditText) activity.findViewById(R.id.editTextOperator)).setText(operator);
        activity.findViewById(R.id.buttonSearch).performClick();
    }

    /**
     * Opens and closes its own connection, so the count reflects what a fresh open sees, including
     * any copy that opening makes.
     */
    private int rowsOnDevice() {
        DbBackend db = new DbBackend(app);
        int rows = db.allData("tblDataPack").size();
        db.closeDbConnection();
        return rows;
    }

    @Test
    public void startListsTheRowsOfTheCopiedAsset() {
        SearchActivity activity = start(null);
        // The database file on disk is expected under this name in the app's database folder.
        assertTrue(app.getDatabasePath("MyFont.ttf").exists());
        assertEquals(4, list(activity).getCount());
        // Row text is the operator, a newline, then volume, validity and NGN price joined by " |
        // ". Rows 0 and 3 pin the first and last entries of the table's order.
        assertEquals("Alpha Mobile\n1GB | 1 day | NGN 200", list(activity).getItemAtPosition(0));
        assertEquals("Alpha Mobile\n5GB | 30 days | NGN 1500", list(activity).getItemAtPosition(3));
    }

    @Test
    public void searchTermsNarrowTheListAndAnEmptySearchListsAll() {
        SearchActivity activity = start(null);
        // Each term narrows the list: "1GB" alone is expected to match two rows, adding "day" and
        // "Alpha" leaves one, and three empty terms bring back all four.
        search(activity, "1GB", "", "");
        assertEquals(2, list(activity).getCount());
        search(activity, "1GB", "day", "Alpha");
        assertEquals(1, list(activity).getCount());
        search(activity, "", "", "");
        assertEquals(4, list(activity).getCount());
    }

    @Test
    public void aTapHandsSecondActivityEveryColumnAndTheTable() {
        Intent intent = tap(start(null), 0);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("tblDataPack", intent.getStringExtra("tableNmae"));
        DbBackend db = new DbBackend(app);
        Cursor row = db.getDbConnection().rawQuery("SELECT * FROM tblDataPack", null);
        row.moveToFirst();
        for (String column : row.getColumnNames()) {
            // The "data" column is skipped because DataModel's setData stores it in dataVolume,
            // which leaves under the "dataVolume" extra. Every other column name must equal an
            // extra key for this loop to pass.
            if (!column.equals("data")) {
                assertEquals(column, row.getString(row.getColumnIndex(column)), intent.getStringExtra(column));
            }
        }
        row.close();
        db.closeDbConnection();
    }

    @Test
    public void aSearchResultOpensSecondActivityWithItsUnsetControlsHidden() {
        SearchActivity activity = start(null);
        // Searching "Gamma" puts that operator's plan at row 0, so the tapped intent comes from a
        // search result rather than the first listing.
        search(activity, "", "", "Gamma");
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, tap(activity, 0)).setup().get();
        assertEquals(View.VISIBLE, second.findViewById(R.id.buttonBuyPackage).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.buttonBlance).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.textViewOthers).getVisibility());
    }

    @Test
    public void comingBackWithTblNameListsThatTable() {
        DbBackend db = new DbBackend(app);
        // A copied table holding only the Beta Tel rows shows whether the return trip lists
        // tblOther or falls back to tblDataPack.
        db.getDbConnection().execSQL("CREATE TABLE tblOther AS SELECT * FROM tblDataPack WHERE operator = 'Beta Tel'");
        db.closeDbConnection();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class,
                tap(start(new Intent().putExtra("tblName", "tblOther")), 0)).setup().get();
        second.onBackPressed();
        // Idling the main looper runs the close callback that the interstitial's show() posted,
        // after which SecondActivity starts its return intent; that intent is fed to a new
        // SearchActivity.
        shadowOf(Looper.getMainLooper()).idle();
        SearchActivity back = start(shadowOf(second).getNextStartedActivity());
        assertEquals(1, list(back).getCount());
        assertEquals("Beta Tel\n2GB | 7 days | NGN 500", list(back).getItemAtPosition(0));
    }

    @Test
    public void myDatabaseReplacesTheCopyOnlyWhenTheStoredVersionDiffers() {
        DbBackend db = new DbBackend(app);
        // Emptying the table and counting 0 rows shows that a plain open with an unchanged stored
        // version does not copy the file back.
        db.getDbConnection().execSQL("DELETE FROM tblDataPack");
        db.closeDbConnection();
        assertEquals(0, rowsOnDevice());

        // Setting the stored version to 5, both in the default preferences and through
        // PrefManager, makes the next open recopy. After that, four rows are back and the version
        // reads 6.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("db_ver", 5).commit();
        new PrefManager(app).setVersion(5);
        assertEquals(4, rowsOnDevice());
        assertEquals(6, new PrefManager(app).getVersion());
    }

    @Test
    public void aFailedCopyRecordsNoVersionAndTheNextStartCopiesAgain() throws Exception {
        // A plain file named "full" sits where a folder is needed, so a database path under it
        // cannot be created and MyDatabase's copy fails.
        File notAFolder = new File(app.getCacheDir(), "full");
        assertTrue(notAFolder.createNewFile());
        new MyDatabase(new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                return new File(notAFolder, name);
            }
        });
        // The failed copy is expected to leave the version at 1, so the next open through the real
        // context copies the four rows again.
        assertEquals(1, new PrefManager(app).getVersion());
        assertEquals(4, rowsOnDevice());
    }
}
