/*
 * Shows the job seeker's message list: a fixed system-notice header row above the chat
 * conversations, with keyword search, pull-to-refresh and a long-press menu for each conversation.
 * A refresh runs as a chain of callbacks. The newest-notice callback asks for the unread notice
 * count, that callback queries conversations using the current keyword, and the conversation
 * callback replaces the adapter data. String events from EventBus restart this chain at the
 * newest-notice step or at the unread-count step. Tapping a conversation checks permissions and
 * the user's nickname, then opens the chat with peer and job details read from the conversation's
 * last message.
 */
package com.fensavo.app.freemen.ui.jobseeker.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.databinding.JMessageFragmentBinding;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.adapter.ConversationAdapter;
import com.fensavo.app.freemen.ui.common.popup.ChatConversationOperatePopup;
import com.fensavo.app.freemen.ui.jobseeker.activity.JBasicInfoActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JChatActivity;
import com.fensavo.app.freemen.ui.jobseeker.activity.JSystemNoticeActivity;
import com.fensavo.app.freemen.ui.jobseeker.fragment.iview.IJMessageView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JMessagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 求职者-消息Fragment
 */
public class JMessageFragment extends BaseFragment<JMessageFragmentBinding, JMessagePresenter> implements IJMessageView {
    /**
     * Holds the chat conversations, with the system-notice row attached as a header view that is
     * not part of its data list.
     */
    private ConversationAdapter conversationAdapter;
    /**
     * Badge in the header row; it is filled by onGetUnreadCountSuccess.
     */
    private TextView unreadTv;
    /**
     * Header text for the newest notice; onGetNewestNoticeSuccess fills it or falls back to a
     * hint.
     */
    private TextView lastNoticeTv;

