/*
 * Installs a prebuilt SQLite database from the app's assets and replaces it when DATABASE_VERSION
 * changes. The constructor compares the version kept by PrefManager with DATABASE_VERSION. On a
 * mismatch, initialize deletes an outdated file and createDatabase copies the asset to the
 * database path, then records the version in both the default shared preferences and PrefManager.
 * All of this runs inside the constructor, so the file is in place before DbObject asks the helper
 * to open it.
 */
package mobi.zentalia.dataplanng.activity.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {
    private final Context mContext;
    PrefManager prefManager;

    private static final String SP_KEY_DB_VER = "db_ver";
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "MyFont.ttf";
    private static final String TAG = "";

    public MyDatabase(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        prefManager = new PrefManager(mContext);

        if (prefManager.getVersion() != DATABASE_VERSION) {
            initialize();
        }


    }

    private void initialize() {

        if (databaseExists()) {
            // When db_ver was never written, the PrefManager version is the fallback; on a first
            // run that is its default 1, which differs from 6, so any existing file is deleted and
            // copied again.
            int dbVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(
                    SP_KEY_DB_VER, prefManager.getVersion());


            if (DATABASE_VERSION != dbVersion) {
                File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                // When the delete below fails the old file is kept and the version is recorded;
                // otherwise createDatabase records it after a full copy.
                if (!dbFile.delete()) {
                    prefManager.setVersion(DATABASE_VERSION);
                    Log.w(TAG, "Unable to update database");
                }
            }
        }
        // Checked again so that a file just deleted, or never copied, is copied from assets; when
        // the delete failed, the old file stays.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    private void createDatabase() {
        String dir = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String path = mContext.getDatabasePath(DATABASE_NAME).getPath();

        File dirFile = new File(dir);
        // mkdir creates only the last directory level; if it fails, nothing is copied and no
        // version is stored, so the next construction tries again.
        if (!dirFile.exists()) {
            if (!dirFile.mkdir()) {
                Log.w(TAG, "Unable to create database directory");
                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;

        try {
            is = mContext.getAssets().open(DATABASE_NAME);
            os = new FileOutputStream(path);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop after the last partial
            // chunk has been written.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                    mContext).edit();
            // db_ver and PrefManager's version are written only after a full copy. An IOException
            // removes the partial file and records neither, so the next start copies again.
            editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            editor.apply();
            prefManager.setVersion(DATABASE_VERSION);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            new File(path).delete();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }


    }

    /**
     * Left empty: a version change is handled by replacing the whole file in initialize rather
     * than by migration statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
