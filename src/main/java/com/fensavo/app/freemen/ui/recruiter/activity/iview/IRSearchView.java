/*
 * Callbacks for a search screen: matched job seekers, a stored keyword, the saved history list and
 * a row marked read by position.
 */
package com.fensavo.app.freemen.ui.recruiter.activity.iview;

import com.fensavo.app.freemen.bean.HistorySearch;
import com.fensavo.app.freemen.bean.RJobSeeker;

import java.util.List;

public interface IRSearchView {

    void onGetJobSeekerSuccess(List<RJobSeeker> list);

    void onAddHistorySearchSuccess(String keyword);

    void onGetHistorySearchSuccess(List<HistorySearch> list);

    void onReadMatchJobSeekerSuccess(int position);
}
