package freemen.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Test-only reading of what the backend replacement kept for a seeker: feedback, reports, the push device. */
public final class SeekerSupportRecords {

    private SeekerSupportRecords() {
    }

    /** The seeker's feedback records (feedbackType, content, images). */
    public static List<JsonObject> feedbacks(Server server, int seekerId) {
        synchronized (server) {
            return server.feedbacks.where(f -> "user".equals(Server.s(f, "side")) && Server.i(f, "accountId") == seekerId);
        }
    }

    /** The reports the seeker filed (companyId, companyJobId, type, warnContent, warnImage, warnType). */
    public static List<JsonObject> reports(Server server, int seekerId) {
        synchronized (server) {
            return server.reports.where(r -> Server.i(r, "accountId") == seekerId && "1".equals(Server.s(r, "type")));
        }
    }

    /** The push registration id the seeker's last login sent, or null. */
    public static String registrationId(Server server, int seekerId) {
        synchronized (server) {
            return Server.s(server.seekers.get(seekerId), "registrationId");
        }
    }

    /** Takes back every published app version, so later tests find the app up to date again. */
    public static void withdrawVersions(Server server) {
        synchronized (server) {
            server.versions.clear();
        }
    }
}
