// Replaces org.litepal.FluentQuery (LitePal ORM, not served): a query built by chained calls and run
// by find(), on Android's SQLite with the condition values bound as parameters.
package org.litepal;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;
    private String limit;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    /**
     * The matching rows as objects of modelClass; an empty list when none match.
     */
    public <T> List<T> find(Class<T> modelClass) {
        String selection = null;
        String[] selectionArgs = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Connector.getArgs(conditions);
        }
        List<T> list = new ArrayList<>();
        Cursor cursor = Connector.getDatabase().query(Connector.getTable(modelClass), null, selection, selectionArgs, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(Connector.read(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
