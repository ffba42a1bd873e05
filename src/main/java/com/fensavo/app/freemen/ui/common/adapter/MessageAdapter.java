/*
 * Renders a chat conversation's message list in a RecyclerView, one row per EMMessage, and sends
 * user actions on those rows back to a single listener. getItemViewType maps each message's SDK
 * type, direction, text and custom event to one of 22 int view types. onCreateViewHolder inflates
 * a ChatRow subclass for that type, and onBindViewHolder switches on the same value to fill it.
 * All three must stay in step, because the bind step casts the holder to the class that
 * onCreateViewHolder chose. Long presses open an operation popup built by buildMessageOperatePopup
 * from getChatMenu, and its recall and copy entries call back into the listener or the clipboard.
 */
package com.fensavo.app.freemen.ui.common.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freemen.xpopup.XPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.ChatMenu;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRow;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowAddressReceive;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowAddressSend;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowCompanyJob;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowGetContactWay;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowImageReceive;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowImageSend;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowJobSeeker;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowSystemNotice;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowTxtReceive;
import com.fensavo.app.freemen.ui.common.adapter.chatrow.ChatRowTxtSend;
import com.fensavo.app.freemen.ui.common.popup.ChatMessageOperatePopup;
import com.fensavo.app.freemen.ui.recruiter.adapter.JobSeekerResumeAdapter;
import com.fensavo.app.freemen.ui.recruiter.adapter.SkillTagAdapter;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ListUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.ToastUtils;
import com.fensavo.app.freemen.utils.UserUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 操作交流，聊天界面的消息列表的Adapter
 *
 */
public class MessageAdapter extends RecyclerView.Adapter<ChatRow> {

    /**
     * Used as the Glide request scope, the source of string resources and the popup anchor
     * context, and for reading local image files through its content resolver.
     */
    private final Activity activity;

    /**
     * Created once from the activity in the constructor and reused by every onCreateViewHolder
     * call.
     */
    private final LayoutInflater inflater;

    /**
     * The caller's list, kept by reference and read here by position but never changed. The caller
     * must add or remove messages itself and notify the adapter, because getItemCount and every
     * bind read this list directly.
     */
    private final List<EMMessage> data;

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Each value must stay distinct. Several ids share the system-notice layout
     * but get different text when bound.
     */
    private final int MESSAGE_TYPE_RECEIVE_TXT = 1;
    private final int MESSAGE_TYPE_SEND_TXT = 2;
    private final int MESSAGE_TYPE_RECEIVE_IMAGE = 3;
    private final int MESSAGE_TYPE_SEND_IMAGE = 4;
    private final int MESSAGE_TYPE_RECEIVE_ADDRESS = 5;
    private final int MESSAGE_TYPE_SEND_ADDRESS = 6;
    private final int MESSAGE_TYPE_RECEIVE_COMPANY_GET_WECHAT = 7;
    private final int MESSAGE_TYPE_SEND_COMPANY_GET_WECHAT = 8;
    private final int MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_WECHAT = 9;
    private final int MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_WECHAT = 10;
    private final int MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_WECHAT = 11;
    private final int MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_WECHAT = 12;
    private final int MESSAGE_TYPE_RECEIVE_COMPANY_GET_TELEPHONE = 13;
    private final int MESSAGE_TYPE_SEND_COMPANY_GET_TELEPHONE = 14;
    private final int MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_TELEPHONE = 15;
    private final int MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_TELEPHONE = 16;
    private final int MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_TELEPHONE = 17;
    private final int MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_TELEPHONE = 18;
    private final int MESSAGE_TYPE_JOB_SEEKER_RESUME = 19;
    private final int MESSAGE_TYPE_COMPANY_JOB_DETAIL = 20;
    private final int MESSAGE_TYPE_CURRENT_JOB_NAME = 21;
    private final int MESSAGE_TYPE_SYSTEM_NOTICE = 22;

    /**
     * May be null or set later. Every click handler checks it at click time, so a row bound before
     * the listener was set still reaches it.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for row actions. Each one receives the adapter position and the message as they
     * were when the row was last bound.
     */
    public interface OnItemClickListener {
        void onImageClick(int position, EMMessage emMessage);
        void onResendClick(int position, EMMessage emMessage);
        void onAddressClick(int position, EMMessage emMessage);
        void onAgreeWechatClick(int position, EMMessage emMessage);
        void onRejectWechatClick(int position, EMMessage emMessage);
        void onAgreeTelephoneClick(int position, EMMessage emMessage);
        void onRejectTelephoneClick(int position, EMMessage emMessage);
        void onJobSeekerResumeClick(int position, EMMessage emMessage);
        void onJobDetailClick(int position, EMMessage emMessage);
        void onRecallClick(int position, EMMessage emMessage);
    }

