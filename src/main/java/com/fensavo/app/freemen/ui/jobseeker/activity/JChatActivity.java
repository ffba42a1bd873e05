/*
 * Runs a one-to-one chat between the signed-in job seeker and one company user over the Hyphenate
 * chat SDK. getIntentData validates the extras and opens the local conversation, initView wires
 * the message list, greeting list, emoji grid, attachment menu and input bar, and loadData
 * registers listeners and asks JChatPresenter for user info, greetings and the job detail. The job
 * detail result either loads message history or sends a job card, depending on jobSwitch. Every
 * outgoing message goes through addCommonAttribute and then sendMessage, which appends to
 * messageList, the list MessageAdapter shows, and either sends it or only stores it locally. The
 * bottom panel is sized to the saved keyboard height so switching between keyboard and panel keeps
 * the input bar steady.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.JLoginInfo;
import com.fensavo.app.freemen.databinding.JChatActivityBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ChatImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.common.adapter.ChatGreetingAdapter;
import com.fensavo.app.freemen.ui.common.adapter.ChatMenuAdapter;
import com.fensavo.app.freemen.ui.common.adapter.EmojiAdapter;
import com.fensavo.app.freemen.ui.common.adapter.MessageAdapter;
import com.fensavo.app.freemen.ui.common.dialog.GreetingInputDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJChatView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JChatPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.FileUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;
import com.fensavo.app.freemen.widget.recyclerview.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as an SDK message listener; the listener is added in loadData
 * and removed in onDestroy.
 */
