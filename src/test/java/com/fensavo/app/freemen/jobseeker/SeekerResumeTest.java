/*
 * Exercises the seeker's resume end to end under Robolectric. Each test registers a seeker and
 * opens JResumeActivity, adds an entry on one of its edit screens (work, education, project,
 * certificate, foreign language, video), then edits and deletes it. The resume screen's list is
 * compared with what user/cv/preview returns. Submitting an edit screen returns to the resume
 * screen; server checks follow either a tap on saveResume or a delete. The static helpers at the
 * end are also imported by SeekerResumeImportTest: they build activities from started intents,
 * read and type text, reach RecyclerView rows, hand files to the media picker and fetch stored
 * files back.
 */
package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.ui.common.activity.PostLabelActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JCertificateActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JEducationExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JForeignLanguageActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobWantEditActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JProjectExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JVideoResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkExperienceActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JWorkSkillSetActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.wheelpicker.WheelPicker;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker's resume: viewing it, editing its parts on their screens, saving it; skill tags. */
@RunWith(RobolectricTestRunner.class)
public class SeekerResumeTest extends AppTestBase {

    @Test
    public void myTabOpensTheResumeTheServerHolds() throws Exception {
        String token = seeker("15100000001", "王简历");
        // The wanted job and a work entry are stored on the server before any screen opens, so the
        // resume screen must load them to pass.
        call("user/job/saveJob", token, Map.of("jobName", "Java开发", "city", "上海", "startDate", "2024-01-01",
                "expYear", 3, "salaryLow", 8000, "salaryHigh", 12000, "skillIds", "1"));
        call("user/cv/savePreview", token, Map.of("workExpList", List.of(Map.of("companyName", "第10测试科技有限公司",
                "jobName", "工程师", "startDate", "2019-03-01", "endDate", "2022-06-30", "jobDescription", "写代码"))));

        // JMainActivity is built directly rather than through the welcome screen. The My tab and
        // its resume entry are then clicked, with idle time for each load.
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        onScreen(main.findViewById(R.id.my)).performClick();
        idle(Duration.ofSeconds(1));
        onScreen(main.findViewById(R.id.myResume)).performClick();
        JResumeActivity resume = open(main, JResumeActivity.class);

        assertEquals("王简历", text(resume, R.id.name));
        assertEquals("15100000001", text(resume, R.id.telephone));
        assertEquals("Java开发", rowText(resume, R.id.jobWantRv, 0, R.id.jobName));
        assertEquals("第10测试科技有限公司", rowText(resume, R.id.workExperienceRv, 0, R.id.companyName));
        // Work dates are shown as year.month~year.month, with the days dropped.
        assertEquals("2019.03~2022.06", rowText(resume, R.id.workExperienceRv, 0, R.id.date));
    }

