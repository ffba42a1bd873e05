/*
 * Runs the recruiter's one-to-one chat screen with a single job seeker on the Hyphenate chat SDK,
 * with a RChatPresenter fetching greetings, the seeker's resume and contact details. getIntentData
 * parses the extras and opens the SDK conversation, or finishes the screen. loadData registers
 * this activity for SDK messages and EventBus events and asks for greetings and the resume. The
 * resume reply rebuilds the menu and loads history. Every outgoing message goes through
 * addCommonAttribute and then sendMessage, which appends it to messageList, the list shared with
 * MessageAdapter. The greeting, emoji and menu panels share one bottom container sized to the
 * measured keyboard height.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;
import com.fensavo.app.freemen.bean.Greeting;
import com.fensavo.app.freemen.bean.RContactWay;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.Constant;
import com.fensavo.app.freemen.databinding.RChatActivityBinding;
import com.fensavo.app.freemen.databinding.RChatContactWayDialogBinding;
import com.fensavo.app.freemen.databinding.RJobSeekerResumeShareDialogBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.activity.ChatImagePreviewActivity;
import com.fensavo.app.freemen.ui.common.activity.MapActivity;
import com.fensavo.app.freemen.ui.common.adapter.ChatGreetingAdapter;
import com.fensavo.app.freemen.ui.common.adapter.ChatMenuAdapter;
import com.fensavo.app.freemen.ui.common.adapter.EmojiAdapter;
import com.fensavo.app.freemen.ui.common.adapter.MessageAdapter;
import com.fensavo.app.freemen.ui.common.dialog.GreetingInputDialog;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareEducationExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareProjectExperienceAdapter;
import com.fensavo.app.freemen.ui.jobseeker.adapter.ShareWorkExperienceAdapter;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRChatView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RChatPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.FileUtils;
import com.fensavo.app.freemen.utils.ShareUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts both as the presenter's view, through the on...Success callbacks, and as the SDK's message
 * listener. Both paths change messageList and its adapter on the main thread.
 */
public class RChatActivity extends BaseActivity<RChatActivityBinding, RChatPresenter> implements IRChatView, EMMessageListener {

    /**
     * Intent keys written by goIntent and read back by getIntentData, including when an existing
     * instance gets a new intent in onNewIntent.
     */
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_NICKNAME = "extra_nickname";
    public static final String EXTRA_AVATAR = "extra_avatar";
    public static final String EXTRA_GENDER = "extra_gender";
    public static final String EXTRA_USER_JOB_ID = "extra_user_job_id";
    public static final String EXTRA_COMPANY_JOB_ID = "extra_company_job_id";
    public static final String EXTRA_COMPANY_JOB_NAME = "extra_company_job_name";
    public static final String EXTRA_ENTER_PAGE = "extra_enter_page";
    /**
     * Stays null until onGetJobSeekerDetailSuccess stores a non-null result. Sending the resume
     * card and opening the share dialog both check it first.
     */
    private RJobSeeker jobSeeker;
    /**
     * userId comes from the chat username, not from an extra. enterPage 1 hides the job name
     * header, and any other value shows it.
     */
    private int userId, toGender, userJobId, companyJobId, enterPage;
    private String toNickname, toAvatar, jobName;
    private LinearLayoutManager layoutManager;
    private MessageAdapter messageAdapter;
    /**
     * Oldest message first, and shared by reference with MessageAdapter, so an index here is the
     * adapter position. History pages are inserted at index 0, and new or received messages are
     * appended at the end.
     */
    private List<EMMessage> messageList;
    private InputMethodManager inputMethodManager;
    /**
     * In pixels. Both the measured gap in getSoftKeyboardHeight and the stored keyboard height in
     * init are compared against it. Below it, the keyboard counts as closed or not yet measured.
     */
    private final int keyBoardHeightThreshold = 200;
    private ChatGreetingAdapter greetingAdapter;
    /**
     * Created in initView on the main thread, so every delayed scroll, layout unlock and keyboard
     * measurement posted through it runs on the UI thread.
     */
    private Handler handler;
    private EMConversation conversation;
    /**
     * Request codes that onActivityResult switches on: the camera capture and the address picker.
     */
    private static final int REQUEST_CODE_TAKE_IMAGE = 2;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 3;
    /**
     * Set just before the camera starts and read back in onActivityResult, so it must survive
     * until the capture returns.
     */
    private File imageFile;
    private ChatMenuAdapter menuAdapter;
    private ApplicationDialog shareDialog;
    private ApplicationDialog contactWayDialog;