    /**
     * The list is not copied. Later changes to the caller's list show up here once the
     * RecyclerView is told about them.
     */
    public MessageAdapter(Activity activity, List<EMMessage> data) {
        this.activity = activity;
        this.data = data;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Chooses a view type from the message type, then from the direction or the custom event name.
     * Any type or event not listed falls to MESSAGE_TYPE_SYSTEM_NOTICE, so unknown content still
     * gets a row.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage emMessage = data.get(position);

        EMMessage.Type type = emMessage.getType();
        switch (type) {
            case TXT:
                // A text message whose whole body equals the fixed recall marker string is drawn
                // as a centred notice, not a bubble. The notice's text is set in the
                // MESSAGE_TYPE_SYSTEM_NOTICE bind branch.
                String txtMessage = ((EMTextMessageBody) emMessage.getBody()).getMessage();
                if ("###freeman-message-recall-content###".equals(txtMessage)) {
                    return MESSAGE_TYPE_SYSTEM_NOTICE;
                }
                // Any direction other than RECEIVE, including SEND, gives the send layout.
                return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_TXT : MESSAGE_TYPE_SEND_TXT;
            case IMAGE:

                return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_IMAGE : MESSAGE_TYPE_SEND_IMAGE;
            case LOCATION:
                return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_ADDRESS : MESSAGE_TYPE_SEND_ADDRESS;
            case CUSTOM:
                // Custom messages are told apart only by their event string. The first six events
                // also split by direction, while the resume, job-detail and current-job-name
                // events use one layout for both sides.
                String event = ((EMCustomMessageBody) emMessage.getBody()).event();
                switch (event) {
                    case "cmpy_get_wechat":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_COMPANY_GET_WECHAT : MESSAGE_TYPE_SEND_COMPANY_GET_WECHAT;
                    case "tech_agree_get_wechat":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_WECHAT : MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_WECHAT;
                    case "tech_reject_get_wechat":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_WECHAT : MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_WECHAT;
                    case "tech_agree_get_phone":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_TELEPHONE : MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_TELEPHONE;
                    case "tech_reject_get_phone":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_TELEPHONE : MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_TELEPHONE;
                    case "cmpy_get_phone":
                        return emMessage.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_COMPANY_GET_TELEPHONE : MESSAGE_TYPE_SEND_COMPANY_GET_TELEPHONE;
                    case "cmpy_user_job":
                        return MESSAGE_TYPE_JOB_SEEKER_RESUME;
                    case "tech_cmpy_position":
                        return MESSAGE_TYPE_COMPANY_JOB_DETAIL;
                    case "chat_event_current_job_name":
                        return MESSAGE_TYPE_CURRENT_JOB_NAME;
                    // The recall event is listed on purpose but shares the default branch. The
                    // system-notice bind branch checks the event name again to show the recaller's
                    // nickname.
                    case "event_chat_recall_message":
                    default:
                        return MESSAGE_TYPE_SYSTEM_NOTICE;
                }
            // Any other SDK message type reaches the generic notice and is shown as unknown
            // content when bound.
            default:
                return MESSAGE_TYPE_SYSTEM_NOTICE;
        }
    }

