// Replaces org.litepal.LitePal (LitePal ORM, not served): a small working replacement on Android's
// SQLite. Each model class (a subclass of crud.LitePalSupport) has its own table, made from its fields;
// conditions are an SQL clause with ? marks followed by its values, which are bound as parameters.
package org.litepal;

import android.content.Context;

import org.litepal.tablemanager.Connector;

public class LitePal {

    private LitePal() {
    }

    /**
     * Must be called once, by the Application, before any other call.
     */
    public static void initialize(Context context) {
        Connector.init(context.getApplicationContext());
    }

    /**
     * Starts a query; conditions[0] is the where clause, e.g. "userType=? and keyword=?", and
     * the rest are the values of its ? marks.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /**
     * Starts a query sorted by column, e.g. "time desc".
     */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * Deletes the row with the given id; returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        return Connector.getDatabase().delete(Connector.getTable(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the rows matching the conditions (where clause, then its values), or every row
     * when none are given; returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = Connector.getTable(modelClass);
        if (conditions == null || conditions.length == 0) {
            return Connector.getDatabase().delete(table, null, null);
        }
        return Connector.getDatabase().delete(table, conditions[0], Connector.getArgs(conditions));
    }
}
