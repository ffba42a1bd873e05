/*
 * Shows the recruiter's message list: a fixed system-notice header row followed by chat
 * conversations from the Hyphenate client, filtered by the search keyword. Loading runs as a chain
 * through the presenter: the newest notice fills the header, its callback asks for the unread
 * notice count, and that callback queries conversations by the current keyword, which then replace
 * the adapter data. Pull-to-refresh, the keyboard search action and EventBus string events each
 * restart part of that chain. Long-pressing a row opens a popup to mark it read, mark it unread or
 * delete it, each posting a refresh event. Tapping a row checks permissions and the nickname
 * before opening the chat with details read from the last message's attributes.
 */
package com.fensavo.app.freemen.ui.recruiter.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.freemen.xpopup.XPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.SystemNotice;
import com.fensavo.app.freemen.databinding.CConversationItemViewBinding;
import com.fensavo.app.freemen.databinding.RMessageFragmentBinding;
import com.fensavo.app.freemen.ui.base.BaseFragment;
import com.fensavo.app.freemen.ui.common.adapter.ConversationAdapter;
import com.fensavo.app.freemen.ui.common.popup.ChatConversationOperatePopup;
import com.fensavo.app.freemen.ui.recruiter.activity.RChatActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RSystemMessageActivity;
import com.fensavo.app.freemen.ui.recruiter.activity.RUserinfoActivity;
import com.fensavo.app.freemen.ui.recruiter.fragment.iview.IRMessageView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RMessagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class RMessageFragment extends BaseFragment<RMessageFragmentBinding, RMessagePresenter> implements IRMessageView {

    /**
     * Request code passed to EasyPermissions when goChat asks for the chat permissions.
     */
    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * Camera, microphone and storage permissions; goChat opens a chat only when all four are
     * granted.
     */
    private final String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ConversationAdapter conversationAdapter;
    /**
     * Binding of the system-notice header row, which reuses the conversation item layout;
     * onGetNewestNoticeSuccess and onGetUnreadCountSuccess update its text and badge.
     */
    private CConversationItemViewBinding headerBinding;

    @Override
    protected void initView() {

        // Only the search action starts a query, but returning true consumes every editor action,
        // so other actions get no default handling.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                selectEMConversation();
            }
            return true;
        });

        binding.conversationRv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflated without attaching to the RecyclerView because the adapter adds the root itself
        // as a header view.
        headerBinding = CConversationItemViewBinding.inflate(getLayoutInflater(), binding.conversationRv, false);
        headerBinding.getRoot().setOnClickListener(v -> startActivity(RSystemMessageActivity.class));
        // Gender icon and time are hidden because this row stands for system notices rather than a
        // chat partner.
        headerBinding.gender.setVisibility(View.GONE);
        headerBinding.time.setVisibility(View.GONE);
        headerBinding.userAvatar.setImageResource(R.mipmap.ic_j_system_notice_avatar);
        headerBinding.userName.setText(R.string.system_notice);

        conversationAdapter = new ConversationAdapter();
        conversationAdapter.addHeaderView(headerBinding.getRoot());
        conversationAdapter.setOnItemClickListener((adapter, view, position) -> goChat(position));
        // The popup is anchored at the row's avatar, shifted 50dp right and 3dp up. The boolean
        // given to it is true only when the conversation has no unread messages and holds a
        // message from the other side, the one case where marking it unread can work.
        conversationAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // 删除和更新等操作
            new XPopup.Builder(mActivity)
                    .atView(view.findViewById(R.id.user_avatar))
                    .offsetX(DisplayUtils.dp2px(50))
                    .offsetY(-DisplayUtils.dp2px(3))
                    .hasShadowBg(false)
                    .asCustom(new ChatConversationOperatePopup(mActivity, conversationAdapter.getData().get(position).getUnreadMsgCount() <= 0 && conversationAdapter.getData().get(position).getLatestMessageFromOthers() != null, new ChatConversationOperatePopup.OnOperateClickListener() {
                        @Override
                        public void onMarkUnread() {
                            // Marking unread flips the other side's latest message back to unread
                            // and writes it into the conversation, so its unread count rises; the
                            // posted event then reloads the header and list.
                            EMMessage latestMessageFromOthers = conversationAdapter.getData().get(position).getLatestMessageFromOthers();
                            if (latestMessageFromOthers != null) {
                                latestMessageFromOthers.setUnread(true);
                                conversationAdapter.getData().get(position).updateMessage(latestMessageFromOthers);
                            }
                            EventBus.getDefault().post("event_name_refresh_unread_count");
                        }

                        @Override
                        public void onMarkRead() {
                            conversationAdapter.getData().get(position).markAllMessagesAsRead();
                            EventBus.getDefault().post("event_name_refresh_unread_count");
                        }

                        @Override
                        public void onDelete() {
                            // Deletes the conversation in the chat client, with true to drop its
                            // messages as well, then removes the row locally instead of querying
                            // the list again.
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
            // Clearing the keyword first means the chain that ends in selectEMConversation lists
            // every conversation, not just the last search result.
            binding.keyword.setText(null);
            mPresenter.selectNewestSystemNotice();
        });
    }

    @Override
    protected void initTitle() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    protected RMessagePresenter getPresenter() {
        return new RMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        // The subscriber is sticky, so registering here also delivers the last string event posted
        // before this fragment loaded.
        EventBus.getDefault().register(this);
        mPresenter.selectNewestSystemNotice();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner whenever the base class dismisses its loading state.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String eventName) {
        // A conversation refresh skips the notice fetch and starts from the unread count; an
        // unread-count refresh restarts the whole chain from the newest notice.
        switch (eventName) {
            case "event_name_refresh_conversation":
                mPresenter.selectUnreadSystemNoticeCount();
                break;

            case "event_name_refresh_unread_count":
                mPresenter.selectNewestSystemNotice();
                break;
        }
    }

    @Override
    public void onGetNewestNoticeSuccess(SystemNotice newestNotice) {
        // With no notice, the text is cleared so the no-notice hint becomes visible.
        if (newestNotice != null) {
            headerBinding.messageContent.setText(newestNotice.getContent());
        } else {
            headerBinding.messageContent.setText(null);
            headerBinding.messageContent.setHint(R.string.no_notice_date);
        }
        // Next step of the chain: the unread count, whose callback then loads conversations.
        mPresenter.selectUnreadSystemNoticeCount();
    }

    @Override
    public void onGetUnreadCountSuccess(int unreadCount) {
        // INVISIBLE keeps the badge's space in the row. The shown number is capped, so 150 unread
        // notices appear as 99.
        headerBinding.unreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        headerBinding.unreadCount.setText(String.valueOf(Math.min(unreadCount, 99)));

        selectEMConversation();
    }

    @Override
    public void onGetEMConversationSuccess(List<EMConversation> emConversationList) {
        // The list is replaced rather than merged; a null result leaves it empty.
        conversationAdapter.getData().clear();
        if (emConversationList != null) {
            conversationAdapter.addData(emConversationList);
        }
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * 按关键词获取会话
     */
    private void selectEMConversation() {
        // Passes the search box's current text, possibly empty, to the presenter as the filter.
        mPresenter.selectEMConversation(binding.keyword.getText().toString());
    }

    /**
     * 跳转聊天界面
     *
     * @param position 会话列表里的item位置
     */
    private void goChat(int position) {
        // 校验权限
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(mActivity, "为了您能正常使用聊天功能，请授权给我们", REQUEST_CODE_PERMISSION, perms);
            return;
        }

        // Chatting requires a nickname in UserUtils, which RMyFragment fills from the user info;
        // without it the user is sent to edit their profile.
        if (TextUtils.isEmpty(UserUtils.getInstance().getNickname())) {
            showToast(R.string.please_set_your_name);
            startActivity(RUserinfoActivity.class);
            return;
        }

        // A conversation with no last message opens nothing.
        EMMessage emMessage = conversationAdapter.getItem(position).getLastMessage();
        if (emMessage != null) {
            String nickname = null;
            // Partner details travel as attributes on each message: for a received message the
            // sender's "from" values describe the partner, for a sent one the "to" values do; any
            // other direction yields null.
            try {
                nickname = emMessage.direct() == EMMessage.Direct.RECEIVE ?
                        emMessage.getStringAttribute("chat_attribute_nickname_from") :
                        emMessage.direct() == EMMessage.Direct.SEND ?
                                emMessage.getStringAttribute("chat_attribute_nickname_to")
                                : null;
            } catch (HyphenateException e) {
                // A missing attribute throws HyphenateException; the value keeps its default (null
                // or 0) and the chat still opens.
                e.printStackTrace();
            }
            String avatar = null;
            try {
                avatar = emMessage.direct() == EMMessage.Direct.RECEIVE ?
                        emMessage.getStringAttribute("chat_attribute_avatar_from")
                        : emMessage.direct() == EMMessage.Direct.SEND ?
                        emMessage.getStringAttribute("chat_attribute_avatar_to")
                        : null;
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            int gender = 0;
            try {
                gender = emMessage.direct() == EMMessage.Direct.RECEIVE ?
                        emMessage.getIntAttribute("chat_attribute_gender_from")
                        : emMessage.direct() == EMMessage.Direct.SEND ?
                        emMessage.getIntAttribute("chat_attribute_gender_to")
                        : 0;
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            int jobIntentionId = 0;
            try {
                // Job intention and position fields are read the same way whatever the message
                // direction.
                jobIntentionId = emMessage.getIntAttribute("chat_attribute_job_intention_id");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            int positionId = 0;
            try {
                positionId = emMessage.getIntAttribute("chat_attribute_position_id");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            String position_name = null;
            try {
                position_name = emMessage.getStringAttribute("chat_attribute_position_name");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

            // Opens the chat for this conversation id with the gathered partner and position
            // details.
            RChatActivity.goIntent(mActivity, emMessage.conversationId(), nickname, avatar, gender, jobIntentionId, positionId, position_name, 5);
        }
    }
}
