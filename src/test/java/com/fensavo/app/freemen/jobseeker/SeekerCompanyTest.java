/*
 * Drives the seeker's company screens against the test server: a company page reached from a job's
 * detail screen, shielding and unshielding a company from that page, the shielded-company list,
 * and searching to shield several companies at once. Each test first creates its company, job or
 * seeker through the base class helpers, then opens screens, taps them and checks both the views
 * and the server's own lists. The private helpers upload album images, build the company page's
 * start intent, and read back the seeker's matched jobs and shielded count, so that a screen
 * action can be confirmed on the server.
 */
package com.fensavo.app.freemen.jobseeker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCompanyAlbumActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCompanyDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSearchCompanyActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JShieldCompanyActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's page, shielding it, the shielded list, finding and shielding several. */
@RunWith(RobolectricTestRunner.class)
public class SeekerCompanyTest extends SeekerJobsTestBase {

    /**
     * Encodes a blank 4×4 bitmap as PNG at quality 100 in memory and uploads it under the given
     * name; the string returned is what the album field takes, with several joined by commas.
     */
    private static String image(String name) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return server.putFile(name, "image/png", png.toByteArray());
    }

    /**
     * Opens the company page directly, without going through a job's detail screen; the id is put
     * in as a String.
     */
    private static Intent companyIntent(int companyId) {
        return new Intent(RuntimeEnvironment.getApplication(), JCompanyDetailActivity.class)
                .putExtra("extra_company_id", String.valueOf(companyId));
    }

    /** The job ids matched to the want and not yet answered (the home list's first page). */
    private static String matched(String token, int wantId) throws Exception {
        // The buffer opens with a comma and each id is followed by one, so a check for ",id,"
        // matches whole ids only: with ids 3 and 13 the text is ",3,13,", and ",3," or ",13," each
        // match once while ",1," matches nothing.
        StringBuilder ids = new StringBuilder(",");
        for (JsonElement job : call("user/work/getJob?isHand=0&pageNo=1&pageSize=15&userJobId=" + wantId, token, null).getAsJsonArray()) {
            ids.append(job.getAsJsonObject().get("id").getAsInt()).append(',');
        }
        return ids.toString();
    }

    private static int shielded(String token) throws Exception {
        return call("user/company/blacklist", token, null).getAsJsonArray().size();
    }

    @Test
    public void companyPageWithAlbumAndAddress() throws Exception {
        // The company is given a short name, size, type, two welfare items, two album images and a
        // description through the recruiter's update path, using dictionary ids looked up by their
        // labels.
        company("15110003001", "十一唐古拉影像有限公司");
        call("company/company/updateCompany", hr, Map.of("shortName", "唐古拉影像",
                "companySize", dict("company_size", "20-99人"), "companyType", dict("company_type", "互联网"),
                "companyWelfare", dict("company_welfare", "五险一金") + "," + dict("company_welfare", "餐补"),
                "album", image("a.png") + "," + image("b.png"), "companyDescription", "专注高原影像"));
        int jobId = job("高原摄影师", "拉萨", 9000, 15000);
        String token = seeker("15110003002", "求职未");
        int wantId = want(token, "高原摄影师", "拉萨", skill("Go"), 8000, 12000);
        // The company page is reached the way a seeker would reach it: from the job's detail
        // screen, then through its company row.
        JJobDetailActivity detail = open(JJobDetailActivity.class, detailIntent(0, jobId, wantId));
        click(detail.findViewById(R.id.companyView));
        JCompanyDetailActivity page = follow(detail, JCompanyDetailActivity.class);

        assertEquals("唐古拉影像", ((TextView) page.findViewById(R.id.companyName)).getText().toString());
        // The page joins the size and type labels with " . ", and the two welfare ids sent
        // comma-joined become two tags.
        assertEquals("20-99人 . 互联网", ((TextView) page.findViewById(R.id.companyType)).getText().toString());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.companyWelfareTfl)).getChildCount());
        assertEquals("专注高原影像", ((TextView) page.findViewById(R.id.companyDesc)).getText().toString());
        assertEquals("上海市黄浦区人民大道200号", ((TextView) page.findViewById(R.id.addressDetail)).getText().toString());
        // Tapping the second album image opens the album at that image, so the title counts
        // position 2 of the 2 uploads.
        click(row(page.findViewById(R.id.companyAlbumRv), 1));
        JCompanyAlbumActivity album = follow(page, JCompanyAlbumActivity.class);
        assertEquals("2/2", ((TextView) album.findViewById(R.id.title_text)).getText().toString());
        // Only the started intent is checked here; the map screen itself is never built.
        click(page.findViewById(R.id.companyAddressView));
        assertEquals(MapActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyPageWithoutIdCloses() throws Exception {
        seeker("15110003003", "求职申");
        // A null intent carries no company id, so the page shows the empty-params toast and
        // finishes itself.
        JCompanyDetailActivity page = open(JCompanyDetailActivity.class, null);
        assertEquals(str(R.string.empty_params), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shieldAndUnshieldFromCompanyPage() throws Exception {
        company("15110003004", "十一纳木错渔业有限公司");
        int jobId = job("湖区巡护员", "拉萨", 9000, 15000);
        String token = seeker("15110003005", "求职酉");
        int wantId = want(token, "湖区巡护员", "拉萨", skill("Go"), 8000, 12000);
        // The job is checked as matched before shielding, so its absence afterwards follows from
        // the shield.
        assertTrue(matched(token, wantId).contains("," + jobId + ","));
        JCompanyDetailActivity page = open(JCompanyDetailActivity.class, companyIntent(companyId));
        TextView shield = page.findViewById(R.id.shieldCompany);
        assertEquals(str(R.string.shield_this_company), shield.getText().toString());

        click(shield);
        // Shielding goes through a confirmation dialog, found by its tip text, and its confirm
        // button carries it out.
        click(dialog(R.id.content, str(R.string.shield_company_operate_tip)).findViewById(R.id.confirm));
        // After confirming, the same button shows the cancel label, the job drops out of the
        // matched page, and the blacklist holds this one company.
        assertEquals(str(R.string.cancel_shield), shield.getText().toString());
        assertFalse(matched(token, wantId).contains("," + jobId + ","));
        assertEquals(1, shielded(token));

        Thread.sleep(500); // a second tap within 500 ms is ignored
        click(shield);
        // The second tap asks with the delete tip instead; confirming restores the shield label
        // and brings the job back into the matched list.
        click(dialog(R.id.content, str(R.string.delete_shield_operate_tip)).findViewById(R.id.confirm));
        assertEquals(str(R.string.shield_this_company), shield.getText().toString());
        assertTrue(matched(token, wantId).contains("," + jobId + ","));
    }

    @Test
    public void manageShieldedCompanies() throws Exception {
        company("15110003006", "十一色拉寺文创有限公司");
        // Each company(...) call replaces the inherited companyId, so the first id is saved before
        // the second company is made.
        int first = companyId;
        company("15110003007", "十一哲蚌寺文创有限公司");
        String token = seeker("15110003008", "求职戌");
        // Both companies are shielded in one server call, with the ids comma-joined and status 1,
        // so the list screen opens with two entries already present.
        call("user/company/black", token, Map.of("ids", first + "," + companyId, "status", 1));
        JShieldCompanyActivity page = open(JShieldCompanyActivity.class, null);
        TextView total = page.findViewById(R.id.shieldTotal);
        assertEquals(str(R.string.shield_company_total_title_with_blank, "2"), total.getText().toString());

        // Manage switches the list into edit mode, which the button shows by reading complete; the
        // delete on row 0 then removes one entry, and both the total title and the server count
        // drop to 1.
        click(page.findViewById(R.id.manage));
        assertEquals(str(R.string.complete), ((TextView) page.findViewById(R.id.manage)).getText().toString());
        click(row(page.findViewById(R.id.shieldCompanyRv), 0).findViewById(R.id.delete));
        assertEquals(str(R.string.shield_company_total_title_with_blank, "1"), total.getText().toString());
        assertEquals(1, shielded(token));
    }

    @Test
    public void findCompaniesAndShieldSeveral() throws Exception {
        company("15110003009", "十一屏蔽甲文旅有限公司");
        company("15110003010", "十一屏蔽乙文旅有限公司");
        String token = seeker("15110003011", "求职亥");
        JShieldCompanyActivity page = open(JShieldCompanyActivity.class, null);
        click(page.findViewById(R.id.addShield));
        JSearchCompanyActivity search = follow(page, JSearchCompanyActivity.class);

        click(search.findViewById(R.id.add));
        assertFalse(search.isFinishing()); // nothing ticked: nothing is sent
        EditText keyword = search.findViewById(R.id.keyword);
        keyword.setText("十一屏蔽");
        // The search is fired through the keyboard's search action, and the idle lets the result
        // reach the list before it is read.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(java.time.Duration.ofSeconds(1));
        RecyclerView list = search.findViewById(R.id.companyRv);
        // Both companies made above share the keyword prefix in their names, and the list must
        // hold exactly those two.
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping each row ticks it; add then sends both, finishes the search screen, and the
        // shield page's total reads 2 without the page being reopened.
        click(row(list, 0));
        click(row(list, 1));
        Thread.sleep(500); // a second tap within 500 ms is ignored
        click(search.findViewById(R.id.add));

        assertTrue(search.isFinishing());
        assertEquals(2, shielded(token));
        assertEquals(str(R.string.shield_company_total_title_with_blank, "2"),
                ((TextView) page.findViewById(R.id.shieldTotal)).getText().toString());
    }
}
