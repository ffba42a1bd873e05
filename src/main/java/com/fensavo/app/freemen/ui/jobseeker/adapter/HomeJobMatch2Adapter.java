/*
 * Shows the home list of JJob rows with swipe actions, and fills in each row's company short name,
 * size and type from details fetched on demand. onBindViewHolder maps the adapter position to a
 * data index, and when that job's company is missing from companyMap it calls updateCompanyDetail,
 * which requests the detail through CompanyModel and caches the result. A successful fetch then
 * refreshes the row, so convert runs again and reads the cached JCompany. Load-more support comes
 * from LoadMoreModule.
 */
package com.fensavo.app.freemen.ui.jobseeker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JCompany;
import com.fensavo.app.freemen.bean.JJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.jobseeker.model.CompanyModel;
import com.fensavo.app.freemen.utils.DateUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.recyclerview.SwipeItemLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeJobMatch2Adapter extends BaseQuickAdapter<JJob, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set only by addSafeHeaderView; when non-null, every adapter position is treated as shifted
     * by one.
     */
    View headerView;
    /**
     * Pixel width of 128 dp, computed on the first convert call; zero means not yet computed.
     */
    int maxSwipeWidth;
    CompanyModel companyModel = new CompanyModel();
    /**
     * Company details keyed by company id; an empty JCompany is stored when the server returns no
     * data or a token error, so those ids are not requested again.
     */
    Map<Integer,JCompany> companyMap = new HashMap<>();

    public HomeJobMatch2Adapter() {
        super(R.layout.j_home2_item_view);
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_enter,R.id.layout_content);
    }


    /**
     * Headers must be added here rather than through addHeaderView, or onBindViewHolder and
     * updateCompanyDetail will not apply the one-position shift.
     */
    public void addSafeHeaderView(View header) {
        this.headerView = header;
        addHeaderView(header);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        List<JJob> list = this.getData();
        // With a header, position 0 is the header and gives index -1, which the check skips, while
        // position 3 maps to data item 2; positions past the data, such as a load-more footer,
        // fail the size check.
        int index = headerView != null ? position - 1 : position;
        if(index >= 0 && list.size() > index) {
            JJob job = list.get(index);
            if(!companyMap.containsKey(job.getCompanyId())){
                updateCompanyDetail(index,job.getCompanyId());
            }
        }

    }


    @Override
    protected void convert(BaseViewHolder holder, JJob entity) {
        if (this.maxSwipeWidth == 0) {
            this.maxSwipeWidth = AutoSizeUtils.dp2px(getContext(), 128f);
        }
        SwipeItemLayout swipeView = holder.findView(R.id.layout_swipe);
        View contentView = holder.findView(R.id.layout_content);
        if (swipeView != null && contentView != null) {
            swipeView.setOnSwipeListener(offset -> {
                // Alpha falls linearly from 1 at rest to 0.68 at a full 128 dp swipe; half that
                // offset gives 0.84.
                float computeAlpha = 1 - (float) Math.abs(offset) / maxSwipeWidth * 0.32f;
                contentView.setAlpha(computeAlpha);
            });
        }

        holder.setText(R.id.tv_name,entity.getJobName());

        Glide.with(getContext())
                .load("https://freemen.example/user/file/view/"+entity.getCompanyUserAvatar())
                .placeholder(R.mipmap.ic_launcher_gray)
                .into((ImageView) holder.getView(R.id.iv_icon));

        // Any K produced by salaryFormat is stripped and a single one is appended at the end, so
        // parts formatted as 5K and 8K show as 5-8K.
        holder.setText(R.id.tv_salary, (StringUtils.salaryFormat(entity.getSalaryLow())+"-"+StringUtils.salaryFormat(entity.getSalaryHigh())).replace("K","") + "K");
        holder.setText(R.id.tv_surplus_ecruit,entity.getJobFree()+"");
        StringBuilder hr = new StringBuilder();
        if(!TextUtils.isEmpty(entity.getCompanyUserName())){
            hr.append(entity.getCompanyUserName()).append(" ");
        }
        // The HR line is the user's name plus a space, then their job title unless it is empty or
        // equals the excluded fixed title, in which case a fixed default title is used; a name
        // with an empty title gives the name, a space, then the default.
        if(!TextUtils.isEmpty(entity.getCompanyUserJobName()) && !entity.getCompanyUserJobName().equals("管理员")) {
            hr.append(entity.getCompanyUserJobName());
        }else{
            hr.append("人事经理");
        }
        holder.setText(R.id.tv_hr, hr.toString());

        holder.setText(R.id.tv_company,entity.getShortName());

        TextView companyShortNameTv = (TextView)holder.getView(R.id.tv_company);
        TextView sizeTv = (TextView)holder.getView(R.id.tv_company_size);
        TextView typeTv = (TextView)holder.getView(R.id.tv_company_type);

        JCompany companyData = companyMap.get(entity.getCompanyId());
        // Company fields are cleared first so a recycled row never shows another company's data.
        // tv_company shows the cached short name when present, otherwise the job's own short name.
        companyShortNameTv.setText(entity.getShortName());
        sizeTv.setText("");
        typeTv.setText("");
        if(companyData != null){
            if(!TextUtils.isEmpty(companyData.getShortName())){
                companyShortNameTv.setText(companyData.getShortName());
            }
            if(companyData.getCompanySize() != null){
                sizeTv.setText(companyData.getCompanySize().getItemText());
            }
            if(companyData.getCompanyType() != null){
                typeTv.setText(companyData.getCompanyType().getItemText());
            }
        }
        //0长期1短期
        if(entity.getJobType() == 1){
            holder.setVisible(R.id.iv_job_type,true);
            holder.setVisible(R.id.layoutDate,true);
        }else{
            holder.setVisible(R.id.iv_job_type,false);
            holder.setVisible(R.id.layoutDate,false);
        }
        // Dates in the same month are shown as full days, otherwise as year-month. If parsing
        // fails, tv_date is cleared.
        try{
            if(DateUtils.isSameMonth(entity.getStartDate(),entity.getEndDate())){
                holder.setText(R.id.tv_date,DateUtils.yyyyMMddWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(entity.getStartDate()))) + "-" + DateUtils.yyyyMMddWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(entity.getEndDate()))));
            }else{
                //yyyyMMddHHmmss
                holder.setText(R.id.tv_date,DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(entity.getStartDate()))) + "-" + DateUtils.yyyyMMWithSpotSdf.format(Objects.requireNonNull(DateUtils.yyyyMMddHHmmssSdf.parse(entity.getEndDate()))));
            }
        }catch (Exception e){
            holder.setText(R.id.tv_date, "");
        }

    }

    /**
     * position is the data index, not the adapter position; it is shifted back when notifying.
     */
    private void updateCompanyDetail(int position,int companyId) {
        Map<String,String> param = new HashMap<>();
        param.put("companyId",companyId+"");
        companyModel.selectCompanyDetail(param, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<JCompany> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<JCompany>>() {}.getType());
                // A token error caches an empty JCompany without refreshing the row, so the row
                // keeps the job's own short name and blank size and type.
                if (result.getCode() == RequestCode.TOKEN_EXPIRED || result.getCode() == RequestCode.TOKEN_EMPTY) {
                    companyMap.put(companyId, new JCompany());
                    return;
                }
                JCompany data = result.getData();
                if (data != null) {
                    companyMap.put(companyId,data);
                    // a header shifts the item positions by one
                    if(headerView != null) {
                        notifyItemChanged(position+1);
                    }else {
                        notifyItemChanged(position);
                    }
                }else{
                    companyMap.put(companyId,new JCompany());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
