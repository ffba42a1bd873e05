/*
 * Binds editable job-level rows whose name, salary and description edits are written straight into
 * each RJobLevel, so getData() always holds the typed values. Each ViewHolder keeps its three
 * watchers so convert can detach them before filling the fields and then attach new ones tied to
 * the current item. setSalaryMode stamps one pay type onto every loaded row, and setAdmin shows or
 * hides the delete button. Rows can be dragged through DraggableModule, and deletion is reported
 * as a child click on R.id.delete.
 */
package com.fensavo.app.freemen.ui.recruiter.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.utils.StringUtils;

public class JobLevelSetAdapter extends BaseQuickAdapter<RJobLevel, JobLevelSetAdapter.ViewHolder> implements DraggableModule {
    private boolean isAdmin;
    private int salaryMode = 3;
    public JobLevelSetAdapter() {
        super(R.layout.r_job_leve_set_item_view);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(ViewHolder helper, RJobLevel item) {
        // The old watchers must come off first; otherwise setText below would fire them and write
        // this item's values into the item the recycled holder showed before.
        helper.jobLevelName.removeTextChangedListener(helper.nameWatcher);
        helper.salary.removeTextChangedListener(helper.salaryWatcher);
        helper.content.removeTextChangedListener(helper.contentWatcher);
        helper.jobLevelName.setText(item.getRankName());
        // A zero amount shows an empty field, mirroring the salary watcher, which stores 0 for
        // empty text.
        helper.salary.setText(item.getMoney()==0?null:String.valueOf(item.getMoney()));
        // The delete button is shown only to admins.
        helper.setGone(R.id.delete,!isAdmin);

        // Type 1 and 2 pick the hourly and daily labels; anything else, including the default mode
        // 3, shows the monthly label.
        switch (item.getType()){
            case 1:
                helper.setText(R.id.salaryType,R.string.one_hour_money);
                break;
            case 2:
                helper.setText(R.id.salaryType,R.string.one_day_money);
                break;
            default:
                helper.setText(R.id.salaryType,R.string.one_month_money);
                break;
        }

        helper.content.setText(item.getDescription());


        //监听输入
        helper.jobLevelName.addTextChangedListener(helper.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Names and descriptions are stored trimmed, so surrounding spaces never reach the
                // item.
                item.setRankName(s.toString().trim());
            }
        });
        //薪水输入
        helper.salary.addTextChangedListener(helper.salaryWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text StringUtils.isNoChars treats as empty stores 0; anything else is
                    // parsed, so "12.5" stores 12.5.
                    item.setMoney(StringUtils.isNoChars(s.toString())?0:Float.parseFloat(s.toString()));
                } catch (NumberFormatException e) {
                    // Text that is no number, such as a lone decimal point, counts as no amount.
                    item.setMoney(0);
                }
            }
        });
        //岗位内容
        helper.content.addTextChangedListener(helper.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setDescription(s.toString().trim());
            }
        });
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
        // The rebind refreshes delete-button visibility; whether the inputs are editable is fixed
        // per holder in its constructor.
        notifyDataSetChanged();
    }

    /**
     * Holds the three editors together with the watchers currently attached to them, so the next
     * bind can remove exactly those.
     */
    public class ViewHolder extends BaseViewHolder {
        EditText jobLevelName;
        EditText salary;
        EditText content;
        TextWatcher nameWatcher;
        TextWatcher salaryWatcher;
        TextWatcher contentWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            jobLevelName = itemView.findViewById(R.id.jobLevelName);
            salary = itemView.findViewById(R.id.salary);
            content = itemView.findViewById(R.id.content);

            // Editability follows isAdmin as it stands when the holder is created.
            if (isAdmin){
                jobLevelName.setEnabled(true);
                salary.setEnabled(true);
                content.setEnabled(true);
            }else {
                jobLevelName.setEnabled(false);
                salary.setEnabled(false);
                content.setEnabled(false);
            }
        }
    }

    /**
     * 设置薪资类型
     * @param salaryMode
     */
    public void setSalaryMode(int salaryMode) {
        // Every loaded row takes the new type, so all rows show the same pay unit after this call.
        this.salaryMode = salaryMode;

        //重新设置list
        for (int i = 0; i <getData().size() ; i++) {
            getData().get(i).setType(salaryMode);
        }
        notifyDataSetChanged();
    }

    public int getSalaryMode() {
        // A stored 0 is reported as 3, the monthly default, so callers never receive 0.
        return salaryMode==0?3:salaryMode;
    }
}