    @Test
    public void workExperienceAddedEditedDeletedAndSaved() throws Exception {
        String token = seeker("15100000002", "赵工作");
        JResumeActivity resume = open(null, JResumeActivity.class);

        tap(resume.findViewById(R.id.addWorkExperience));
        JWorkExperienceActivity edit = open(resume, JWorkExperienceActivity.class);
        type(edit, R.id.companyName, "第10号软件公司");
        // A start date after the end date is refused with a toast and the screen stays open.
        // Moving the end date past the start lets submit finish the screen.
        type(edit, R.id.startDate, "2020-01-01");
        type(edit, R.id.endDate, "2019-01-01");
        type(edit, R.id.jobName, "测试工程师");
        type(edit, R.id.jobDesc, "功能测试");
        tap(edit.findViewById(R.id.submit));
        assertEquals(edit.getString(R.string.start_time_can_not_bigger_than_end_time), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.endDate, "2021-01-01");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertTrue(edit.isFinishing());
        assertEquals("第10号软件公司", rowText(resume, R.id.workExperienceRv, 0, R.id.companyName));
        // Tapping saveResume sends the list to the server; the preview's first work entry then
        // holds the typed job name.
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonArray held = call("user/cv/preview", token, null).getAsJsonObject().getAsJsonArray("workExpList");
        assertEquals("测试工程师", held.get(0).getAsJsonObject().get("jobName").getAsString());

        // A resume screen built with a null intent reloads from the server. Tapping the row's
        // companyNameView opens the entry with its saved values.
        resume = open(null, JResumeActivity.class);
        tap(row(resume, R.id.workExperienceRv, 0).findViewById(R.id.companyNameView));
        edit = open(resume, JWorkExperienceActivity.class);
        assertEquals("测试工程师", text(edit, R.id.jobName));
        type(edit, R.id.jobName, "测试组长");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertEquals("测试组长", rowText(resume, R.id.workExperienceRv, 0, R.id.job));

        tap(row(resume, R.id.workExperienceRv, 0).findViewById(R.id.companyNameView));
        edit = open(resume, JWorkExperienceActivity.class);
        // Deleting removes the row, and the server's list is already empty without a tap on
        // saveResume.
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, count(resume, R.id.workExperienceRv));
        assertEquals(0, call("user/cv/preview", token, null).getAsJsonObject().getAsJsonArray("workExpList").size());
    }

    @Test
    public void educationAddedWithItsTypeEditedAndDeleted() throws Exception {
        String token = seeker("15100000003", "钱教育");
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addEducationExperience));
        JEducationExperienceActivity edit = open(resume, JEducationExperienceActivity.class);
        type(edit, R.id.schoolName, "第十大学");
        // Submitting with only a school name raises the choose-education toast. The type then
        // comes from a dictionary dialog, where pick clicks the row by its text.
        tap(edit.findViewById(R.id.submit));
        assertEquals(edit.getString(R.string.please_choose_education), ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.educationView));
        idle(Duration.ofSeconds(1));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), "本科", 0);
        type(edit, R.id.major, "计算机");
        type(edit, R.id.startDate, "2014-09-01");
        type(edit, R.id.endDate, "2018-07-01");
        type(edit, R.id.educationDesc, "主修软件工程");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        // The row joins major and education type with a dot, so 计算机 and 本科 give \"计算机.本科\".
        assertEquals("计算机.本科", rowText(resume, R.id.educationExperienceRv, 0, R.id.majorAndEducationType));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonObject held = first(preview(token).getAsJsonArray("educationList"));
        // The server stores the education type as a dictionary object; its itemText is the picked
        // label.
        assertEquals("本科", held.getAsJsonObject("educationType").get("itemText").getAsString());

        resume = open(null, JResumeActivity.class);
        tap(row(resume, R.id.educationExperienceRv, 0).findViewById(R.id.schoolNameView));
        edit = open(resume, JEducationExperienceActivity.class);
        type(edit, R.id.major, "软件工程");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertEquals("软件工程.本科", rowText(resume, R.id.educationExperienceRv, 0, R.id.majorAndEducationType));
        tap(row(resume, R.id.educationExperienceRv, 0).findViewById(R.id.schoolNameView));
        edit = open(resume, JEducationExperienceActivity.class);
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, count(resume, R.id.educationExperienceRv));
        assertEquals(0, preview(token).getAsJsonArray("educationList").size());
    }

    @Test
    public void projectWithTechnologyTagsAddedEditedAndDeleted() throws Exception {
        String token = seeker("15100000004", "孙项目");
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addProjectExperience));
        JProjectExperienceActivity edit = open(resume, JProjectExperienceActivity.class);
        type(edit, R.id.projectName, "第十号招聘系统");
        type(edit, R.id.startDate, "2021-01-01");
        type(edit, R.id.endDate, "2021-12-31");
        type(edit, R.id.projectDesc, "后端接口");
        // A project needs at least one technology tag; without one, submit is refused with a
        // toast.
        tap(edit.findViewById(R.id.submit));
        assertEquals(edit.getString(R.string.please_choose_project_technology), ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.technologyView));
        // The request is peeked, not consumed, so open can still build PostLabelActivity from it.
        // The label screen's result intent is then delivered to the edit screen as the OK answer
        // to that request.
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        PostLabelActivity labels = open(edit, PostLabelActivity.class);
        pick(labels.findViewById(R.id.thirdFloorRv), "Java", R.id.labelName);
        tap(labels.findViewById(R.id.confirm));
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertEquals("第十号招聘系统", rowText(resume, R.id.projectExperienceRv, 0, R.id.projectName));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonObject held = first(preview(token).getAsJsonArray("projectExpList"));
        // projectTechnology is checked only by its JSON text containing Java.
        assertTrue(held.getAsJsonArray("projectTechnology").toString().contains("Java"));

        resume = open(null, JResumeActivity.class);
        tap(row(resume, R.id.projectExperienceRv, 0).findViewById(R.id.projectNameView));
        edit = open(resume, JProjectExperienceActivity.class);
        // The second edit adds a link; after a save the server returns it as projectUrl.
        type(edit, R.id.projectLink, "https://example.com/10");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        assertEquals("https://example.com/10", first(preview(token).getAsJsonArray("projectExpList")).get("projectUrl").getAsString());

        resume = open(null, JResumeActivity.class);
        tap(row(resume, R.id.projectExperienceRv, 0).findViewById(R.id.projectNameView));
        edit = open(resume, JProjectExperienceActivity.class);
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, count(resume, R.id.projectExperienceRv));
        assertEquals(0, preview(token).getAsJsonArray("projectExpList").size());
    }

    @Test
    public void certificateWithItsPictureAddedEditedAndDeleted() throws Exception {
        String token = seeker("15100000005", "李证书");
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addCertificate));
        JCertificateActivity edit = open(resume, JCertificateActivity.class);
        type(edit, R.id.certificateName, "软件设计师");
        // A certificate needs a picture, so submit is refused first. After permissions are
        // granted, addImage opens the picker and picked hands it cert.png.
        tap(edit.findViewById(R.id.submit));
        assertEquals(edit.getString(R.string.please_upload_certificate_image), ShadowToast.getTextOfLatestToast());
        grantStorageAndCamera();
        tap(edit.findViewById(R.id.addImage));
        picked(file("cert.png", "PNG-10"));
        idle(Duration.ofSeconds(1));
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertEquals("软件设计师", rowText(resume, R.id.certificateRv, 0, R.id.certificateName));

        // Certificate rows are opened by clicking the whole row, not a child view.
        onScreen(row(resume, R.id.certificateRv, 0)).performClick();
        edit = open(resume, JCertificateActivity.class);
        type(edit, R.id.certificateName, "系统架构设计师");
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonObject held = first(preview(token).getAsJsonArray("honorCertList"));
        assertEquals("系统架构设计师", held.get("name").getAsString());
        // The stored certImage names a server file whose bytes at user/file/view/ match the ones
        // written.
        assertEquals("PNG-10", fetch("user/file/view/" + held.get("certImage").getAsString()));

        resume = open(null, JResumeActivity.class);
        onScreen(row(resume, R.id.certificateRv, 0)).performClick();
        edit = open(resume, JCertificateActivity.class);
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, count(resume, R.id.certificateRv));
        assertEquals(0, preview(token).getAsJsonArray("honorCertList").size());
    }

    @Test
    public void foreignLanguageWithItsLevelAddedEditedAndDeleted() throws Exception {
        String token = seeker("15100000006", "周外语");
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addForeignLanguage));
        JForeignLanguageActivity edit = open(resume, JForeignLanguageActivity.class);
        // Choosing a level before a language raises a toast. The language dialog needs its confirm
        // button, while the level is set by the dictionary row pick alone.
        tap(edit.findViewById(R.id.languageLevelView));
        assertEquals(edit.getString(R.string.please_choose_languages_first), ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.languagesView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.languageRv), "英语", 0);
        onScreen(dialog.findViewById(R.id.confirm)).performClick();
        tap(edit.findViewById(R.id.languageLevelView));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), "大学英语六级", 0);
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        assertEquals("大学英语六级", rowText(resume, R.id.foreignLanguageRv, 0, R.id.languageLevel));

        onScreen(row(resume, R.id.foreignLanguageRv, 0)).performClick();
        edit = open(resume, JForeignLanguageActivity.class);
        tap(edit.findViewById(R.id.languageLevelView));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), "雅思", 0);
        tap(edit.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        // Both language and level are stored as dictionary objects, and the edited level is the
        // one the server keeps.
        JsonObject held = first(preview(token).getAsJsonArray("languageList"));
        assertEquals("英语", held.getAsJsonObject("languageType").get("itemText").getAsString());
        assertEquals("雅思", held.getAsJsonObject("languageLevel").get("itemText").getAsString());

        resume = open(null, JResumeActivity.class);
        onScreen(row(resume, R.id.foreignLanguageRv, 0)).performClick();
        edit = open(resume, JForeignLanguageActivity.class);
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, count(resume, R.id.foreignLanguageRv));
        assertEquals(0, preview(token).getAsJsonArray("languageList").size());
    }

    @Test
    public void videoResumeUploadedKeptAndRemoved() throws Exception {
        String token = seeker("15100000007", "吴视频");
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addVideoResume));
        JVideoResumeActivity edit = open(resume, JVideoResumeActivity.class);
        type(edit, R.id.title, "自我介绍");
        // Saving without a video is refused. The picked MP4 is then uploaded, and after two
        // seconds of idle the screen has finished and the resume shows its video view.
        tap(edit.findViewById(R.id.save));
        assertEquals(edit.getString(R.string.please_choose_video_file), ShadowToast.getTextOfLatestToast());
        grantStorageAndCamera();
        tap(edit.findViewById(R.id.addVideo));
        picked(file("me.mp4", "MP4-10"));
        tap(edit.findViewById(R.id.save));
        idle(Duration.ofSeconds(2));
        assertTrue(edit.isFinishing());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.videoContentView).getVisibility());
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        JsonObject cv = preview(token).getAsJsonObject("userCv");
        assertEquals("自我介绍", cv.get("cvName").getAsString());
        // Video files are served under user/file/video/, while pictures use user/file/view/.
        assertEquals("MP4-10", fetch("user/file/video/" + cv.get("resUrl").getAsString()));

        resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.videoContentView));
        edit = open(resume, JVideoResumeActivity.class);
        assertEquals("自我介绍", text(edit, R.id.title));
        // Deleting the video brings back the add button. After saving, the server's userCv must be
        // either absent or JSON null.
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.addVideoResume).getVisibility());
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        assertTrue(preview(token).get("userCv") == null || preview(token).get("userCv").isJsonNull());
    }

    @Test
    public void savedCompleteResumeLetsTheUserApplyAndUnsavedChangesRevert() throws Exception {
        String token = seeker("15100000008", "郑保存");
        // The seeded resume has a work entry and a project entry only.
        call("user/cv/savePreview", token, Map.of(
                "workExpList", List.of(Map.of("companyName", "第10甲公司", "jobName", "开发", "startDate", "2019-01-01",
                        "endDate", "2020-01-01", "jobDescription", "开发")),
                "projectExpList", List.of(Map.of("projectName", "第10项目", "projectDescription", "做项目",
                        "projectStartDate", "2019-02-01", "projectEndDate", "2019-10-01", "projectTechnology", ""))));
        JMainActivity main = Robolectric.buildActivity(JMainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        // Right after the main screen loads, these entries leave isResumeFinish false.
        assertFalse(UserUtils.getInstance().isResumeFinish());

        // The resume screen is held as an ActivityController so it can be taken through pause,
        // stop and destroy, as when the user leaves it.
        ActivityController<JResumeActivity> left = Robolectric.buildActivity(JResumeActivity.class).setup();
        idle(Duration.ofSeconds(1));
        tap(row(left.get(), R.id.workExperienceRv, 0).findViewById(R.id.companyNameView));
        JWorkExperienceActivity edit = open(left.get(), JWorkExperienceActivity.class);
        // The delete empties the server's list at once. Leaving without saveResume raises the
        // not-saved toast, and the server holds the entry again afterwards.
        tap(edit.findViewById(R.id.delete));
        idle(Duration.ofSeconds(1));
        assertEquals(0, preview(token).getAsJsonArray("workExpList").size());
        left.pause().stop().destroy();
        idle(Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.resume_not_save), ShadowToast.getTextOfLatestToast());
        assertEquals("第10甲公司", first(preview(token).getAsJsonArray("workExpList")).get("companyName").getAsString());

        // Adding a high-school education and saving completes the resume: the success toast shows,
        // JMainActivity is started and isResumeFinish becomes true.
        JResumeActivity resume = open(null, JResumeActivity.class);
        tap(resume.findViewById(R.id.addEducationExperience));
        JEducationExperienceActivity school = open(resume, JEducationExperienceActivity.class);
        type(school, R.id.schoolName, "第十中学");
        tap(school.findViewById(R.id.educationView));
        idle(Duration.ofSeconds(1));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.dictRv), "高中", 0);
        type(school, R.id.major, "理科");
        type(school, R.id.startDate, "2011-09-01");
        type(school, R.id.endDate, "2014-07-01");
        type(school, R.id.educationDesc, "高中");
        tap(school.findViewById(R.id.submit));
        idle(Duration.ofSeconds(1));
        tap(resume.findViewById(R.id.saveResume));
        idle(Duration.ofSeconds(1));
        assertEquals(resume.getString(R.string.success_to_update_resume), ShadowToast.getTextOfLatestToast());
        assertEquals(JMainActivity.class.getName(), shadowOf(resume).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserUtils.getInstance().isResumeFinish());
    }

    @Test
    public void skillSetPicksYearsAndTagsAndAProposedTagIsOfferedAgain() throws Exception {
        seeker("15100000009", "韩技能");
        JJobWantEditActivity want = open(null, JJobWantEditActivity.class);
        // After the jJobItAboutTrue choice, the work-experience item opens JWorkSkillSetActivity.
        tap(want.findViewById(R.id.jJobItAboutTrue));
        tap(want.findViewById(R.id.workExperienceView));
        JWorkSkillSetActivity skills = open(want, JWorkSkillSetActivity.class);
        tap(skills.findViewById(R.id.submit));
        assertEquals(skills.getString(R.string.please_choose_work_year_length), ShadowToast.getTextOfLatestToast());
        tap(skills.findViewById(R.id.yearLengthView));
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelPicker) wheel.findViewById(R.id.wheelPicker)).setSelectedItemPosition(5, false);
        // The wheel is moved to position 5 without animation before confirm. The screen shows that
        // position as \"3年\", and the result below returns it as 3.0.
        onScreen(wheel.findViewById(R.id.confirm)).performClick();
        assertEquals("3年", text(skills, R.id.yearLength));

        tap(skills.findViewById(R.id.workExperienceView));
        Intent asked = shadowOf(skills).peekNextStartedActivityForResult().intent;
        PostLabelActivity labels = open(skills, PostLabelActivity.class);
        RecyclerView tags = labels.findViewById(R.id.thirdFloorRv);
        // Tags are picked by text in the third-level list. The \"+ 自定义标签\" row opens a dialog for
        // a custom tag, and confirming it empty raises the enter-name toast.
        pick(tags, "Go", R.id.labelName);
        pick(tags, "+ 自定义标签", R.id.labelName);
        Dialog custom = ShadowDialog.getLatestDialog();
        onScreen(custom.findViewById(R.id.confirm)).performClick();
        assertEquals(labels.getString(R.string.please_enter_label_name), ShadowToast.getTextOfLatestToast());
        ((TextView) custom.findViewById(R.id.content)).setText("第10号自研框架");
        onScreen(custom.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        // An accepted custom tag appears in the list straight after confirm.
        assertTrue(listed(tags, "第10号自研框架"));
        pick(tags, "+ 自定义标签", R.id.labelName);
        custom = ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.content)).setText("第10号赌博技巧");
        onScreen(custom.findViewById(R.id.confirm)).performClick();
        idle(Duration.ofSeconds(1));
        // A custom tag with a flagged word is not listed; a dialog shows the under-verification
        // text instead.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), labels.getString(R.string.post_label_under_verify)));
        assertFalse(listed(tags, "第10号赌博技巧"));
        tap(labels.findViewById(R.id.confirm));
        // The label screen's result goes back through the peeked request. Submit then finishes the
        // skill screen with a result holding the length and the chosen labels.
        shadowOf(skills).receiveResult(asked, Activity.RESULT_OK, shadowOf(labels).getResultIntent());

        tap(skills.findViewById(R.id.submit));
        assertTrue(skills.isFinishing());
        Intent result = shadowOf(skills).getResultIntent();
        assertEquals(3.0f, result.getFloatExtra(JWorkSkillSetActivity.EXTRA_WORK_LENGTH, -1), 0);
        List<String> names = new ArrayList<>();
        for (SystemDict label : (List<SystemDict>) result.getSerializableExtra(JWorkSkillSetActivity.EXTRA_JOB_LABEL)) {
            names.add(label.getName());
        }
        // The label names must include both the list tag and the accepted custom tag.
        assertTrue(names.toString(), names.contains("Go") && names.contains("第10号自研框架"));

        // A new skill screen opened later still offers the custom tag in its picker.
        skills = open(null, JWorkSkillSetActivity.class);
        tap(skills.findViewById(R.id.workExperienceView));
        labels = open(skills, PostLabelActivity.class);
        assertTrue(listed(labels.findViewById(R.id.thirdFloorRv), "第10号自研框架"));
    }

    // ---- helpers ----

    /** Builds the activity the given one started (or a fresh one of that class when from is null). */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        // With a previous activity, its next started intent is consumed and its class checked
        // against type. With null, an empty intent builds the activity directly. One second of
        // idle lets startup loads finish before the activity is returned.
        Intent intent = from == null ? new Intent() : shadowOf(from).getNextStartedActivity();
        if (from != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }


    /**
     * Sets the text on the TextView directly, with no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A missing id or a view that is not a TextView makes this throw.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks the list up by id and hands it to the inherited row(RecyclerView, int).
     */
    static View row(Activity activity, int listId, int position) throws Exception {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    static String rowText(Activity activity, int listId, int position, int id) throws Exception {
        return ((TextView) row(activity, listId, position).findViewById(id)).getText().toString();
    }

    /**
     * An empty array makes get(0) throw IndexOutOfBoundsException, which fails the test where an
     * entry was expected.
     */
    static JsonObject first(JsonArray array) {
        return array.get(0).getAsJsonObject();
    }

    /**
     * The whole resume as the server returns it. Tests read workExpList, educationList,
     * projectExpList, honorCertList, languageList, userCv and attachment from it.
     */
    static JsonObject preview(String token) throws Exception {
        return call("user/cv/preview", token, null).getAsJsonObject();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen are counted too.
     */
    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the row of the list that shows the text (on the child view with that id, or the row). */
    static void pick(RecyclerView list, String text, int childId) throws Exception {
        // A childId of 0 clicks the row itself; any other value clicks the row's child with that
        // id. A missing row fails with an AssertionError naming the text, and 300 ms of idle lets
        // the click's effects land.
        View row = rowShowing(list, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        onScreen(childId == 0 ? row : row.findViewById(childId)).performClick();
        idle(Duration.ofMillis(300));
    }

    static boolean listed(RecyclerView list, String text) throws InterruptedException {
        return rowShowing(list, text) != null;
    }

    /**
     * Grants write and read storage and the camera to the application, so permission checks pass
     * when the pickers open.
     */
    static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A file on the device with the given content. */
    static File file(String name, String content) throws Exception {
        // The file goes in the app's cache directory and replaces any file with that name. Its
        // content is the string's UTF-8 bytes, which fetch later compares as text.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The picker hands back the file the user chose, as PictureSelector does to the callback the app gave it. */
    static void picked(File file) throws Exception {
        // Both path and real path are the file's path. The picker has to have been opened first,
        // so that PictureSelectionConfig.listener holds the app's callback when onResult is
        // called.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        idle(Duration.ofSeconds(1));
    }

    /** What the server serves at the path, as text. */
    static String fetch(String path) throws Exception {
        // A new OkHttpClient sends a plain GET to the server's base URL plus the path, and
        // try-with-resources closes the response. A non-2xx reply does not throw; its body is
        // returned as text.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + path).build()).execute()) {
            return response.body().string();
        }
    }
}
