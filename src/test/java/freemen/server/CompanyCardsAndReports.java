// Test code only (not part of the backend replacement): reads and sets state of the backend replacement
// (stubs/freemen/server) that the recruiter tests need and no path of the app gives them: the prop cards a
// company holds (bought only through a payment, which never completes here) and the reports it sent.
package freemen.server;

import com.google.gson.JsonObject;

public final class CompanyCardsAndReports {

    private CompanyCardsAndReports() {
    }

    /** The company holds that many chat cards and SMS cards. */
    public static void giveCards(Server sv, int companyId, int chatCards, int smsCards) {
        synchronized (sv) {
            JsonObject company = sv.companies.get(companyId);
            company.addProperty("chatCount", chatCards);
            company.addProperty("messageCount", smsCards);
        }
    }

    /** The last report an account of a side ("company" reports seekers) sent, or null. */
    public static JsonObject lastReport(Server sv, int accountId) {
        synchronized (sv) {
            return sv.reports.all().filter(r -> Server.i(r, "accountId") == accountId).reduce((a, b) -> b).orElse(null);
        }
    }
}
