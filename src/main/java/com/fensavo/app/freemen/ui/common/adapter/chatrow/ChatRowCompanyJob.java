/*
 * Holder for a company job card shown inside the chat. The constructor resolves every text and
 * image view of the card once from the inflated row, and binding code fills them directly through
 * the public fields.
 */
package com.fensavo.app.freemen.ui.common.adapter.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensavo.app.freemen.R;

public class ChatRowCompanyJob extends ChatRow{
    public
    TextView mSalaryTv;
    public
    ImageView mCompanyAvatar;
    public
    TextView mJobNameTv;
    public
    TextView mCompanyNameTv;
    public
    TextView mSurplusRecruitTv;
    public ImageView dateIcon;
    public TextView jobType;
    public TextView date;
    public
    LinearLayout mMessageContentLl;

    public ChatRowCompanyJob(View itemView) {
        super(itemView);
        mSalaryTv = itemView.findViewById(R.id.salary);
        mCompanyAvatar = itemView.findViewById(R.id.companyAvatar);
        mJobNameTv = itemView.findViewById(R.id.jobName);
        mCompanyNameTv = itemView.findViewById(R.id.companyName);
        mSurplusRecruitTv = itemView.findViewById(R.id.surplusRecruit);
        dateIcon = itemView.findViewById(R.id.dateIcon);
        jobType = itemView.findViewById(R.id.jobType);
        date = itemView.findViewById(R.id.date);
        // The card's container comes from the message_content id, which several other row layouts
        // in this package also use.
        mMessageContentLl = itemView.findViewById(R.id.message_content);
    }
}
