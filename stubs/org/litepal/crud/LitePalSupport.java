// Replaces org.litepal.crud.LitePalSupport (LitePal ORM, not served): the base class of stored models.
// A small working replacement on Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

/**
 * A subclass's fields are its table's columns. A field named id (int or long) is not a column of
 * its own: it holds the row id, filled in by save() and by queries.
 */
public class LitePalSupport {
    /**
     * The row id; 0 until the object is saved.
     */
    private long baseObjId;

    /**
     * Inserts the object, or updates its row when it was saved or read before; true on success.
     */
    public boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        String table = Connector.getTable(getClass());
        ContentValues values = Connector.getValues(this);
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        Connector.setId(this, id);
        return true;
    }
}
