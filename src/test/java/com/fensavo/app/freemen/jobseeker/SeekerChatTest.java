/*
 * Robolectric tests drive the job seeker's message tab, chat screen and greeting-phrase screen
 * against the test server and the Hyphenate chat client, then check the outcome on screen and
 * through server calls or the recruiter's side of the conversation. Each chat test first builds a
 * recruiter with a published job and a seeker with a job want through chat(), then has the
 * recruiter write through say() or ask(). Both of those end by logging the chat client back in as
 * the seeker. openChat() reaches the chat the way a user does: welcome screen, main screen,
 * message tab, conversation row. Checks on what the seeker sent log in as the recruiter and read
 * that conversation, so they run last in a test.
 */
package com.fensavo.app.freemen.jobseeker;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.fensavo.app.freemen.AppTestBase;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.activity.WelcomeActivity;
import com.fensavo.app.freemen.ui.common.popup.ChatConversationOperatePopup;
import com.fensavo.app.freemen.ui.common.popup.ChatMessageOperatePopup;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JChatActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JGreetingsActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JJobDetailActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JMainActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.JMessageFragment;
import com.fensavo.app.freemen.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list, chat, contact requests, greeting phrases, on the chat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeekerChatTest extends AppTestBase {

    /**
     * Encoded once when the class loads and reused as the content of every picked or captured
     * picture.
     */
    private static final byte[] JPEG = jpeg();

    @Test
    public void conversationListSearchMarkAndDelete() throws Exception {
        // The suffix keeps phone numbers, names and accounts apart from those of the other tests.
        Chat c = chat("0101", "赵一");
        say(c, "你好，看了你的简历，方便聊聊吗？");
        FragmentActivity main = main();
        View tab = messagesTab(main);
        RecyclerView list = tab.findViewById(R.id.conversationRv);
        // Row 0 is left alone in every test here; the search below shows that a list with no
        // conversations still holds one row, the notice row.
        View row = row(list, 1);
        assertEquals(c.hrName, text(row, R.id.user_name));
        assertEquals("你好，看了你的简历，方便聊聊吗？", text(row, R.id.message_content));
        assertEquals("1", text(row, R.id.unreadCount));

        EditText keyword = tab.findViewById(R.id.keyword);
        keyword.setText("不存在的人");
        // Search runs on the keyboard's search action, not on typing, so the action is fired by
        // hand after each setText.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofMillis(500));
        assertEquals("only the notice row", 1, list.getAdapter().getItemCount());
        keyword.setText("王经理");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(Duration.ofMillis(500));
        // "王经理" is the start of every recruiter name built by chat(), so it matches this
        // conversation: the notice row plus one match gives 2.
        assertEquals(2, list.getAdapter().getItemCount());

        onScreen(row(list, 1)).performLongClick();
        TextView mark = popup(main, ChatConversationOperatePopup.class).findViewById(R.id.mark);
        // The popup's single mark entry toggles. With one unread message it offers "mark read",
        // and after that it offers "mark unread".
        assertEquals(main.getString(R.string.mark_read), mark.getText().toString());
        onScreen(mark).performClick();
        idle(Duration.ofMillis(500));
        // Marking read must clear the unread count in the chat client itself, not only in the
        // row's badge.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(c.hrAccount).getUnreadMsgCount());

        onScreen(row(list, 1)).performLongClick();
        mark = popup(main, ChatConversationOperatePopup.class).findViewById(R.id.mark);
        assertEquals(main.getString(R.string.mark_unread), mark.getText().toString());
        onScreen(mark).performClick();
        idle(Duration.ofMillis(500));
        // Marking unread brings the count back to 1, and the row's badge shows it again.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(c.hrAccount).getUnreadMsgCount());
        assertEquals("1", text(row(list, 1), R.id.unreadCount));

        onScreen(row(list, 1)).performLongClick();
        onScreen(popup(main, ChatConversationOperatePopup.class).findViewById(R.id.delete)).performClick();
        idle(Duration.ofMillis(500));
        // Delete removes the conversation from the chat client, so getConversation returns null
        // and the list falls back to the notice row alone.
        assertNull(EMClient.getInstance().chatManager().getConversation(c.hrAccount));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void chatSendsTextEmojiGreetingAlbumImageAndPhoto() throws Exception {
        Chat c = chat("0102", "钱二");
        // Stored before the chat opens so the greetings panel has one phrase to pick at row 0.
        savePhrases(c.seekerToken, List.of(Map.of("content", "您好，我对这个职位很感兴趣", "orderNum", 1)));
        say(c, "你好");
        JChatActivity chat = openChat(c);
        RecyclerView rows = chat.findViewById(R.id.chatMessageRv);
        // Row 0 is the recruiter's text and row 1 the card for the recruiter's job.
        assertEquals("the recruiter's text and the job card", 2, rows.getAdapter().getItemCount());
        assertEquals(c.jobName, text(row(rows, 1), R.id.jobName));

        EditText input = chat.findViewById(R.id.chat_input);
        input.setText("您好，我想了解一下工作内容");
        onScreen(chat.findViewById(R.id.send)).performClick();
        idle(Duration.ofMillis(600));
        onScreen(chat.findViewById(R.id.chatEmoji)).performClick();
        idle(Duration.ofMillis(600));
        // Tapping the first emoji puts it into the input field rather than sending it, so the send
        // tap below is still needed.
        onScreen(row(chat.findViewById(R.id.emojiRv), 0)).performClick();
        assertEquals("😀", input.getText().toString());
        Thread.sleep(500); // the app takes a second tap on the same view within 500 ms for a double tap
        onScreen(chat.findViewById(R.id.send)).performClick();
        idle(Duration.ofMillis(600));
        onScreen(chat.findViewById(R.id.greetings)).performClick();
        idle(Duration.ofMillis(600));
        onScreen(row(chat.findViewById(R.id.greetingsRv), 0)).performClick();
        idle(Duration.ofMillis(600));

        // The expand button shows a menu in which row 0 opens the album and row 1 the camera.
        onScreen(chat.findViewById(R.id.moreExpand)).performClick();
        idle(Duration.ofMillis(600));
        RecyclerView menu = chat.findViewById(R.id.chatMenuRv);
        // Tapping the album entry leaves the picker's static result listener set; the test then
        // answers through that listener instead of running a picker screen.
        onScreen(row(menu, 0)).performClick();
        File picked = new File(chat.getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(JPEG);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setCompressed(true);
        // The plain, real and compressed paths all point at the same file, so whichever path the
        // app reads, it finds the JPEG.
        media.setCompressPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        idle(Duration.ofMillis(600));

        onScreen(row(menu, 1)).performClick();
        // The camera entry starts an image-capture intent for a result; the test writes the
        // picture to the Uri in EXTRA_OUTPUT, as a camera would.
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = chat.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(JPEG);
        }
        // Returning RESULT_OK makes the chat send the file that was just written.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        idle(Duration.ofMillis(600));
        // 7 rows: the recruiter's text, the job card, the typed text, the emoji, the greeting, the
        // album picture and the photo.
        assertEquals(7, rows.getAdapter().getItemCount());

        EMMessage reply = EMMessage.createTxtSendMessage("收到，稍后联系你", c.seekerAccount);
        reply.setFrom(c.hrAccount);
        // send() logs in as the recruiter, sends, and logs back in as the seeker, so the open chat
        // gets this message live. It lands at index 7, after the seven rows above.
        send(c, reply);
        assertEquals("a reply arriving while the chat is open", "收到，稍后联系你", text(row(rows, 7), R.id.message_content));

        // From here on the client is the recruiter's, so the seeker's sent messages show as
        // RECEIVE in the recruiter's conversation.
        chatLogin(c.hrAccount);
        List<String> texts = new ArrayList<>();
        int images = 0;
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation(c.seekerAccount).getAllMessages()) {
            if (m.direct() == EMMessage.Direct.RECEIVE && m.getType() == EMMessage.Type.TXT) {
                texts.add(((EMTextMessageBody) m.getBody()).getMessage());
                // Each text the seeker sent carries the seeker's job-want id and the seeker's name
                // as the sender's nickname.
                assertEquals(c.wantId, m.getIntAttribute("chat_attribute_job_intention_id"));
                assertEquals("钱二", m.getStringAttribute("chat_attribute_nickname_from"));
            }
            if (m.direct() == EMMessage.Direct.RECEIVE && m.getType() == EMMessage.Type.IMAGE) {
                images++;
            }
        }
        // The order is the send order: the typed text, then the emoji, then the greeting phrase.
        assertEquals(List.of("您好，我想了解一下工作内容", "😀", "您好，我对这个职位很感兴趣"), texts);
        // Two images: the album picture and the camera photo.
        assertEquals(2, images);
    }

    @Test
    public void chatCopiesRecallsAndOpensTheJobCard() throws Exception {
        Chat c = chat("0103", "孙三");
        say(c, "请问你什么时候方便面试？");
        JChatActivity chat = openChat(c);
        RecyclerView rows = chat.findViewById(R.id.chatMessageRv);

        // Row 0 is the recruiter's text. Its popup menu holds a single entry, copy.
        onScreen(row(rows, 0).findViewById(R.id.message_content)).performLongClick();
        RecyclerView menu = popup(chat, ChatMessageOperatePopup.class).findViewById(R.id.menuRv);
        assertEquals("a received text is only copied", 1, menu.getAdapter().getItemCount());
        onScreen(row(menu, 0)).performClick();
        // Copying shows the copy-success toast and puts the exact text on the system clipboard.
        assertEquals(chat.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("请问你什么时候方便面试？", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_input)).setText("下周一上午可以");
        onScreen(chat.findViewById(R.id.send)).performClick();
        idle(Duration.ofMillis(600));
        // Row 2 is the seeker's own text, sent after the recruiter's text and the job card. Its
        // menu has 2 entries, and entry 0 recalls it.
        onScreen(row(rows, 2).findViewById(R.id.message_content)).performLongClick();
        menu = popup(chat, ChatMessageOperatePopup.class).findViewById(R.id.menuRv);
        assertEquals(2, menu.getAdapter().getItemCount());
        onScreen(row(menu, 0)).performClick();
        idle(Duration.ofMillis(600));
        // A recall replaces the message in place, so the count stays at 3 and row 2 shows the
        // recall notice.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("你撤回了一条消息", text(row(rows, 2), R.id.message_content));

        // Row 1 is the job card. Tapping its content opens the job detail screen for this job,
        // with the job id passed as a string extra.
        onScreen(row(rows, 1).findViewById(R.id.message_content)).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(JJobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(c.jobId), detail.getStringExtra("extra_job_id"));

        chatLogin(c.hrAccount);
        EMMessage last = EMClient.getInstance().chatManager().getConversation(c.seekerAccount).getLastMessage();
        // On the recruiter's side the recalled message is kept as a text whose body is the recall
        // marker string.
        assertEquals("###freeman-message-recall-content###", ((EMTextMessageBody) last.getBody()).getMessage());
    }

    @Test
    public void chatNeedsTheSeekersName() throws Exception {
        Chat c = chat("0109", "卫九");
        say(c, "你好");
        // With no nickname set, opening a conversation is refused.
        UserUtils.getInstance().setNickname(null);
        // Permissions are granted as in openChat(), so the refusal checked below comes from the
        // missing name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = main();
        onScreen(row(messagesTab(main).findViewById(R.id.conversationRv), 1)).performClick();
        assertEquals(main.getString(R.string.please_set_your_name), ShadowToast.getTextOfLatestToast());
        // The seeker is sent to the basic-info screen instead of the chat.
        assertEquals(JBasicInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactRequestsAgreedAndRefused() throws Exception {
        Chat c = chat("0104", "李四");
        // The WeChat request goes first and the phone request second, so they show as rows 0 and
        // 1.
        ask(c, "cmpy_get_wechat");
        ask(c, "cmpy_get_phone");
        JChatActivity chat = openChat(c);
        RecyclerView rows = chat.findViewById(R.id.chatMessageRv);
        assertEquals(chat.getString(R.string.telephone_number_apply_request_receive), text(row(rows, 1), R.id.message_content));

        // Agree on the phone request, then refuse the WeChat request; the answers reach the
        // recruiter in this order.
        onScreen(row(rows, 1).findViewById(R.id.agree)).performClick();
        idle(Duration.ofMillis(600));
        onScreen(row(rows, 0).findViewById(R.id.reject)).performClick();
        idle(Duration.ofMillis(600));

        // After agreeing, the recruiter's chat record of type 2 holds the seeker's phone number,
        // while type 1, matching the refused WeChat request, has no record.
        JsonElement shared = call("company/cv/getChatRecord?type=2&userJobId=" + c.wantId, c.hrToken, null);
        assertEquals(c.phone, shared.getAsJsonObject().get("content").getAsString());
        assertNull(call("company/cv/getChatRecord?type=1&userJobId=" + c.wantId, c.hrToken, null));
        chatLogin(c.hrAccount);
        List<String> answers = new ArrayList<>();
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation(c.seekerAccount).getAllMessages()) {
            if (m.direct() == EMMessage.Direct.RECEIVE) {
                // Every message the seeker sent here is a custom event, so each body is cast to
                // EMCustomMessageBody.
                answers.add(((EMCustomMessageBody) m.getBody()).event());
            }
        }
        // Both answers are expected, in click order: agree to the phone request, refuse the WeChat
        // request.
        assertEquals(List.of("tech_agree_get_phone", "tech_reject_get_wechat"), answers);
    }

    @Test
    public void sharingWechatNeedsAWechatNumber() throws Exception {
        Chat c = chat("0105", "周五");
        ask(c, "cmpy_get_wechat");
        JChatActivity chat = openChat(c);
        // The seeker answers yes to the WeChat request. The toast below asks for a WeChat account
        // in the basic info, and the basic-info screen opens.
        onScreen(row(chat.findViewById(R.id.chatMessageRv), 0).findViewById(R.id.agree)).performClick();
        idle(Duration.ofMillis(300));
        assertEquals(chat.getString(R.string.please_set_wechat_account_in_basic_info), ShadowToast.getTextOfLatestToast());
        assertEquals(JBasicInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void greetingsAddedEditedAndDeleted() throws Exception {
        // This test needs no recruiter or chat, only a logged-in seeker and that seeker's token.
        String token = seeker("15133000006", "吴六");
        savePhrases(token, List.of(Map.of("content", "您好", "orderNum", 2), Map.of("content", "期待您的回复", "orderNum", 1)));
        JGreetingsActivity screen = Robolectric.buildActivity(JGreetingsActivity.class).setup().get();
        idle(Duration.ofMillis(500));
        RecyclerView rows = screen.findViewById(R.id.greetingsRv);
        ((EditText) row(rows, 0).findViewById(R.id.content)).setText("您好，我是吴六");
        // Rows 0 and 1 are the two phrases and row 2 is the add row. Tapping it inserts an empty
        // editable phrase at index 2.
        onScreen(row(rows, 2).findViewById(R.id.addGreeting)).performClick();
        idle(Duration.ofMillis(300));
        ((EditText) row(rows, 2).findViewById(R.id.content)).setText("可以视频面试吗？");
        onScreen(screen.findViewById(R.id.save)).performClick();
        idle(Duration.ofMillis(600));
        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // A successful save toasts and closes the screen, and the server list keeps the on-screen
        // order, with the new phrase last.
        assertTrue(screen.isFinishing());
        assertEquals(List.of("您好，我是吴六", "期待您的回复", "可以视频面试吗？"), phrases(token));

        screen = Robolectric.buildActivity(JGreetingsActivity.class).setup().get();
        idle(Duration.ofMillis(500));
        // Deleting row 1 asks for confirmation in a dialog, and the phrase is removed only after
        // confirm is tapped.
        onScreen(row(screen.findViewById(R.id.greetingsRv), 1).findViewById(R.id.delete)).performClick();
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        idle(Duration.ofMillis(600));
        assertEquals(screen.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("您好，我是吴六", "可以视频面试吗？"), phrases(token));
    }

    @Test
    public void blankOrForbiddenGreetingIsRefused() throws Exception {
        String token = seeker("15133000007", "郑七");
        JGreetingsActivity screen = Robolectric.buildActivity(JGreetingsActivity.class).setup().get();
        idle(Duration.ofMillis(500));
        RecyclerView rows = screen.findViewById(R.id.greetingsRv);
        // With no phrases, row 0 is the add row. After the tap, row 0 is an empty phrase.
        onScreen(row(rows, 0).findViewById(R.id.addGreeting)).performClick();
        idle(Duration.ofMillis(300));
        // Saving with an empty phrase is refused with a toast, and nothing reaches the server.
        onScreen(screen.findViewById(R.id.save)).performClick();
        assertEquals(screen.getString(R.string.please_enter_greeting_content), ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 0).findViewById(R.id.content)).setText("兼职赌博推广");
        // Waits, as in the chat test, so this second tap on save is not taken as a double tap.
        Thread.sleep(500);
        onScreen(screen.findViewById(R.id.save)).performClick();
        idle(Duration.ofMillis(600));
        // The server refuses a phrase with a forbidden word; the app shows the violation toast and
        // the phrase list stays empty.
        assertEquals(screen.getString(R.string.greetings_exist_violation_word), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), phrases(token));
    }

    @Test
    public void greetingsAddedAndReorderedInTheChat() throws Exception {
        Chat c = chat("0108", "冯八");
        savePhrases(c.seekerToken, List.of(Map.of("content", "您好", "orderNum", 1)));
        say(c, "你好");
        JChatActivity chat = openChat(c);
        onScreen(chat.findViewById(R.id.greetings)).performClick();
        idle(Duration.ofMillis(600));
        // The add button in the chat's greetings panel opens a dialog; confirm saves the typed
        // phrase.
        onScreen(chat.findViewById(R.id.addGreeting)).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("我下周可以到岗");
        onScreen(ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).performClick();
        idle(Duration.ofMillis(600));
        // A phrase added from the chat goes in front of the existing ones.
        assertEquals(List.of("我下周可以到岗", "您好"), phrases(c.seekerToken));

        RecyclerView greetings = chat.findViewById(R.id.greetingsRv);
        assertEquals(2, greetings.getAdapter().getItemCount());
        // The drag is driven through the adapter's draggable module, which avoids simulating touch
        // events.
        BaseDraggableModule drag = ((BaseQuickAdapter<?, ?>) greetings.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder first = greetings.getChildViewHolder(row(greetings, 0));
        RecyclerView.ViewHolder second = greetings.getChildViewHolder(row(greetings, 1));
        drag.onItemDragStart(first);
        drag.onItemDragMoving(first, second);
        // Moving row 0 onto row 1 and ending the drag saves the new order, so the two phrases swap
        // on the server.
        drag.onItemDragEnd(first);
        idle(Duration.ofMillis(600));
        assertEquals(List.of("您好", "我下周可以到岗"), phrases(c.seekerToken));
    }

    // ---- helpers ----

    /** A small picture as a camera or the album would store it. */
    private static byte[] jpeg() {
        // An 8 by 8 RGB image is all black, since a new BufferedImage holds zero pixels. It is
        // encoded with ImageIO as JPEG.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            // Wrapped so the method can feed the static field JPEG without a checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aChatReopenedForAnotherRecruiterThenLeftAsTheOnlyScreen() throws Exception {
        // The first recruiter never writes. That recruiter's account, name and job are used only
        // for the intent below.
        Chat first = chat("0110", "郑甲");
        Chat c = chat("0111", "郑乙");
        say(c, "您好");
        JChatActivity chat = openChat(c);
        // Delivering a new intent to the open chat makes it switch to the first recruiter; the
        // title's name view shows that recruiter afterwards.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(chat, new Intent(RuntimeEnvironment.getApplication(), JChatActivity.class)
                .putExtra(JChatActivity.EXTRA_USERNAME, first.hrAccount).putExtra(JChatActivity.EXTRA_NICKNAME, first.hrName)
                .putExtra(JChatActivity.EXTRA_USER_JOB_ID, c.wantId).putExtra(JChatActivity.EXTRA_COMPANY_JOB_ID, first.jobId));
        idle(Duration.ofSeconds(1));
        assertEquals(first.hrName, text(chat.getWindow().getDecorView(), R.id.name));

        // Opened from a notice as the app's only screen: back closes the panel, then goes to the main screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task with a single activity makes the chat count as the app's only screen.
        task.numActivities = 1;
        shadowOf((ActivityManager) chat.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        onScreen(chat.findViewById(R.id.moreExpand)).performClick();
        // Clears the starts made while the chat opened, so the null check below sees only what the
        // first back press started.
        shadowOf(chat).clearNextStartedActivities();
        chat.onBackPressed();
        // The first back press only closes the expanded panel and starts nothing.
        assertNull(shadowOf(chat).getNextStartedActivity());
        chat.onBackPressed();
        assertEquals(JMainActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The second back press starts the main screen and finishes the chat.
        assertTrue(chat.isFinishing());
    }

    /** A recruiter with a published job, and a seeker with a job want, logged in on the app and the chat. */
    private static final class Chat {
        /**
         * Tokens are for server calls, accounts are chat-client user names, and hrName, jobName
         * and companyName also fill the message attributes in send().
         */
        String hrToken, seekerToken, hrName, companyName, jobName, phone, seekerName, hrAccount, seekerAccount;
        int hrId, companyId, jobId, wantId;
    }

    /**
     * For n = "0101" the recruiter logs in with "15131000101" and the seeker with "15132000101".
     * The order matters: the recruiter's ids are read from UserUtils right after the recruiter
     * logs in, and the seeker account after the seeker does.
     */
    private static Chat chat(String n, String seekerName) throws Exception {
        Chat c = new Chat();
        c.hrName = "王经理" + n;
        c.companyName = "第13聊天科技有限公司" + n;
        c.jobName = "Java开发工程师" + n;
        c.hrToken = recruiter("1513100" + n, c.hrName, c.companyName);
        c.hrId = UserUtils.getInstance().getUserId();
        c.companyId = UserUtils.getInstance().getCompanyId();
        call("company/job/save", c.hrToken, Map.of("jobName", c.jobName, "jobType", 2, "status", 1, "salaryLow", 8000,
                "salaryHigh", 12000, "jobSize", 3, "jobDescription", "负责后端开发"));
        // The job is looked up again through the list of status 1 jobs, because its id is read
        // from there and not from the save call.
        c.jobId = call("company/job/list?status=1", c.hrToken, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        c.phone = "1513200" + n;
        c.seekerName = seekerName;
        c.seekerToken = seeker(c.phone, seekerName);
        c.wantId = call("user/job/saveJob", c.seekerToken, Map.of("jobName", "Java开发", "salaryLow", 8000, "salaryHigh", 15000))
                .getAsJsonObject().get("id").getAsInt();
        // Chat accounts are built from the user ids: "free_company_" for the recruiter and
        // "free_user_" for the seeker.
        c.hrAccount = "free_company_" + c.hrId;
        // UserUtils holds the seeker at this point, so the id is the seeker's.
        c.seekerAccount = "free_user_" + UserUtils.getInstance().getUserId();
        return c;
    }

    /** The recruiter sends a text to the seeker with the attributes its chat sets. */
    private static void say(Chat c, String text) throws Exception {
        chatLogin(c.hrAccount);
        send(c, EMMessage.createTxtSendMessage(text, c.seekerAccount));
    }

    /** The recruiter sends a custom event (e.g. a request for the seeker's WeChat). */
    private static void ask(Chat c, String event) throws Exception {
        chatLogin(c.hrAccount);
        // A CUSTOM message carries only an event name. The seeker's chat shows it as a request
        // with agree and reject buttons.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.addBody(new EMCustomMessageBody(event));
        message.setTo(c.seekerAccount);
        send(c, message);
    }

    /**
     * Sets the attributes that the seeker's chat reads for names, avatars, the job and the
     * company, then sends. The 100 ms idle comes before logging back in as the seeker, which
     * leaves the client in the state that main() and openChat() expect.
     */
    private static void send(Chat c, EMMessage message) throws Exception {
        message.setAttribute("chat_attribute_avatar_to", "avatar.png");
        message.setAttribute("chat_attribute_nickname_to", c.seekerName);
        message.setAttribute("chat_attribute_gender_to", 1);
        message.setAttribute("chat_attribute_avatar_from", "hr.png");
        message.setAttribute("chat_attribute_nickname_from", c.hrName);
        message.setAttribute("chat_attribute_gender_from", 1);
        message.setAttribute("chat_attribute_job_intention_id", c.wantId);
        message.setAttribute("chat_attribute_position_id", c.jobId);
        message.setAttribute("chat_attribute_position_name", c.jobName);
        message.setAttribute("chat_attribute_company_id", c.companyId);
        message.setAttribute("chat_attribute_company_name", c.companyName);
        EMClient.getInstance().chatManager().sendMessage(message);
        idle(Duration.ofMillis(100));
        chatLogin(c.seekerAccount);
    }

    /** The seeker's main screen, reached from the launcher. */
    private static FragmentActivity main() throws Exception {
        // The welcome screen is set up and then idled for 3 seconds; it must then have started the
        // seeker's main screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(JMainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from that same intent, so it gets any extras the welcome screen
        // set.
        FragmentActivity main = Robolectric.buildActivity(JMainActivity.class, next).setup().get();
        idle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * Taps the message entry, then returns the root view of the JMessageFragment among the main
     * screen's fragments; it fails the test if that fragment is absent.
     */
    private static View messagesTab(FragmentActivity main) throws Exception {
        onScreen(main.findViewById(R.id.message_view)).performClick();
        idle(Duration.ofSeconds(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof JMessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** The chat with the recruiter, opened from the message tab's conversation row. */
    private static JChatActivity openChat(Chat c) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera, audio and storage permissions first, so the chat's camera and album
        // entries work.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = main();
        // Row 1 is the first conversation, because row 0 is the notice row. Its tap must start
        // JChatActivity for this recruiter's account.
        onScreen(row(messagesTab(main).findViewById(R.id.conversationRv), 1)).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(c.hrAccount, intent.getStringExtra(JChatActivity.EXTRA_USERNAME));
        JChatActivity chat = Robolectric.buildActivity(JChatActivity.class, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return chat;
    }

    /** The seeker's greeting phrases as user/phrase/save takes them (a JSON array). */
    private static void savePhrases(String token, List<? extends Map<String, ?>> phrases) throws Exception {
        // Sent as a raw OkHttp post because the body is a JSON array. The response's code field
        // must equal 10200.
        Request request = new Request.Builder().url(server.getUrl() + "user/phrase/save").header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(phrases))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(10200, JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt());
        }
    }

    /**
     * Returns only the content of each phrase, in the order the server lists them.
     */
    private static List<String> phrases(String token) throws Exception {
        List<String> list = new ArrayList<>();
        for (JsonElement p : call("user/phrase/list", token, null).getAsJsonArray()) {
            list.add(p.getAsJsonObject().get("content").getAsString());
        }
        return list;
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The popup of that class the app laid over the activity's window. */
    static <T extends View> T popup(Activity activity, Class<T> type) throws InterruptedException {
        // Waits 300 ms so the popup is attached, then searches the whole window and fails the test
        // if no view of that class is found.
        idle(Duration.ofMillis(300));
        T found = find(activity.getWindow().getDecorView(), type);
        assertNotNull(type.getSimpleName() + " shown", found);
        return found;
    }

    /**
     * A depth-first search that visits children from last to first. Views added later, such as
     * popups laid over the content, are therefore found before earlier ones.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int k = ((ViewGroup) view).getChildCount() - 1; k >= 0; k--) {
                T found = find(((ViewGroup) view).getChildAt(k), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
