/*
 * Drives the job seeker's profile screens under Robolectric and checks each change twice: on
 * screen, and in what the server returns afterwards. Each test creates its own seeker account,
 * then opens and operates screens through the helpers inherited from SeekerAccountScreens. Input
 * the app refuses is entered first and checked by its toast, then acceptable input is entered on
 * the same screen, so each form goes through a refused and an accepted submit. The two private
 * helpers read the server's workStatus and find the home tab's fragment for the work-status test.
 */
package com.fensavo.app.freemen.jobseeker;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBankInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JRealNameActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JHome2Fragment;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job-seeker profile jobs: My tab card and counters, basic info, real name, bank card, work status. */
@RunWith(RobolectricTestRunner.class)
public class SeekerProfileTest extends SeekerAccountScreens {

    @Test
    public void myTabCountsWhatTheSeekerHas() throws Exception {
        // The seeker applies to the recruiter's job and the recruiter then sends an interview
        // invitation, so the My tab should count one sent application, one interview and no
        // offers.
        String hr = recruiter("15090000031", "蒋三一", "第9测试科技有限公司");
        call("company/job/save", hr, Map.of("jobName", "前端开发", "jobType", 0, "city", "310100",
                "salaryLow", 6000, "salaryHigh", 9000, "status", 1));
        // The loop keeps the id of the last job listed. With one saved job that is its id, and 0
        // remains if the list comes back empty.
        int jobId = 0;
        for (JsonElement job : call("company/job/list?status=1", hr, null).getAsJsonArray()) {
            jobId = job.getAsJsonObject().get("id").getAsInt();
        }
        String token = seeker("15090000021", "韩二一");
        int wantId = call("user/job/saveJob", token, Map.of("jobName", "前端开发", "city", "310100",
                "startDate", "20300101")).getAsJsonObject().get("id").getAsInt();
        call("user/search/send", token, Map.of("userJobId", wantId, "companyJobId", jobId));
        call("company/interview/send", hr, Map.of("companyJobId", jobId, "userJobId", wantId, "interviewType", 1,
                "interviewDate", "2030-01-02 10:00:00", "interviewAddress", "上海市黄浦区人民大道200号"));

        FragmentActivity main = myTab();
        // The counters fill in after the tab opens, so the interview count is waited for before
        // the other fields are compared.
        await(() -> "1".equals(text(main, R.id.interviewCount)));
        assertEquals("韩二一", text(main, R.id.nickname));
        assertEquals("1", text(main, R.id.sendCount));
        assertEquals("1", text(main, R.id.interviewCount));
        assertEquals("0", text(main, R.id.offerCount));
    }

    @Test
    public void editBasicInfoFromTheResume() throws Exception {
        String token = seeker("15090000022", "韩二二");
        // Opened with a null intent, the resume screen loads the seeker's own data. Waiting for
        // the nickname ensures the data has arrived before the edit button is used.
        JResumeActivity resume = open(JResumeActivity.class, null);
        await(() -> shows(resume.getWindow().getDecorView(), "韩二二"));
        click(resume, R.id.basicInfoEdit);
        JBasicInfoActivity basic = open(JBasicInfoActivity.class, nextStarted(resume, JBasicInfoActivity.class));
        assertEquals(basic.getString(R.string.save), text(basic, R.id.nextStep));
        assertEquals("韩二二", text(basic, R.id.name));
        type(basic, R.id.email, "han22@mail.test");
        type(basic, R.id.wechatAccount, "han22");
        // A name the app flags as a violation word is refused with a toast while the screen stays
        // open. The corrected name then saves, the screen finishes, and the resume screen picks up
        // the new name.
        type(basic, R.id.name, "赌博大王");
        click(basic, R.id.nextStep);
        assertToast(R.string.input_content_exist_violation_word);
        type(basic, R.id.name, "韩二二改");
        click(basic, R.id.nextStep);
        assertToast(R.string.save_success);
        assertTrue(basic.isFinishing());
        await(() -> "韩二二改".equals(text(resume, R.id.name)));
        assertEquals("韩二二改", text(resume, R.id.name));
        // The server's user record confirms the save: displayName holds the edited name and
        // wxNumber the text typed into wechatAccount.
        JsonObject user = info(token).getAsJsonObject("user");
        assertEquals("韩二二改", user.get("displayName").getAsString());
        assertEquals("han22", user.get("wxNumber").getAsString());
    }

