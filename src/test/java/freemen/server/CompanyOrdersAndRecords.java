// Test code only (not part of the backend replacement): reads and sets state of the backend replacement
// (stubs/freemen/server) that the recruiter tests need and no path of the app gives them: the orders a company
// made (never paid here), a purchase the tests take as paid, a work record whose term has ended, and the
// feedback a user sent.
package freemen.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

public final class CompanyOrdersAndRecords {

    private CompanyOrdersAndRecords() {
    }

    /** Copies of the company's orders, oldest first. */
    public static List<JsonObject> orders(Server sv, int companyId) {
        synchronized (sv) {
            return sv.orders.all().filter(r -> Server.i(r, "companyId") == companyId).map(JsonObject::deepCopy)
                    .collect(Collectors.toList());
        }
    }

    /** The company's last order counts as paid (a purchase record), dated at that time. */
    public static void lastOrderPaid(Server sv, int companyId, String createDate) {
        synchronized (sv) {
            JsonObject order = sv.orders.all().filter(r -> Server.i(r, "companyId") == companyId).reduce((a, b) -> b).get();
            order.addProperty("paid", 1);
            order.addProperty("createDate", createDate);
        }
    }

    /** The work record's term ended at that time (yyyy-MM-dd HH:mm:ss). */
    public static void workEnded(Server sv, int workId, String endDate) {
        synchronized (sv) {
            sv.works.get(workId).addProperty("endDate", endDate);
        }
    }

    /** The last feedback an account of a side ("company" or "user") sent, or null. */
    public static JsonObject lastFeedback(Server sv, String side, int accountId) {
        synchronized (sv) {
            return sv.feedbacks.all().filter(f -> side.equals(Server.s(f, "side")) && Server.i(f, "accountId") == accountId)
                    .reduce((a, b) -> b).map(JsonObject::deepCopy).orElse(null);
        }
    }
}
