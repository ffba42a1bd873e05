// Stands in for com.tot.badges.IconBadgeNumManager (a launcher badge library, not served). Setting the
// number on the app's launcher icon is the launcher's part, and there is no launcher here: a plain
// stand-in that shows nothing.
package com.tot.badges;

import android.app.Application;
import android.app.Notification;

public class IconBadgeNumManager {

    /**
     * Would show count on the launcher icon (through notification where the launcher needs one),
     * throwing where the launcher has no badge support. There is no launcher here: nothing is
     * shown, and notification comes back as given.
     */
    public Notification setIconBadgeNum(Application context, Notification notification, int count) throws Exception {
        return notification;
    }
}
