/*
 * Loads and saves a job seeker's resume, wiring each network model's callback back into the resume
 * activity. Each request method shows or dismisses the activity's loading dialog and parses the
 * JSON body with Gson into a BaseData wrapper. It then routes on the response code: token-empty
 * and token-expired go to onTokenInvalid, and other codes either reach a success callback or
 * become a toast. Saving first converts the resume beans into request parameter objects and checks
 * their required fields, sending nothing if any check fails.
 */
package com.fensavo.app.freemen.ui.jobseeker.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.BaseData;
import com.fensavo.app.freemen.bean.JJobWant;
import com.fensavo.app.freemen.bean.JResume;
import com.fensavo.app.freemen.bean.JResumeEducation;
import com.fensavo.app.freemen.bean.JResumeExperience;
import com.fensavo.app.freemen.bean.JResumeLanguage;
import com.fensavo.app.freemen.bean.JResumeProject;
import com.fensavo.app.freemen.bean.JUserinfo;
import com.fensavo.app.freemen.constant.RequestCode;
import com.fensavo.app.freemen.internet.params.JResumeParams;
import com.fensavo.app.freemen.internet.params.JResumeParams.JResumeEducationParams;
import com.fensavo.app.freemen.internet.params.JResumeParams.JResumeLanguageParams;
import com.fensavo.app.freemen.internet.params.JResumeParams.JResumeProjectParams;
import com.fensavo.app.freemen.ui.base.presenter.BasePresenter;
import com.fensavo.app.freemen.ui.jobseeker.activity.JResumeActivity;
import com.fensavo.app.freemen.ui.jobseeker.model.JobModel;
import com.fensavo.app.freemen.ui.jobseeker.model.ResumeModel;
import com.fensavo.app.freemen.ui.jobseeker.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：简历
 */
public class JResumePresenter extends BasePresenter {

	/**
	 * Receiver of every result; each callback calls straight back into this activity.
	 */
	private final JResumeActivity mView;

	private final ResumeModel resumeModel;
	private final JobModel jobModel;
	private final UserModel userModel;

	/**
	 * Each presenter builds its own model instances, so nothing is shared with other presenters.
	 */
	public JResumePresenter(JResumeActivity mView) {
		this.mView = mView;
		resumeModel = new ResumeModel();
		jobModel = new JobModel();
		userModel = new UserModel();
	}

