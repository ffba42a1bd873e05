/*
 * Tests the seeker's job wants through the list, edit and main screens. Each test logs a fresh
 * seeker in, saves wants through the base class, opens a screen, acts on it, and reads the wants
 * back from the server with wants(token) to check what was stored. The edit screen is reached
 * either by tapping a list row, whose started intent follow(...) turns into the next activity, or
 * by opening it bare for a first want. One test runs under a German default locale and restores
 * the previous locale afterwards.
 */
package com.fensavo.app.freemen.jobseeker;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.constant.UserType;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkSkillSetActivity;
import com.fensavo.app.freemen.ui.jobseeker.adapter.JobWantAdapter;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker's job wants (list and order, add, edit, delete, the period of all wants). */
@RunWith(RobolectricTestRunner.class)
public class SeekerJobWantTest extends SeekerJobsTestBase {

    @Test
    public void listAndReorderJobWants() throws Exception {
        String token = seeker("15110000001", "求职甲");
        String java = skill("Java");
        // Three wants are saved in this order, and the list shows them in the same order, so row 1
        // is the second want.
        int first = want(token, "Java开发", "拉萨", java, 8000, 12000);
        int second = want(token, "测试工程师", "拉萨", java, 8000, 12000);
        want(token, "运维工程师", "拉萨", java, 8000, 12000);
        JJobWantActivity list = open(JJobWantActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.jobWantRv);
        assertEquals("测试工程师", ((TextView) row(rows, 1).findViewById(R.id.jobName)).getText().toString());

        click(list.findViewById(R.id.addJobWant));
        // With three wants already saved, the add button answers with the limit toast.
        assertEquals(str(R.string.job_want_max_3), ShadowToast.getTextOfLatestToast());

        // The drag the touch helper reports: the second row is dropped on the first.
        BaseDraggableModule drag = ((JobWantAdapter) rows.getAdapter()).getDraggableModule();
        // Start, moving and end are called directly on the draggable module, as its touch helper
        // would call them; after the drag ends, the sort toast appears and the server lists the
        // second want before the first.
        RecyclerView.ViewHolder moved = rows.findViewHolderForAdapterPosition(1);
        drag.onItemDragStart(moved);
        drag.onItemDragMoving(moved, rows.findViewHolderForAdapterPosition(0));
        drag.onItemDragEnd(moved);
        idle(Duration.ofSeconds(1));
        assertEquals(str(R.string.sort_success), ShadowToast.getTextOfLatestToast());
        JsonArray kept = wants(token);
        assertEquals(second, kept.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(first, kept.get(1).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void firstJobWantAfterRegistration() throws Exception {
        String token = seeker("15110000002", "求职乙");
        UserUtils.getInstance().setUserType(-1); // the login leaves the side unset until a want exists
        System.setProperty("freemen.location", LHASA);
        grantLocation();
        JJobWantEditActivity edit = open(JJobWantEditActivity.class, null);
        // With the location property and permission set above, the new want's city already reads
        // 拉萨 before anything is typed.
        assertEquals("拉萨", ((TextView) edit.findViewById(R.id.city)).getText().toString());

        click(edit.findViewById(R.id.submit));
        // Submitting the empty form is answered first with the missing work period.
        assertEquals(str(R.string.please_choose_want_work_time), ShadowToast.getTextOfLatestToast());

        click(edit.findViewById(R.id.startTimeView));
        String[] dates = pickDates(10, 20);
        ((EditText) edit.findViewById(R.id.jobName)).setText("Java开发");
        // Marking the job as IT-related is what the skill screen's type text reflects, as checked
        // just below.
        click(edit.findViewById(R.id.jJobItAboutTrue));
        click(edit.findViewById(R.id.workExperienceView));
        Intent skills = shadowOf(edit).getNextStartedActivity();
        assertEquals(JWorkSkillSetActivity.class.getName(), skills.getComponent().getClassName());
        assertEquals(str(R.string.skill_tag_type_about_it),
                ((TextView) open(JWorkSkillSetActivity.class, skills).findViewById(R.id.skillTypeTxt)).getText().toString());
        SystemDict java = new SystemDict("Java");
        java.setId(skill("Java"));
        List<SystemDict> labels = new ArrayList<>(List.of(java));
        // The skill screen's result is handed back by hand: three years of experience and one Java
        // label carrying the server's skill id, placed in an ArrayList, which is Serializable.
        shadowOf(edit).receiveResult(skills, Activity.RESULT_OK, new Intent()
                .putExtra(JWorkSkillSetActivity.EXTRA_WORK_LENGTH, 3f)
                .putExtra(JWorkSkillSetActivity.EXTRA_JOB_LABEL, (java.io.Serializable) labels));
        click(edit.findViewById(R.id.salaryView));
        // The salary dialog is confirmed unchanged, so its default pick is saved; the saved low
        // bound of 3000 checked below comes from it.
        click(dialog(R.id.confirm, null).findViewById(R.id.confirm));
        Thread.sleep(500); // the submit button ignores a second tap within 500 ms
        click(edit.findViewById(R.id.submit));

        // A first want leads on to the main screen and sets the user type to USER.
        assertEquals(JMainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UserType.USER.value(), UserUtils.getInstance().getUserType());
        JsonObject saved = wants(token).get(0).getAsJsonObject();
        assertEquals("Java开发", saved.get("jobName").getAsString());
        assertEquals("拉萨", saved.get("city").getAsString());
        assertEquals(dates[0], saved.get("startDate").getAsString());
        assertEquals(dates[1], saved.get("endDate").getAsString());
        assertEquals(3.0, saved.get("expYear").getAsDouble(), 0);
        assertEquals(3000, saved.get("salaryLow").getAsDouble(), 0);
        assertEquals("Java", saved.getAsJsonArray("skillIds").get(0).getAsJsonObject().get("itemText").getAsString());
    }

    @Test
    public void editJobWantFromTheList() throws Exception {
        String token = seeker("15110000003", "求职丙");
        int id = want(token, "Java开发", "拉萨", skill("Java"), 8000, 12000);
        JJobWantActivity list = open(JJobWantActivity.class, null);
        click(row(list.findViewById(R.id.jobWantRv), 0));
        JJobWantEditActivity edit = follow(list, JJobWantEditActivity.class);
        EditText name = edit.findViewById(R.id.jobName);
        assertEquals("Java开发", name.getText().toString());

        name.setText("Java架构师");
        click(edit.findViewById(R.id.submit));
        assertEquals(str(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // Saving keeps the same id on the server, and the list row shows the new name without the
        // list being reopened.
        assertTrue(edit.isFinishing());
        JsonObject saved = wants(token).get(0).getAsJsonObject();
        assertEquals(id, saved.get("id").getAsInt());
        assertEquals("Java架构师", saved.get("jobName").getAsString());
        assertEquals("Java架构师", ((TextView) row(list.findViewById(R.id.jobWantRv), 0).findViewById(R.id.jobName)).getText().toString());
    }

    /** On a device whose language writes decimal commas (German here), a want's salary still shows. */
    @Test
    public void wantOpensOnADeviceWritingDecimalCommas() throws Exception {
        String token = seeker("15110000006", "求职己");
        want(token, "Java开发", "拉萨", skill("Java"), 8500, 12000);
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            JJobWantActivity list = open(JJobWantActivity.class, null);
            click(row(list.findViewById(R.id.jobWantRv), 0));
            JJobWantEditActivity edit = follow(list, JJobWantEditActivity.class);
            // 8500 must show as 8.5K with a dot, even though German formatting writes a comma; the
            // finally block restores the device locale for the tests that follow.
            assertEquals("8.5K-12K", ((TextView) edit.findViewById(R.id.salary)).getText().toString());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void deleteJobWant() throws Exception {
        String token = seeker("15110000004", "求职丁");
        want(token, "Java开发", "拉萨", skill("Java"), 8000, 12000);
        int kept = want(token, "运维工程师", "拉萨", skill("Linux"), 8000, 12000);
        JJobWantActivity list = open(JJobWantActivity.class, null);
        click(row(list.findViewById(R.id.jobWantRv), 0));
        JJobWantEditActivity edit = follow(list, JJobWantEditActivity.class);

        // Deleting needs confirmation in a dialog found by its tip text; row 0 is the first want,
        // so the second want is the one that remains.
        click(edit.findViewById(R.id.delete));
        click(dialog(R.id.content, str(R.string.delete_job_want_tip)).findViewById(R.id.confirm));
        assertEquals(str(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonArray left = wants(token);
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("id").getAsInt());
        // The adapter counts one item beyond the wants, so one is taken off before comparing with
        // the single want left.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.jobWantRv)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void availabilityPeriodForAllWants() throws Exception {
        String token = seeker("15110000005", "求职戊");
        want(token, "Java开发", "拉萨", skill("Java"), 8000, 12000);
        want(token, "运维工程师", "拉萨", skill("Linux"), 8000, 12000);
        JMainActivity main = open(JMainActivity.class, null);
        click(main.findViewById(R.id.my));
        // From the My tab, the period picker sets start and end for every want at once; each
        // stored want gets the picked dates, and the tab shows them with slashes.
        click(main.findViewById(R.id.jobWantTime));
        String[] dates = pickDates(5, 25);

        assertEquals(str(R.string.update_success), ShadowToast.getTextOfLatestToast());
        for (com.google.gson.JsonElement want : wants(token)) {
            assertEquals(dates[0], want.getAsJsonObject().get("startDate").getAsString());
            assertEquals(dates[1], want.getAsJsonObject().get("endDate").getAsString());
        }
        assertEquals(dates[0].replace('-', '/'), ((TextView) main.findViewById(R.id.startDate)).getText().toString());
        assertEquals(dates[1].replace('-', '/'), ((TextView) main.findViewById(R.id.endDate)).getText().toString());
    }
}