    /**
     * Packs every chat parameter into extras and starts the screen. getIntentData rejects an empty
     * username, a zero userJobId, or a username that gives userId 0.
     */
    public static void goIntent(Context context, String toChatUsername, String toNickname, String toAvatar, int toGender, int userJobId, int companyJobId, String jobName, int enterPage) {
        Intent intent = new Intent(context, RChatActivity.class);
        intent.putExtra(EXTRA_USERNAME, toChatUsername);
        intent.putExtra(EXTRA_NICKNAME, toNickname);
        intent.putExtra(EXTRA_AVATAR, toAvatar);
        intent.putExtra(EXTRA_GENDER, toGender);
        intent.putExtra(EXTRA_USER_JOB_ID, userJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_ID, companyJobId);
        intent.putExtra(EXTRA_COMPANY_JOB_NAME, jobName);
        intent.putExtra(EXTRA_ENTER_PAGE, enterPage);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        toChatUsername = getIntent().getStringExtra(EXTRA_USERNAME);
        toNickname = getIntent().getStringExtra(EXTRA_NICKNAME);
        toAvatar = getIntent().getStringExtra(EXTRA_AVATAR);
        toGender = getIntent().getIntExtra(EXTRA_GENDER, 0);
        // Strips the prefix and parses the rest, so "free_user_42" gives userId 42. An empty
        // username gives 0, and the check below then finishes the screen.
        userId = TextUtils.isEmpty(toChatUsername) ? 0 : Integer.parseInt(toChatUsername.replace("free_user_", ""));
        userJobId = getIntent().getIntExtra(EXTRA_USER_JOB_ID, 0);
        companyJobId = getIntent().getIntExtra(EXTRA_COMPANY_JOB_ID, 0);
        jobName = getIntent().getStringExtra(EXTRA_COMPANY_JOB_NAME);
        enterPage = getIntent().getIntExtra(EXTRA_ENTER_PAGE, 0);
        // Each failure path shows a toast, finishes, and returns false so that onNewIntent skips
        // its reload.
        if (TextUtils.isEmpty(toChatUsername) || userJobId == 0 || userId == 0) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        if (!EMClient.getInstance().isLoggedInBefore()) {
            showToast(R.string.chat_room_login_failed);
            finish();
            return false;
        }
        // The true flag asks the SDK to create the conversation if none exists yet; a null result
        // still finishes the screen.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        if (conversation == null) {
            showToast(R.string.get_conversation_failed);
            finish();
            return false;
        }
        // Marking everything read and then posting the refresh event lets a conversation list
        // subscribed to that string recount unread badges.
        conversation.markAllMessagesAsRead();
        EventBus.getDefault().post("event_name_refresh_conversation");
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.jobName.setText(jobName);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        handler = new Handler();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.greetingsRv.setLayoutManager(new LinearLayoutManager(this));
        greetingAdapter = new ChatGreetingAdapter();
        // Tapping a greeting sends its text at once as a normal text message; it never goes into
        // the input box.
        greetingAdapter.setOnItemClickListener((adapter, view, position) -> sendTxtMessage(greetingAdapter.getData().get(position).getContent()));
        // Greetings can be reordered by dragging. The drag listener saves the new order through
        // the presenter when a drag ends.
        greetingAdapter.getDraggableModule().setDragEnabled(true);
        greetingAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.greetingsRv.setAdapter(greetingAdapter);
        binding.greetingsRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());


        binding.chatMenuRv.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new ChatMenuAdapter();
        // The cases match the order getChatMenu builds: 0 album, 1 camera, 2 address, 3 interview
        // invite. The fourth item exists only when userJobId is non-zero, which getIntentData
        // already requires.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    mPresenter.openAlbum();
                    break;
                case 1:
                    // The name joins the current SDK user with the current milliseconds, so every
                    // capture gets a new file. The parent directories are created so the camera
                    // app can write to the URI that FileUtils.getUriForFile builds for it.
                    imageFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
                    Objects.requireNonNull(imageFile.getParentFile()).mkdirs();
                    startActivityForResult(
                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(this, imageFile)), REQUEST_CODE_TAKE_IMAGE);
                    break;
                case 2:
                    // Passes REQUEST_CODE_CHOOSE_ADDRESS, so the chosen place comes back through
                    // the REQUEST_CODE_CHOOSE_ADDRESS case in onActivityResult.
                    startActivity(RChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case 3:
                    RInterviewSingleActivity.goIntent(this, userId, userJobId);
                    break;
                default:
                    break;
            }
        });
        binding.chatMenuRv.setAdapter(menuAdapter);
        binding.chatMenuRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(30f)));

        layoutManager = new LinearLayoutManager(this);
        binding.chatMessageRv.setLayoutManager(layoutManager);
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(this, messageList);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onResendClick(int position, EMMessage message) {
                // Resending removes the message from its old row and resets its status to CREATE.
                // sendMessage then appends it again, so a resent message moves to the bottom and
                // goes through the SDK with a status callback.
                messageList.remove(position);
                messageAdapter.notifyItemRemoved(position);
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message, true);
            }

            @Override
            public void onImageClick(int position, EMMessage message) {
                // A message whose "chat_attribute_type" attribute is "url" carries the image
                // address as plain text. Any other message is read as an image body. The SDK's
                // getStringAttribute throws when the attribute is absent, which leaves isUrl
                // false.
                boolean isUrl = false;
                try {
                    if (message.getStringAttribute("chat_attribute_type") != null
                            && "url".equals(message.getStringAttribute("chat_attribute_type"))) {
                        isUrl = true;
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                if (isUrl) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                    if (!TextUtils.isEmpty(textMessageBody.getMessage())) {
                        ChatImagePreviewActivity.goIntent(RChatActivity.this, textMessageBody.getMessage());
                    }
                } else {
                    // Prefers the server thumbnail. A locally sent image with no thumbnail URL yet
                    // is previewed from its local URI.
                    EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                    if (!TextUtils.isEmpty(imageMessageBody.getThumbnailUrl())) {
                        ChatImagePreviewActivity.goIntent(RChatActivity.this, imageMessageBody.getThumbnailUrl());
                    } else {
                        ChatImagePreviewActivity.goIntent(RChatActivity.this, imageMessageBody.getLocalUri());
                    }
                }
            }

            @Override
            public void onAddressClick(int position, EMMessage message) {
                // The detail text comes from the attribute sendAddressMessage sets, and the name
                // and coordinates come from the location body.
                EMLocationMessageBody locationMessageBody = (EMLocationMessageBody) message.getBody();
                try {
                    MapActivity.goIntent(RChatActivity.this, locationMessageBody.getAddress(),
                            message.getStringAttribute("chat_attribute_address_detail"),
                            locationMessageBody.getLatitude(), locationMessageBody.getLongitude());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onJobDetailClick(int position, EMMessage message) {

            }

            @Override
            public void onJobSeekerResumeClick(int position, EMMessage message) {
                try {
                    // Opens the seeker's page with the intention id stored on that card message,
                    // not the current userJobId, so an older card opens the intention it was sent
                    // for.
                    RJobSeekerActivity.goIntent(RChatActivity.this, 5, message.getIntAttribute("chat_attribute_job_intention_id"), companyJobId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRecallClick(int position, EMMessage message) {
                try {
                    // The server recall comes first. If it throws, the catch shows a toast and the
                    // message stays both locally and in the list. On success it is removed from
                    // the stored conversation and the list, and a recall notice is saved locally.
                    EMClient.getInstance().chatManager().recallMessage(message);
                    conversation.removeMessage(message.getMsgId());
                    messageList.remove(message);
                    // Every row is bound again: the rows' menus hold the position they were bound at.
                    messageAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post("event_name_refresh_conversation");
                    sendRecallMessage("你");
                } catch (HyphenateException e) {
                    showToast("撤回出错！");
                    e.printStackTrace();
                }
            }

            @Override
            public void onAgreeWechatClick(int position, EMMessage message) {

            }

            @Override
            public void onRejectWechatClick(int position, EMMessage message) {

            }

            @Override
            public void onAgreeTelephoneClick(int position, EMMessage message) {

            }

            @Override
            public void onRejectTelephoneClick(int position, EMMessage message) {

            }
        });
        binding.chatMessageRv.setAdapter(messageAdapter);
        binding.chatMessageRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness(DisplayUtils.dp2px(20f))
                .lastLineVisible(true)
                .firstLineVisible(true)
                .create());
        // Any upward drag of the list (dy < 0) closes both the keyboard and the bottom panel,
        // giving the messages room.
        binding.chatMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
        // Pins the list height while the panel collapses so the keyboard can take its place
        // without a jump. Returning false lets the EditText still handle the touch itself: focus,
        // cursor and keyboard.
        binding.chatInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isBottomParentShow()) {
                    lockContentViewHeight();
                    hiddenBottomParent();
                    unlockContentViewHeight();
                }
            }
            return false;
        });
        // Fires whenever the input bar moves, for example when the keyboard or panel opens. After
        // 200 ms it jumps to the newest message so it stays visible above the bar.
        binding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> handler.postDelayed(() -> {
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
                // The text is trimmed first, so whitespace alone still shows the expand button
                // instead of Send. Clearing the box after sending returns it here and hides Send
                // again.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.send.setVisibility(View.GONE);
                    binding.moreExpand.setVisibility(View.VISIBLE);
                } else {
                    binding.send.setVisibility(View.VISIBLE);
                    binding.moreExpand.setVisibility(View.GONE);
                }
            }
        });
        // Gaining focus collapses any open panel, using the same lock, hide and unlock order as
        // the touch handler.
        binding.chatInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lockContentViewHeight();
                hiddenBottomParent();
                unlockContentViewHeight();
            }
        });

        binding.emojiRv.setLayoutManager(new GridLayoutManager(this, 8));
        // The emoji strings come from a resource array. A tap appends the chosen string at the end
        // of the input text, not at the cursor.
        List<String> emojis = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emoji)));
        EmojiAdapter adapter = new EmojiAdapter(emojis);
        adapter.setOnItemClickListener((adapter1, view, position) -> binding.chatInput.append(emojis.get(position)));
        binding.emojiRv.setAdapter(adapter);

        // Every control shares one OnNoFastClickListener, so its rapid-tap filtering applies to
        // all of them.
        binding.back.setOnClickListener(onClick);
        binding.greetings.setOnClickListener(onClick);
        binding.chatEmoji.setOnClickListener(onClick);
        binding.moreExpand.setOnClickListener(onClick);
        binding.send.setOnClickListener(onClick);
        binding.greetingSet.setOnClickListener(onClick);
        binding.addGreeting.setOnClickListener(onClick);
        binding.getWechat.setOnClickListener(onClick);
        binding.downloadRv.setOnClickListener(onClick);
        binding.getPhone.setOnClickListener(onClick);

        // Runs last, since measuring the keyboard needs chatInput, the handler and the input
        // manager already set up.
        init();
    }

    @Override
    protected void initTitle() {
        binding.name.setText(toNickname);
    }

    @Override
    protected RChatPresenter getPresenter() {
        return new RChatPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntentData reads the new extras. On success the old
        // messages are cleared and only the resume is fetched again. Its callback then reloads
        // history, and the empty list makes that a fresh first page.
        setIntent(intent);
        if (getIntentData()) {
            initTitle();
            messageList.clear();
            messageAdapter.notifyDataSetChanged();
            mPresenter.selectJobSeekerDetail(userJobId, companyJobId);
        }
    }

    @Override
    protected void loadData() {
        // The SDK listener added here is removed in onDestroy. The resume request starts the chain
        // that loads message history.
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(this);
        mPresenter.selectGreetings();
        mPresenter.selectJobSeekerDetail(userJobId, companyJobId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the keyboard or the bottom panel and only leaves the screen when
        // neither was open.
        if (interceptBackPress()) {
            return;
        }
        // When this is the task's only activity, RMainActivity is started before finishing, so
        // going back lands in the app instead of leaving it.
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, RMainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_IMAGE:
                // Success is judged by the captured file existing, not by resultCode. The absolute
                // path is parsed straight into a Uri for the SDK's image message.
                if (imageFile != null && imageFile.exists()) {
                    sendImgMessage(Uri.parse(imageFile.getAbsolutePath()));
                }
                break;
            case REQUEST_CODE_CHOOSE_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String city = data.getStringExtra("extra_city");
                    String name = data.getStringExtra("extra_title");
                    String address = data.getStringExtra("extra_address_detail");
                    String addressExt = data.getStringExtra("extra_address_ext");
                    double lat = data.getDoubleExtra("extra_address_lat", 0);
                    double lng = data.getDoubleExtra("extra_address_lng", 0);
                    // Needs a city, non-zero coordinates, and a name and address that are not
                    // blank. The extra text is joined to the address with no separator, so "Road
                    // 1" plus "Room 2" becomes "Road 1Room 2".
                    if (city != null && lat != 0 && lng != 0 && !StringUtils.isNoChars(name) && !StringUtils.isNoChars(address)) {
                        sendAddressMessage(lat, lng, name, address + (addressExt == null ? "" : addressExt));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the SDK would keep calling onMessageReceived on a destroyed activity and
        // its views.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        toChatUsername = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Once a height is stored, the panel takes it straight away and the keyboard is not opened on
     * entry.
     */
    private void init() {
        if (UserUtils.getInstance().getKeyboardHeight() < keyBoardHeightThreshold) {
            // No stored keyboard height yet: open the keyboard once to measure it
            handler.postDelayed(() -> showSoftKeyboard(true), 200);
        } else {
            setBottomParentHeight();
        }
    }

    /**
     * Returns true when the press was used to close the keyboard or the panel, which tells
     * onBackPressed not to leave.
     */
    public boolean interceptBackPress() {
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

    private boolean isSoftKeyboardShow() {
        // Passing false only measures; it never stores the height or resizes the panel.
        return getSoftKeyboardHeight(false) != 0;
    }

    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }

    /**
     * The keyboard height is the available screen height minus the visible window frame. With 2000
     * px available and a 1200 px frame the result is 800; a 150 px gap counts as closed and
     * returns 0. With show true, a result is stored and the bottom panel resized to match.
     */
    private int getSoftKeyboardHeight(boolean show) {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        int keyboardHeight = DisplayUtils.getAvailableScreenHeight(this) - visibleHeight;
        if (keyboardHeight < keyBoardHeightThreshold) {
            return 0;
        }
        if (keyboardHeight > 0 && show) {
            UserUtils.getInstance().setKeyboardHeight(keyboardHeight);
            setBottomParentHeight();
        }
        return keyboardHeight;
    }

    /**
     * Gives the greeting, emoji and menu panels the stored keyboard height, so swapping between
     * keyboard and panel keeps the input bar at the same level.
     */
    private void setBottomParentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bottomParent.getLayoutParams();
        params.height = UserUtils.getInstance().getKeyboardHeight();
        binding.bottomParent.setLayoutParams(params);
    }

    private boolean isBottomParentShow() {
        return binding.bottomParent.getVisibility() == View.VISIBLE;
    }

    /**
     * Fixes the message area at its current pixel height with weight 0, so opening or closing the
     * panel does not resize the list mid-change. unlockContentViewHeight restores the weighted
     * layout afterwards.
     */
    private void lockContentViewHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        params.height = binding.refreshLayout.getHeight();
        params.weight = 0;
    }

    private void unlockContentViewHeight() {
        // The 100 ms delay lets the panel or keyboard change settle before the list goes back to
        // height 0 and weight 1, filling the remaining space again.
        handler.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            params.height = 0;
            params.weight = 1f;
            binding.refreshLayout.setLayoutParams(params);
        }, 100);
    }

    /**
     * Hides every panel and resets all three toggle icons, so the next tap on any of them opens
     * its panel.
     */
    private void hiddenBottomParent() {
        binding.bottomParent.setVisibility(View.GONE);
        binding.greetingView.setVisibility(View.GONE);
        binding.emojiRv.setVisibility(View.GONE);
        binding.chatMenuRv.setVisibility(View.GONE);
        binding.greetings.setImageResource(R.mipmap.ic_r_chat_greeting);
        binding.chatEmoji.setImageResource(R.mipmap.ic_chat_emoji);
        binding.moreExpand.setImageResource(R.mipmap.ic_chat_expand);
    }

    /**
     * With measureHeight true, it reads the keyboard height 200 ms later, once the keyboard has
     * had time to appear, and stores it.
     */
    private void showSoftKeyboard(boolean measureHeight) {
        binding.chatInput.requestFocus();
        inputMethodManager.showSoftInput(binding.chatInput, 0);
        if (measureHeight) {
            handler.postDelayed(() -> getSoftKeyboardHeight(true), 200);
        }
    }

    private boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // Fades the dragged row from white to light grey over 300 ms, and onItemDragEnd
            // reverses it.
            ValueAnimator valueAnimator = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
            valueAnimator.addUpdateListener(animation -> viewHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            ValueAnimator valueAnimator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
            valueAnimator.addUpdateListener(animation -> viewHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            valueAnimator.setDuration(300);
            valueAnimator.start();
            // Saves the whole reordered greeting list once the drag ends, not while moving.
            mPresenter.saveGreetings(greetingAdapter.getData());
        }
    };

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.greetings:
                    // Opening: lock the list, show the panel with only greetings, swap icons, then
                    // hide the keyboard. Closing: collapse the panel and open the keyboard without
                    // measuring. In both cases the list scrolls to the newest message 100 ms
                    // later.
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
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);
                    break;
                case R.id.chatEmoji:
                    // Same toggle as greetings, but for the emoji grid; its icon changes to a
                    // keyboard while the grid is open.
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
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);
                    break;
                case R.id.moreExpand:
                    // Same toggle for the attachment menu; the expand icon is swapped for its
                    // rotated version while the menu is open.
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
                    handler.postDelayed(() -> {
                        if (messageList.size() > 0) {
                            binding.chatMessageRv.smoothScrollToPosition(messageList.size() - 1);
                        }
                    }, 100);
                    break;
                case R.id.greetingSet:
                    startActivity(RGreetingsActivity.class);
                    break;
                case R.id.addGreeting:
                    // The typed words are passed to the presenter along with the current
                    // greetings, which it checks against.
                    GreetingInputDialog.build(RChatActivity.this, words -> mPresenter.checkWords(greetingAdapter.getData(), words));
                    break;
                case R.id.getWechat:
                    // Type 1 means WeChat and 2 means phone; the contact dialog picks its title by
                    // the same codes.
                    checkContactWay(userJobId, 1);
                    break;
                case R.id.getPhone:
                    checkContactWay(userJobId, 2);
                    break;
                case R.id.send:
                    // Sends the trimmed text, then clears the box, which sends afterTextChanged
                    // back to showing the expand button.
                    sendTxtMessage(binding.chatInput.getText().toString().trim());
                    binding.chatInput.setText(null);
                    break;
                case R.id.downloadRv:
                    // The share dialog is built from the loaded resume, so it cannot open before
                    // onGetJobSeekerDetailSuccess.
                    if (jobSeeker != null) {
                        buildShareDialog();
                    } else {
                        showToast(R.string.get_userinfo_failed);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sticky, so a matching event posted while this screen was not registered is still delivered
     * when loadData registers it. Only the greeting refresh name is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String eventName) {
        if (TextUtils.equals(eventName, "event_name_refresh_greeting")) {
            mPresenter.selectGreetings();
        }
    }

    /**
     * Status per contact type: -1 not yet requested, 0 request sent and waiting, 1 granted. The
     * content fields cache a granted number so it is fetched only once.
     */
    private int isWxContactStatus = -1;
    private int isPhoneContactStatus = -1;
    private String wxContent = "", phoneContent = "";

    /**
     * First tap with -1: mark 0 and ask the server. If it has no content yet, a request message
     * goes to the seeker, and later taps with status 0 only toast. When the seeker agrees,
     * onMessageReceived sets 1 and fetches. From then on a tap shows the cached content.
     */
    private void checkContactWay(int userJobId, int contactWayType) {
        int status;
        if (contactWayType == 1) {
            status = isWxContactStatus;
        } else {
            status = isPhoneContactStatus;
        }
        switch (status) {
            case 0:
                showToast((contactWayType == 1 ? "微信号" : "手机号") + "申请已发送");
                break;
            case 1:
                if (contactWayType == 1) {
                    if (!wxContent.equals("")) {
                        buildShowContactWayDialog(contactWayType, wxContent);
                    } else {
                        isWxContactStatus = 0;
                        mPresenter.getContactWay(userJobId, 1);
                    }
                } else {
                    if (!phoneContent.equals("")) {
                        buildShowContactWayDialog(contactWayType, phoneContent);
                    } else {
                        isPhoneContactStatus = 0;
                        mPresenter.getContactWay(userJobId, 2);
                    }
                }
                break;
            default:
                if (contactWayType == 1) {
                    isWxContactStatus = 0;
                } else {
                    isPhoneContactStatus = 0;
                }
                mPresenter.getContactWay(userJobId, contactWayType);
                break;
        }
    }

    /**
     * The order here must match the positions handled by the menu click switch in initView.
     */
    private List<ChatMenu> getChatMenu() {
        List<ChatMenu> menus = new ArrayList<>();
        ChatMenu image = new ChatMenu();
        image.setImageResId(R.mipmap.ic_chat_menu_image);
        image.setName(getString(R.string.image));
        menus.add(image);

        ChatMenu photograph = new ChatMenu();
        photograph.setImageResId(R.mipmap.ic_chat_menu_take_photo);
        photograph.setName(getString(R.string.photograph));
        menus.add(photograph);

        ChatMenu address = new ChatMenu();
        address.setImageResId(R.mipmap.ic_chat_menu_address);
        address.setName(getString(R.string.address));
        menus.add(address);

        if (userJobId != 0) {
            ChatMenu interviewInvite = new ChatMenu();
            interviewInvite.setImageResId(R.mipmap.ic_chat_menu_invite);
            interviewInvite.setName(getString(R.string.interview_invite));
            menus.add(interviewInvite);
        }
        return menus;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The SDK can call this off the main thread, so list and adapter changes are posted to the
        // UI thread. Messages for other chats are skipped.
        runOnUiThread(() -> {
            int size = messageList.size();
            int length = 0;
            for (int i = 0, j = list.size(); i < j; i++) {
                // A message belongs here when its sender, its receiver or its conversation id is
                // this chat's username.
                if (list.get(i).getFrom().equals(toChatUsername) || list.get(i).getTo().equals(toChatUsername)
                        || list.get(i).conversationId().equals(toChatUsername)) {
                    length++;
                    messageList.add(list.get(i));
                    // A custom message of either agree event marks that contact type granted and
                    // fetches the content at once, which then opens the contact dialog.
                    if (list.get(i).getType() == EMMessage.Type.CUSTOM) {
                        String event = ((EMCustomMessageBody) list.get(i).getBody()).event();
                        switch (event) {
                            case "tech_agree_get_wechat":
                                isWxContactStatus = 1;
                                mPresenter.getContactWay(userJobId, 1);
                                break;
                            case "tech_agree_get_phone":
                                isPhoneContactStatus = 1;
                                mPresenter.getContactWay(userJobId, 2);
                                break;
                            default:
                                break;
                        }
                    }
                    conversation.markMessageAsRead(list.get(i).getMsgId());
                }
            }
            // Matched messages are appended in order. If the list had 10 and 2 of 3 new messages
            // match, rows 10 and 11 are inserted. A count of 0 inserts nothing.
            messageAdapter.notifyItemRangeInserted(size, length);
            if (messageList.size() > 0) {
                layoutManager.scrollToPosition(messageList.size() - 1);
            }
        });
        // Posted outside the UI block and for every batch, even one with no message for this chat.
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    /**
     * Pull-to-refresh asks for the page of messages older than the oldest one shown, passing true.
     */
    private void onRefresh() {
        getMessage(true);
    }

    @Override
    public void onGetMessageRecordSuccess(List<EMMessage> messages, EMMessage lastMessage, boolean init) {
        // A null anchor means the first page: the list is cleared and then filled with the result.
        // A non-null anchor prepends older messages above the current ones.
        if (lastMessage == null) {
            messageList.clear();
        }
        if (messages != null) {
            messageList.addAll(0, messages);
        }
        messageAdapter.notifyDataSetChanged();
        // On the first page with the resume loaded, a local resume card is added when the chat is
        // empty or the newest message carries a different intention id. A new intention therefore
        // always shows its own card.
        if (lastMessage == null && jobSeeker != null) {
            if (messageList.size() == 0) {
                sendCustomerMessage("cmpy_user_job", false);
            } else {
                EMMessage message = messageList.get(messages.size() - 1);
                try {
                    if (userJobId != message.getIntAttribute("chat_attribute_job_intention_id")) {
                        sendCustomerMessage("cmpy_user_job", false);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
        // The refresh path (init true) scrolls to the last of the prepended messages. If 20 older
        // ones were added above 20, it shows index 19, just above the old top. The first load goes
        // to the bottom instead.
        if (init || messageList.size() <= 0) {
            if (messages != null && messages.size() > 0) {
                layoutManager.scrollToPosition(messages.size() - 1);
            }
        } else {
            layoutManager.scrollToPositionWithOffset(messageList.size() - 1, 0);
        }
    }

    @Override
    public void onGetGreetingsSuccess(List<Greeting> greetings) {
        // Replaces the adapter's greetings with the loaded ones; a null list leaves the list
        // empty.
        greetingAdapter.getData().clear();
        if (greetings != null) {
            greetingAdapter.addData(greetings);
        }
        greetingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetJobSeekerDetailSuccess(RJobSeeker jobSeeker) {
        // Without a resume the chat cannot go on, so the screen finishes.
        if (jobSeeker == null) {
            showToast(R.string.get_userinfo_failed);
            finish();
            return;
        }
        this.jobSeeker = jobSeeker;
        if (enterPage == 1) {
            binding.jobName.setVisibility(View.GONE);
        } else {
            binding.jobName.setVisibility(View.VISIBLE);
        }
        // The menu is built only now, after userJobId is known to be valid, and then history is
        // loaded so the resume card check has jobSeeker set.
        menuAdapter.getData().clear();
        menuAdapter.addData(getChatMenu());
        menuAdapter.notifyDataSetChanged();
        getMessage(false);
    }

    @Override
    public void onGetContactWaySuccess(int type, RContactWay contactWay) {
        // No content yet means the seeker has not shared it. A custom request message is sent with
        // callApi true so it actually reaches them.
        if (contactWay == null || TextUtils.isEmpty(contactWay.getContent())) {
            if (type == 1) {
                sendCustomerMessage("cmpy_get_wechat", true);
            } else if (type == 2) {
                sendCustomerMessage("cmpy_get_phone", true);
            }
        } else {
            // The content is cached and the status set to granted, so the next tap in
            // checkContactWay shows it without a new request.
            if (type == 1) {
                isWxContactStatus = 1;
                wxContent = contactWay.getContent();
            } else {
                isPhoneContactStatus = 1;
                phoneContent = contactWay.getContent();
            }
            buildShowContactWayDialog(type, contactWay.getContent());
        }
    }

    @Override
    public void onGetMediaSuccessCallback(String path) {
        // Album results arrive as a path string and are sent the same way as a camera capture.
        sendImgMessage(Uri.parse(path));
    }

    private void getMessage(boolean init) {
        // The anchor is the oldest message in the list, or null when the list is empty, which asks
        // for the newest page.
        mPresenter.getMessageRecord(toChatUsername, messageList.size() == 0 ? null : messageList.get(0), init);
    }

    private void sendTxtMessage(String content) {
        // The boolean passed along is callApi, so text, image and address messages are always sent
        // through the SDK.
        addCommonAttribute(EMMessage.createTxtSendMessage(content, toChatUsername), true);
    }

    private void sendImgMessage(Uri uri) {
        // The false flag is the SDK's send-original-image option, so the image may be compressed
        // before upload.
        addCommonAttribute(EMMessage.createImageSendMessage(uri, false, toChatUsername), true);
    }

    public void sendAddressMessage(double latitude, double longitude, String locationAddress, String addressDetail) {
        EMMessage locationMsg = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername);
        // Stores the full street detail apart from the location body's name, so onAddressClick can
        // show both.
        locationMsg.setAttribute("chat_attribute_address_detail", addressDetail);
        addCommonAttribute(locationMsg, true);
    }

    public void sendCustomerMessage(String event, boolean callApi) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        message.addBody(body);
        // Only the resume card carries the whole RJobSeeker serialized to JSON by Gson. The
        // contact request events carry just the common attributes.
        if (TextUtils.equals(event, "cmpy_user_job")) {
            message.setAttribute("chat_attribute_job_seeker_resume", new Gson().toJson(jobSeeker));
        }
        message.setTo(toChatUsername);
        addCommonAttribute(message, callApi);
    }

    private void sendRecallMessage(String nickname) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        message.setTo(toChatUsername);
        EMCustomMessageBody body = new EMCustomMessageBody("event_chat_recall_message");
        // The recall notice is always saved with callApi false. It is only imported into the local
        // conversation, and its nickname attribute is set only when non-empty.
        message.setBody(body);
        if (!TextUtils.isEmpty(nickname)) {
            message.setAttribute("chat_attribute_recall_message_nickname", nickname);
        }
        addCommonAttribute(message, false);
    }

    /**
     * Attaches both sides' profile data and the job context to every outgoing message. The other
     * side's avatar and nickname, and ours, are set only when non-empty, while gender and job ids
     * are always set. onGetMessageRecordSuccess later reads the intention id set here.
     */
    private void addCommonAttribute(EMMessage message, boolean callApi) {
        if (!TextUtils.isEmpty(toAvatar)) {
            message.setAttribute("chat_attribute_avatar_to", toAvatar);
        }
        if (!TextUtils.isEmpty(toNickname)) {
            message.setAttribute("chat_attribute_nickname_to", toNickname);
        }
        message.setAttribute("chat_attribute_gender_to", toGender);
        if (!TextUtils.isEmpty(UserUtils.getInstance().getAvatar())) {
            message.setAttribute("chat_attribute_avatar_from", UserUtils.getInstance().getAvatar());
        }
        if (!TextUtils.isEmpty(UserUtils.getInstance().getNickname())) {
            message.setAttribute("chat_attribute_nickname_from", UserUtils.getInstance().getNickname());
        }
        message.setAttribute("chat_attribute_gender_from", UserUtils.getInstance().getGender());
        message.setAttribute("chat_attribute_job_intention_id", userJobId);
        message.setAttribute("chat_attribute_position_id", companyJobId);
        message.setAttribute("chat_attribute_position_name", jobName);
        message.setAttribute("chat_attribute_company_id", UserUtils.getInstance().getCompanyId());
        message.setAttribute("chat_attribute_company_name", UserUtils.getInstance().getCompanyName());
        sendMessage(message, callApi);
    }

    private void sendMessage(EMMessage message, boolean callApi) {
        if (message != null) {
            // The row appears and scrolls into view before the SDK send completes, so it shows its
            // in-progress state straight away.
            messageList.add(message);
        }
        messageAdapter.notifyItemInserted(messageList.size() - 1);
        if (messageList.size() > 0) {
            layoutManager.scrollToPosition(messageList.size() - 1);
        }
        if (callApi) {
            // Success and failure both just refresh the row's status views on the UI thread.
            // Progress updates are ignored.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> notifyDataSetChanged(message));
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(() -> notifyDataSetChanged(message));
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            // Saved locally only, not sent to the other side
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            EMClient.getInstance().chatManager().importMessages(messages);
        }
        // Posted after every send or import, so the conversation list sees the newest message.
        EventBus.getDefault().post("event_name_refresh_conversation");
    }

    private void notifyDataSetChanged(EMMessage message) {
        // Finds the message by identity in the list. It returns early when the message is gone or
        // its row is off-screen, so only views already on screen are changed.
        int position = messageList.indexOf(message);
        if (position == -1) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        ImageView ivFail = view.findViewById(R.id.send_fail);
        ProgressBar progressBar = view.findViewById(R.id.sending_status);
        if (ivFail == null || progressBar == null) {
            return;
        }
        // CREATE and INPROGRESS show the spinner, FAIL shows the resend icon, and SUCCESS hides
        // both.
        switch (message.status()) {
            case CREATE:
            case INPROGRESS:
                ivFail.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case FAIL:
                ivFail.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case SUCCESS:
                ivFail.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void buildShareDialog() {
        final RJobSeekerResumeShareDialogBinding binding = RJobSeekerResumeShareDialogBinding.inflate(getLayoutInflater());
        // The avatar is loaded from the resume server path followed by the seeker's avatar value,
        // with the launcher icon shown while it loads.
        Glide.with(this)
                .load("https://resume-server.example/user/file/view/" + jobSeeker.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.userAvatar);
        binding.jobWant.setText(getString(R.string.job_want_with_blank, jobSeeker.getJobName()));
        binding.name.setText(getString(R.string.full_name_with_blank, jobSeeker.getDisplayName()));
        // Sex 1 shows male; any other value shows female.
        String gender = jobSeeker.getSex() == 1 ? getString(R.string.male) : getString(R.string.female);
        binding.gender.setText(getString(R.string.gender_with_blank, gender));
        // Dashes in the birthday become dots; the rest of the string is kept as it is.
        binding.birthday.setText(getString(R.string.birthday_with_blank, jobSeeker.getBirthday().replace("-", ".")));
        binding.city.setText(getString(R.string.city_with_blank, jobSeeker.getCity()));
        binding.workLength.setText(getString(R.string.experience_with_blank, StringUtils.oneSitNumberFormat(jobSeeker.getExpYear()) + getString(R.string.year)));
        // Each resume section is shown only when its list is non-empty; a null or empty list hides
        // the whole block.
        if (jobSeeker.getEducationList() != null && jobSeeker.getEducationList().size() > 0) {
            binding.educationView.setVisibility(View.VISIBLE);
            binding.educationRv.setLayoutManager(new LinearLayoutManager(this));
            ShareEducationExperienceAdapter educationExperienceAdapter = new ShareEducationExperienceAdapter();
            educationExperienceAdapter.addData(jobSeeker.getEducationList());
            binding.educationRv.setAdapter(educationExperienceAdapter);
            binding.educationRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                    .thickness(DisplayUtils.dp2px(8))
                    .color(Color.TRANSPARENT)
                    .create());
        } else {
            binding.educationView.setVisibility(View.GONE);
        }
        if (jobSeeker.getUserWorkExpList() != null && jobSeeker.getUserWorkExpList().size() > 0) {
            binding.workExperienceView.setVisibility(View.VISIBLE);
            binding.workExperienceRv.setLayoutManager(new LinearLayoutManager(this));
            ShareWorkExperienceAdapter workExperienceAdapter = new ShareWorkExperienceAdapter();
            workExperienceAdapter.addData(jobSeeker.getUserWorkExpList());
            binding.workExperienceRv.setAdapter(workExperienceAdapter);
            binding.workExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                    .thickness(DisplayUtils.dp2px(8))
                    .color(Color.TRANSPARENT)
                    .create());
        } else {
            binding.workExperienceView.setVisibility(View.GONE);
        }
        if (jobSeeker.getProjectExpList() != null && jobSeeker.getProjectExpList().size() > 0) {
            binding.projectExperienceView.setVisibility(View.VISIBLE);
            binding.projectExperienceRv.setLayoutManager(new LinearLayoutManager(this));
            ShareProjectExperienceAdapter projectExperienceAdapter = new ShareProjectExperienceAdapter();
            projectExperienceAdapter.addData(jobSeeker.getProjectExpList());
            binding.projectExperienceRv.setAdapter(projectExperienceAdapter);
            binding.projectExperienceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                    .thickness(DisplayUtils.dp2px(8))
                    .color(Color.TRANSPARENT)
                    .create());
        } else {
            binding.projectExperienceView.setVisibility(View.GONE);
        }
        if (jobSeeker.getHonorCertList() != null && jobSeeker.getHonorCertList().size() > 0) {
            binding.skillHonorView.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            // Names are joined with the enumeration comma and none follows the last, so A, B and C
            // become "A、B、C".
            for (int i = 0; i < jobSeeker.getHonorCertList().size(); i++) {
                stringBuffer.append(jobSeeker.getHonorCertList().get(i).getName());
                if (i < jobSeeker.getHonorCertList().size() - 1) {
                    stringBuffer.append("、");
                }
            }
            binding.skillHonorNames.setText(stringBuffer);
        } else {
            binding.skillHonorView.setVisibility(View.GONE);
        }
        if (jobSeeker.getLanguageList() != null && jobSeeker.getLanguageList().size() > 0) {
            binding.languageHonorView.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < jobSeeker.getLanguageList().size(); i++) {
                stringBuffer.append(jobSeeker.getLanguageList().get(i).getLanguageType().getItemText());
                if (i < jobSeeker.getLanguageList().size() - 1) {
                    stringBuffer.append("、");
                }
            }
            binding.languageHonorNames.setText(stringBuffer);
        } else {
            binding.languageHonorView.setVisibility(View.GONE);
        }

        // The same "name · job" label is set in two places on the card.
        binding.nameAndJob.setText(jobSeeker.getDisplayName() + " · " + jobSeeker.getJobName());
        binding.nameAndJobExcel.setText(jobSeeker.getDisplayName() + " · " + jobSeeker.getJobName());

        binding.saveImage.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Each action closes the dialog first, then works on the resume view, which stays
                // inflated and can still be drawn.
                shareDialog.dismiss();
                saveImage(binding.resumeContent, jobSeeker);
            }
        });
        binding.savePdf.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                shareDialog.dismiss();
                FileUtils.savePdfByView(binding.resumeContent, jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName() + ".pdf", Constant.FILE_APPLICATION);
                showToast("保存成功");
            }
        });
        binding.share2Wechat.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                shareDialog.dismiss();
                binding.resumeContent.setDrawingCacheEnabled(true);
                binding.resumeContent.buildDrawingCache();
                // The view's drawing cache is handed over as the bitmap; unlike saveImage, this
                // path does not destroy the cache afterwards.
                ShareUtils.shareImage2Wechat(0, binding.resumeContent.getDrawingCache());
            }
        });
        binding.share2Qq.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                shareDialog.dismiss();
                // Passes the path that saveImage returns, which is null when storage permission
                // was missing and has just been requested.
                ShareUtils.shareImage2QQ(RChatActivity.this, saveImage(binding.resumeContent, jobSeeker));
            }
        });
        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                shareDialog.dismiss();
            }
        });
        // The dialog takes the screen size less 50 dp of width and 100 dp of height.
        shareDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.getDisplayMetrics(this).widthPixels - DisplayUtils.dp2px(50), DisplayUtils.getDisplayMetrics(this).heightPixels - DisplayUtils.dp2px(100))
                .show();
    }

    private void buildShowContactWayDialog(int contactType, String content) {
        // Closes a contact dialog that is still showing, so only one is on screen when the content
        // arrives again.
        if (contactWayDialog != null && contactWayDialog.isShowing()) {
            contactWayDialog.dismiss();
        }
        final RChatContactWayDialogBinding binding = RChatContactWayDialogBinding.inflate(getLayoutInflater());
        if (contactType == 1) {
            binding.title.setText(R.string.wechat_account);
        } else if (contactType == 2) {
            binding.title.setText(R.string.telephone_number);
        }
        binding.content.setText(content);
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Confirming copies the shown content to the clipboard and reports it with a
                // toast.
                contactWayDialog.dismiss();
                StringUtils.copy(RChatActivity.this, content);
                showToast(R.string.copy_success);
            }
        });
        contactWayDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(DisplayUtils.dp2px(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    private String saveImage(View view, RJobSeeker jobSeeker) {
        // Without both storage permissions it asks for them with request code 1 and returns null,
        // so the caller has nothing to share this time.
        if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.save_picture_need_external_storage_permission),
                    1,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The file is named after the seeker's display name and job. Destroying the cache
        // afterwards frees its bitmap.
        String path = FileUtils.saveBitmap2Sdcard(view.getDrawingCache(), jobSeeker.getDisplayName() + "_" + jobSeeker.getJobName(), Constant.FILE_APPLICATION);
        view.destroyDrawingCache();
        showToast("保存成功");
        // A media scan of the new JPEG lets gallery apps find it.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
        Log.e("$saveResumeImage ------ local path = ", path);
        return path;
    }
}
