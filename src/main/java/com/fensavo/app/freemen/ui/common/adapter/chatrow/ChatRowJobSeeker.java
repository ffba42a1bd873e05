/*
 * Holder for a job-seeker profile card in the chat. The constructor caches the card's header views
 * and prepares its two nested lists by giving each a layout manager; the adapters are left to
 * binding code.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.app.freemen.R;

public class ChatRowJobSeeker extends ChatRow {
    public
    ImageView mUserAvatarIv;
    public
    ImageView mVideoResumeIv;
    public
    TextView mJobSeekerNameTv;
    public
    ImageView mGenderIv;
    public
    TextView mBasicInfoTv;
    public
    TextView mScoreTv;
    public
    RecyclerView workExperienceRv;
    public
    RecyclerView mSkillTagRv;
    public
    LinearLayout mMessageContentLl;

    public ChatRowJobSeeker(View itemView) {
        super(itemView);
        // The avatar comes from R.id.avatar rather than the user_avatar id that the message rows
        // use.
        mUserAvatarIv = itemView.findViewById(R.id.avatar);
        mVideoResumeIv = itemView.findViewById(R.id.videoResume);
        mJobSeekerNameTv = itemView.findViewById(R.id.name);
        mGenderIv = itemView.findViewById(R.id.gender);
        mBasicInfoTv = itemView.findViewById(R.id.basicInfo);
        mScoreTv = itemView.findViewById(R.id.score);
        workExperienceRv = itemView.findViewById(R.id.workExperienceRv);
        // The layout manager is set here once per holder, so it is not recreated on each bind. The
        // layout must contain both list ids, or setLayoutManager throws a NullPointerException.
        workExperienceRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        mSkillTagRv = itemView.findViewById(R.id.skill_tag_recycler_view);
        // Horizontal and not reversed, so the skill tags run left to right in a single scrolling
        // row.
        mSkillTagRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        mMessageContentLl = itemView.findViewById(R.id.message_content);
    }
}