    @Test
    public void realNameVerification() throws Exception {
        String token = seeker("15090000023", "韩二三");
        JRealNameActivity realName = open(JRealNameActivity.class, null);
        type(realName, R.id.name, "韩二三");
        // A too-short ID number is refused by its format. The full number passes, the screen
        // finishes, and idStatus becomes 1 both in the UserUtils singleton and on the server.
        type(realName, R.id.idCardNumber, "1509");
        click(realName, R.id.confirm);
        assertToast(R.string.id_card_format_error_tip);
        type(realName, R.id.idCardNumber, "31010119950505150X");
        click(realName, R.id.confirm);
        assertToast(R.string.id_card_verify_success);
        assertTrue(realName.isFinishing());
        assertEquals(1, UserUtils.getInstance().getIdStatus());
        assertEquals(1, info(token).getAsJsonObject("user").get("idStatus").getAsInt());

        // Reopening shows the verified state: confirm INVISIBLE, the stored number filled in and
        // the name field disabled.
        JRealNameActivity again = open(JRealNameActivity.class, null);
        await(() -> again.findViewById(R.id.confirm).getVisibility() == View.INVISIBLE);
        assertEquals("31010119950505150X", text(again, R.id.idCardNumber));
        assertFalse(again.findViewById(R.id.name).isEnabled());
    }

    @Test
    public void bankCardDetails() throws Exception {
        String token = seeker("15090000024", "韩二四");
        FragmentActivity main = myTab();
        click(main, R.id.bankInfo);
        JBankInfoActivity bank = open(JBankInfoActivity.class, nextStarted(main, JBankInfoActivity.class));
        // An empty submit raises the card-number prompt. An address containing a flagged word is
        // then refused before an acceptable address is saved.
        click(bank, R.id.submit);
        assertToast(R.string.please_enter_bank_car_number);
        type(bank, R.id.bankCardNumber, "6222021509000000024");
        type(bank, R.id.depositBank, "中国工商银行");
        type(bank, R.id.bankAddress, "上海传销路支行");
        click(bank, R.id.submit);
        assertToast(R.string.deposit_bank_address_exist_violation_word);
        type(bank, R.id.bankAddress, "上海黄浦支行");
        click(bank, R.id.submit);
        assertToast(R.string.save_success);
        assertTrue(bank.isFinishing());
        // The server keeps the bank details under userAuthentication: card number in
        // bankCardNumber, bank in bankName, branch address in bankDeposit.
        JsonObject auth = info(token).getAsJsonObject("userAuthentication");
        assertEquals("6222021509000000024", auth.get("bankCardNumber").getAsString());
        assertEquals("中国工商银行", auth.get("bankName").getAsString());
        assertEquals("上海黄浦支行", auth.get("bankDeposit").getAsString());

        // A fresh screen reloads the saved values. Waiting for the address ensures loading is done
        // before the card number is compared.
        JBankInfoActivity again = open(JBankInfoActivity.class, null);
        await(() -> "上海黄浦支行".equals(text(again, R.id.bankAddress)));
        assertEquals("6222021509000000024", text(again, R.id.bankCardNumber));
    }

    @Test
    public void workStatusSwitchReachesTheHomeTab() throws Exception {
        String token = seeker("15090000025", "韩二五");
        FragmentActivity main = myTab();
        // Clicking the switch on the My tab sets the server's workStatus to 1. Afterwards the home
        // tab shows the in-work tip string, which is waited for because the tab loads after the
        // click.
        click(main, R.id.workStatusSv);
        await(() -> workStatus(token) == 1);
        assertEquals(1, workStatus(token));
        onScreen(main.findViewById(R.id.home)).performClick();
        String tip = main.getString(R.string.in_work_can_not_get_match_job_tip);
        await(() -> shows(home(main).getView(), tip));
        assertTrue(shows(home(main).getView(), tip));
    }

    /**
     * Reads workStatus from user/user/getData. Checked exceptions from call are wrapped in
     * IllegalStateException so callers, including the lambda given to await, need not declare
     * them.
     */
    private static int workStatus(String token) {
        try {
            return call("user/user/getData", token, null).getAsJsonObject().get("workStatus").getAsInt();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the first attached JHome2Fragment, or null if there is none; calling getView on that
     * null then throws.
     */
    private static Fragment home(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JHome2Fragment) {
                return fragment;
            }
        }
        return null;
    }
}