    /**
     * Only the two incoming request types, COMPANY_GET_WECHAT and COMPANY_GET_TELEPHONE, get the
     * ChatRowGetContactWay layout with agree and reject buttons. The outgoing requests and every
     * agree or reject reply, on either side, use the plain system-notice layout.
     */
    @Override
    public ChatRow onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_RECEIVE_TXT:
                return new ChatRowTxtReceive(inflater.inflate(R.layout.item_view_chat_row_text_recieve, parent, false));
            case MESSAGE_TYPE_SEND_TXT:
                return new ChatRowTxtSend(inflater.inflate(R.layout.item_view_chat_row_text_send, parent, false));
            case MESSAGE_TYPE_RECEIVE_IMAGE:
                return new ChatRowImageReceive(inflater.inflate(R.layout.item_view_chat_row_image_recieve, parent, false));
            case MESSAGE_TYPE_SEND_IMAGE:
                return new ChatRowImageSend(inflater.inflate(R.layout.item_view_chat_row_image_send, parent, false));
            case MESSAGE_TYPE_RECEIVE_ADDRESS:
                return new ChatRowAddressReceive(inflater.inflate(R.layout.item_view_chat_row_address_receive, parent, false));
            case MESSAGE_TYPE_SEND_ADDRESS:
                return new ChatRowAddressSend(inflater.inflate(R.layout.item_view_chat_row_address_send, parent, false));
            case MESSAGE_TYPE_SEND_COMPANY_GET_WECHAT:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_RECEIVE_COMPANY_GET_WECHAT:
                return new ChatRowGetContactWay(inflater.inflate(R.layout.item_view_chat_row_get_contact_way_receive, parent, false));
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_WECHAT:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_WECHAT:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_WECHAT:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_WECHAT:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_TELEPHONE:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_TELEPHONE:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_RECEIVE_COMPANY_GET_TELEPHONE:
                return new ChatRowGetContactWay(inflater.inflate(R.layout.item_view_chat_row_get_contact_way_receive, parent, false));
            case MESSAGE_TYPE_SEND_COMPANY_GET_TELEPHONE:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_TELEPHONE:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_TELEPHONE:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            case MESSAGE_TYPE_JOB_SEEKER_RESUME:
                return new ChatRowJobSeeker(inflater.inflate(R.layout.item_view_chat_row_job_seeker, parent, false));
            case MESSAGE_TYPE_COMPANY_JOB_DETAIL:
                return new ChatRowCompanyJob(inflater.inflate(R.layout.item_view_chat_row_company_job, parent, false));
            case MESSAGE_TYPE_CURRENT_JOB_NAME:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
            // Also the fallback for any id not matched above, so an unexpected id still yields a
            // holder that the system-notice bind branch can cast.
            case MESSAGE_TYPE_SYSTEM_NOTICE:
            default:
                return new ChatRowSystemNotice(inflater.inflate(R.layout.item_view_chat_row_system_notice, parent, false));
        }
    }

    /**
     * Runs for every visible row and again whenever a recycled holder is reused. Each branch
     * therefore resets visibility, size and listeners instead of relying on what the holder showed
     * before.
     */
    @Override
    public void onBindViewHolder(ChatRow holder, int position) {
        EMMessage emMessage = data.get(position);

        // The time header is shown on the first row and wherever the formatted time differs from
        // the previous message's formatted time. If two neighbouring messages format to the same
        // string, only the first shows a header.
        if (position == 0) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(DateUtils.emchatTimeFormat(emMessage.getMsgTime()));
        } else {
            // The strings are compared, not the raw millisecond times. How coarse the grouping is
            // depends wholly on what DateUtils.emchatTimeFormat puts in its output.
            boolean isSameTime = TextUtils.equals(DateUtils.emchatTimeFormat(emMessage.getMsgTime()), DateUtils.emchatTimeFormat(data.get(position - 1).getMsgTime()));
            if (isSameTime) {
                holder.mTimeTv.setVisibility(View.GONE);
            } else {
                holder.mTimeTv.setVisibility(View.VISIBLE);
                holder.mTimeTv.setText(DateUtils.emchatTimeFormat(emMessage.getMsgTime()));
            }
        }

        // Computes the view type again, so the cast in each case matches the holder that
        // onCreateViewHolder built for this same position.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE_RECEIVE_TXT:
                ChatRowTxtReceive receiveTxtRow = (ChatRowTxtReceive) holder;
                // An incoming text whose chat_attribute_type attribute equals "url" is shown as an
                // image, with the text body used as the image address.
                boolean isUrl = false;
                try {
                    // The null check is kept before equals. A lookup that throws is caught below
                    // and leaves isUrl false, so the message is shown as plain text.
                    isUrl = emMessage.getStringAttribute("chat_attribute_type") != null && "url".equals(emMessage.getStringAttribute("chat_attribute_type"));
                } catch(HyphenateException e) {
                    e.printStackTrace();
                }

                if (isUrl) {
                    EMTextMessageBody emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                    try {
                        // The sender's avatar comes from the chat_attribute_avatar_from attribute
                        // appended to the file-view base path. If that lookup throws, the avatar
                        // load is skipped and the message content is still bound.
                        Glide.with(activity)
                                .load("https://files.example/user/file/view/" + emMessage.getStringAttribute("chat_attribute_avatar_from"))
                                .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                                .into(receiveTxtRow.mUserAvatarIv);
                    } catch(HyphenateException e) {
                        e.printStackTrace();
                    }

                    // Both content views are switched every time, because one holder can be reused
                    // between URL rows and plain-text rows.
                    receiveTxtRow.mMessageContentTv.setVisibility(View.GONE);
                    receiveTxtRow.mMessageContentImgTv.setVisibility(View.VISIBLE);

                    // URL images get a fixed 120 dp square, unlike IMAGE messages, whose size
                    // follows the picture's measured width and height.
                    LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) receiveTxtRow.mMessageContentImgTv.getLayoutParams();
                    llParams.width = DisplayUtils.dp2px(120);
                    llParams.height = DisplayUtils.dp2px(120);
                    receiveTxtRow.mMessageContentImgTv.setLayoutParams(llParams);

                    // The long-press listener is attached to the view that is visible in this
                    // branch, so the popup anchors on whatever the user pressed.
                    receiveTxtRow.mMessageContentImgTv.setOnLongClickListener(v -> {
                        buildMessageOperatePopup(v, position);
                        return true;
                    });

                    // Loads the text body itself as the image source, with no placeholder.
                    Glide.with(activity)
                            .load(emTextMessageBody.getMessage())
                            .into(receiveTxtRow.mMessageContentImgTv);
                    receiveTxtRow.mMessageContentImgTv.setOnClickListener(new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onImageClick(position, emMessage);
                            }
                        }
                    });
                } else {
                    EMTextMessageBody emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                    try {
                        Glide.with(activity)
                                .load("https://files.example/user/file/view/" + emMessage.getStringAttribute("chat_attribute_avatar_from"))
                                .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                                .into(receiveTxtRow.mUserAvatarIv);
                    } catch(HyphenateException e) {
                        e.printStackTrace();
                    }
                    // Shows the raw text and hides the image view, which may still be visible from
                    // a URL row bound earlier on this holder.
                    receiveTxtRow.mMessageContentTv.setText(emTextMessageBody.getMessage());
                    receiveTxtRow.mMessageContentTv.setVisibility(View.VISIBLE);
                    receiveTxtRow.mMessageContentImgTv.setVisibility(View.GONE);

                    receiveTxtRow.mMessageContentTv.setOnLongClickListener(v -> {
                        buildMessageOperatePopup(v, position);
                        return true;
                    });
                }

                break;
            case MESSAGE_TYPE_SEND_TXT:
                ChatRowTxtSend sendTxtRow = (ChatRowTxtSend) holder;
                // Outgoing rows always show the signed-in user's avatar from UserUtils, not a
                // per-message attribute.
                Glide.with(activity)
                        .load("https://files.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                        .into(sendTxtRow.mUserAvatarIv);
                // Every row type that comes here, including the recall marker's sent copy, was
                // already diverted in getItemViewType, so this body is always an
                // EMTextMessageBody.
                EMTextMessageBody emTxtMessageBody = (EMTextMessageBody) emMessage.getBody();
                sendTxtRow.mMessageContentTv.setText(emTxtMessageBody.getMessage());

                sendTxtRow.mMessageContentTv.setOnLongClickListener(v -> {
                    buildMessageOperatePopup(v, position);
                    return true;
                });

                // Maps send status to indicators. CREATE and INPROGRESS show the progress bar,
                // FAIL shows the retry icon, and SUCCESS hides both. Any other status leaves both
                // views as they were.
                switch (emMessage.status()) {
                    case CREATE:
                    case INPROGRESS:
                        sendTxtRow.mSendFailIv.setVisibility(View.GONE);
                        sendTxtRow.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        sendTxtRow.mSendFailIv.setVisibility(View.VISIBLE);
                        sendTxtRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        sendTxtRow.mSendFailIv.setVisibility(View.GONE);
                        sendTxtRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                // The resend listener is attached whatever the status, but it can only be tapped
                // while the fail icon is visible, which is only in FAIL.
                sendTxtRow.mSendFailIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, emMessage);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_RECEIVE_IMAGE:
                ChatRowImageReceive receiveImgRow = (ChatRowImageReceive) holder;
                // Incoming image rows take the avatar the same way as incoming text: the
                // from-avatar attribute, with the load skipped if the lookup throws.
                try {
                    Glide.with(activity)
                            .load("https://files.example/user/file/view/" + emMessage.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .into(receiveImgRow.mUserAvatarIv);
                } catch(HyphenateException e) {
                    e.printStackTrace();
                }

                // Sizes the bubble from the width and height stored in the message body before the
                // thumbnail arrives, so the row does not change height once the image loads.
                EMImageMessageBody emImageMessageBody = (EMImageMessageBody) emMessage.getBody();
                LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) receiveImgRow.mMessageContentIv.getLayoutParams();

                // Wide images are scaled to 120 dp wide, keeping the aspect ratio in integer
                // pixels, with a 42 dp minimum height. For example, where dp2px(120) is 360 and
                // dp2px(42) is 126, a 1080×1920 image gets 360×640 and a 1080×200 image gets
                // 360×126, because 360*200/1080 = 66 is below 126.
                if (emImageMessageBody.getWidth() >= DisplayUtils.dp2px(120)) {
                    llParams.width = DisplayUtils.dp2px(120);

                    // The multiplication comes before the division so that integer division does
                    // not lose the ratio. Writing it as 120dp * (height / width) would give 0 for
                    // any landscape image.
                    llParams.height = (DisplayUtils.dp2px(120) * emImageMessageBody.getHeight() / emImageMessageBody.getWidth() > DisplayUtils.dp2px(42)) ?
                            DisplayUtils.dp2px(120) * emImageMessageBody.getHeight() / emImageMessageBody.getWidth() : DisplayUtils.dp2px(42);

                } else {
                    // Narrower images keep their own pixel size, with each side raised to at least
                    // 42 dp. For example, a 100×50 image becomes 126×126 where dp2px(42) is 126.
                    llParams.width = Math.max(emImageMessageBody.getWidth(), DisplayUtils.dp2px(42));
                    llParams.height = Math.max(emImageMessageBody.getHeight(), DisplayUtils.dp2px(42));
                }

                // The params object was changed in place, but it has to be set back so that the
                // view lays out again with the new size.
                receiveImgRow.mMessageContentIv.setLayoutParams(llParams);

                receiveImgRow.mMessageContentIv.setOnLongClickListener(v -> {
                    buildMessageOperatePopup(v, position);
                    return true;
                });

                // Only the thumbnail URL is loaded into the bubble. Opening the full image is left
                // to the onImageClick callback.
                Glide.with(activity)
                        .load(emImageMessageBody.getThumbnailUrl())
                        .into(receiveImgRow.mMessageContentIv);
                receiveImgRow.mMessageContentIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onImageClick(position, emMessage);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_SEND_IMAGE:
                ChatRowImageSend sendImgRow = (ChatRowImageSend) holder;
                Glide.with(activity)
                        .load("https://files.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                        .into(sendImgRow.mUserAvatarIv);

                // Outgoing images use the same 120 dp width cap and 42 dp minimum as incoming
                // ones, but the source dimensions depend on whether a thumbnail URL exists yet.
                LinearLayout.LayoutParams sendLlParams = (LinearLayout.LayoutParams) sendImgRow.mMessageContentIv.getLayoutParams();

                EMImageMessageBody emSendImageMessageBody = (EMImageMessageBody) emMessage.getBody();

                // With no thumbnail URL, the local file is decoded just to read its pixel size.
                // The bitmap is recycled straight away, and Glide loads the same local URI
                // separately for display.
                if (TextUtils.isEmpty(emSendImageMessageBody.getThumbnailUrl())) {
                    Bitmap bitmap = null;
                    try {
                        // If the decode throws, bitmap stays null and the size block is skipped.
                        // The params then keep whatever width and height the view last had.
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), emSendImageMessageBody.getLocalUri());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (bitmap != null) {
                        if (bitmap.getWidth() >= DisplayUtils.dp2px(120)) {
                            sendLlParams.width = DisplayUtils.dp2px(120);
                            sendLlParams.height = (DisplayUtils.dp2px(120) * bitmap.getHeight() / bitmap.getWidth() > DisplayUtils.dp2px(42) )?
                                    DisplayUtils.dp2px(120) * bitmap.getHeight() / bitmap.getWidth() : DisplayUtils.dp2px(42);
                        } else {
                            sendLlParams.width = Math.max(bitmap.getWidth(), DisplayUtils.dp2px(42));
                            sendLlParams.height = Math.max(bitmap.getHeight(), DisplayUtils.dp2px(42));
                        }

                        //释放Bitmap
                        bitmap.recycle();
                    }

                    // DiskCacheStrategy.ALL makes Glide keep both the source and the resized
                    // result on disk, so rebinding the row does not decode the local file again.
                    Glide.with(activity)
                            .load(emSendImageMessageBody.getLocalUri())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(sendImgRow.mMessageContentIv);
                } else {
                    // Same size rule as the incoming branch, using the width and height that the
                    // body reports.
                    if (emSendImageMessageBody.getWidth() >= DisplayUtils.dp2px(120)) {
                        sendLlParams.width = DisplayUtils.dp2px(120);
                        sendLlParams.height = (DisplayUtils.dp2px(120) * emSendImageMessageBody.getHeight() / emSendImageMessageBody.getWidth() > DisplayUtils.dp2px(42))?
                                DisplayUtils.dp2px(120) * emSendImageMessageBody.getHeight() / emSendImageMessageBody.getWidth() : DisplayUtils.dp2px(42);
                    } else {
                        sendLlParams.width = Math.max(emSendImageMessageBody.getWidth(), DisplayUtils.dp2px(42));
                        sendLlParams.height = Math.max(emSendImageMessageBody.getHeight(), DisplayUtils.dp2px(42));
                    }

                    Glide.with(activity)
                            .load(emSendImageMessageBody.getThumbnailUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(sendImgRow.mMessageContentIv);
                }

                // Set after both branches, so whichever dimensions were chosen are applied once.
                sendImgRow.mMessageContentIv.setLayoutParams(sendLlParams);

                // Same status-to-indicator mapping as for sent text rows.
                switch (emMessage.status()) {
                    case CREATE:
                    case INPROGRESS:
                        sendImgRow.mSendFailIv.setVisibility(View.GONE);
                        sendImgRow.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        sendImgRow.mSendFailIv.setVisibility(View.VISIBLE);
                        sendImgRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        sendImgRow.mSendFailIv.setVisibility(View.GONE);
                        sendImgRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                sendImgRow.mSendFailIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, emMessage);
                        }
                    }
                });

                // Tapping the image opens it through the listener in the same way as on incoming
                // rows.
                sendImgRow.mMessageContentIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onImageClick(position, emMessage);
                        }
                    }
                });

                sendImgRow.mMessageContentIv.setOnLongClickListener(v -> {
                    buildMessageOperatePopup(v, position);
                    return true;
                });
                break;
            case MESSAGE_TYPE_RECEIVE_ADDRESS:
                // Incoming location rows: avatar from the message attribute, and a tap on the
                // content area goes to onAddressClick.
                ChatRowAddressReceive receiveAddressRow = (ChatRowAddressReceive) holder;
                try {
                    Glide.with(activity)
                            .load("https://files.example/user/file/view/" + emMessage.getStringAttribute("chat_attribute_avatar_from"))
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .into(receiveAddressRow.mUserAvatarIv);
                } catch(HyphenateException e) {
                    e.printStackTrace();
                }

                // The address title comes from the location body and the detail from a separate
                // attribute. If that attribute is missing, the detail view is cleared.
                EMLocationMessageBody emLocationMessageBody = (EMLocationMessageBody) emMessage.getBody();
                receiveAddressRow.mAddressTitleTv.setText(emLocationMessageBody.getAddress());
                try {
                    receiveAddressRow.mAddressDetailTv.setText(emMessage.getStringAttribute("chat_attribute_address_detail"));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    receiveAddressRow.mAddressDetailTv.setText("");
                }

                // The tap and long-press listeners are set on the content layout, not on the text
                // views, so the whole bubble reacts.
                receiveAddressRow.mMessageContentLl.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddressClick(position, emMessage);
                        }
                    }
                });

                receiveAddressRow.mMessageContentLl.setOnLongClickListener(v -> {
                    buildMessageOperatePopup(v, position);
                    return true;
                });
                break;
            case MESSAGE_TYPE_SEND_ADDRESS:
                ChatRowAddressSend sendAddressRow = (ChatRowAddressSend) holder;
                Glide.with(activity)
                        .load("https://files.example/user/file/view/" + UserUtils.getInstance().getAvatar())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                        .into(sendAddressRow.mUserAvatarIv);

                // Sent location rows fill the title and detail as on the incoming side, but the
                // avatar is the current user's and the send status is shown.
                EMLocationMessageBody emSendLocationMessageBody = (EMLocationMessageBody) emMessage.getBody();
                sendAddressRow.mAddressTitleTv.setText(emSendLocationMessageBody.getAddress());
                // Clears the detail text when the lookup throws, so a reused holder does not keep
                // an old address.
                try {
                    sendAddressRow.mAddressDetailTv.setText(emMessage.getStringAttribute("chat_attribute_address_detail"));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    sendAddressRow.mAddressDetailTv.setText("");
                }

                // Same status-to-indicator mapping as for sent text rows.
                switch (emMessage.status()) {
                    case CREATE:
                    case INPROGRESS:
                        sendAddressRow.mSendFailIv.setVisibility(View.GONE);
                        sendAddressRow.mSendStatusPb.setVisibility(View.VISIBLE);
                        break;
                    case FAIL:
                        sendAddressRow.mSendFailIv.setVisibility(View.VISIBLE);
                        sendAddressRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        sendAddressRow.mSendFailIv.setVisibility(View.GONE);
                        sendAddressRow.mSendStatusPb.setVisibility(View.GONE);
                        break;
                }
                sendAddressRow.mSendFailIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onResendClick(position, emMessage);
                        }
                    }
                });

                sendAddressRow.mMessageContentLl.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAddressClick(position, emMessage);
                        }
                    }
                });

                sendAddressRow.mMessageContentLl.setOnLongClickListener(v -> {
                    buildMessageOperatePopup(v, position);
                    return true;
                });
                break;
            case MESSAGE_TYPE_RECEIVE_COMPANY_GET_WECHAT:
                ChatRowGetContactWay receiveGetWechatRow = (ChatRowGetContactWay) holder;
                // Only this incoming request row has agree and reject buttons. Each button calls
                // its own listener method with this row's message.
                receiveGetWechatRow.mMessageContentTv.setText(R.string.wechat_account_apply_request_receive);
                receiveGetWechatRow.mAgreeTv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAgreeWechatClick(position, emMessage);
                        }
                    }
                });
                receiveGetWechatRow.mRejectTv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRejectWechatClick(position, emMessage);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_SEND_COMPANY_GET_WECHAT:
                // The sender's own copy of the request is only a one-line notice. There is nothing
                // to act on from this side.
                ChatRowSystemNotice sendGetWeChatRow = (ChatRowSystemNotice) holder;
                sendGetWeChatRow.mMessageContentTv.setText(R.string.wechat_account_apply_request_send);
                break;
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_WECHAT:
                ChatRowSystemNotice receiveAgreeWechatRow = (ChatRowSystemNotice) holder;
                receiveAgreeWechatRow.mMessageContentTv.setText(R.string.job_seeker_agree_wechat_account_apply_receive);
                break;
            case MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_WECHAT:
                ChatRowSystemNotice sendAgreeWechatRow = (ChatRowSystemNotice) holder;
                sendAgreeWechatRow.mMessageContentTv.setText(R.string.job_seeker_agree_wechat_account_apply_send);
                break;
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_WECHAT:
                ChatRowSystemNotice receiveRejectWechatRow = (ChatRowSystemNotice) holder;
                receiveRejectWechatRow.mMessageContentTv.setText(R.string.job_seeker_reject_wechat_account_apply_receive);
                break;
            case MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_WECHAT:
                ChatRowSystemNotice sendRejectWechatRow = (ChatRowSystemNotice) holder;
                sendRejectWechatRow.mMessageContentTv.setText(R.string.job_seeker_reject_wechat_account_apply_send);
                break;
            case MESSAGE_TYPE_RECEIVE_COMPANY_GET_TELEPHONE:
                ChatRowGetContactWay receiveGetTelephoneRow = (ChatRowGetContactWay) holder;
                // The telephone request uses the same layout and flow as the wechat request above,
                // only with the telephone callbacks.
                receiveGetTelephoneRow.mMessageContentTv.setText(R.string.telephone_number_apply_request_receive);
                receiveGetTelephoneRow.mAgreeTv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAgreeTelephoneClick(position, emMessage);
                        }
                    }
                });
                receiveGetTelephoneRow.mRejectTv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRejectTelephoneClick(position, emMessage);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_SEND_COMPANY_GET_TELEPHONE:
                ChatRowSystemNotice sendGetTelephoneRow = (ChatRowSystemNotice) holder;
                sendGetTelephoneRow.mMessageContentTv.setText(R.string.telephone_number_apply_request_send);
                break;
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_AGREE_TELEPHONE:
                ChatRowSystemNotice receiveAgreeTelephoneRow = (ChatRowSystemNotice) holder;
                receiveAgreeTelephoneRow.mMessageContentTv.setText(R.string.job_seeker_agree_telephone_number_apply_receive);
                break;
            case MESSAGE_TYPE_SEND_JOB_SEEKER_AGREE_TELEPHONE:
                ChatRowSystemNotice sendAgreeTelephoneRow = (ChatRowSystemNotice) holder;
                sendAgreeTelephoneRow.mMessageContentTv.setText(R.string.job_seeker_agree_telephone_number_apply_send);
                break;
            case MESSAGE_TYPE_RECEIVE_JOB_SEEKER_REJECT_TELEPHONE:
                ChatRowSystemNotice receiveRejectTelephoneRow = (ChatRowSystemNotice) holder;
                receiveRejectTelephoneRow.mMessageContentTv.setText(R.string.job_seeker_reject_telephone_number_apply_receive);
                break;
            case MESSAGE_TYPE_SEND_JOB_SEEKER_REJECT_TELEPHONE:
                ChatRowSystemNotice sendRejectTelephoneRow = (ChatRowSystemNotice) holder;
                sendRejectTelephoneRow.mMessageContentTv.setText(R.string.job_seeker_reject_telephone_number_apply_send);
                break;
            // The message carries the job name in the chat_attribute_position_name attribute,
            // which is put into a formatted string resource.
            case MESSAGE_TYPE_CURRENT_JOB_NAME:
                ChatRowSystemNotice currentJobNameRow = (ChatRowSystemNotice) holder;
                try {
                    currentJobNameRow.mMessageContentTv.setText(activity.getString(R.string.current_contact_job_name_with_blank, emMessage.getStringAttribute("chat_attribute_position_name")));
                } catch (HyphenateException e) {
                    // If the lookup throws, the same format string is filled with the unknown
                    // label, so the notice never shows a blank where the name goes.
                    currentJobNameRow.mMessageContentTv.setText(activity.getString(R.string.current_contact_job_name_with_blank, activity.getString(R.string.unknown)));
                }
                break;
            case MESSAGE_TYPE_SYSTEM_NOTICE:
                ChatRowSystemNotice systemNoticeRow = (ChatRowSystemNotice) holder;

                // A TXT message only reaches this branch when its text was the recall marker, so
                // it always reads as a recall by the other side.
                if (emMessage.getType() == EMMessage.Type.TXT) {
                    systemNoticeRow.mMessageContentTv.setText("对方撤回了一条消息");
                } else {
                    // The instanceof check guards the cast, because unknown SDK types such as
                    // voice or file also reach this branch through the default of getItemViewType.
                    EMCustomMessageBody emCustomMessageBody = emMessage.getBody() instanceof EMCustomMessageBody ? (EMCustomMessageBody) emMessage.getBody() : null;
                    if (emCustomMessageBody != null && TextUtils.equals(emCustomMessageBody.event(), "event_chat_recall_message")) {
                        // This overload takes a default value and declares no checked exception,
                        // so a missing nickname gives an empty prefix and no try block is needed.
                        String nickName = emMessage.getStringAttribute("chat_attribute_recall_message_nickname", "");
                        nickName = nickName + "撤回了一条消息";
                        systemNoticeRow.mMessageContentTv.setText(nickName);
                    } else {
                        // Custom events with no known rendering, and other message types, show a
                        // generic unknown-content text.
                        systemNoticeRow.mMessageContentTv.setText(R.string.chat_content_unknown);
                    }
                }
                break;
            case MESSAGE_TYPE_JOB_SEEKER_RESUME:
                ChatRowJobSeeker chatRowJobSeeker = (ChatRowJobSeeker) holder;
                try {
                    // Parses the JSON attribute into RJobSeeker through Gson. If the lookup
                    // throws, every filling step below is skipped, but the row's click listener
                    // after the catch is still set.
                    RJobSeeker rJobSeeker = new Gson().fromJson(emMessage.getJSONObjectAttribute("chat_attribute_job_seeker_resume").toString(), new TypeToken<RJobSeeker>() {}.getType());

                    Glide.with(activity)
                            .load("https://files.example/user/file/view/" + rJobSeeker.getAvatar())
                            .apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                            .into(chatRowJobSeeker.mUserAvatarIv);

                    // The video resume icon is shown only when getResUrl is non-empty. It is
                    // hidden otherwise, so a reused holder does not keep it.
                    if (!TextUtils.isEmpty(rJobSeeker.getResUrl())) {
                        chatRowJobSeeker.mVideoResumeIv.setVisibility(View.VISIBLE);
                    } else {
                        chatRowJobSeeker.mVideoResumeIv.setVisibility(View.GONE);
                    }

                    chatRowJobSeeker.mJobSeekerNameTv.setText(rJobSeeker.getDisplayName());

                    // Only a sex value of 1 shows the male icon. Any other value, including 0 or
                    // an unset field, shows the female icon.
                    if (rJobSeeker.getSex() == 1) {
                        chatRowJobSeeker.mGenderIv.setImageResource(R.mipmap.ic_gender_male);
                    } else {
                        chatRowJobSeeker.mGenderIv.setImageResource(R.mipmap.ic_gender_female);
                    }

                    // Builds the summary line from parts that are optional, except the
                    // years-of-experience part, which is always first. Empty or null parts are
                    // left out instead of leaving blank slots.
                    List<String> basicInfoList = new ArrayList<>();
                    basicInfoList.add(activity.getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(rJobSeeker.getExpYear())));
                    if (rJobSeeker.getEducationType() != null) {
                        basicInfoList.add(rJobSeeker.getEducationType().getItemText());
                    }
                    if (!TextUtils.isEmpty(rJobSeeker.getBirthday())) {
                        basicInfoList.add(activity.getString(R.string.age_with_blank, String.valueOf(DateUtils.getAgeByBirth(rJobSeeker.getBirthday()))));
                    }
                    if (!TextUtils.isEmpty(rJobSeeker.getJobLevelNames())) {
                        basicInfoList.add(rJobSeeker.getJobLevelNames());
                    }

                    // Joins the parts with "  |  ", leaving it out after the last one. For
                    // example, three parts A, B and C become "A  |  B  |  C", and a single part
                    // gets no separator.
                    StringBuffer basicSb = new StringBuffer();
                    for (int i = 0; i < basicInfoList.size(); i++) {
                        basicSb.append(basicInfoList.get(i));
                        if (i != basicInfoList.size() - 1) {
                            basicSb.append("  |  ");
                        }
                    }
                    chatRowJobSeeker.mBasicInfoTv.setText(basicSb);
                    chatRowJobSeeker.mScoreTv.setText(String.valueOf(rJobSeeker.getScore()));

                    // A new inner adapter is created on every bind, so the work-experience list
                    // always matches this message's parsed data.
                    JobSeekerResumeAdapter jobSeekerResumeAdapter = new JobSeekerResumeAdapter();
                    if (rJobSeeker.getUserWorkExpList() != null) {
                        jobSeekerResumeAdapter.addData(rJobSeeker.getUserWorkExpList());

                    }
                    // Only a tap on the first work-experience entry toggles expansion, and only
                    // when there are two or more entries, since one entry has nothing to hide.
                    // Collapsed, the list is held at 25 dp tall; expanded, it wraps its content.
                    jobSeekerResumeAdapter.setOnItemClickListener((adapter, view, i) -> {
                        if(i != 0) {
                            return;
                        }
                        if(jobSeekerResumeAdapter.getData().size() <= 1) {
                            return;
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatRowJobSeeker.workExperienceRv.getLayoutParams();
                        // The flag is stored on the object parsed in this bind. Each new bind
                        // parses the attribute again and starts from whatever the JSON holds.
                        rJobSeeker.setExpand(!rJobSeeker.isExpand());

                        if(rJobSeeker.isExpand()) {
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.height = DisplayUtils.dp2px(25);
                        }
                        chatRowJobSeeker.workExperienceRv.setLayoutParams(params);
                        jobSeekerResumeAdapter.setExpand(rJobSeeker.isExpand());
                    });
                    chatRowJobSeeker.workExperienceRv.setAdapter(jobSeekerResumeAdapter);
                    LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) chatRowJobSeeker.workExperienceRv.getLayoutParams();
                    // Applies the starting height before any tap, so a recycled holder does not
                    // keep an earlier row's expanded height.
                    rvParams.height = rJobSeeker.isExpand() ? ViewGroup.LayoutParams.WRAP_CONTENT : DisplayUtils.dp2px(25);
                    chatRowJobSeeker.workExperienceRv.setLayoutParams(rvParams);
                    jobSeekerResumeAdapter.setExpand(rJobSeeker.isExpand());


                    // Skill tags are capped for the row. With more than three skills, the first
                    // two are shown and then a "···" tag. With three or fewer, all are shown. For
                    // example, five skills show two tags and the marker, and exactly three show
                    // all three.
                    List<SystemDict> tagList = new ArrayList<>();
                    if (ListUtils.isListNotEmpty(rJobSeeker.getSkillIds())) {
                        List<SystemDict> dictList = ParamsUtils.dictInfoList2dictList(rJobSeeker.getSkillIds());
                        if (dictList.size() > 3) {
                            tagList.addAll(dictList.subList(0, 2));
                            tagList.add(new SystemDict("···"));
                        } else {
                            tagList.addAll(dictList);
                        }
                    }

                    SkillTagAdapter skillTagAdapter = new SkillTagAdapter();
                    skillTagAdapter.addData(tagList);
                    chatRowJobSeeker.mSkillTagRv.setAdapter(skillTagAdapter);

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                // Set outside the try, so the row stays clickable even when the resume attribute
                // could not be read.
                chatRowJobSeeker.mMessageContentLl.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onJobSeekerResumeClick(position, emMessage);
                        }
                    }
                });
                break;
            case MESSAGE_TYPE_COMPANY_JOB_DETAIL:
                ChatRowCompanyJob chatRowCompanyJob = (ChatRowCompanyJob) holder;
                try {
                    // Parses the job JSON attribute. If it throws, the row keeps whatever text it
                    // last had, but it still gets the click listener below.
                    JJob jJob = new Gson().fromJson(emMessage.getJSONObjectAttribute("chat_attribute_company_job_detail").toString(), new TypeToken<JJob>() {}.getType());
                    // Shows the salary as the formatted low value, a hyphen, then the formatted
                    // high value.
                    chatRowCompanyJob.mSalaryTv.setText(StringUtils.salaryFormat(jJob.getSalaryLow()) + "-" +
                            StringUtils.salaryFormat(jJob.getSalaryHigh()));
                    Glide.with(activity)
                            .load("https://files.example/user/file/view/" + jJob.getCompanyAvatar())
                            .placeholder(R.mipmap.ic_launcher_gray)
                            .into(chatRowCompanyJob.mCompanyAvatar);

                    chatRowCompanyJob.mJobNameTv.setText(jJob.getJobName());
                    chatRowCompanyJob.mCompanyNameTv.setText(jJob.getShortName());
                    chatRowCompanyJob.mSurplusRecruitTv.setText(activity.getString(R.string.people_with_blank, String.valueOf(jJob.getJobFree())));

                    // Only jobType 1 shows the date range. Other types set the three views
                    // INVISIBLE rather than GONE, so the row layout keeps its space.
                    if(jJob.getJobType() == 1) {
                        chatRowCompanyJob.dateIcon.setVisibility(View.VISIBLE);
                        chatRowCompanyJob.jobType.setVisibility(View.VISIBLE);
                        chatRowCompanyJob.date.setVisibility(View.VISIBLE);

                        try {
                            // Both dates are parsed with the full timestamp format and printed
                            // with the dotted year-month format, joined by a hyphen. A
                            // ParseException leaves the date text unchanged.
                            chatRowCompanyJob.date.setText(DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(jJob.getStartDate()))) +
                                    "-" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(jJob.getEndDate()))));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        chatRowCompanyJob.dateIcon.setVisibility(View.INVISIBLE);
                        chatRowCompanyJob.jobType.setVisibility(View.INVISIBLE);
                        chatRowCompanyJob.date.setVisibility(View.INVISIBLE);
                    }
                } catch(HyphenateException e) {
                    e.printStackTrace();
                }

                // A tap anywhere on the job card goes to onJobDetailClick.
                chatRowCompanyJob.mMessageContentLl.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onJobDetailClick(position, emMessage);
                        }
                    }
                });
                break;
            // Any type without a case gets only the time header set above.
            default:
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so the count always matches the list that every bind
        // indexes.
        return data.size();
    }

    /**
     * Can be called at any time. Handlers already attached read this field when clicked, not when
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Opens the long-press menu for the message at the given position. The recall and copy actions
     * read data.get(position) again when the menu item is tapped, not when the menu opens.
     */
    private void buildMessageOperatePopup(View view, int position) {
        List<ChatMenu> chatMenus = getChatMenu(data.get(position));
        // No popup is shown when no action applies, for example for a received image or location,
        // which gets neither recall nor copy.
        if (chatMenus.size() == 0) {
            return;
        }

        // Anchored to the pressed view with no dimmed background, so the menu floats beside the
        // message.
        new XPopup.Builder(activity)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(new ChatMessageOperatePopup(activity, chatMenus)
                        .setOnOperateClickListener(name -> {
                            // Dispatches on the menu item's name, so these labels must match the
                            // names set in getChatMenu exactly.
                            switch (name) {
                                case "撤回":
                                    if (onItemClickListener != null) {
                                        onItemClickListener.onRecallClick(position, data.get(position));
                                    }
                                    break;
                                case "复制":
                                    // The cast is sound because getChatMenu adds the copy entry
                                    // only when the body is an EMTextMessageBody. The text is
                                    // copied and a success toast is shown.
                                    EMTextMessageBody emTxtMessageBody = (EMTextMessageBody) data.get(position).getBody();
                                    StringUtils.copy(activity, emTxtMessageBody.getMessage());
                                    ToastUtils.showToast(activity, activity.getString(R.string.copy_success));
                                    break;
                                default:
                            }
                        }))
                .show();
    }

    /**
     * Builds the action list in a fixed order, recall first and copy second. It returns an empty
     * list when neither applies.
     */
    private List<ChatMenu> getChatMenu(EMMessage emMessage) {
        List<ChatMenu> chatMenuList = new ArrayList<>();

        // Recall is offered only for messages this side sent, and only within 2 * 60 * 1000 =
        // 120000 ms of the message time. For example, a message sent 90 seconds ago shows recall,
        // and one sent 150 seconds ago does not.
        if (emMessage.direct() == EMMessage.Direct.SEND &&
                System.currentTimeMillis() - emMessage.getMsgTime() < 2 * 60 * 1000) {
            ChatMenu chatMenu = new ChatMenu();
            chatMenu.setImageResId(R.mipmap.ic_chat_message_operatee_menu_return);
            chatMenu.setName("撤回");

            chatMenuList.add(chatMenu);
        }

        //普通文本消息复制按钮
        if (emMessage.getBody() instanceof EMTextMessageBody) {
            // Copy is offered for any text body on either side. That includes URL-image text rows
            // and the recall marker text, since the check looks only at the body class.
            ChatMenu chatMenu = new ChatMenu();
            chatMenu.setImageResId(R.mipmap.ic_chat_message_operatee_menu_copy);
            chatMenu.setName("复制");

            chatMenuList.add(chatMenu);
        }

        // The caller treats an empty list as meaning no popup at all.
        return chatMenuList;
    }
}
