/*
 * Turns rows of the bundled SQLite database into lists of DataModel objects. Both queries use the
 * connection opened by the DbObject superclass. Each walks the cursor from its first row to its
 * last, builds one DataModel per row and closes the cursor before returning. allData copies
 * twenty-two named columns from whatever table it is given and fills each model through its full
 * constructor. searchData reads seven columns of tblDataPack, filtered by three substring terms,
 * and fills a blank model through setters.
 */
package mobi.zentalia.dataplanng.activity.Database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import mobi.zentalia.dataplanng.activity.Adaptor.DataModel;

public class DbBackend extends DbObject {
    private String TABLE_NAME = "";

    public DbBackend(Context con) {
        super(con);
    }

    /**
     * The table name is appended to the query text as given, so it must name a table that has
     * every column read below; getColumnIndexOrThrow throws IllegalArgumentException at the first
     * column that is absent.
     */
    public ArrayList<DataModel> allData(String table) {
        String query = "Select * from " + table;
        Cursor cursor = this.getDbConnection().rawQuery(query, null);

        ArrayList<DataModel> result = new ArrayList<>();

        // moveToFirst returns false on an empty result, so an empty table yields an empty list
        // rather than null.
        if (cursor.moveToFirst()) {
            do {

                String operator = cursor.getString(cursor.getColumnIndexOrThrow("operator"));
                String dataVolume = cursor.getString(cursor.getColumnIndexOrThrow("dataVolume"));
                String validity = cursor.getString(cursor.getColumnIndexOrThrow("validity"));
                String taka = cursor.getString(cursor.getColumnIndexOrThrow("taka"));
                String ussdCode = cursor.getString(cursor.getColumnIndexOrThrow("ussdCode"));
                String smsCode = cursor.getString(cursor.getColumnIndexOrThrow("smsCode"));
                String sendTo = cursor.getString(cursor.getColumnIndexOrThrow("sendTo"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));

                String validFor = cursor.getString(cursor.getColumnIndexOrThrow("validFor"));

                String dataBlanceCheck = cursor.getString(cursor.getColumnIndexOrThrow("dataBlanceCheck"));
                String dataBlanceCheckSms = cursor.getString(cursor.getColumnIndexOrThrow("dataBlanceCheckSms"));

                String deactivateSms = cursor.getString(cursor.getColumnIndexOrThrow("deactivateSms"));
                String deactivateUssd = cursor.getString(cursor.getColumnIndexOrThrow("deactivateUssd"));
                String packageType = cursor.getString(cursor.getColumnIndexOrThrow("packageType"));

                String others = cursor.getString(cursor.getColumnIndexOrThrow("others"));
                String renewPackage = cursor.getString(cursor.getColumnIndexOrThrow("renewPackage"));
                String blanceCheck = cursor.getString(cursor.getColumnIndexOrThrow("blanceCheck"));
                String activeG = cursor.getString(cursor.getColumnIndexOrThrow("activeG"));
                String deActiveG = cursor.getString(cursor.getColumnIndexOrThrow("deActiveG"));
                String nextInt = cursor.getString(cursor.getColumnIndexOrThrow("nextInt"));
                String helpLine = cursor.getString(cursor.getColumnIndexOrThrow("helpLine"));
                String ownNumber = cursor.getString(cursor.getColumnIndexOrThrow("ownNumber"));

                // The arguments are positional and must stay in the order of DataModel's
                // constructor; swapping two adjacent strings here would still compile but would
                // fill the wrong fields.
                result.add(new DataModel(operator, dataVolume, validity, taka, ussdCode, smsCode, sendTo, packageName, validFor,dataBlanceCheck,dataBlanceCheckSms,deactivateSms,deactivateUssd,packageType,others,renewPackage,blanceCheck,activeG,deActiveG,nextInt,helpLine,ownNumber));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;

    }

    /**
     * Each term is wrapped in percent signs, so it matches anywhere inside its column: data "1"
     * matches both "1GB" and "10GB". An empty term becomes "%%" and matches every non-null value,
     * and a null term becomes the literal text "%null%". The distinct flag drops rows whose seven
     * returned columns are all equal.
     */
    public ArrayList<DataModel> searchData(String data,String validity, String operator) {
        ArrayList<DataModel> result = new ArrayList<>();

        // Search terms are bound as arguments instead of being spliced into the SQL
        Cursor cursor = getDbConnection().query(true, "tblDataPack", new String[]{"operator", "data", "validity", "taka", "ussdCode", "smsCode", "sendTo"},
                "(data like ? AND validity like ? AND operator like ?)",
                new String[]{"%" + data + "%", "%" + validity + "%", "%" + operator + "%"}, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String op = cursor.getString(cursor.getColumnIndexOrThrow("operator"));
                String dt = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                String vt = cursor.getString(cursor.getColumnIndexOrThrow("validity"));
                String tk = cursor.getString(cursor.getColumnIndexOrThrow("taka"));
                String ssd = cursor.getString(cursor.getColumnIndexOrThrow("ussdCode"));
                String smsCode = cursor.getString(cursor.getColumnIndexOrThrow("smsCode"));
                String sendTo = cursor.getString(cursor.getColumnIndexOrThrow("sendTo"));

                // Only the seven queried columns are set; every other field keeps whatever the
                // no-argument constructor leaves in it.
                DataModel dm = new DataModel();
                dm.setOperator(op);
                dm.setData(dt);
                dm.setValidity(vt);
                dm.setTaka(tk);
                dm.setUssdCode(ssd);
                dm.setSmsCode(smsCode);
                dm.setSendTo(sendTo);

                result.add(dm);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;

    }


}
