/*
 * Robolectric tests that drive the recruiter's message screens against the chat SDK and the
 * server. They cover the conversation tab, system notices, one-to-one chat, contact requests and
 * common phrases. A Talk built by talk() pairs a registered recruiter and published job with a
 * seeker who holds a matching want. say() and seekerReads() switch the chat login to the seeker
 * and back again, so the recruiter's chat account is logged in whenever a screen is opened or
 * checked. chat() opens RChatActivity with the extras a conversation needs, so talk() must run
 * before say(), chat() or seekerReads().
 */
package com.fensavo.app.freemen.recruiter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensavo.app.freemen.App;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RChatActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RGreetingsActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RInterviewSingleActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RMainActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSystemMessageActivity;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import static com.fensavo.app.freemen.recruiter.RecruiterDealBase.m;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab, system notices, chatting with a job seeker, asking for contacts, common phrases. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterMessagesTest extends RecruiterIsolatedSteps {

    /** A recruiter of a company with a regular job, and a job seeker whose want it is. */
    private static final class Talk {
        /**
         * The seeker is created before the recruiter, so the recruiter's login is the one still
         * active when hrId is read.
         */
        RecruiterDealBase.Seeker seeker;
        /**
         * The value returned by recruiter(); it is passed to call and publish in the same place
         * where the seeker's token goes for seeker calls.
         */
        String hr;
        /**
         * hrId is the logged-in user id read right after the recruiter registers; job is the id
         * returned by publish.
         */
        int hrId, job;
        /**
         * Only the job name is fixed at construction, so a Talk can also be assembled field by
         * field, as theMessageTab does to share one recruiter and job between two seekers.
         */
        final String jobName;

        Talk(String jobName) {
            this.jobName = jobName;
        }
    }

    /** n: two digits making the phones (15170 n 0000 and 01) and the company unique. */
    private static Talk talk(String n, String seekerName) throws Exception {
        // For n = "21": the job is "第17岗位21", the seeker's phone is "15170021001", the recruiter's
        // phone is "15170021000" and the company is "第17消息科技有限公司21".
        Talk t = new Talk("第17岗位" + n);
        t.seeker = RecruiterDealBase.seekerWithWant("151700" + n + "001", seekerName, "理货员", "本科", null);
        t.hr = recruiter("151700" + n + "000", "周经理", "第17消息科技有限公司" + n);
        // This must come straight after recruiter(), because getUserId reports whoever is logged
        // in now; any later login would give another id.
        t.hrId = UserUtils.getInstance().getUserId();
        t.job = RecruiterDealBase.publish(t.hr, t.jobName, 2, null);
        return t;
    }

    private static String seekerAccount(Talk t) {
        // Seeker chat accounts are "free_user_" plus the user id, and recruiter accounts are
        // "free_company_" plus the recruiter id. Conversation lookups and the chat extras depend
        // on both forms matching.
        return "free_user_" + t.seeker.userId;
    }

    /** A message from the seeker's chat screen to the recruiter, with what that screen puts on it. */
    private static EMMessage fromSeeker(Talk t, EMMessage message) {
        // These attributes carry the seeker's name, the want id and the job. theMessageTab expects
        // the same values back in the chat intent opened from the conversation row.
        message.setFrom(seekerAccount(t));
        message.setTo("free_company_" + t.hrId);
        message.setAttribute("chat_attribute_nickname_from", t.seeker.name);
        message.setAttribute("chat_attribute_avatar_from", "avatar.png");
        message.setAttribute("chat_attribute_gender_from", 1);
        message.setAttribute("chat_attribute_nickname_to", "周经理");
        message.setAttribute("chat_attribute_job_intention_id", t.seeker.wantId);
        message.setAttribute("chat_attribute_position_id", t.job);
        message.setAttribute("chat_attribute_position_name", t.jobName);
        return message;
    }

    /** The seeker (logged in to chat) sends a text; the recruiter logs in to chat again after. */
    private static void say(Talk t, String text) throws Exception {
        // Sending as the logged-in seeker makes the message outgoing from the seeker's account.
        // Logging back in as the recruiter afterwards makes it an incoming, unread conversation
        // for the screens tested next.
        chatLogin(seekerAccount(t));
        EMClient.getInstance().chatManager().sendMessage(fromSeeker(t, EMMessage.createTxtSendMessage(text, "free_company_" + t.hrId)));
        chatLogin("free_company_" + t.hrId);
    }

    /** What the seeker reads in the chat with the recruiter. */
    private static List<EMMessage> seekerReads(Talk t) throws Exception {
        chatLogin(seekerAccount(t));
        // The list is read while the seeker is logged in, so it is the seeker's copy of the
        // conversation, including any recall markers. It is captured before switching back.
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation("free_company_" + t.hrId).getAllMessages();
        chatLogin("free_company_" + t.hrId);
        return messages;
    }

    /** The chat with the seeker, opened as the resume screen opens it (enter page 5). */
    private RChatActivity chat(Talk t) throws Exception {
        // Plugins are initialised and permissions granted before the activity starts, because the
        // chat screen relies on them as soon as it is created.
        App.getApp().initThirtyPlugins();
        grantAll();
        return keep(start(new Intent(app(), RChatActivity.class).putExtra(RChatActivity.EXTRA_USERNAME, seekerAccount(t))
                .putExtra(RChatActivity.EXTRA_NICKNAME, t.seeker.name).putExtra(RChatActivity.EXTRA_AVATAR, "avatar.png")
                .putExtra(RChatActivity.EXTRA_GENDER, 1).putExtra(RChatActivity.EXTRA_USER_JOB_ID, t.seeker.wantId)
                .putExtra(RChatActivity.EXTRA_COMPANY_JOB_ID, t.job).putExtra(RChatActivity.EXTRA_COMPANY_JOB_NAME, t.jobName)
                .putExtra(RChatActivity.EXTRA_ENTER_PAGE, 5)));
    }

    private static String shown(View view, int id) {
        // Throws if the id is missing from the view or is not a TextView, so an assertion on the
        // wrong row fails loudly.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(EMMessage message) {
        // Only valid for text messages; image, location or custom bodies throw a
        // ClassCastException.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /** Long-presses the row's message and taps an entry of the menu that opens. */
    private static void operate(Activity screen, RecyclerView list, int position, String entry) throws Exception {
        // The pause lets the popup menu appear. The click goes to the parent of the matching text
        // rather than to the text view itself.
        onScreen(RecruiterDealBase.row(list, position, R.id.message_content)).performLongClick();
        idle(Duration.ofMillis(300));
        click((View) RecruiterDealBase.findText(screen.getWindow().getDecorView(), entry).getParent());
    }

    /** Opens the notice types under the title and picks one (its place in the menu). */
    private static void chooseType(RSystemMessageActivity notices, int type) throws Exception {
        click(notices, R.id.titleView);
        // type is a position in systemMessageTypeRv: in systemNoticesByType, 4 selects the
        // resignation notices and 1 the list holding the certification notice.
        click(row(notices.getWindow().getDecorView().findViewById(R.id.systemMessageTypeRv), type));
    }

    @Test
    public void theMessageTab() throws Exception {
        RecruiterDealBase.Seeker other = RecruiterDealBase.seekerWithWant("15170002102", "卫小沟", "理货员", "本科", null);
        Talk first = talk("21", "褚小聊");
        // The second talk reuses the first recruiter, its id and its job, so both seekers write to
        // the same recruiter account without another registration.
        Talk second = new Talk(first.jobName);
        second.seeker = other;
        second.hr = first.hr;
        second.hrId = first.hrId;
        second.job = first.job;
        say(first, "您好，我想了解这个职位");
        say(second, "请问还招人吗");

        // RECORD_AUDIO is granted on top of grantAll before the home screen opens.
        grantAll();
        grant(android.Manifest.permission.RECORD_AUDIO);
        RMainActivity main = RecruiterDealBase.home();
        click(main, R.id.message_view);
        idle(Duration.ofSeconds(1));
        RecyclerView rows = main.findViewById(R.id.conversationRv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Row 0 is the system notice entry with one unread item. The seekers' conversations follow
        // at rows 1 and 2.
        assertEquals("您的企业认证已通过审核", shown(row(rows, 0), R.id.message_content));
        assertEquals("1", shown(row(rows, 0), R.id.unreadCount));
        assertEquals("褚小聊", shown(row(rows, 1), R.id.user_name));
        assertEquals("请问还招人吗", shown(row(rows, 2), R.id.message_content));

        EditText keyword = main.findViewById(R.id.keyword);
        // Searching "卫" leaves one item in the adapter's data yet shows it at row 1. Row 0
        // therefore sits outside the adapter's data, and data sizes count only conversations.
        keyword.setText("卫");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofSeconds(1));
        assertEquals(1, adapter.getData().size());
        assertEquals("卫小沟", shown(row(rows, 1), R.id.user_name));
        // Clearing the keyword and searching again restores both conversations, 2 items.
        keyword.setText(null);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofSeconds(1));
        assertEquals(2, adapter.getData().size());

        // The SDK conversation is fetched once, and its unread count is read after each menu
        // action: 0 after mark read, 1 after mark unread.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(seekerAccount(first));
        onScreen(row(rows, 1)).performLongClick();
        click(RecruiterDealBase.findText(main.getWindow().getDecorView(), text(R.string.mark_read)));
        assertEquals(0, conversation.getUnreadMsgCount());
        onScreen(row(rows, 1)).performLongClick();
        click(RecruiterDealBase.findText(main.getWindow().getDecorView(), text(R.string.mark_unread)));
        assertEquals(1, conversation.getUnreadMsgCount());
        // Deleting row 2, the second seeker, removes the conversation from the SDK as well as from
        // the list, leaving one item.
        onScreen(row(rows, 2)).performLongClick();
        click(RecruiterDealBase.findText(main.getWindow().getDecorView(), "删除"));
        assertNull(EMClient.getInstance().chatManager().getConversation(seekerAccount(second)));
        assertEquals(1, adapter.getData().size());

        // Tapping the remaining conversation starts the chat with the account, nickname, want id
        // and job id taken from the stored message.
        click(row(rows, 1));
        Intent chat = RecruiterDealBase.next(main, RChatActivity.class);
        assertEquals(seekerAccount(first), chat.getStringExtra(RChatActivity.EXTRA_USERNAME));
        assertEquals("褚小聊", chat.getStringExtra(RChatActivity.EXTRA_NICKNAME));
        assertEquals(first.seeker.wantId, chat.getIntExtra(RChatActivity.EXTRA_USER_JOB_ID, 0));
        assertEquals(first.job, chat.getIntExtra(RChatActivity.EXTRA_COMPANY_JOB_ID, 0));
    }

    @Test
    public void systemNoticesByType() throws Exception {
        // A freshly registered recruiter already has the certification-approved notice, unread.
        recruiter("15170002200", "周经理", "第17通知一科技有限公司");
        RSystemMessageActivity notices = start(RSystemMessageActivity.class);
        RecyclerView rows = notices.findViewById(R.id.messageRv);
        View notice = row(rows, 0);
        assertEquals(text(R.string.system_notice), shown(notice, R.id.noticeType));
        assertEquals("您的企业认证已通过审核", shown(notice, R.id.content));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.isUnread).getVisibility());

        // The resignation type has no notices, so row 0 becomes the empty view and the title shows
        // the chosen type.
        chooseType(notices, 4);
        assertEquals("离职通知", shown(notices.getWindow().getDecorView(), R.id.title));
        assertEquals("暂无通知", shown(row(rows, 0), R.id.empty_text));
        chooseType(notices, 1);
        // Opening a notice hides its unread dot on screen, and the server's unread count drops to
        // 0.
        click(row(rows, 0));
        assertEquals(View.INVISIBLE, row(rows, 0).findViewById(R.id.isUnread).getVisibility());
        assertEquals(0, call("company/message/unReadCount", UserUtils.getInstance().getToken(), null).getAsInt());
    }

    @Test
    public void m4m6ChatTextEmojiPhraseRecallCopyAndInvite() throws Exception {
        Talk t = talk("24", "蒋求职");
        say(t, "您好");
        RChatActivity chat = chat(t);
        RecyclerView messages = chat.findViewById(R.id.chatMessageRv);
        // Row 0 holds the seeker's greeting sent by say().
        assertEquals("您好", shown(RecruiterDealBase.row(messages, 0, R.id.message_content), R.id.message_content));

        ((EditText) chat.findViewById(R.id.chat_input)).setText("欢迎，明天来面试吧");
        click(chat, R.id.send);
        click(chat, R.id.chatEmoji);
        String emoji = chat.getResources().getStringArray(R.array.emoji)[0];
        click(row(chat.findViewById(R.id.emojiRv), 0));
        click(chat, R.id.send);

        click(chat, R.id.greetings);
        click(chat, R.id.addGreeting);
        // Saving an empty phrase only shows a toast. After valid text is entered, the phrase is
        // saved to the server, where it comes first in the list.
        Dialog phrase = RecruiterDealBase.dialog(R.id.content);
        click(phrase.findViewById(R.id.confirm));
        assertEquals(text(R.string.please_enter_greeting_content), ShadowToast.getTextOfLatestToast());
        ((EditText) phrase.findViewById(R.id.content)).setText("您好，方便聊聊吗");
        click(phrase.findViewById(R.id.confirm));
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals("您好，方便聊聊吗", call("company/phrase/list", t.hr, null).getAsJsonArray().get(0).getAsJsonObject()
                .get("content").getAsString());
        // Tapping the saved phrase sends it as the fourth message.
        click(row(chat.findViewById(R.id.greetingsRv), 0));

        // After recalling the text at position 1, the row at position 1 holds the emoji, as the
        // clipboard check after the copy shows.
        operate(chat, messages, 1, "撤回");
        operate(chat, messages, 1, "复制");
        assertEquals(text(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals(emoji, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
                .getText().toString());

        click(chat, R.id.moreExpand);
        // Menu entry 3 opens the interview invitation, carrying the seeker's want id.
        click(row(chat.findViewById(R.id.chatMenuRv), 3));
        Intent invite = RecruiterDealBase.next(chat, RInterviewSingleActivity.class);
        assertEquals(t.seeker.wantId, invite.getIntExtra("extra_user_job_id", 0));

        List<EMMessage> read = seekerReads(t);
        // The seeker still receives 4 messages, with the recalled one replaced by the recall
        // marker text. The phrase message carries the recruiter's nickname and the job id set by
        // the chat screen.
        assertEquals(4, read.size());
        assertEquals("###freeman-message-recall-content###", text(read.get(1)));
        assertEquals(emoji, text(read.get(2)));
        assertEquals("您好，方便聊聊吗", text(read.get(3)));
        assertEquals("周经理", read.get(3).getStringAttribute("chat_attribute_nickname_from"));
        assertEquals(t.job, read.get(3).getIntAttribute("chat_attribute_position_id"));
    }

    @Test
    public void picturesAndAPlace() throws Exception {
        Talk t = talk("25", "沈看图");
        say(t, "您好");
        // The location property is set before the chat opens, so it is in place for the
        // place-picking step.
        System.setProperty("freemen.location", LOCATION);
        RChatActivity chat = chat(t);
        RecyclerView menu = chat.findViewById(R.id.chatMenuRv);
        click(chat, R.id.moreExpand);
        click(row(menu, 0));
        // Menu entry 0 picks an image from the gallery.
        pickImage("photo.png");

        // Menu entry 1 starts the camera. The test writes an 8 by 8 JPEG to the camera's output
        // uri before returning RESULT_OK, so the screen has a real file to send.
        click(row(menu, 1));
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = app().getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        idle(Duration.ofMillis(300));

        click(row(menu, 2));
        // Menu entry 2 picks an address, with "3楼" as the detail. The resulting message is row 3.
        pickAddress(chat, "人民广场", "3楼");
        RecyclerView messages = chat.findViewById(R.id.chatMessageRv);
        click(RecruiterDealBase.row(messages, 3, R.id.message_content));
        // Tapping the location message opens the map with a marker near latitude 31.2304, within
        // 0.001.
        MapActivity map = next(chat, MapActivity.class);
        Marker marker = ((MapView) map.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().get(0);
        assertEquals(31.2304, marker.getPosition().latitude, 0.001);

        List<EMMessage> read = seekerReads(t);
        // The seeker sees the greeting, two images (gallery then camera) and the place, in that
        // order.
        assertEquals(List.of(EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.IMAGE, EMMessage.Type.LOCATION),
                List.of(read.get(0).getType(), read.get(1).getType(), read.get(2).getType(), read.get(3).getType()));
        EMLocationMessageBody place = (EMLocationMessageBody) read.get(3).getBody();
        // The location body's address equals the marker's title, and the detail attribute ends
        // with the entered "3楼".
        assertEquals(marker.getTitle(), place.getAddress());
        assertTrue(read.get(3).getStringAttribute("chat_attribute_address_detail").endsWith("3楼"));
    }

    @Test
    public void askForTheSeekersWechatAndPhone() throws Exception {
        Talk t = talk("26", "韩微信");
        say(t, "您好");
        RChatActivity chat = chat(t);
        // The getWechat button is tapped twice; after the second tap the latest toast reads that
        // the request was sent. The seeker receives it as a custom event message.
        click(chat, R.id.getWechat);
        click(chat, R.id.getWechat);
        assertEquals("微信号申请已发送", ShadowToast.getTextOfLatestToast());
        EMMessage asked = seekerReads(t).get(1);
        assertEquals("cmpy_get_wechat", ((EMCustomMessageBody) asked.getBody()).event());

        // The seeker agrees in the seeker's chat: the WeChat id goes to the server, the agreement to the chat.
        call("user/cv/addChatRecord", t.seeker.token, m("userJobId", t.seeker.wantId, "companyUserId", t.hrId, "type", 1,
                "content", "hanwx2017"));
        // The agreement message is sent with the seeker as sender, so the recruiter's open chat
        // handles it as incoming and shows the id in a dialog.
        EMMessage agree = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        agree.addBody(new EMCustomMessageBody("tech_agree_get_wechat"));
        EMClient.getInstance().chatManager().sendMessage(fromSeeker(t, agree));
        idle(Duration.ofSeconds(1));
        Dialog shown = RecruiterDealBase.dialog(R.id.title);
        assertEquals(text(R.string.wechat_account), ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("hanwx2017", ((TextView) shown.findViewById(R.id.content)).getText().toString());
        // Confirming the dialog copies the id to the clipboard.
        click(shown.findViewById(R.id.confirm));
        assertEquals(text(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals("hanwx2017", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());

        // Record type 2 stores the phone number. The getPhone button then shows it in a dialog
        // without any chat message being sent.
        call("user/cv/addChatRecord", t.seeker.token, m("userJobId", t.seeker.wantId, "companyUserId", t.hrId, "type", 2,
                "content", "15170002601"));
        click(chat, R.id.getPhone);
        idle(Duration.ofSeconds(1));
        assertEquals("15170002601", ((TextView) RecruiterDealBase.dialog(R.id.title).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void commonPhrases() throws Exception {
        String hr = recruiter("15170002700", "周经理", "第17常用语一科技有限公司");
        // One phrase is stored on the server with id 0 and order 1 before the screen opens, so it
        // appears as row 0.
        callWith("company/phrase/save", hr, List.of(m("userId", UserUtils.getInstance().getUserId(), "id", 0,
                "content", "您好，欢迎投递", "orderNum", 1)));
        RGreetingsActivity phrases = start(RGreetingsActivity.class);
        RecyclerView rows = phrases.findViewById(R.id.greetingsRv);
        assertEquals("您好，欢迎投递", shown(row(rows, 0), R.id.content));

        // The add button in row 1 creates an empty editable phrase. Saving it empty is refused
        // locally with a toast.
        click(row(rows, 1).findViewById(R.id.addGreeting));
        click(phrases, R.id.save);
        assertEquals(text(R.string.please_enter_greeting_content), ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 1).findViewById(R.id.content)).setText("可以代开发票吗");
        // The server rejects this text for a violation word, and the toast says so. The
        // replacement text then saves, giving 2 phrases in order.
        click(phrases, R.id.save);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.greetings_exist_violation_word), ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 1).findViewById(R.id.content)).setText("请问什么时候方便面试");
        click(phrases, R.id.save);
        idle(Duration.ofSeconds(1));
        assertEquals(text(R.string.save_success), ShadowToast.getTextOfLatestToast());
        JsonArray saved = call("company/phrase/list", hr, null).getAsJsonArray();
        assertEquals(2, saved.size());
        assertEquals("您好，欢迎投递", saved.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("请问什么时候方便面试", saved.get(1).getAsJsonObject().get("content").getAsString());

        // Deleting asks for confirmation first. Only after it is answered yes does the server list
        // shrink to the second phrase.
        click(row(rows, 0).findViewById(R.id.delete));
        assertEquals(text(R.string.confirm_delete_this_common_words), RecruiterDealBase.dialogText());
        RecruiterDealBase.answerDialog(true);
        assertEquals(text(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        saved = call("company/phrase/list", hr, null).getAsJsonArray();
        assertEquals(1, saved.size());
        assertEquals("请问什么时候方便面试", saved.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aChatOpenedAgainForAnotherSeekerShowsThatSeeker() throws Exception {
        RecruiterDealBase.Seeker other = RecruiterDealBase.seekerWithWant("15170002702", "韩另一", "理货员", "本科", null);
        Talk t = talk("27", "韩先聊");
        RChatActivity chat = chat(t);
        // A new intent for another seeker is delivered to the already open chat. The header name
        // must switch to that seeker.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(chat, new Intent(app(), RChatActivity.class)
                .putExtra(RChatActivity.EXTRA_USERNAME, "free_user_" + other.userId).putExtra(RChatActivity.EXTRA_NICKNAME, other.name)
                .putExtra(RChatActivity.EXTRA_USER_JOB_ID, other.wantId).putExtra(RChatActivity.EXTRA_COMPANY_JOB_ID, t.job));
        idle(Duration.ofSeconds(1));
        assertEquals("韩另一", shown(chat.getWindow().getDecorView(), R.id.name));
    }

    @Test
    public void backInAChatOpenedAloneClosesThePanelThenGoesHome() throws Exception {
        Talk t = talk("28", "韩返回");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The shadow activity manager reports a task with one activity, so the chat looks as if it
        // was opened on its own.
        task.numActivities = 1;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        RChatActivity chat = chat(t);
        click(chat, R.id.moreExpand);
        // Earlier starts are cleared so that only activities started by the back presses are seen.
        shadowOf(chat).clearNextStartedActivities();
        // The first back press only closes the expanded panel: nothing starts and the screen stays
        // open.
        chat.onBackPressed();
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertFalse(chat.isFinishing());
        // The second back press starts RMainActivity and finishes the chat.
        chat.onBackPressed();
        assertEquals(RMainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }
}
