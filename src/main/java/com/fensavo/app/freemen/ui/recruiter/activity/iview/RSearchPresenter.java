/*
 * Backs a search screen by keeping a keyword history in the LitePal database and fetching matched
 * job seekers through JobSeekerModel, reporting each outcome to the activity. History methods run
 * on the caller's thread and notify the view at once, while the match and read requests report
 * from OkGo callbacks. Both network paths send the token-empty and token-expired codes to
 * onTokenInvalid. Every history query except delete by id is filtered by the current user type
 * from UserUtils, so each user type sees only its own keywords.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.RJobSeeker;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.recruiter.activity.RSearchActivity;
import com.fensavo.app.freemen.ui.recruiter.model.JobSeekerModel;
import com.fensavo.app.freemen.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class RSearchPresenter extends BasePresenter {

    private final RSearchActivity mView;
    private final JobSeekerModel jobSeekerModel;

    public RSearchPresenter(RSearchActivity activity) {
        this.mView = activity;
        jobSeekerModel = new JobSeekerModel();
    }

    public void addHistorySearch(String keyword) {
        // Inserts only when no row with this user type and keyword exists, so a repeated search
        // adds no duplicate; the existing row keeps its old time and does not move up the list.
        if (LitePal.where("userType=? and keyword=?", String.valueOf(UserUtils.getInstance().getUserType()), keyword).find(HistorySearch.class).size() == 0) {
            HistorySearch historySearch = new HistorySearch();
            historySearch.setKeyword(keyword);
            historySearch.setTime(System.currentTimeMillis());
            historySearch.setUserType(UserUtils.getInstance().getUserType());
            historySearch.save();
        }
        // The view is notified whether or not a new row was saved.
        mView.onAddHistorySearchSuccess(keyword);
    }

    public void selectSearchHistory() {
        // Newest first by saved time, at most 10 rows, for the current user type only.
        List<HistorySearch> list = LitePal.order("time desc").where("userType=?", String.valueOf(UserUtils.getInstance().getUserType())).limit(10).find(HistorySearch.class);
        mView.onGetHistorySearchSuccess(list);
    }

    /**
     * Deletes by primary key with no user-type filter, then reloads so the view receives the
     * refreshed list.
     */
    public void deleteHistorySearch(int id) {
        LitePal.delete(HistorySearch.class, id);
        selectSearchHistory();
    }

    public void clearHistorySearch() {
        LitePal.deleteAll(HistorySearch.class, "userType=?", String.valueOf(UserUtils.getInstance().getUserType()));
        // Passes null instead of an empty list, so the view must treat null as an empty history.
        mView.onGetHistorySearchSuccess(null);
    }

    public void selectSupportMatch(Map<String, String> params) {
        jobSeekerModel.selectJobSeekerSupport(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing so the loading indicator closes on every reply code,
                // including the token codes.
                mView.dismiss();
                BaseData<List<RJobSeeker>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<RJobSeeker>>>() {
                }.getType());
                // Any code other than the two token codes, failure codes included, goes to
                // onGetJobSeekerSuccess with whatever payload came back.
                switch (data.getCode()) {
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetJobSeekerSuccess(data.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network error is reported as a null list, so the view cannot tell a failed
                // request from a reply with a null payload.
                mView.onGetJobSeekerSuccess(null);
            }
        });
    }

    /**
     * Marks the job seeker with this id as read; position is not sent and only travels through the
     * callback so the view can update that row.
     */
    public void readMatchJobSeeker(int id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        jobSeekerModel.readMatchJobSeeker(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Any code other than SUCCESS and the two token codes produces no view callback,
                // so the row stays as it was.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onReadMatchJobSeekerSuccess(position);
                        break;
                    case RequestCode.TOKEN_EMPTY:
                    case RequestCode.TOKEN_EXPIRED:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
