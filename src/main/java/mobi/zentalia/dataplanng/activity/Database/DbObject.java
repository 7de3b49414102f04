/*
 * Opens one database handle per instance through a MyDatabase helper created in the constructor;
 * subclasses run queries through getDbConnection and release the handle with closeDbConnection.
 */
package mobi.zentalia.dataplanng.activity.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

    private static MyDatabase dbHelper;

    private SQLiteDatabase db;


    public DbObject(Context con) {

        dbHelper = new MyDatabase(con);
        this.db = dbHelper.getReadableDatabase();
        this.db = dbHelper.getWritableDatabase();


    }

    public  SQLiteDatabase getDbConnection() {
        return this.db;
    }

    public void closeDbConnection(){
        if (this.db!=null){
            this.db.close();
        }
    }


}
