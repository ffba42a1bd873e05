/*
 * Renders job levels as tappable tags, either as a single choice (mode 1) or as a contiguous range
 * (mode 2). Each tap updates the start, end or checked index held in the adapter and forces a full
 * rebind, and convert styles every tag from those indexes. setDefaultRange and setDefaultChecked
 * find preset levels by id by scanning getData(), so they only take effect once data is loaded.
 * Callers read the result back through getStartIndex/getEndIndex or getCheckedIndex.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;

public class JobLevelAdapter extends BaseQuickAdapter<RJobLevel, BaseViewHolder> {
    /**
     * -1 means nothing chosen; in range mode start is the first tap and end the second, in
     * whichever order they fall.
     */
    private int startIndex = -1;
    private int endIndex = -1;
    private int checkedIndex = -1;
    /**
     * 2 selects a range and 1 a single tag; any other value leaves every tag with its bound text
     * only and makes taps do nothing.
     */
    private final int chooseMode;
    public JobLevelAdapter(int chooseMode) {
        super(R.layout.r_job_leve_item_view);
        this.chooseMode = chooseMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RJobLevel item) {
        // Index of the item in the data list; the click listener below captures it.
        int position = getItemPosition(item);
        helper.setText(R.id.dict_name,item.getRankName());

        if (chooseMode==2){
            // Only a start is chosen, so just that tag is highlighted.
            if (startIndex!=-1&&endIndex==-1&&startIndex==position){
                helper.setBackgroundResource(R.id.dict_name,R.drawable.main_color_button_round_3_background);
                helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(),R.color.white));
            }else if (startIndex!=-1&&endIndex!=-1&&Math.min(startIndex,endIndex)<=position&&Math.max(startIndex,endIndex)>=position){
                helper.setBackgroundResource(R.id.dict_name,R.drawable.main_color_button_round_3_background);
                helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(),R.color.white));
            }else {
                helper.setBackgroundResource(R.id.dict_name,R.drawable.r_search_filter_conditions_education_normal_background);
                helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(),R.color.color_111111));
            }
        }else if (chooseMode==1){
            if (checkedIndex==position){
                helper.setBackgroundResource(R.id.dict_name,R.drawable.r_search_filter_conditions_education_checked_background);
                helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(),R.color.colorPrimary));
            }else {
                helper.setBackgroundResource(R.id.dict_name,R.drawable.r_search_filter_conditions_education_normal_background);
                helper.setTextColor(R.id.dict_name, ContextCompat.getColor(getContext(),R.color.color_111111));
            }
        }

        helper.getView(R.id.dict_name).setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                //范围选择
                if (chooseMode ==2){
                    // Tap cycle: the first tap sets start, a tap on a different tag sets end
                    // (tapping the start again is ignored), and any further tap restarts from that
                    // tag; taps on 1, 4, 2 leave start 2 with no end.
                    if (startIndex==-1&&endIndex==-1){
                        startIndex = position;
                    }else if (startIndex!=-1&&endIndex==-1){
                        if (position!=startIndex){
                            endIndex = position;
                        }
                    }else if (startIndex!=-1&&endIndex!=-1){
                        startIndex = position;
                        endIndex = -1;
                    }
                    notifyDataSetChanged();
                }else if (chooseMode == 1){
                    setCheckedIndex(position);
                }
            }
        });
    }

    /**
     * Lower bound of the range; while only a start is chosen this is -1, because the unset end is
     * -1.
     */
    public int getStartIndex() {
        int start = startIndex;
        int end = endIndex;
        return Math.min(start,end);
    }

    /**
     * Upper bound of the range; with only a start chosen it returns that start, and with nothing
     * chosen -1.
     */
    public int getEndIndex() {
        int start = startIndex;
        int end = endIndex;
        return Math.max(start,end);
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();;
    }

    /**
     * Does nothing unless both levels are non-null; a level not found keeps its old index, and if
     * ids repeat the last match wins.
     */
    public void setDefaultRange(RJobLevel startPosition,RJobLevel endPosition){
        if (startPosition!=null&&endPosition!=null){
            for (int i = 0; i < getData().size(); i++) {
                if (startPosition.getId() == getData().get(i).getId()){
                    this.startIndex = i;
                }
                if (endPosition.getId() == getData().get(i).getId()){
                    this.endIndex = i;
                }
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Null leaves the choice unchanged; a level not in the list keeps the previous index, and with
     * repeated ids the last match wins.
     */
    public void setDefaultChecked(RJobLevel defaultChecked) {
        if (defaultChecked!=null){
            for (int i = 0; i < getData().size(); i++) {
                if (defaultChecked.getId() == getData().get(i).getId()){
                    checkedIndex = i;
                }
            }
            notifyDataSetChanged();
        }
    }
}
