/*
 * Keeps small app settings in the private preferences file myPrefManager through a single editor
 * that every setter commits synchronously. Getters return defaults when a key is absent: version
 * 1, counter 1, home counter 0 and ads flag true.
 */
package mobi.zentalia.dataplanng.activity.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context _context;
    private int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "myPrefManager";
    private static final String KEY_VERSION = "version";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_HOME_COUNTER = "homeCounter";
    private static final String KEY_ADS_TF = "adsTf";


    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.apply();
    }

    public void setVersion(int num) {
        editor.putInt(KEY_VERSION, num);
        editor.commit();
    }

    public int getVersion() {
        // The default 1 differs from MyDatabase's version 6, which makes MyDatabase run initialize
        // on a fresh install.
        return pref.getInt(KEY_VERSION, 1);

    }

    public void setCounter(int num) {
        editor.putInt(KEY_COUNTER, num);
        editor.commit();
    }

    public int getCounter() {
        return pref.getInt(KEY_COUNTER, 1);
    }
    public void setHomeCounter(int num) {
        editor.putInt(KEY_HOME_COUNTER, num);
        editor.commit();
    }

    public int getHomeCounter() {
        return pref.getInt(KEY_HOME_COUNTER, 0);
    }
    public void setAdsTf(boolean tf) {
        editor.putBoolean(KEY_ADS_TF, tf);
        editor.commit();
    }

    public boolean getAdsTf() {
        return pref.getBoolean(KEY_ADS_TF, true);
    }

    /**
     * Removes every key, including the version, so the next MyDatabase construction runs
     * initialize again.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}