public class JChatActivity extends BaseActivity<JChatActivityBinding, JChatPresenter> implements IJChatView,
        EMMessageListener {

    public static final String EXTRA_COMPANY_JOB_NAME = "extra_company_job_name";// 职位名称

    /**
     * Keys read back by getIntentData; the username must be non-empty and made of the
     * "free_company_" prefix plus a number, and the user job id must be non-zero, or the screen
     * closes at once.
     */
    public static final String EXTRA_USERNAME = "extra_username";   // to username
    public static final String EXTRA_NICKNAME = "extra_nickname";   // to nickname
    public static final String EXTRA_AVATAR = "extra_avatar"; // to user avatar
    public static final String EXTRA_GENDER = "extra_gender";   // to user sex
    public static final String EXTRA_USER_JOB_ID = "extra_user_job_id"; // 求职者求职意向id
    public static final String EXTRA_COMPANY_JOB_ID = "extra_company_job_id";  // 公司职位ID
    public static final String EXTRA_COMPANY_ID = "extra_company_id"; // 公司ID
    public static final String EXTRA_COMPANY_NAME = "extra_company_name";   // 公司名称

    /**
     * Matched in onActivityResult to pick up the photo written to imageFile.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 2;

    /**
     * Any computed keyboard height below this counts as no keyboard, both when measuring and when
     * deciding whether a saved height is usable.
     */
    private final int keyBoardHeightThreshold = 200; // 键盘高度阈值
    private InputMethodManager inputMethodManager;
    private Handler handler;
    /**
     * Set just before the camera is launched and read back in onActivityResult; it is the only
     * link between the two.
     */
    private File imageFile;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with MessageAdapter, oldest message at index 0; every change here must
     * be followed by an adapter notify call, and index 0 is the paging anchor for older history.
     */
    private List<EMMessage> messageList;
    private MessageAdapter messageAdapter;
    private EMConversation conversation;
    private String toAvatar;
    private String toNickname;
    private int toGender;
    private int userJobId;
    private int companyJobId;
    private String jobName;
    private int companyId;
    private String companyName;
    private JLoginInfo userinfo;
    private ChatGreetingAdapter greetingAdapter;
    private int companyUserId;
    /**
     * Latest job detail from the presenter, null until onGetJobDetailSuccess; it is serialized
     * into each "tech_cmpy_position" card and gates the card check after the first history load.
     */
    private JJob job;
    /**
     * Decides what onGetJobDetailSuccess does: 0 loads message history, any other value sends a
     * job card and resets to 0. loadData and onNewIntent set 0, onJobDetailRefresh sets 1.
     */
    private int jobSwitch = 1;

    public static void goIntent(Context context, String username, String nickname, String avatar, int gender,
                                int userJobId, int companyJobId, String companyJobName, int companyId, String companyName) {
        Intent intent = new Intent(context, JChatActivity.class);
        intent.putExtra(EXTRA_USERNAME, username);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_AVATAR, avatar);
        intent.putExtra(EXTRA_GENDER, gender);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_ID, companyJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_NAME, companyJobName);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_COMPANY_NAME, companyName);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        toChatUsername = getIntent().getStringExtra(EXTRA_USERNAME);
        toNickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        toAvatar = getIntent().getStringExtra(EXTRA_AVATAR);
        toGender = getIntent().getIntExtra(EXTRA_GENDER, 0);
        userJobId = getIntent().getIntExtra(EXTRA_USER_JOB_ID, 0);
        companyJobId = getIntent().getIntExtra(EXTRA_COMPANY_JOB_ID, 0);
        jobName = getIntent().getStringExtra(EXTRA_COMPANY_JOB_NAME);
        companyId = getIntent().getIntExtra(EXTRA_COMPANY_ID, 0);
        companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
        if (TextUtils.isEmpty(toChatUsername) || userJobId == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        // Strips the prefix to get the company user id used in contact-way requests, e.g.
        // "free_company_42" gives 42; replace removes every occurrence, not just a leading one.
        companyUserId = Integer.parseInt(toChatUsername.replace("free_company_", ""));

        // The SDK must be logged in before a conversation can be fetched, so this check comes
        // first.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            showToast(R.string.chat_room_login_failed);
            finish();
            return false;
        }

        // 拿到Conversation对象
        conversation = EMClient.getInstance().chatManager().getConversation(
                toChatUsername, EMConversation.EMConversationType.Chat, true);

        // The lookup is asked to create the conversation when absent, so this guards only a null
        // result from the SDK.
        if (conversation == null) {
            showToast(R.string.get_conversation_failed);
            finish();
            return false;
        }

        // Unread counts are cleared before the refresh event is posted, so anything refreshing on
        // that event sees zero unread for this peer.
        conversation.markAllMessagesAsRead();
        EventBus.getDefault().post("event_name_refresh_conversation");

        return super.getIntentData();
    }

    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here, so every postDelayed task in this class runs on the UI thread.
        handler = new Handler();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 打招呼
        binding.greetingsRv.setLayoutManager(new LinearLayoutManager(this));
        greetingAdapter = new ChatGreetingAdapter();
        // Tapping a greeting sends its text straight away as a normal text message, with the same
        // attributes as typed text.
        greetingAdapter.setOnItemClickListener((adapter, view, position) ->
                sendTxtMessage(greetingAdapter.getData().get(position).getContent()));
        // Drag reorders the list in place; the drag listener saves the new order only when a drag
        // ends.
        greetingAdapter.getDraggableModule().setDragEnabled(true);
        greetingAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.greetingsRv.setAdapter(greetingAdapter);
        binding.greetingsRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // 底部菜单
        binding.chatMenuRv.setLayoutManager(new GridLayoutManager(this, 4));
        ChatMenuAdapter chatMenuAdapter = new ChatMenuAdapter();
        chatMenuAdapter.addData(getChatMenu());
        // Positions follow getChatMenu's order: 0 opens the album, 1 takes a photo; any other
        // position does nothing.
        chatMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0: // 图片
                    mPresenter.openAlbum();
                    break;
                case 1: // 拍照
                    // The file name joins the current user id with the current milliseconds, so
                    // two photos in a row get different names.
                    imageFile = new File(PathUtil.getInstance().getImagePath(),
                            EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                    // Creates the image folder if needed; requireNonNull throws if the file has no
                    // parent.
                    Objects.requireNonNull(imageFile.getParentFile()).mkdirs();
                    // With EXTRA_OUTPUT the camera writes the full photo to this file, so
                    // onActivityResult reads the file and ignores the returned intent.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, imageFile)), REQUEST_CODE_TAKE_IMAGE);
                    break;
            }
        });
        binding.chatMenuRv.setAdapter(chatMenuAdapter);
        binding.chatMenuRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(30)));

        // 聊天内容
        // 初始化recyclerview
        layoutManager = new LinearLayoutManager(this);
        binding.chatMessageRv.setLayoutManager(layoutManager);
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messageList);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {

            @Override
            public void onResendClick(int position, EMMessage message) {
                // A failed message is removed from its row and re-added at the end by sendMessage;
                // resetting the status to CREATE makes the row show progress again while it is
                // resent to the server.
                messageList.remove(position);
                messageAdapter.notifyDataSetChanged();
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message, true);
            }

            @Override
            public void onImageClick(int position, EMMessage message) {
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                // Uses the thumbnail URL when present and falls back to the local URI when it is
                // empty.
                if (!TextUtils.isEmpty(imageMessageBody.getThumbnailUrl())) {
                    ChatImagePreviewActivity.goIntent(JChatActivity.this, imageMessageBody.getThumbnailUrl());
                } else {
                    ChatImagePreviewActivity.goIntent(JChatActivity.this, imageMessageBody.getLocalUri());
                }
            }

            @Override
            public void onAddressClick(int position, EMMessage message) {
                EMLocationMessageBody locationMessageBody = (EMLocationMessageBody) message.getBody();
                try {
                    // The detail text is the attribute set by sendAddressMessage; if it is missing
                    // the SDK throws and the map screen is not opened.
                    MapActivity.goIntent(JChatActivity.this, locationMessageBody.getAddress(),
                            message.getStringAttribute("chat_attribute_address_detail"),
                            locationMessageBody.getLatitude(),
                            locationMessageBody.getLongitude());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAgreeWechatClick(int position, EMMessage message) {
                // The WeChat reply needs a loaded user info with a WeChat id; without user info
                // only a toast shows, while a loaded profile with an empty id also opens the basic
                // info screen to set one.
                if (userinfo == null || TextUtils.isEmpty(userinfo.getWxNumber())) {
                    showToast(R.string.please_set_wechat_account_in_basic_info);
                    if (userinfo != null) {
                        JBasicInfoActivity.goIntent(JChatActivity.this, userinfo);
                    }
                    return;
                }
                // The request card is removed from the list and the local conversation before the
                // server call; onAgreeContactWaySuccess then sends the agree event for type 1.
                messageList.remove(position);
                messageAdapter.notifyDataSetChanged();
                conversation.removeMessage(message.getMsgId());
                mPresenter.agreeContactWay(companyUserId, userJobId, 1, userinfo.getWxNumber());
            }

            @Override
            public void onRejectWechatClick(int position, EMMessage message) {
                // The card is dropped locally and the refusal is sent to the server as a custom
                // event.
                messageList.remove(position);
                messageAdapter.notifyDataSetChanged();
                conversation.removeMessage(message.getMsgId());
                sendCustomerMessage("tech_reject_get_wechat", true);
            }

            @Override
            public void onAgreeTelephoneClick(int position, EMMessage message) {
                // The phone reply only needs user info to be loaded; the phone number is passed on
                // as stored, with type 2.
                if (userinfo == null) {
                    return;
                }
                messageList.remove(position);
                messageAdapter.notifyDataSetChanged();
                conversation.removeMessage(message.getMsgId());
                mPresenter.agreeContactWay(companyUserId, userJobId, 2, userinfo.getPhone());
            }

            @Override
            public void onRejectTelephoneClick(int position, EMMessage message) {
                messageList.remove(position);
                messageAdapter.notifyDataSetChanged();
                conversation.removeMessage(message.getMsgId());
                sendCustomerMessage("tech_reject_get_phone", true);
            }

            @Override
            public void onJobDetailClick(int position, EMMessage message) {
                try {
                    // The job card carries the job as a JSON attribute, parsed back here only to
                    // read its id; a message without that attribute throws and nothing opens.
                    JJob job = new Gson().fromJson(message.getJSONObjectAttribute("chat_attribute_company_job_detail").toString(), new TypeToken<JJob>() {
                    }.getType());
                    JJobDetailActivity.goIntent(JChatActivity.this, 3, String.valueOf(job.getId()), String.valueOf(userJobId));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecallClick(int position, EMMessage message) {
                try {
                    // The SDK recall runs first; if it throws, the local list and conversation
                    // stay untouched and only a toast shows.
                    EMClient.getInstance().chatManager().recallMessage(message);
                    conversation.removeMessage(message.getMsgId());
                    // Removal is by object, not by the position argument, so a stale position
                    // cannot drop the wrong row.
                    messageList.remove(message);
                    // Every row is bound again: the rows' menus hold the position they were bound at.
                    messageAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post("event_name_refresh_conversation");
                    // The recall notice is stored locally only, through sendRecallMessage.
                    sendRecallMessage("你");
                } catch (HyphenateException e) {
                    showToast("撤回出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onJobSeekerResumeClick(int position, EMMessage message) {

            }
        });
        binding.chatMessageRv.setAdapter(messageAdapter);
        binding.chatMessageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(20))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());

        binding.chatMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (negative dy) closes the keyboard and the bottom panel so the
                // history gets the full height.
                if (dy < 0) {
                    if (isSoftKeyboardShow()) {
                        hideSoftKeyboard();
                    }

                    if (isBottomParentShow()) {
                        hiddenBottomParent();
                    }
                }
            }
        });

        binding.chatInput.setOnTouchListener((view, event) -> {
            // Tapping the input while the panel is open hides the panel with the content height
            // locked so the list does not jump; returning false lets the input still get focus and
            // place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP && isBottomParentShow()) {
                lockContentViewHeight();
                hiddenBottomParent();
                unlockContentViewHeight();
            }
            return false;
        });

        // Any layout change of the input bar, such as the keyboard or panel opening, scrolls to
        // the last message 200 ms later, after the new size has settled.
        binding.inputView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                handler.postDelayed(() -> {
                    if (messageList.size() > 0) {
                        layoutManager.scrollToPosition(messageList.size() - 1);
                    }
                }, 200));

        binding.chatInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, matching the trim done by the send button,
                // so the send button only shows when there is something to send.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.send.setVisibility(View.GONE);
                    binding.moreExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.send.setVisibility(View.VISIBLE);
                    binding.moreExpand.setVisibility(View.GONE);
                }
            }
        });

        binding.chatInput.setOnFocusChangeListener((view, focused) -> {
            // Gaining focus closes the panel the same way as a tap, since the keyboard is about to
            // take its place.
            if (focused) {
                lockContentViewHeight();
                hiddenBottomParent();
                unlockContentViewHeight();
            }
        });

        // emoji
        binding.emojiRv.setLayoutManager(new GridLayoutManager(this, 8));
        // The emoji strings are copied from a resource array; a tap appends the chosen string to
        // the end of the text, not at the cursor.
        List<String> emojis = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emoji)));
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojis);
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> binding.chatInput.append(emojis.get(position)));
        binding.emojiRv.setAdapter(emojiAdapter);

        // 绑定点击事件
        binding.back.setOnClickListener(onClick);
        binding.greetings.setOnClickListener(onClick);
        binding.chatEmoji.setOnClickListener(onClick);
        binding.moreExpand.setOnClickListener(onClick);
        binding.send.setOnClickListener(onClick);
        binding.greetingSet.setOnClickListener(onClick);
        binding.addGreeting.setOnClickListener(onClick);

        // Runs last because it may open the keyboard or size the panel, which needs the views set
        // up above.
        init();
    }

    @Override
    protected void initTitle() {
        binding.name.setText(toNickname);
        binding.companyName.setText(companyName);
    }

    @Override
    protected JChatPresenter getPresenter() {
        return new JChatPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntentData()) {
            initTitle();
            messageList.clear();
            messageAdapter.notifyDataSetChanged();
            jobSwitch = 0;
            mPresenter.selectJobDetail(companyJobId, userJobId);
        }
    }

    @Override
    protected void loadData() {
        // The EventBus subscriber is sticky, so registering delivers any last sticky event at
        // once; the job detail is requested last because its result starts the history load, which
        // needs job for the card check.
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        mPresenter.selectUserinfo();
        mPresenter.selectGreetings();
        jobSwitch = 0;
        mPresenter.selectJobDetail(companyJobId, userJobId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard, or else the panel, and consumes the press; only a press
        // with neither open leaves the screen.
        if (interceptBackPress()) {
            return;
        }
        // When this is the only activity in the task, the main screen is started first so leaving
        // the chat does not leave the app empty.
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, JMainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled; whether a photo is sent depends only on the file
        // existing, not on the result code.
        switch (requestCode) {
            case REQUEST_CODE_TAKE_IMAGE:// 拍照
                if (imageFile != null && imageFile.exists()) {
                    // Uri.parse on a plain absolute path gives a URI holding just that path, with
                    // no scheme.
                    sendImgMessage(Uri.parse(imageFile.getAbsolutePath()));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        this.toChatUsername = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 职位详情刷新
     *
     * @param companyJobId 公司职位ID
     * @param userJobId    求职者求职意向ID
     */
    protected void onJobDetailRefresh(int companyJobId, int userJobId) {
        // The new ids replace the screen's current job and are attached to every later outgoing
        // message; jobSwitch 1 makes the result send a fresh job card instead of reloading
        // history.
        this.companyJobId = companyJobId;
        this.userJobId = userJobId;
        jobSwitch = 1;
        mPresenter.selectJobDetail(this.companyJobId, this.userJobId);
    }

    private void init() {
        // The saved height comes from an earlier measurement; below the threshold (e.g. 0 when
        // never measured) the keyboard is opened after 200 ms and measured, otherwise the panel is
        // sized straight away.
        int keyboardHeight = UserUtils.getInstance().getKeyboardHeight();
        if (keyboardHeight < keyBoardHeightThreshold) {
            handler.postDelayed(() -> showSoftKeyboard(true), 200);
        } else {
            setBottomParentHeight();
        }
    }

    /**
     * 拦截返回事件
     *
     * @return true: 拦截
     * false: 不拦截
     */
    public boolean interceptBackPress() {
        // Closes only one layer per call, keyboard before panel, so a second back press is needed
        // to close both.
        if (isSoftKeyboardShow()) {
            hideSoftKeyboard();
            return true;
        }

        if (isBottomParentShow()) {
            hiddenBottomParent();
            return true;
        }

        return false;
    }

    /**
     * 软键盘是否显示
     *
     * @return true: 显示
     * false: 隐藏
     */
    private boolean isSoftKeyboardShow() {
        // Zero means the measured gap was below the threshold, so small insets are not taken as a
        // keyboard.
        return getSoftKeyboardHeight(false) != 0;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Any view in the window gives a usable token; the input bar is used here.
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * 获取软键盘高度
     *
     * @param saveHeight 是否保存软键盘高度
     * @return 软键盘高度
     */
    private int getSoftKeyboardHeight(boolean saveHeight) {
        // The keyboard height is the usable screen height minus the window's visible frame, e.g.
        // 2000 - 1200 = 800 counts as a keyboard, while 2000 - 1900 = 100 is below 200 and becomes
        // 0.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        int availableHeight = DisplayUtils.getAvailableScreenHeight(this);
        int keyboardHeight = availableHeight - visibleHeight;
        if (keyboardHeight < keyBoardHeightThreshold) {
            keyboardHeight = 0;
        }
        // Only a real, non-zero height is saved, and the panel is resized to match it at once.
        if (keyboardHeight > 0 && saveHeight) {
            UserUtils.getInstance().setKeyboardHeight(keyboardHeight);
            setBottomParentHeight();
        }
        return keyboardHeight;
    }

    /**
     * 设置bottomParent高度
     */
    private void setBottomParentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
        // The panel takes the saved keyboard height so replacing the keyboard with the panel
        // leaves the input bar where it was; the cast needs a LinearLayout parent.
        params.height = UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(params);
    }

    /**
     * bottomParent是否显示
     *
     * @return true: 显示
     * false: 隐藏
     */
    private boolean isBottomParentShow() {
        return binding.bottomParent.getVisibility() == View.VISIBLE;
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentViewHeight() {
        // Pins the list to its current pixel height and drops its weight, so the keyboard or panel
        // changing size does not squeeze it; the params object is changed in place and takes
        // effect at the next layout, which the visibility changes that follow bring on.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        params.height = binding.refreshLayout.getHeight();
        params.weight = 0.0f;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentViewHeight() {
        // Undoes the lock 100 ms later, after the panel or keyboard has settled, restoring height
        // 0 with weight 1 so the list fills the remaining space again; callers always pair it with
        // lockContentViewHeight around a panel change.
        handler.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            params.height = 0;
            params.weight = 1.0f;
            binding.refreshLayout.setLayoutParams(params);
        }, 100);
    }

    /**
     * 隐藏底部布局
     */
    private void hiddenBottomParent() {
        // Hides every panel section and resets all three toggle icons to their closed state, so
        // the next toggle starts from a known state.
        binding.bottomParent.setVisibility(View.GONE);
        binding.greetingView.setVisibility(View.GONE);
        binding.emojiRv.setVisibility(View.GONE);
        binding.chatMenuRv.setVisibility(View.GONE);
        binding.greetings.setImageResource(R.mipmap.ic_r_chat_greeting);
        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
        binding.moreExpand.setImageResource(R.mipmap.ic_chat_expand);
    }

    /**
     * 显示软键盘
     *
     * @param saveHeight 是否保存键盘高度
     */
    private void showSoftKeyboard(boolean saveHeight) {
        // The input must hold focus for showSoftInput to open the keyboard; measuring waits 200 ms
        // because the keyboard opens with an animation.
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (saveHeight) {
            handler.postDelayed(() -> getSoftKeyboardHeight(true), 200);
        }
    }

    /**
     * 拖拽监听
     */
    private final OnItemDragListener listener = new OnItemDragListener() {

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Highlights the dragged row by fading its background from white to light gray over
            // 300 ms, and back when the drag ends.
            ValueAnimator animator = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
            animator.addUpdateListener(animation ->
                    viewHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            animator.setDuration(300);
            animator.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            ValueAnimator animator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
            animator.addUpdateListener(animation ->
                    viewHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            animator.setDuration(300);
            animator.start();
            // Saves the whole greeting list in its new order once the drop finishes, not on each
            // move.
            mPresenter.saveGreetings(greetingAdapter.getData());
        }
    };

    /**
     * 添加菜单
     *
     * @return 菜单数据
     */
    private List<ChatMenu> getChatMenu() {
        // The order of this list is what the menu click switch in initView depends on: image
        // first, photo second.
        List<ChatMenu> chatMenus = new ArrayList<>();

        ChatMenu parse = new ChatMenu();
        parse.setImageResId(R.mipmap.ic_chat_menu_image);
        parse.setName(getString(R.string.image));
        chatMenus.add(parse);

        ChatMenu share = new ChatMenu();
        share.setImageResId(R.mipmap.ic_chat_menu_take_photo);
        share.setName(getString(R.string.photograph));
        chatMenus.add(share);
        return chatMenus;
    }

    /**
     * 是否是MIUI
     *
     * @return true: MIUI
     * false: 不是
     */
    private boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Work is posted to the UI thread because messageList and the adapter may only be touched
        // there.
        runOnUiThread(() -> {
            int oldSize = messageList.size();
            int addCount = 0;
            for (EMMessage message : messages) {
                // A message belongs to this chat when its sender, recipient or conversation id is
                // the peer; others in the batch are skipped and not counted.
                if (message.getFrom().equals(toChatUsername)
                        || message.getTo().equals(toChatUsername)
                        || message.conversationId().equals(toChatUsername)) {
                    addCount++;
                    messageList.add(message);
                    conversation.markMessageAsRead(message.getMsgId());
                } else {
                    continue;
                }
                // The job check runs for every matched message in the batch. If a message carries a
                // position id or job intention id different from this screen's, the screen
                // switches to that job. A message lacking either attribute throws and skips this
                // step only.
                try {
                    int companyJobId = message.getIntAttribute("chat_attribute_position_id");
                    int userJobId = message.getIntAttribute("chat_attribute_job_intention_id");
                    // onJobDetailRefresh updates this.companyJobId and this.userJobId, so later
                    // messages in the same batch are compared with the new ids, e.g. two messages
                    // for job 5 on a job-3 screen refresh once.
                    if (this.userJobId == userJobId && this.companyJobId == companyJobId) {
                        continue;
                    }
                    onJobDetailRefresh(companyJobId, userJobId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            // Only the matched messages are announced, as one range starting at the old size; a
            // batch with no match gives a count of 0.
            messageAdapter.notifyItemRangeInserted(oldSize, addCount);
            if (messageList.size() > 0) {
                layoutManager.scrollToPosition(messageList.size() - 1);
            }
        });
        // Posted on the calling thread right away, without waiting for the UI update above.
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    private void onRefresh() {
        // Pull-to-refresh loads the page before the oldest message shown.
        getMessage(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Only these two event names do anything; other strings, such as the conversation refresh
        // this screen posts, are ignored.
        switch (eventName) {
            case "event_name_refresh_userinfo":
                mPresenter.selectUserinfo();
                break;
            case "event_name_refresh_greeting":
                mPresenter.selectGreetings();
                break;
        }
    }

    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messages, EMMessage firstMessage, boolean refresh) {
        // A null firstMessage marks a fresh load, so the list is cleared; pages are always
        // prepended, older messages going before the current first one.
        if (firstMessage == null) {
            messageList.clear();
        }
        if (messages != null) {
            messageList.addAll(0, messages);
        }
        messageAdapter.notifyDataSetChanged();
        // On a fresh load with the job known, a job card is added locally, not sent, unless one is
        // already in the loaded history; e.g. 20 messages with no "tech_cmpy_position" card get
        // one appended.
        if (firstMessage == null && job != null) {
            if (messageList.size() == 0) {
                sendCustomerMessage("tech_cmpy_position", false);
            } else {
                int count = 0;
                for (int index = 0; index < messageList.size(); index++) {
                    if (messageList.get(index).getType() == EMMessage.Type.CUSTOM &&
                            messageList.get(index).getBody() instanceof EMCustomMessageBody) {
                        EMCustomMessageBody customMessageBody = (EMCustomMessageBody) messageList.get(index).getBody();
                        if (TextUtils.equals(customMessageBody.event(), "tech_cmpy_position")) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    sendCustomerMessage("tech_cmpy_position", false);
                }
            }
        }
        // A fresh load jumps to the newest message; a refresh scrolls to the last message of the
        // prepended page, e.g. 10 older messages put index 9 in view, so the reader stays near
        // where they were.
        if (!refresh && messageList.size() > 0) {
            layoutManager.scrollToPositionWithOffset(messageList.size() - 1, 0);
        } else if (messages != null) {
            if (messages.size() > 0) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
        }
    }

    @Override
    public void onGetGreetingsSuccess(List<Greeting> greetings) {
        // The list is replaced, not merged; a null result leaves it empty.
        greetingAdapter.getData().clear();
        if (greetings != null) {
            greetingAdapter.addData(greetings);
        }
        greetingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMediaSuccessCallback(String path) {
        // The album path is sent the same way as a camera photo.
        sendImgMessage(Uri.parse(path));
    }

    @Override
    public void onGetJobDetailSuccess(JJob job) {
        this.job = job;
        // A non-zero switch means the job changed mid-chat, so a local job card is added instead
        // of reloading history; otherwise the first page of history is requested now that job is
        // set.
        if (jobSwitch != 0) {
            sendCustomerMessage("tech_cmpy_position", false);
            jobSwitch = 0;
        } else {
            getMessage(false);
        }
    }

    @Override
    public void onGetUserinfoSuccess(JLoginInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public void onAgreeContactWaySuccess(int type) {
        // The type matches the value passed to agreeContactWay: 1 for WeChat, 2 for phone; any
        // other type sends nothing.
        if (type == 1) {
            sendCustomerMessage("tech_agree_get_wechat", true);
        } else if (type == 2) {
            sendCustomerMessage("tech_agree_get_phone", true);
        }
    }

    /**
     * 防止快速点击
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.back:// 返回
                    onBackPressed();
                    break;
                case R.id.greetings:// 打招呼
                    // Each of the three panel buttons follows the same rule: if its own section is
                    // hidden, open the panel with only that section, swap icons and close the
                    // keyboard; otherwise close the panel and bring the keyboard back.
                    if (binding.greetingView.getVisibility() != View.VISIBLE) {
                        lockContentViewHeight();

                        binding.bottomParent.setVisibility(View.VISIBLE);
                        binding.greetingView.setVisibility(View.VISIBLE);
                        binding.emojiRv.setVisibility(View.GONE);
                        binding.chatMenuRv.setVisibility(View.GONE);

                        binding.greetings.setImageResource(R.mipmap.ic_key_borad_greetings);
                        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                        binding.moreExpand.setImageResource(R.mipmap.ic_chat_expand);
                        unlockContentViewHeight();

                        if (isSoftKeyboardShow()) {
                            hideSoftKeyboard();
                        }
                    } else {
                        lockContentViewHeight();
                        hiddenBottomParent();
                        unlockContentViewHeight();
                        showSoftKeyboard(false);
                    }

                    // 滚动到底部
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);

                    break;
                case R.id.greetingSet:// 打招呼设置
                    startActivity(JGreetingsActivity.class);
                    break;
                case R.id.addGreeting:// 添加打招呼
                    // The presenter gets the current greetings together with the new words and
                    // decides what to do with them.
                    GreetingInputDialog.build(JChatActivity.this, words -> mPresenter.checkWords(greetingAdapter.getData(), words));
                    break;
                case R.id.chatEmoji:// emoji
                    if (binding.emojiRv.getVisibility() != View.VISIBLE) {
                        lockContentViewHeight();

                        binding.bottomParent.setVisibility(View.VISIBLE);
                        binding.greetingView.setVisibility(View.GONE);
                        binding.emojiRv.setVisibility(View.VISIBLE);
                        binding.chatMenuRv.setVisibility(View.GONE);

                        binding.greetings.setImageResource(R.mipmap.ic_r_chat_greeting);
                        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_keyboard);
                        binding.moreExpand.setImageResource(R.mipmap.ic_chat_expand);
                        unlockContentViewHeight();
                        if (isSoftKeyboardShow()) {
                            hideSoftKeyboard();
                        }
                    } else {
                        lockContentViewHeight();
                        hiddenBottomParent();
                        unlockContentViewHeight();
                        showSoftKeyboard(false);
                    }

                    // 滚动到底部
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);
                    break;
                case R.id.moreExpand:// 扩展
                    // Same toggle rule as the greeting button, for the attachment menu, with a
                    // rotated expand icon while open.
                    if (binding.chatMenuRv.getVisibility() != View.VISIBLE) {
                        lockContentViewHeight();

                        binding.bottomParent.setVisibility(View.VISIBLE);
                        binding.greetingView.setVisibility(View.GONE);
                        binding.emojiRv.setVisibility(View.GONE);
                        binding.chatMenuRv.setVisibility(View.VISIBLE);

                        binding.greetings.setImageResource(R.mipmap.ic_r_chat_greeting);
                        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
                        binding.moreExpand.setImageResource(R.mipmap.ic_chat_expand_rotate);
                        unlockContentViewHeight();
                        if (isSoftKeyboardShow()) {
                            hideSoftKeyboard();
                        }
                    } else {
                        lockContentViewHeight();
                        hiddenBottomParent();
                        unlockContentViewHeight();
                        showSoftKeyboard(false);
                    }

                    // 滚动到底部
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);
                    break;
                case R.id.send:// 发送
                    // The text is trimmed before sending; clearing the input afterwards makes the
                    // text watcher swap the send button back to the expand button.
                    sendTxtMessage(binding.chatInput.getText().toString().trim());
                    binding.chatInput.setText(null);
                    break;
            }
        }
    };

    /**
     * 获取聊天记录
     *
     * @param refresh 是否是下拉刷新
     */
    private void getMessage(boolean refresh) {
        // A null anchor asks for the latest page, and onGetMessageRecordSuccess treats a null
        // firstMessage as a fresh load that clears the list; otherwise the oldest shown message is
        // the anchor for the older page.
        mPresenter.getMessageRecord(toChatUsername, messageList.size() == 0 ? null : messageList.get(0), refresh);
    }

    /**
     * 发送文本消息
     *
     * @param content 聊天内容
     */
    private void sendTxtMessage(String content) {
        // Text messages always go to the server, carrying the shared attributes.
        addCommonAttribute(EMMessage.createTxtSendMessage(content, toChatUsername), true);
    }

    /**
     * 发送图片消息
     *
     * @param uri 本地图片路径
     */
    private void sendImgMessage(Uri uri) {
        addCommonAttribute(EMMessage.createImageSendMessage(uri, false, toChatUsername), true);
    }

    /**
     * 发送地址消息
     *
     * @param lat           纬度
     * @param lon           经度
     * @param address       标题
     * @param addressDetail 详细地址
     */
    public void sendAddressMessage(double lat, double lon, String address, String addressDetail) {
        // The detail address goes in an attribute because the location body holds only the title,
        // and onAddressClick reads it back.
        EMMessage message = EMMessage.createLocationSendMessage(lat, lon, address, toChatUsername);
        message.setAttribute("chat_attribute_address_detail", addressDetail);
        addCommonAttribute(message, true);
    }

    /**
     * 发送自定义消息
     *
     * @param event        事件名
     * @param sendToServer 是否发送到服务器
     */
    public void sendCustomerMessage(String event, boolean sendToServer) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.addBody(new EMCustomMessageBody(event));
        // Only the job card carries the job, as JSON of the current job field, which
        // onJobDetailClick parses back; other events send just their name.
        if (TextUtils.equals(event, "tech_cmpy_position")) {
            message.setAttribute("chat_attribute_company_job_detail", new Gson().toJson(job));
        }
        message.setTo(toChatUsername);
        addCommonAttribute(message, sendToServer);
    }

    /**
     * 发送撤回消息
     *
     * @param nickname 昵称
     */
    private void sendRecallMessage(String nickname) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(toChatUsername);
        message.setBody(new EMCustomMessageBody("event_chat_recall_message"));
        // The nickname attribute is added only when non-empty; the notice is stored locally and
        // never sent.
        if (!TextUtils.isEmpty(nickname)) {
            message.setAttribute("chat_attribute_recall_message_nickname", nickname);
        }
        addCommonAttribute(message, false);
    }

    /**
     * 为消息添加公共属性
     *
     * @param message      发送的消息
     * @param sendToServer 是否发送到服务器
     */
    private void addCommonAttribute(EMMessage message, boolean sendToServer) {
        // The peer's avatar and nickname are added only when known, while gender, both sides'
        // profile data, the job ids and the company fields are always set from the current fields,
        // so after a job switch new messages carry the new job.
        if (!TextUtils.isEmpty(toAvatar)) {
            message.setAttribute("chat_attribute_avatar_to", toAvatar);
        }
        if (!TextUtils.isEmpty(toNickname)) {
            message.setAttribute("chat_attribute_nickname_to", toNickname);
        }
        message.setAttribute("chat_attribute_gender_to", toGender);
        message.setAttribute("chat_attribute_avatar_from", UserUtils.getInstance().getAvatar());
        message.setAttribute("chat_attribute_nickname_from", UserUtils.getInstance().getNickname());
        message.setAttribute("chat_attribute_gender_from", UserUtils.getInstance().getGender());

        message.setAttribute("chat_attribute_job_intention_id", userJobId);
        message.setAttribute("chat_attribute_position_id", companyJobId);
        message.setAttribute("chat_attribute_position_name", jobName);

        message.setAttribute("chat_attribute_company_id", companyId);
        message.setAttribute("chat_attribute_company_name", companyName);

        sendMessage(message, sendToServer);
    }

    /**
     * 添加消息到sdk
     *
     * @param message      消息
     * @param sendToServer 是否发送到服务器
     */
    private void sendMessage(EMMessage message, boolean sendToServer) {
        if (message != null) {
            // The message shows at once as the last row, before any network result, so the row's
            // status icons reflect the send as it happens.
            messageList.add(message);
        }
        messageAdapter.notifyItemInserted(messageList.size() - 1);
        if (messageList.size() > 0) {
            layoutManager.scrollToPosition(messageList.size() - 1);
        }

        if (sendToServer) {
            // 在UI线程中刷新消息发送状态
            message.setMessageStatusCallback(new EMCallBack() {

                @Override
                public void onSuccess() {
                    runOnUiThread(() -> notifyDataSetChanged(message));
                }

                @Override
                public void onError(int code, String error) {
                    runOnUiThread(() -> notifyDataSetChanged(message));
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });

            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            // Messages not meant for the server are imported into the local store only, so they
            // still show in later history loads.
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            EMClient.getInstance().chatManager().importMessages(messages);
        }

        // Posted for both sent and local-only messages so conversation lists can refresh.
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    /**
     * 刷新消息的发送状态
     *
     * @param message 消息
     */
    private void notifyDataSetChanged(EMMessage message) {
        // Looks up the message in the list; a message no longer there, such as one recalled or
        // removed meanwhile, is ignored.
        int statusRemovePosition = messageList.indexOf(message);
        if (statusRemovePosition == -1) {
            return;
        } else {
            // Updates only a row that is on screen, changing its status views directly rather than
            // rebinding the adapter; rows off screen are left alone here.
            View view = layoutManager.findViewByPosition(statusRemovePosition);
            if (view != null) {
                ImageView sendFailIv = view.findViewById(R.id.send_fail);
                ProgressBar sendingProgress = view.findViewById(R.id.sending_status);
                if (sendFailIv != null && sendingProgress != null) {
                    // CREATE and INPROGRESS show the spinner, FAIL shows the failure icon, SUCCESS
                    // hides both.
                    switch (message.status()) {
                        case CREATE:
                        case INPROGRESS:
                            sendFailIv.setVisibility(View.GONE);
                            sendingProgress.setVisibility(View.VISIBLE);
                            break;
                        case FAIL:
                            sendFailIv.setVisibility(View.VISIBLE);
                            sendingProgress.setVisibility(View.GONE);
                            break;
                        case SUCCESS:
                            sendFailIv.setVisibility(View.GONE);
                            sendingProgress.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }
}
