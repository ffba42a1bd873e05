// Test code only (not part of the backend replacement): sets the times of a seeker's clock records,
// which the server stamps with the real time, so attendance rules can be checked on fixed times.
package freemen.server;

import com.google.gson.JsonObject;

import static freemen.server.Server.i;
import static freemen.server.Server.s;

public final class SeekerClockTimes {

    private SeekerClockTimes() {
    }

    /**
     * Moves the seeker's clock records of the job to the day: clock-ins to in, clock-offs to out (HH:mm:ss).
     * A work of that job that began after the day is moved to begin on it.
     */
    public static void at(Server sv, int userId, int jobId, String day, String in, String out) {
        synchronized (sv) {
            for (JsonObject record : sv.signs.where(r -> i(r, "userId") == userId && i(r, "companyJobId") == jobId)) {
                record.addProperty("createDate", day + " " + (i(record, "type") == 1 ? in : out));
                record.addProperty("dayChar", day);
            }
            for (JsonObject work : sv.works.where(w -> i(w, "userId") == userId && i(w, "companyJobId") == jobId)) {
                if (String.valueOf(s(work, "startDate")).compareTo(day) > 0) {
                    work.addProperty("startDate", day + " 00:00:00");
                }
            }
        }
    }
}