	//获取简历详情
	public void selectResume() {
		// The dialog opens before the request, and both callbacks dismiss it before doing anything
		// else.
		mView.showDialog();
		resumeModel.selectResume(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				// A TypeToken carries the generic type BaseData<JResume>, which a plain class
				// literal would lose to erasure.
				BaseData<JResume> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JResume>>() {}.getType());
				// Only SUCCESS passes the resume on; the two token codes share one branch, and any
				// other code shows the server's message.
				switch(data.getCode()) {
					case RequestCode.SUCCESS: 
						mView.onGetResumeDetailSuccess(data.getData());
						break;
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					default: 
						mView.showToast(data.getMessage());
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

	//查询求职意向
	public void selectJobWant() {
		mView.showDialog();
		jobModel.selectJobWant(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				BaseData<List<JJobWant>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<JJobWant>>>() {}.getType());
				// Any code that is not a token code counts as success here, so the view can
				// receive a null or empty list.
				switch(data.getCode()) {
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					default: 
						mView.onGetJobWantSuccess(data.getData());
						break;
				}
			}
			
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				mView.dismiss();
				mView.showToast(R.string.network_error);
				// A network failure still calls the success callback, with null, so the view gets
				// an answer either way.
				mView.onGetJobWantSuccess(null);
			}
		});
	}
	
	public void selectUserinfo() {
		userModel.selectUserinfo(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				BaseData<JUserinfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<JUserinfo>>() {}.getType());
				// The user object sits one level down, inside the data payload; when the payload
				// is null the server message is shown instead.
				switch(data.getCode()) {
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					default: 
						if (data.getData() != null) {
							mView.onGetUserinfoSuccess(data.getData().getUser());
						} else {
							mView.showToast(data.getMessage());
						}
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
	 * 保存附件简历
	 */
	public void saveAttachmentResume(JResume resume, Boolean isSaveToBack) {
		// The dialog is shown before validation, so every early return below has to dismiss it.
		mView.showDialog();
		//校验数据
		int msgId = -1;
		JResumeParams sdata = new JResumeParams();
		
		// Each work experience needs both a start and an end date. The list itself is forwarded
		// unchanged below, whatever the check finds.
		if (resume.getWorkExpList() != null && resume.getWorkExpList().size() > 0) {
			//外层遍历，取出工作经历
			for (int i = 0; i < resume.getWorkExpList().size(); i++) {
				JResumeExperience workExpList = resume.getWorkExpList().get(i);
				if (workExpList.getStartDate() == null || workExpList.getEndDate() == null) {
					msgId = R.string.please_choose_work_year_length;
					break;
				}
			}
		}
		sdata.setWorkExpList(resume.getWorkExpList());
		
		// The CV is attached only when it has a non-empty resUrl; otherwise the field stays unset.
		if (resume.getUserCv() != null && !TextUtils.isEmpty(resume.getUserCv().getResUrl())) {
			sdata.setUserCv(resume.getUserCv());
		}
		
		// Each education entry needs a school name, major, education type and both dates. It is
		// copied into a params object, with the type reduced to its itemValue. A null or empty
		// list is sent as an empty list.
		if (resume.getEducationList() != null && resume.getEducationList().size() > 0) {
			List<JResumeEducationParams> educationList = new ArrayList<>();
			 
			for (int i = 0; i < resume.getEducationList().size(); i++) {
				JResumeEducation educationInfo = resume.getEducationList().get(i);
				if (educationInfo.getSchoolName() == null) {
					msgId = R.string.please_enter_school_name;
					break;
				}
				if (educationInfo.getMajor() == null) {
					msgId = R.string.please_enter_major_name;
					break;
				}
				if (educationInfo.getEducationType() == null) {
					msgId = R.string.please_choose_education;
					break;
				}
				if (educationInfo.getStartDate() == null || educationInfo.getEndDate() == null) {
					msgId = R.string.please_choose_school_date;
					break;
				}	
				
				JResumeEducationParams educationTemp = new JResumeEducationParams();
				
				educationTemp.setId(educationInfo.getId());
				educationTemp.setUserId(educationInfo.getUserId());
				educationTemp.setDescription(educationInfo.getDescription());
				if (educationInfo.getEducationType() != null) {
					educationTemp.setEducationType(educationInfo.getEducationType().getItemValue());
				}
				educationTemp.setStartDate(educationInfo.getStartDate());
				educationTemp.setEndDate(educationInfo.getEndDate());
				educationTemp.setMajor(educationInfo.getMajor());
				educationTemp.setSchoolName(educationInfo.getSchoolName());
				educationList.add(educationTemp);
			}
			sdata.setEducationList(educationList);			 
		} else {
			sdata.setEducationList(new ArrayList<>());
		}
		
		// Each project needs a name, a description and both dates. A null or empty list is sent as
		// an empty list.
		if (resume.getProjectExpList() != null && resume.getProjectExpList().size() > 0) {
			List<JResumeProjectParams> projectExpList = new ArrayList<>();

			for (int i = 0; i < resume.getProjectExpList().size(); i++) {
				JResumeProject projectInfo = resume.getProjectExpList().get(i);
				if (projectInfo.getProjectName() == null) {
					msgId = R.string.please_enter_project_name;
					break;
				}
				if (projectInfo.getProjectDescription() == null || projectInfo.getProjectStartDate() == null || projectInfo.getProjectEndDate() == null) {
					msgId = R.string.please_choose_project_date;
					break;
				}
				
				JResumeProjectParams projectTemp = new JResumeProjectParams();
				
				projectTemp.setId(projectInfo.getId());
				projectTemp.setUserId(projectInfo.getUserId());
				projectTemp.setProjectName(projectInfo.getProjectName());
				
				// The technology items' itemValues are joined with commas and the trailing comma
				// is cut off: items "Java" and "Kotlin" build "Java,Kotlin," and send
				// "Java,Kotlin". With no items the value is "".
				StringBuffer sb = new StringBuffer();
				if (projectInfo.getProjectTechnology() != null && projectInfo.getProjectTechnology().size() > 0) {
					for (int j = 0; j < projectInfo.getProjectTechnology().size(); j++) {
						sb.append(projectInfo.getProjectTechnology().get(j).getItemValue());
						sb.append(",");
					}                                    
				}
				projectTemp.setProjectTechnology(TextUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length()-1));
				projectTemp.setProjectDescription(projectInfo.getProjectDescription());
				projectTemp.setProjectStartDate(projectInfo.getProjectStartDate());
				projectTemp.setProjectEndDate(projectInfo.getProjectEndDate());
				projectTemp.setProjectUrl(projectInfo.getProjectUrl());
				projectExpList.add(projectTemp);
			}
			sdata.setProjectExpList(projectExpList);			 
		} else {
			sdata.setProjectExpList(new ArrayList<>());
		}
		
		// Honors and certificates are passed through as they are, without checks.
		sdata.setHonorCertList(resume.getHonorCertList());
		
		// Language entries are not checked. Type and level are copied as their itemValue only when
		// they are set, and a null or empty list is sent as empty.
		if (resume.getLanguageList() != null && resume.getLanguageList().size() > 0) {
			 
			List<JResumeLanguageParams> languageList = new ArrayList<>();
			for (int i = 0; i < resume.getLanguageList().size(); i++) {
				JResumeLanguage languageInfo = resume.getLanguageList().get(i);
				
				JResumeLanguageParams languageTemp = new JResumeLanguageParams();
				
				languageTemp.setId(languageInfo.getId());
				languageTemp.setUserId(languageInfo.getUserId());
				languageTemp.setImageUrl(languageInfo.getImageUrl());
				if (languageInfo.getLanguageType() != null) {
					languageTemp.setLanguageType(languageInfo.getLanguageType().getItemValue());
				}
				if (languageInfo.getLanguageLevel() != null) {
					languageTemp.setLanguageLevel(languageInfo.getLanguageLevel().getItemValue());
				}
				languageList.add(languageTemp);
			}
			sdata.setLanguageList(languageList);
		} else {
			sdata.setLanguageList(new ArrayList<>());
		}
			
		// The request runs only after every section is built and no check has failed. Otherwise
		// the dialog closes and the stored message is shown.
		if (msgId != -1) {
			mView.dismiss();
			mView.showToast(msgId);
			return;
		}
		
		resumeModel.saveAttachmentResume(sdata, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				mView.dismiss();
				// The raw BaseData type is used because this response carries no payload that gets
				// read.
				BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
				switch(data.getCode()) {
					case RequestCode.SUCCESS: 
						// isSaveToBack is handed back unchanged, so the view decides what follows
						// a successful save.
						mView.onSaveResumeSuccess(isSaveToBack);
						break;
					case RequestCode.TOKEN_EMPTY: 
					case RequestCode.TOKEN_EXPIRED: 
						mView.onTokenInvalid();
						break;
					// Content the server flags as illegal gets its own view callback instead of a
					// toast.
					case RequestCode.ILLEGAL_INFO: 
						mView.onResumeExistViolationContent();
						break;
					default: 
						mView.showToast(data.getMessage());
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
}
