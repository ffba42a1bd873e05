/*
 * Backs the recruiter job-management screen: it loads the company info, the job list and the
 * attendance configuration, and saves a new job order. Each method shows the activity's dialog,
 * calls the job, user or attendance model with a StringCallback, then decodes the reply with Gson
 * into BaseData and branches on its code. The token-empty and token-expired codes go to
 * onTokenInvalid, and transport failures show the network_error toast. The job list can also be
 * narrowed on the device by a keyword after it arrives, so the server query and the text search
 * are separate steps.
 */
package com.fensavo.app.freemen.ui.recruiter.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.RAttendanceInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.SortParam;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RJobManageActivity;
import com.fensavo.app.freemen.ui.recruiter.model.AttendanceModel;
import com.fensavo.app.freemen.ui.recruiter.model.JobModel;
import com.fensavo.app.freemen.ui.recruiter.model.UserModel;
import com.fensavo.app.freemen.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @FileName:com.fensavo.app.freemen.ui.recruiter.presenter.RJobManagePresenter.java
 * @Description:招聘端-招聘岗位管理-presenter
 */

public class RJobManagePresenter extends BasePresenter{
    /**
     * The activity is the only receiver of results; the three models below each wrap one group of
     * server calls.
     */
    private final RJobManageActivity mView;
    private final JobModel jobModel;
    private final UserModel userModel;
    private final AttendanceModel attendanceModel;

    public RJobManagePresenter(RJobManageActivity mView) {
        this.mView = mView;
        this.jobModel = new JobModel();
        this.userModel = new UserModel();
        this.attendanceModel = new AttendanceModel();
    }

    /**
     *R查询R端个人信息
     **/
    public void selectCompanyInfo(){
        mView.showDialog();
        userModel.selectCompanyInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<RCompanyInfoData> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<RCompanyInfoData>>(){}.getType());
                // Only SUCCESS delivers the company info. Any other non-token code shows the
                // server message, and the view gets no info callback.
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://获取数据成功
                        mView.onGetCompanyInfoSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }


    /**
     R查询招聘岗位列表，keyword不为空时按岗位名称过滤
     */
    public void selectJobList(Map<String, String> params, String keyword){
        mView.showDialog();
        jobModel.selectJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<RJob>> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<List<RJob>>>(){}.getType());
                // There is no SUCCESS case, so every non-token code falls to default and is
                // treated as a list result.
                switch (baseData.getCode()){
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (baseData.getData()!=null){
                            // When StringUtils.isNoChars reports the keyword as not blank, jobs
                            // are kept by case-sensitive String.contains on the job name. For
                            // example, "Cook" keeps "Line Cook" but drops "cook helper". When
                            // nothing matches, an empty list, not null, is delivered.
                            if (!StringUtils.isNoChars(keyword)){
                                List<RJob> searchData = new ArrayList<>();//搜索数据
                                for (int i=0;i<baseData.getData().size();i++){//获取数据中招聘岗位名称中包含搜索关键词的数据
                                    if (baseData.getData().get(i).getJobName().contains(keyword)){
                                        searchData.add(baseData.getData().get(i));
                                    }
                                }
                                mView.onGetJobListSuccess(searchData);//查询招聘岗位列表成功
                            } else {
                                mView.onGetJobListSuccess(baseData.getData());//查询招聘岗位列表成功
                            }
                        } else {
                            // Missing data is passed on as null, so the view sees null both here
                            // and after a transport error.
                            mView.onGetJobListSuccess(null);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                //查询失败，返回为空

                mView.onGetJobListSuccess(null);
            }
        });
    }

    /**
     *R招聘岗位排序
     */
    public void sortJobList(List<SortParam> params){
        mView.showDialog();
        jobModel.sortJobList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Only the code and the message are read, so the raw BaseData type is used.
                BaseData baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()){
                    case RequestCode.SUCCESS://操作成功
                        mView.onJobSortSuccess();
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     *查询考勤设置配置
     */
    public void selectAttendance(){
        mView.showDialog();
        attendanceModel.selectAttendance(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<RAttendanceInfo> baseData = new Gson().fromJson(response.body(),new TypeToken<BaseData<RAttendanceInfo>>(){}.getType());
                // As with the job list, there is no SUCCESS check: the attendance data, possibly
                // null, is forwarded for any non-token code.
                switch (baseData.getCode()){
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetAttendanceInfoSuccess(baseData.getData());//查询考勤设置配置成功
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Unlike the job list, a transport failure here only shows the toast and makes no
                // callback with null.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