    @Override
    protected void initView() {
        // Only the search action on the keyboard starts a query, but returning true consumes every
        // editor action.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectEMConversation();
            }
            return true;
        });
        binding.conversationRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is built from the same item layout as a conversation row, so it looks like
        // one; the fields a notice does not use are hidden below.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.c_conversation_item_view, binding.conversationRv, false);
        headerView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(JSystemNoticeActivity.class);
            }
        });

        ImageView avatarIv = headerView.findViewById(R.id.user_avatar);
        TextView systemNoticeTitleTv = headerView.findViewById(R.id.user_name);
        unreadTv = headerView.findViewById(R.id.unreadCount);
        lastNoticeTv = headerView.findViewById(R.id.message_content);
        headerView.findViewById(R.id.gender).setVisibility(View.GONE);
        headerView.findViewById(R.id.time).setVisibility(View.GONE);

        avatarIv.setImageResource(R.mipmap.ic_j_system_notice_avatar);
        systemNoticeTitleTv.setText(R.string.system_notice);

        conversationAdapter = new ConversationAdapter();
        conversationAdapter.addHeaderView(headerView);
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> goChat(position));
        // Opens an operation popup anchored at the row's avatar, shifted 50dp right and 3dp up.
        // The boolean passed to the popup is true only when the conversation has no unread
        // messages and has a latest message from the other side.
        conversationAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new XPopup.Builder(mActivity)
                    .atView(view.findViewById(R.id.user_avatar))
                    .offsetX(DisplayUtils.dp2px(50f))
                    .offsetY(-DisplayUtils.dp2px(3f))
                    .hasShadowBg(false)
                    .asCustom(new ChatConversationOperatePopup(mActivity, conversationAdapter.getData().get(position).getUnreadMsgCount() <= 0 && conversationAdapter.getData().get(position).getLatestMessageFromOthers() != null, new ChatConversationOperatePopup.OnOperateClickListener() {
                        @Override
                        public void onMarkUnread() {
                            // Only the latest incoming message is flagged unread, and
                            // updateMessage writes that change back to the conversation. If there
                            // is none, only the refresh event is posted.
                            EMMessage message = conversationAdapter.getData().get(position).getLatestMessageFromOthers();
                            if (message != null) {
                                message.setUnread(true);
                                conversationAdapter.getData().get(position).updateMessage(message);
                            }
                            // Posting this event reruns the whole refresh chain through onEvent,
                            // so both the badge and the list reload.
                            EventBus.getDefault().post("event_name_refresh_unread_count");
                        }

                        @Override
                        public void onMarkRead() {
                            conversationAdapter.getData().get(position).markAllMessagesAsRead();
                            EventBus.getDefault().post("event_name_refresh_unread_count");
                        }

                        @Override
                        public void onDelete() {
                            // The conversation id is read before removeAt, because the row is gone
                            // afterwards. The true flag also asks the chat client to delete the
                            // conversation's messages.
                            EMClient.getInstance().chatManager().deleteConversation(conversationAdapter.getItem(position).conversationId(), true);
                            conversationAdapter.removeAt(position);
                            EventBus.getDefault().post("event_name_refresh_unread_count");
                        }
                    }))
                    .show();
            return true;
        });

        binding.conversationRv.setAdapter(conversationAdapter);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Clearing the keyword first makes the conversation query at the end of the chain
            // return the list without a filter.
            binding.keyword.setText(null);
            mPresenter.selectNewestSystemNotice();
        });
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected JMessagePresenter getPresenter() {
        return new JMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering with EventBus here also delivers the last sticky String event right away,
        // which can start a second refresh alongside the one below.
        EventBus.getDefault().register(this);
        mPresenter.selectNewestSystemNotice();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner whenever the base class dismisses its loading state,
        // whether the request succeeded or failed.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "event_name_refresh_conversation":
                // Skips the newest-notice step and starts at the unread count, whose callback then
                // reloads the conversations.
                mPresenter.selectUnreadSystemNoticeCount();
                break;
            case "event_name_refresh_unread_count":
                mPresenter.selectNewestSystemNotice();
                break;
        }
    }

    @Override
    public void onGetNewestNoticeSuccess(SystemNotice notice) {
        // With no notice, the text is cleared so that the hint string shows in its place.
        if (notice != null) {
            lastNoticeTv.setText(notice.getContent());
        } else {
            lastNoticeTv.setText(null);
            lastNoticeTv.setHint(R.string.no_notice_date);
        }

        // Next link in the refresh chain: the unread count is requested only after the notice text
        // is set.
        mPresenter.selectUnreadSystemNoticeCount();
    }

    @Override
    public void onGetUnreadCountSuccess(int unreadCount) {
        // INVISIBLE keeps the badge's space in the row. Counts above 99 are capped, so 150 shows
        // "99", and a count of 0 hides the badge.
        unreadTv.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        unreadTv.setText(String.valueOf(Math.min(unreadCount, 99)));

        selectEMConversation();
    }

    @Override
    public void onGetEMConversationSuccess(List<EMConversation> conversationList) {
        // The old rows are cleared before the new ones are added, so a null result leaves an empty
        // list and not stale rows.
        conversationAdapter.getData().clear();

        if (conversationList != null) {
            conversationAdapter.addData(conversationList);
        }
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * Searches with whatever is currently in the search box; an empty box is passed through as an
     * empty keyword.
     */
    private void selectEMConversation() {
        String keyword = binding.keyword.getText().toString();
        mPresenter.selectEMConversation(keyword);
    }

    /**
     * All four permissions must be granted before a chat can open; if any is missing, the tap only
     * triggers the request.
     */
    private final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_CODE_PERMISSION = 11;

    private void goChat(int position) {
        // The request is made through the activity, so the result goes to the activity and this
        // tap is not retried; the user has to tap again.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(mActivity, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
            return;
        }

        // A chat needs a display name, so a user without one is sent to the basic-info screen
        // first.
        if (TextUtils.isEmpty(UserUtils.getInstance().getNickname())) {
            showToast(R.string.please_set_your_name);
            startActivity(JBasicInfoActivity.class);
            return;
        }

        String nickname = null;
        String avatar = null;
        int gender = 0;
        int jobIntentionId = 0;
        int positionId = 0;
        String positionName = null;
        int companyId = 0;
        String companyName = null;
        // The peer's details come from attributes on the last message. For a received message the
        // peer is the sender, read from the _from keys; for a sent message the peer is the
        // receiver, read from the _to keys.
        EMMessage message = conversationAdapter.getItem(position).getLastMessage();
        if (message != null) {
            // Each attribute is read in its own try block, so a missing key only leaves that value
            // at its default of null or 0, and the other values are still read.
            try {
                // Any other message direction leaves the nickname null; the avatar and gender
                // reads below follow the same rule.
                nickname = message.direct() == EMMessage.Direct.RECEIVE ? message.getStringAttribute("chat_attribute_nickname_from") :
                        (message.direct() == EMMessage.Direct.SEND ? message.getStringAttribute("chat_attribute_nickname_to") : null);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                avatar = message.direct() == EMMessage.Direct.RECEIVE ? message.getStringAttribute("chat_attribute_avatar_from") :
                        (message.direct() == EMMessage.Direct.SEND ? message.getStringAttribute("chat_attribute_avatar_to") : null);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                gender = message.direct() == EMMessage.Direct.RECEIVE ? message.getIntAttribute("chat_attribute_gender_from") :
                        (message.direct() == EMMessage.Direct.SEND ? message.getIntAttribute("chat_attribute_gender_to") : 0);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                jobIntentionId = message.getIntAttribute("chat_attribute_job_intention_id");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                positionId = message.getIntAttribute("chat_attribute_position_id");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                positionName = message.getStringAttribute("chat_attribute_position_name");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                companyId = message.getIntAttribute("chat_attribute_company_id");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            try {
                companyName = message.getStringAttribute("chat_attribute_company_name");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            // The chat opens only when a last message exists; for an empty conversation the tap
            // does nothing.
            JChatActivity.goIntent(mActivity, message.conversationId(), nickname, avatar, gender, jobIntentionId, positionId, positionName, companyId, companyName);
        }
    }
}
