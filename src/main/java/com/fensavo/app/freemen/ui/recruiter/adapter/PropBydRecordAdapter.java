/*
 * Shows purchase records in a paged list: buyer name, a reformatted date, the card type label, a
 * count and an amount.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RPropBuyRecord;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;

import java.text.ParseException;
import java.util.Objects;

public class PropBydRecordAdapter extends BaseQuickAdapter<RPropBuyRecord, BaseViewHolder> implements LoadMoreModule {

    public PropBydRecordAdapter() {
        super(R.layout.r_prop_buy_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, RPropBuyRecord item) {
        holder.setText(R.id.displayName, item.getDisplayName());
        try {
            // The date is parsed with yyyyMMddHHmmssSdf and reformatted with yyyyMMddWithPointSdf.
            holder.setText(R.id.date, DateUtils.yyyyMMddWithPointSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(item.getCreateDate()))));
        } catch (ParseException e) {
            // A string that fails to parse is shown unchanged.
            holder.setText(R.id.date, item.getCreateDate());
        }

        // Type 1 maps to the chat card label and type 2 to the SMS-notice card label.
        if (item.getType() == 1) {
            holder.setText(R.id.typeName, R.string.chat_card);
        } else if (item.getType() == 2) {
            holder.setText(R.id.typeName, R.string.sms_notice_card);
        }

        holder.setText(R.id.count, getContext().getString(R.string.times_with_blank, String.valueOf(item.getCount())));
        // The amount is formatted by StringUtils.moneyFormat and prefixed with a fullwidth
        // currency sign.
        holder.setText(R.id.money, "￥" + StringUtils.moneyFormat(item.getMoney()));
    }
}
