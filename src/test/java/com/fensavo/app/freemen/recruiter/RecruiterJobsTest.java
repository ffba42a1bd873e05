/*
 * Covers the recruiter's job screens: publishing regular and freemen jobs through the form and its
 * sub-screens, keeping a draft, editing, listing by tab and keyword, drag reordering, shelving and
 * deleting, the job-level table, and the checks of the experience, description and certificate
 * sub-screens. Most tests set up state through server calls (regularJob and publish, saveWorkSet,
 * saveJobLevel), start one screen, and move between sub-screens with next and back. Each then
 * checks what the server kept through the job and level lists, or through the seeker's matched
 * jobs. The @After hook clears the location property that one test sets, so later tests run
 * without it.
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAdditionalSkillManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RAttendanceActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RForeignLanguageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobCertificateActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobChooseActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobDescActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobDetailActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobLevelActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobLevelSetActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobPublishActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobPublishSuccessActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobWorkExperienceActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: publish, edit, browse, reorder, shelve and delete, job levels, and the form's sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterJobsTest extends RecruiterSteps {

    @After
    public void clearLocation() {
        // Only regularJobIsPublishedAndMatchesASeeker sets this property, and it is removed here
        // even when that test fails.
        System.clearProperty("freemen.location");
    }

    /** A regular job: the whole form through its sub-screens; the server keeps the job and a seeker's want matches it. */
    @Test
    public void regularJobIsPublishedAndMatchesASeeker() throws Exception {
        String seekerToken = seeker("15150000020", "陈十五");
        // A seeker's want for the city with three years of experience, which the job published
        // below must match at the end.
        int wantId = call("user/job/saveJob", seekerToken, Map.of("jobName", "Java", "city", "上海市", "expYear", 3))
                .getAsJsonObject().get("id").getAsInt();
        String token = recruiter("15150000021", "冯十五", "第15招聘一科技有限公司");
        grantAll();
        // Set before the manage screen starts, so the form created from it sees LOCATION.
        System.setProperty("freemen.location", LOCATION);
        RJobManageActivity manage = start(RJobManageActivity.class);
        click(manage, R.id.publishJob);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.regular));
        RJobPublishActivity form = next(manage, RJobPublishActivity.class);

        // Saving the empty form shows the job-name prompt first, which shows the name is the first
        // field checked.
        click(form, R.id.save);
        assertEquals(text(R.string.please_enter_job_name), ShadowToast.getTextOfLatestToast());
        type(form, R.id.jobName, "Java开发工程师");

        // Marking the job as not IT makes the experience sub-screen show the non-IT skill type.
        click(form, R.id.rJobItAboutFalse);
        click(form, R.id.workExperienceView);
        RJobWorkExperienceActivity experience = next(form, RJobWorkExperienceActivity.class);
        assertEquals(text(R.string.skill_tag_type_non_about_it), ((TextView) experience.findViewById(R.id.skillTypeTxt)).getText().toString());
        click(experience, R.id.workLengthView);
        // The work-length dialog is confirmed with the values it opens on.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        click(experience, R.id.workSkillView);
        PostLabelActivity labels = next(experience, PostLabelActivity.class);
        click(row(labels.findViewById(R.id.thirdFloorRv), 0).findViewById(R.id.labelName));
        click(labels, R.id.confirm);
        back(experience, labels);
        click(experience, R.id.submit);
        back(form, experience);

        click(form, R.id.salaryView);
        // The salary dialog is confirmed with its opening values. The server later holds salaryLow
        // 3000, and the seeker sees salaryHigh 3500.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        click(form, R.id.educationView);
        idle(Duration.ofSeconds(1));
        // Education choice: row 4 of the dictionary list, which the job later reports as its first
        // education type.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), 4));
        type(form, R.id.requireNumber, "3");

        click(form, R.id.jobDescView);
        RJobDescActivity desc = next(form, RJobDescActivity.class);
        type(desc, R.id.jobDesc, "负责后端服务的开发与维护");
        click(desc, R.id.save);
        idle(Duration.ofSeconds(1));
        back(form, desc);

        click(form, R.id.certificateView);
        RJobCertificateActivity certificates = next(form, RJobCertificateActivity.class);
        RecyclerView certificateList = certificates.findViewById(R.id.certificateRv);
        click(row(certificateList, 0).findViewById(R.id.addGreeting));
        ((TextView) row(certificateList, 0).findViewById(R.id.certificateName)).setText("软件设计师");
        click(certificates, R.id.save);
        idle(Duration.ofSeconds(1));
        back(form, certificates);

        click(form, R.id.addressView);
        pickAddress(form, "人民广场", "8楼");
        click(form, R.id.save);
        idle(Duration.ofSeconds(2));
        // Publishing succeeds only when the success screen is started.
        next(form, RJobPublishSuccessActivity.class);

        JsonObject job = call("company/job/list?status=1", token, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Java开发工程师", job.get("jobName").getAsString());
        // The stored city lacks the suffix that the seeker's want carries, yet the two still match
        // below.
        assertEquals("上海", job.get("city").getAsString());
        assertEquals("本科", job.getAsJsonArray("educationType").get(0).getAsJsonObject().get("itemText").getAsString());
        assertEquals("大客户销售", job.getAsJsonArray("skillIds").get(1).getAsJsonObject().get("itemText").getAsString());
        assertEquals("软件设计师", job.get("honorCertNames").getAsString());
        assertEquals(3000, job.get("salaryLow").getAsInt());
        assertEquals("人民广场", job.get("workBuild").getAsString());
        // The regular route stores jobType 2, the same value regularJob sends for jobs set up
        // through the server.
        assertEquals(2, job.get("jobType").getAsInt());

        // other tests' companies publish jobs too: this company's job is the one matched among them
        List<JsonObject> seenJobs = new ArrayList<>();
        // Matches come back from every company in the server, so they are filtered by this
        // company's short name, and exactly one must remain.
        for (JsonElement m : call("user/work/getJob?isHand=0&pageSize=100&userJobId=" + wantId, seekerToken, null).getAsJsonArray()) {
            if ("第15招聘一科技有限公司".equals(m.getAsJsonObject().get("shortName").getAsString())) seenJobs.add(m.getAsJsonObject());
        }
        assertEquals(1, seenJobs.size());
        JsonObject seen = seenJobs.get(0);
        assertEquals(3500, seen.get("salaryHigh").getAsInt());
        assertEquals("负责后端服务的开发与维护", seen.get("jobDescription").getAsString());
    }

    /** A freemen job: the route checks the service and the attendance before the form, which wants project dates. */
    @Test
    public void freemenJobNeedsAttendanceThenProjectDates() throws Exception {
        String token = recruiter("15150000022", "褚十五", "第15自由工科技有限公司");
        // The freemen service is open but no attendance is saved yet, so the first attempt must
        // stop at the attendance prompt.
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        RJobManageActivity manage = start(RJobManageActivity.class);
        click(manage, R.id.publishJob);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.freemen));
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.please_set_attendance_info), ShadowToast.getTextOfLatestToast());
        // Instead of the form, the attendance screen is started.
        assertEquals(RAttendanceActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());

        // Once attendance is saved, the same route opens the form.
        call("company/job/saveWorkSet", token, Map.of("signInDate", "09:00", "signOutDate", "18:00", "signRange", 500,
                "lat", "31.2304", "lng", "121.4737", "signBuild", "人民广场"));
        click(manage, R.id.publishJob);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.freemen));
        idle(Duration.ofSeconds(1));
        RJobPublishActivity form = next(manage, RJobPublishActivity.class);
        assertEquals(text(R.string.publish_freemen_job), ((TextView) form.findViewById(R.id.typeTipName)).getText().toString());
        click(form, R.id.save);
        // A freemen job is refused without project dates, which a regular job never asks for.
        assertEquals(text(R.string.please_set_project_time), ShadowToast.getTextOfLatestToast());
    }

    /** The draft: what the user typed, the second language included, is back when the form is opened again. */
    @Test
    public void draftIsKeptWhenTheUserLeaves() throws Exception {
        recruiter("15150000023", "卫十五", "第15草稿科技有限公司");
        // Type 2 and order number 1. The same Intent is used again below, so both screens work on
        // the same draft.
        Intent intent = new Intent(app(), RJobPublishActivity.class).putExtra("extra_type", 2).putExtra("extra_order_number", 1);
        // Built through a controller so the first screen can be paused, stopped and destroyed
        // below, the path on which the draft is kept.
        ActivityController<RJobPublishActivity> controller = Robolectric.buildActivity(RJobPublishActivity.class, intent).setup();
        RJobPublishActivity form = controller.get();
        idle(Duration.ofSeconds(1));
        type(form, R.id.jobName, "测试工程师");
        click(form, R.id.languageViews);
        RForeignLanguageActivity language = next(form, RForeignLanguageActivity.class);
        click(language, R.id.save);
        assertEquals(text(R.string.please_choose_language), ShadowToast.getTextOfLatestToast());
        click(language, R.id.languagesView);
        Dialog languages = ShadowDialog.getLatestDialog();
        click(row(languages.findViewById(R.id.languageRv), 0));
        click(languages.findViewById(R.id.confirm));
        click(language, R.id.languageLevelView);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), 1));
        click(language, R.id.save);
        back(form, language);
        assertEquals("英语", ((TextView) form.findViewById(R.id.languages)).getText().toString());
        controller.pause().stop().destroy();

        // Reopening with the same Intent brings back the typed name and the chosen language, while
        // the language field stays empty.
        RJobPublishActivity again = start(intent);
        assertEquals("测试工程师", ((TextView) again.findViewById(R.id.jobName)).getText().toString());
        assertEquals("英语", ((TextView) again.findViewById(R.id.languages)).getText().toString());
        assertEquals("", ((TextView) again.findViewById(R.id.language)).getText().toString());
    }

    /** A freemen job is opened from the list and edited; the server keeps its id, new name and level, and drops the cleared certificates. */
    @Test
    public void publishedJobIsEdited() throws Exception {
        String token = recruiter("15150000024", "蒋十五", "第15编辑科技有限公司");
        server.openFreemen(UserUtils.getInstance().getCompanyId());
        // Only the attendance times and range are saved, which is enough for the freemen form to
        // accept the job.
        call("company/job/saveWorkSet", token, Map.of("signInDate", "09:00", "signOutDate", "18:00", "signRange", 500));
        callWith("company/job/saveJobLevel", token, List.of(Map.of("rankName", "初级", "money", 4000, "type", 3),
                Map.of("rankName", "高级", "money", 9000, "type", 3)));
        JsonArray levels = call("company/job/getJobLevelList", token, null).getAsJsonArray();
        Map<String, Object> job = regularJob("数据分析师");
        job.put("jobType", 1);
        job.put("startDate", "2030-01-01");
        job.put("endDate", "2030-06-30");
        job.put("jobLevelIds", id(levels.get(0)) + "," + id(levels.get(1)));
        job.put("salaryLow", 0);
        job.put("salaryHigh", 0);
        job.put("honorCertNames", "统计师");
        call("company/job/save", token, job);
        int jobId = id(call("company/job/list?status=1", token, null).getAsJsonArray().get(0));

        RJobManageActivity manage = start(RJobManageActivity.class);
        click(row(manage.findViewById(R.id.jobRv), 0));
        RJobDetailActivity detail = next(manage, RJobDetailActivity.class);
        // A job with levels shows its first and last level names joined by a tilde instead of an
        // amount.
        assertEquals("初级~高级", ((TextView) detail.findViewById(R.id.salary)).getText().toString());
        click(detail, R.id.editJob);
        RJobPublishActivity form = next(detail, RJobPublishActivity.class);
        type(form, R.id.jobName, "高级数据分析师");

        click(form, R.id.salaryView);
        RJobLevelActivity levelChooser = next(form, RJobLevelActivity.class);
        // Picks row 1, the second level. After saving, jobLevelIds holds only that level's id.
        click(row(levelChooser.findViewById(R.id.jobLevelRv), 1).findViewById(R.id.dict_name));
        click(levelChooser, R.id.confirm);
        back(form, levelChooser);

        click(form, R.id.certificateView);
        RJobCertificateActivity certificates = next(form, RJobCertificateActivity.class);
        // Deleting the only certificate row leaves the job with no honorCertNames at all, not an
        // empty string.
        click(row(certificates.findViewById(R.id.certificateRv), 0).findViewById(R.id.delete));
        click(certificates, R.id.save);
        back(form, certificates);

        click(form, R.id.save);
        idle(Duration.ofSeconds(2));
        next(form, RJobPublishSuccessActivity.class);
        // Saving an edit also finishes the detail screen it was opened from.
        assertTrue(detail.isFinishing());
        JsonArray list = call("company/job/list?status=1", token, null).getAsJsonArray();
        assertEquals(1, list.size());
        JsonObject saved = list.get(0).getAsJsonObject();
        // The same id shows that the edit updated the job instead of adding one.
        assertEquals(jobId, id(saved));
        assertEquals("高级数据分析师", saved.get("jobName").getAsString());
        assertEquals(String.valueOf(id(levels.get(1))), saved.get("jobLevelIds").getAsString());
        assertEquals("2030-01-01", saved.get("startDate").getAsString());
        assertNull(saved.get("honorCertNames"));
    }

    /** The recruiting and off-shelf tabs, and the keyword filter. */
    @Test
    public void myJobsByTabAndKeyword() throws Exception {
        String token = recruiter("15150000025", "沈十五", "第15浏览科技有限公司");
        publish(token, "前端工程师");
        publish(token, "后端工程师");
        // The third job is published and then set to status 0 at once, so only the first two are
        // on the recruiting tab.
        call("company/job/publish", token, Map.of("companyJobId", publish(token, "测试工程师"), "status", 0));

        RJobManageActivity manage = start(RJobManageActivity.class);
        // The job with the higher orderNum is listed first, so the later-published job is on top.
        assertEquals(List.of("后端工程师", "前端工程师"), names(manage));
        TextView keyword = manage.findViewById(R.id.searchKeyword);
        keyword.setText("前端");
        // The keyword filter runs on the search editor action, not on each text change.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("前端工程师"), names(manage));

        // The keyword is cleared so the off-shelf tab lists all off-shelf jobs.
        keyword.setText("");
        click(manage, R.id.offShelf);
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("测试工程师"), names(manage));
    }

    /** A dragged job keeps its new place on the server. */
    @Test
    public void draggedOrderIsKept() throws Exception {
        String token = recruiter("15150000026", "韩十五", "第15排序科技有限公司");
        publish(token, "甲岗位");
        publish(token, "乙岗位");
        publish(token, "丙岗位");
        RJobManageActivity manage = start(RJobManageActivity.class);
        // publish gives the three jobs orderNum 1, 2 and 3, so the list shows them newest first.
        assertEquals(List.of("丙岗位", "乙岗位", "甲岗位"), names(manage));
        click(manage, R.id.publishJob);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.regular));
        // a new job goes above the top one
        assertEquals(4, shadowOf(manage).getNextStartedActivity().getIntExtra("extra_order_number", 0));

        RecyclerView list = manage.findViewById(R.id.jobRv);
        // Fetching a row forces a layout, so that view holders exist for positions 1 and 2.
        row(list, 0);
        // Drags the bottom job (position 2) onto position 1. The order becomes newest, oldest,
        // middle, and the server keeps it.
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2), middle = list.findViewHolderForAdapterPosition(1);
        BaseQuickAdapter<?, ?> draggable = (BaseQuickAdapter<?, ?>) list.getAdapter();
        draggable.getDraggableModule().onItemDragStart(last);
        draggable.getDraggableModule().onItemDragMoving(last, middle);
        draggable.getDraggableModule().onItemDragEnd(last);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.sort_success), ShadowToast.getTextOfLatestToast());

        List<String> kept = new ArrayList<>();
        for (JsonElement job : call("company/job/list?status=1", token, null).getAsJsonArray()) {
            kept.add(job.getAsJsonObject().get("jobName").getAsString());
        }
        assertEquals(List.of("丙岗位", "甲岗位", "乙岗位"), kept);
    }

    /** Off shelf (no longer matched, nor offered to choose), back on shelf, then deleted. */
    @Test
    public void jobIsShelvedAndDeleted() throws Exception {
        String seekerToken = seeker("15150000027", "杨十五");
        int wantId = call("user/job/saveJob", seekerToken, Map.of("jobName", "嵌入式", "city", "上海市", "expYear", 3))
                .getAsJsonObject().get("id").getAsInt();
        String token = recruiter("15150000028", "朱十五", "第15上下架科技有限公司");
        int jobId = publish(token, "嵌入式工程师");
        // Before shelving, the seeker's want matches exactly this job.
        assertEquals(1, matched(seekerToken, wantId));

        RJobManageActivity manage = start(RJobManageActivity.class);
        click(row(manage.findViewById(R.id.jobRv), 0));
        RJobDetailActivity detail = next(manage, RJobDetailActivity.class);
        assertEquals(text(R.string.off_shelf_job), ((TextView) detail.findViewById(R.id.operateJob)).getText().toString());
        click(detail, R.id.operateJob);
        // Confirming the off-shelf dialog turns the button into on-shelf. The job stops being
        // matched, appears under status 0, and the job chooser no longer lists it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.on_shelf_job), ((TextView) detail.findViewById(R.id.operateJob)).getText().toString());
        assertEquals(0, matched(seekerToken, wantId));
        assertEquals(jobId, id(call("company/job/list?status=0", token, null).getAsJsonArray().get(0)));
        RJobChooseActivity choose = start(RJobChooseActivity.class);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) choose.findViewById(R.id.jobRv)).getAdapter()).getData().size());

        click(detail, R.id.operateJob);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        idle(Duration.ofSeconds(1));
        // Putting it back on shelf makes it match the want again.
        assertEquals(1, matched(seekerToken, wantId));

        click(detail, R.id.deleteJob);
        // Deleting shows the success toast and finishes the detail screen. After that the job is
        // in neither the status 1 nor the status 0 list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(0, call("company/job/list?status=1", token, null).getAsJsonArray().size());
        assertEquals(0, call("company/job/list?status=0", token, null).getAsJsonArray().size());
    }

    /** The admin adds levels (an unfinished row is refused), saves them, and a dragged order is kept. */
    @Test
    public void jobLevelTableIsSet() throws Exception {
        String token = recruiter("15150000029", "秦十五", "第15职级科技有限公司");
        RJobLevelSetActivity set = start(RJobLevelSetActivity.class);
        RecyclerView rows = set.findViewById(R.id.jobLevelRv);
        // Adds two empty rows, then fills only the first completely.
        click(row(rows, 0).findViewById(R.id.addGreeting));
        click(row(rows, 1).findViewById(R.id.addGreeting));
        ((TextView) row(rows, 1).findViewById(R.id.salary)).setText("."); // no number yet: no amount
        ((TextView) row(rows, 0).findViewById(R.id.jobLevelName)).setText("初级");
        ((TextView) row(rows, 0).findViewById(R.id.salary)).setText("5000");
        ((TextView) row(rows, 0).findViewById(R.id.content)).setText("带领新人完成日常工作");
        click(set, R.id.save);
        // The half-filled second row blocks the whole save, so no level is stored yet.
        assertEquals(text(R.string.please_check_job_level_set), ShadowToast.getTextOfLatestToast());
        ((TextView) row(rows, 1).findViewById(R.id.jobLevelName)).setText("高级");
        ((TextView) row(rows, 1).findViewById(R.id.salary)).setText("9000");
        click(set, R.id.save);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // Levels are saved in row order, and the screen finishes after the success toast.
        assertEquals(List.of("初级", "高级"), levelNames(token));

        set = start(RJobLevelSetActivity.class);
        rows = set.findViewById(R.id.jobLevelRv);
        // The reopened screen is laid out first, so the holders for rows 0 and 1 exist before the
        // drag.
        row(rows, 0);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0), second = rows.findViewHolderForAdapterPosition(1);
        BaseQuickAdapter<?, ?> draggable = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        draggable.getDraggableModule().onItemDragStart(second);
        draggable.getDraggableModule().onItemDragMoving(second, first);
        // Dragging the second level onto the first swaps them, and saving keeps the new order on
        // the server.
        draggable.getDraggableModule().onItemDragEnd(second);
        click(set, R.id.save);
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("高级", "初级"), levelNames(token));
        // Levels saved from this screen come back with type 3.
        assertEquals(3, call("company/job/getJobLevelList", token, null).getAsJsonArray().get(0).getAsJsonObject().get("type").getAsInt());
    }

    /**
     * The experience sub-screen (RJobWorkExperienceActivity with PostLabelActivity and RAdditionalSkillManageActivity):
     * the chosen skill type survives a label pick, and a label deleted on the manage screen is gone.
     */
    @Test
    public void experienceScreenKeepsSkillTypeAndManagedLabels() throws Exception {
        recruiter("15150000030", "尤十五", "第15技能科技有限公司");
        // The first third-level entry of the skill dictionary, passed as an additional skill.
        JsonObject java = call("user/system/getSkillDict?code=skill", null, null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        // The first second-level entry of the chip-skill dictionary, the other additional skill.
        JsonObject chip = call("user/system/getSkillDict?code=chip_skill", null, null).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        ArrayList<SystemDict> additional = new ArrayList<>(List.of(new Gson().fromJson(java, SystemDict.class),
                new Gson().fromJson(chip, SystemDict.class)));
        // Work length from 1 to 3 years, skill type 1 and the two additional skills, as the job
        // form would pass them.
        Intent intent = new Intent(app(), RJobWorkExperienceActivity.class)
                .putExtra(RJobWorkExperienceActivity.EXTRA_WORK_LENGTH_LOW, 1f)
                .putExtra(RJobWorkExperienceActivity.EXTRA_WORK_LENGTH_HIGH, 3f)
                .putExtra(RJobWorkExperienceActivity.EXTRA_SKILL_ABOUT, 1)
                .putExtra(RJobWorkExperienceActivity.EXTRA_ADDITIONAL_SKILL, (Serializable) additional);
        RJobWorkExperienceActivity experience = start(intent);

        click(experience, R.id.submit);
        // Submitting with no required skill chosen shows this prompt, and the screen stays open.
        assertEquals(text(R.string.please_choose_require_skill), ShadowToast.getTextOfLatestToast());
        click(experience, R.id.manage);
        RAdditionalSkillManageActivity manage = next(experience, RAdditionalSkillManageActivity.class);
        // Removes the second additional skill, so only the first comes back in the result.
        click(row(manage.findViewById(R.id.labelRv), 1).findViewById(R.id.delete));
        click(manage, R.id.confirm);
        back(experience, manage);

        click(experience, R.id.workSkillView);
        PostLabelActivity labels = next(experience, PostLabelActivity.class);
        click(row(labels.findViewById(R.id.thirdFloorRv), 0).findViewById(R.id.labelName));
        click(labels, R.id.confirm);
        back(experience, labels);
        click(experience, R.id.submit);

        Intent result = shadowOf(experience).getResultIntent();
        // The skill type passed in survives the label pick and is returned as 1.
        assertEquals(1, result.getIntExtra(RJobWorkExperienceActivity.EXTRA_SKILL_ABOUT, -1));
        List<?> kept = (List<?>) result.getSerializableExtra(RJobWorkExperienceActivity.EXTRA_ADDITIONAL_SKILL);
        assertEquals(1, kept.size());
        assertEquals(java.get("name").getAsString(), ((SystemDict) kept.get(0)).getName());
        // The label picked above comes back as a required skill.
        assertFalse(((List<?>) result.getSerializableExtra(RJobWorkExperienceActivity.EXTRA_REQUIRE_SKILL)).isEmpty());
    }

    /** The description and certificate sub-screens refuse a banned word and an empty certificate name. */
    @Test
    public void descriptionAndCertificateChecks() throws Exception {
        recruiter("15150000031", "许十五", "第15检查科技有限公司");
        RJobDescActivity desc = start(new Intent(app(), RJobDescActivity.class));
        // The description holds a banned word. Save runs a server check, which is why the test
        // idles before reading the toast.
        type(desc, R.id.jobDesc, "可以代开发票");
        click(desc, R.id.save);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.input_content_exist_violation_word), ShadowToast.getTextOfLatestToast());
        // A refused description keeps the screen open.
        assertFalse(desc.isFinishing());

        RJobCertificateActivity certificates = start(new Intent(app(), RJobCertificateActivity.class));
        // Adds a certificate row but leaves its name empty, so saving shows the certificate-name
        // prompt.
        click(row(certificates.findViewById(R.id.certificateRv), 0).findViewById(R.id.addGreeting));
        click(certificates, R.id.save);
        assertEquals(text(R.string.please_enter_certificate_name), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static int id(JsonElement record) {
        return record.getAsJsonObject().get("id").getAsInt();
    }

    /** A regular job's form as the app sends it (RJobParams), for jobs set up through the server. */
    private static Map<String, Object> regularJob(String name) {
        // The fields the app sends for a job, for jobs created through the server. jobType 2 marks
        // a regular job, levels are empty, and orderNum 1 is replaced by publish.
        Map<String, Object> job = new HashMap<>();
        job.put("status", 1);
        job.put("jobName", name);
        job.put("jobType", 2);
        job.put("city", "上海");
        job.put("educationType", "1");
        job.put("expLow", 0);
        job.put("expHigh", 3);
        job.put("skillIds", "1");
        job.put("jobDescription", "岗位职责");
        job.put("jobLevelIds", "");
        job.put("salaryLow", 8000);
        job.put("salaryHigh", 12000);
        job.put("jobSize", 2);
        job.put("lat", 31.2304);
        job.put("lng", 121.4737);
        job.put("workBuild", "人民广场");
        job.put("workPlace", "上海市黄浦区人民大道200号");
        job.put("orderNum", 1);
        return job;
    }

    /** Publishes a regular job through the server, placed on top as the manage screen would; returns its id. */
    private static int publish(String token, String name) throws Exception {
        JsonArray jobs = call("company/job/list?status=1", token, null).getAsJsonArray();
        Map<String, Object> job = regularJob(name);
        // Sets the order number to the count of recruiting jobs plus one, so the new job lands on
        // top, as the manage screen places it.
        job.put("orderNum", jobs.size() + 1);
        call("company/job/save", token, job);
        // The save call's response is not used, so the job is found again by name. With two jobs
        // of the same name, the first one listed is returned.
        for (JsonElement saved : call("company/job/list?status=1", token, null).getAsJsonArray()) {
            if (saved.getAsJsonObject().get("jobName").getAsString().equals(name)) {
                return id(saved);
            }
        }
        // Fails with the job name when the saved job is not found in the list.
        throw new AssertionError(name);
    }

    /**
     * Names in the order the manage screen's adapter holds them, after the screen's own loading.
     */
    private static List<String> names(RJobManageActivity manage) {
        List<String> names = new ArrayList<>();
        for (Object job : ((BaseQuickAdapter<?, ?>) ((RecyclerView) manage.findViewById(R.id.jobRv)).getAdapter()).getData()) {
            names.add(((com.fensavo.app.freemen.bean.RJob) job).getJobName());
        }
        return names;
    }

    /**
     * Level names in the order the server returns them, which follows the saved row order.
     */
    private static List<String> levelNames(String token) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement level : call("company/job/getJobLevelList", token, null).getAsJsonArray()) {
            names.add(level.getAsJsonObject().get("rankName").getAsString());
        }
        return names;
    }

    private static int matched(String seekerToken, int wantId) throws Exception {
        // Counts the jobs the seeker's want matches. No page size is given here, so the server's
        // default page applies.
        return call("user/work/getJob?isHand=0&userJobId=" + wantId, seekerToken, null).getAsJsonArray().size();
    }
}
