/*
 * A recruiter screen for creating a new job posting or editing an existing one, in either freemen
 * mode (type 1) or regular mode (type 2). The two goIntent overloads start it, getIntentData reads
 * the extras, and initView sets up the mode-specific rows and fills the form from the passed job
 * or from a draft cached by the same user. Each row opens a picker activity or a dialog, and the
 * result is written back into fields through onActivityResult or a dialog callback. saveJob checks
 * those fields in a fixed order and hands an RJobParams to the presenter. In new mode, onPause
 * writes the current state as a draft, or clears the draft once onSaveJobSuccess has set onSaved.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RJob;
import com.fensavo.app.freemen.bean.RJobLevel;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.RJobPublishActivityBinding;
import com.fensavo.app.freemen.internet.params.RJobParams;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.ChooseSalaryRangeDialog;
import com.fensavo.app.freemen.ui.common.dialog.DateRangeChooseDialog;
import com.fensavo.app.freemen.ui.common.dialog.ListPickerDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRJobPublishView;
import com.fensavo.app.freemen.ui.recruiter.presenter.RJobPublishPresenter;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.utils.UserUtils;
import com.fensavo.app.freemen.widget.flowlayout.FlowLayout;
import com.fensavo.app.freemen.widget.flowlayout.TagAdapter;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业发布职位的界面
 */

public class RJobPublishActivity extends BaseActivity<RJobPublishActivityBinding, RJobPublishPresenter> implements IRJobPublishView {
    /**
     * Extra keys shared by the two goIntent overloads and getIntentData.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_JOB = "extra_job";
    private static final String EXTRA_ORDER_NUMBER = "extra_order_number";
    /**
     * Taken from EXTRA_TYPE, but initView replaces it with the edited job's own type. It decides
     * which rows are visible, the salary mode and which checks saveJob applies.
     */
    private int type; // 0 初始化   1 Freemen自由人才招聘  2 传统招聘
    /**
     * Used only in new mode; saveJob takes the order number from the job itself when editing.
     */
    private int orderNumber; // 刷新置顶的职位序号
    /**
     * Set only in onGetCompanyInfoSuccess, so it stays 0 until that reply arrives, and a draft or
     * new job saved before then carries 0.
     */
    private int companyId;
    /**
     * Non-null means edit mode: it picks the title, skips draft caching in onPause and supplies
     * id, status, company and order number on save.
     */
    private RJob job;

    /**
     * Experience range from the work-experience picker; saveJob treats both values being 0 as not
     * chosen.
     */
    private float workLengthLow, workLengthHigh;
    private List<SystemDict> requireSkillList;
    private List<SystemDict> additionalSkillList;
    /**
     * Backing list of skillLabelAdapter, holding one year-range label followed by the required
     * skills. The code clears and refills it in place and then calls notifyDataChanged, rather
     * than assigning a new list.
     */
    private List<SystemDict> skillLabelList;
    private List<RJobLevel> jobLevelList;
    /**
     * Custom salary bounds, divided by 1000 before display with a "K" suffix; 8000 and 15000 reach
     * moneyFormat as 8 and 15.
     */
    private float salaryLow, salaryHigh;
    /**
     * The chosen education item, required by saveJob; only its id is sent, while the whole object
     * goes into the draft.
     */
    private SystemDict educationType;
    /**
     * Filled once by onGetEducationSuccess and then reused, so later taps open the picker without
     * another request.
     */
    private List<SystemDict> educationList;
    /**
     * Certificate names, joined with "," for the request and the draft and with "、" for display.
     */
    private List<String> certificateList;
    /**
     * Set together from one picker result, and sent or cached only when both are non-null.
     */
    private SystemDict languageType, languageLevel;
    private SystemDict secondLanguageType, secondLanguageLevel;
    /**
     * initView, fillPage, fillCachePage and the two mode rows assign it only 1 or 2; salaryView
     * still checks for 0.
     */
    private int salaryType = 1; // 0 未选择  1 按职级  2 自定义薪资范围
    /**
     * This is set by the two radio rows and passed on to the experience picker as its type: 0 IT, 2 non-IT.
     */
    private int isItAbout = 0;//是否面议

    /**
     * Request codes for onActivityResult. 55 and 77 open the same language activity, and the code
     * tells the first language from the second language.
     */
    private static final int REQUEST_CODE_CHOOSE_SKILL_LABEL = 11;
    private static final int REQUEST_CODE_CHOOSE_JOB_LEVEL = 22;
    private static final int REQUEST_CODE_JOB_DESC = 33;
    private static final int REQUEST_CODE_CERTIFICATE = 44;
    private static final int REQUEST_CODE_CHOOSE_LANGUAGE = 55;
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 66;
    private static final int REQUEST_CODE_CHOOSE_LANGUAGES = 77;

    private TagAdapter skillLabelAdapter;

    /**
     * Address fields from the address picker. City, lat, lng, title and addressDetail must all be
     * set for the address to show and for saveJob to pass, while addressExt is optional.
     */
    private String city, title, addressDetail, addressExt;
    private double lat, lng;

    /**
     * Set only by onSaveJobSuccess and reset in initView. When it is true, onPause clears the
     * draft instead of writing a new one.
     */
    private boolean onSaved = false;
    /**
     * 发布新职位
     *
     * @param from
     * @param type
     * @param orderNumber
     */
    public static void goIntent(Context from, int type, int orderNumber) {
        // No EXTRA_JOB is put, so the screen opens in new mode. A type of 0 would make
        // getIntentData close the screen.
        Intent intent = new Intent(from, RJobPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        from.startActivity(intent);
    }

    /**
     * 编辑职位
     *
     * @param from
     * @param job
     */
    public static void goIntent(Context from, RJob job) {
        // EXTRA_TYPE is left out, so it reads as 0. getIntentData still passes because job is
        // non-null, and initView then takes the type from the job.
        Intent intent = new Intent(from, RJobPublishActivity.class);
        intent.putExtra(EXTRA_JOB, job);
        from.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        orderNumber = getIntent().getIntExtra(EXTRA_ORDER_NUMBER, 0);
        job = (RJob) getIntent().getSerializableExtra(EXTRA_JOB);
        // Without a type or a job there is nothing to build, so the screen shows a toast, finishes
        // and returns false instead of the base result.
        if (type == 0 && job == null) {
            showToast(R.string.empty_params);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // In edit mode the stored job type wins over the extra.
        if (job != null) {
            type = job.getJobType();
        }
        // Freemen mode shows the salary-mode and project-time rows. A new job starts in level
        // mode, and an edited job uses level mode only if it already has levels.
        if (type == 1) {
            // Freemen自由人才招聘
            binding.typeTipName.setText(R.string.publish_freemen_job);
            binding.salaryTypeTitle.setVisibility(View.VISIBLE);
            binding.salaryTypeView.setVisibility(View.VISIBLE);
            binding.salaryTypeLine.setVisibility(View.VISIBLE);
            binding.projectTimeTitle.setVisibility(View.VISIBLE);
            binding.projectTimeView.setVisibility(View.VISIBLE);
            if (job != null) {
                if (job.getJobLevels() != null && job.getJobLevels().size() > 0) {
                    salaryType = 1;
                } else {
                    salaryType = 2;
                }
            } else {
                salaryType = 1;
            }
        } else if (type == 2) {
            // 传统招聘
            binding.typeTipName.setText(R.string.publish_regular_job);
            binding.salaryTypeTitle.setVisibility(View.GONE);
            binding.salaryTypeView.setVisibility(View.GONE);
            binding.salaryTypeLine.setVisibility(View.GONE);
            binding.projectTimeTitle.setVisibility(View.GONE);
            binding.projectTimeView.setVisibility(View.GONE);
            salaryType = 2;
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        skillLabelList = new ArrayList<>();
        // Each tag is a TextView inflated from the chosen-label layout that shows the dict's name.
        skillLabelAdapter = new TagAdapter<SystemDict>(skillLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, SystemDict dict) {
                TextView view = (TextView) mInflater.inflate(R.layout.r_job_label_choosed_item_view, binding.skillTagTfl, false);
                view.setText(dict.getName());
                return view;
            }
        };
        binding.skillTagTfl.setAdapter(skillLabelAdapter);
        // Tapping any tag reopens the experience picker with the current values, exactly like
        // workExperienceView. isItAbout 0 passes type 0 and 1 passes 2.
        binding.skillTagTfl.setOnTagClickListener((view1, position, parent) ->
                RJobWorkExperienceActivity.goIntent(RJobPublishActivity.this, workLengthLow, workLengthHigh, isItAbout == 0 ? 0 : 2, requireSkillList, additionalSkillList, REQUEST_CODE_CHOOSE_SKILL_LABEL));
        // Every row shares one OnNoFastClickListener that dispatches on the view id.
        binding.jobLevelCheckbox.setOnClickListener(onClick);
        binding.jobLevelText.setOnClickListener(onClick);
        binding.salaryFarCheckbox.setOnClickListener(onClick);
        binding.salaryFarText.setOnClickListener(onClick);
        binding.startDateView.setOnClickListener(onClick);
        binding.endDateView.setOnClickListener(onClick);
        binding.workExperienceView.setOnClickListener(onClick);
        binding.salaryView.setOnClickListener(onClick);
        binding.educationView.setOnClickListener(onClick);
        binding.jobDescView.setOnClickListener(onClick);
        binding.certificateView.setOnClickListener(onClick);
        binding.languageView.setOnClickListener(onClick);
        binding.addressView.setOnClickListener(onClick);
        binding.save.setOnClickListener(onClick);
        binding.languageViews.setOnClickListener(onClick);
        binding.rJobItAboutTrue.setOnClickListener(onClick);
        binding.rJobItAboutFalse.setOnClickListener(onClick);
        // Paints the empty state before any fill. The skill list is still empty, so the hint
        // shows, and the salary row reflects the mode chosen above.
        setSkillLabelUI();
        setSalaryTypeUI();
        onSaved = false;
        // A draft is restored only when its stored company user id equals the current user id, so
        // another account's draft on the same device is not shown.
        if (job != null) {
            fillPage();
        } else {
            RJobParams jobParams = UserUtils.getInstance().getCacheJob();
            if (jobParams != null && jobParams.getCompanyUserId() == UserUtils.getInstance().getUserId()) {
                fillCachePage(jobParams);
            }
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The title reads edit or publish depending on whether a job was passed.
        new NavigationBar.Builder(this)
                .setTitle(job != null ? R.string.edit_job : R.string.publish_new_job)
                .showBottomShadow(View.VISIBLE)
                .builder();
    }

    @Override
    protected RJobPublishPresenter getPresenter() {
        return new RJobPublishPresenter(this);
    }

    @Override
    protected void loadData() {
        // The company id used for new jobs and drafts is filled later, in onGetCompanyInfoSuccess.
        mPresenter.selectUserinfo();
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including the finish after a successful save. The draft keeps whole
        // objects (skill lists, education, language entities) rather than ids, so fillCachePage
        // can show their names again.
        super.onPause();
        // 保存任职要求信息到缓存
        if (job == null) {
            RJobParams jobParams = new RJobParams();
            jobParams.setStatus(1);
            // 城市
            if (!TextUtils.isEmpty(city)) {
                // Drops the trailing "市", so "上海市" becomes "上海". Because endsWith already matched,
                // lastIndexOf finds that final character.
                String c;
                if (city.endsWith("市")) {
                    c = city.substring(0, city.lastIndexOf("市"));
                } else {
                    c = city;
                }
                jobParams.setCity(c);
            }
            jobParams.setCompanyId(companyId);
            jobParams.setCompanyUserId(UserUtils.getInstance().getUserId());
            jobParams.setEducationTypeEntity(educationType);
            // Project dates belong only to freemen jobs.
            if (type == 1) {
                jobParams.setStartDate(binding.startDate.getText().toString());
                jobParams.setEndDate(binding.endDate.getText().toString());
            }
            jobParams.setExpLow(workLengthLow);
            jobParams.setExpHigh(workLengthHigh);
            //必备技能
            jobParams.setSkillList(requireSkillList);
            //加分技能
            jobParams.setExtSkillList(additionalSkillList);
            if (certificateList != null && certificateList.size() > 0) {
                // Joins the names with commas and cuts the trailing one, so [A, B] gives "A,B".
                // fillCachePage splits on the same comma when it restores them.
                StringBuilder honorCertNamesBuilding = new StringBuilder();
                for (int i = 0; i < certificateList.size(); i++) {
                    honorCertNamesBuilding.append(certificateList.get(i));
                    honorCertNamesBuilding.append(",");
                }
                jobParams.setHonorCertNames(honorCertNamesBuilding.substring(0, honorCertNamesBuilding.length() - 1));
            }
            //职位描述
            jobParams.setJobDescription(binding.jobDesc.getText().toString());
            // Only the active salary mode's data is kept, and the other is zeroed or emptied.
            // fillCachePage relies on this, since the presence of a level list tells it which mode
            // to restore.
            if (salaryType == 1) {
                //薪资范围
                jobParams.setJobLevelList(jobLevelList);
                jobParams.setSalaryLow(0);
                jobParams.setSalaryHigh(0);
            } else if (salaryType == 2) {
                //薪资范围
                jobParams.setSalaryLow(salaryLow);
                jobParams.setSalaryHigh(salaryHigh);
                jobParams.setJobLevelIds("");
            }
            // 职位名称
            jobParams.setJobName(binding.jobName.getText().toString());
            // Parsed only when non-empty. Integer.parseInt throws NumberFormatException for text
            // that is not an int, such as a value above 2147483647.
            if (!TextUtils.isEmpty(binding.requireNumber.getText())) {
                jobParams.setJobSize(Integer.parseInt(binding.requireNumber.getText().toString()));//招聘人数
            }
            //职位类型
            jobParams.setJobType(type);
            //语言要求
            if (languageType != null && languageLevel != null) {
                jobParams.setLanguageTypeEntity(languageType);
                jobParams.setLanguageLevelEntity(languageLevel);
            }
            if (secondLanguageType != null && secondLanguageLevel != null) {
                jobParams.setsecondLanguageTypeEntity(secondLanguageType);
                jobParams.setsecondLanguageLevelEntity(secondLanguageLevel);
            }
            jobParams.setLat(lat);
            jobParams.setLng(lng);
            jobParams.setWorkBuild(title);
            jobParams.setWorkPlace(addressDetail);
            jobParams.setWorkPlaceExt(addressExt);
            jobParams.setOrderNum(orderNumber);
            // After a successful save the draft is removed, so the next new posting starts blank.
            if (onSaved) {
                UserUtils.getInstance().clearCacheJob();
            } else {
                UserUtils.getInstance().setCacheJob(jobParams);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case acts only on RESULT_OK. A cancelled picker leaves the current values
        // unchanged.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_SKILL_LABEL: {
                if (resultCode == RESULT_OK && data != null) {
                    // The tags are rebuilt from scratch: the year label first, then the required
                    // skills. Additional skills are kept in their field but never shown as tags.
                    skillLabelList.clear();
                    workLengthLow = data.getFloatExtra("extra_work_length_low", 0);
                    workLengthHigh = data.getFloatExtra("extra_work_length_high", 0);
                    requireSkillList = (List<SystemDict>) data.getSerializableExtra("extra_require_skill");
                    additionalSkillList = (List<SystemDict>) data.getSerializableExtra("extra_additional_skill");
                    // The range is formatted as when filling from a job or draft, so 1 and 3 show
                    // as "1~3".
                    skillLabelList.add(new SystemDict(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthLow) + "~" + StringUtils.oneSitNumberFormat(workLengthHigh))));
                    if (requireSkillList != null) {
                        skillLabelList.addAll(requireSkillList);
                    }
                    // Refreshes the tags and then switches between the hint and the tag layout.
                    skillLabelAdapter.notifyDataChanged();
                    setSkillLabelUI();
                }
                break;
            }
            case REQUEST_CODE_CHOOSE_JOB_LEVEL:
                if (resultCode == RESULT_OK && data != null) {
                    // setSalaryTypeUI shows the first and last entries of this list, so its order
                    // determines the displayed range.
                    jobLevelList = (List<RJobLevel>) data.getSerializableExtra("extra_job_level_list");
                    setSalaryTypeUI();
                }
                break;
            case REQUEST_CODE_JOB_DESC:
                if (resultCode == RESULT_OK && data != null) {
                    binding.jobDesc.setText(data.getStringExtra("extra_job_desc"));
                }
                break;
            case REQUEST_CODE_CERTIFICATE:
                if (resultCode == RESULT_OK && data != null) {
                    certificateList = (List<String>) data.getSerializableExtra("extra_certificate");
                    // For ["A", "B"] the loop builds "A、B、", and the substring drops the final
                    // separator to give "A、B". A null or empty list clears the text.
                    StringBuilder strBuilding = new StringBuilder();
                    if (certificateList != null && certificateList.size() > 0) {
                        for (int i = 0; i < certificateList.size(); i++) {
                            strBuilding.append(certificateList.get(i));
                            strBuilding.append("、");
                        }
                        binding.certificate.setText(strBuilding.substring(0, strBuilding.length() - 1));
                    } else {
                        binding.certificate.setText(null);
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_LANGUAGE:
                // An OK result with no data clears both values. Only the language name is shown
                // here, whereas fillPage shows the name and the level.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        languageType = (SystemDict) data.getSerializableExtra("extra_foreign_language");
                        languageLevel = (SystemDict) data.getSerializableExtra("extra_language_level");
                    } else {
                        languageType = null;
                        languageLevel = null;
                    }
                    if (languageType != null && languageLevel != null) {
                        binding.language.setText(languageType.getName());
                    } else {
                        binding.language.setText(null);
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_LANGUAGES:
                // Same handling as the first language, but for the second language fields and
                // view.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        secondLanguageType = (SystemDict) data.getSerializableExtra("extra_foreign_language");
                        secondLanguageLevel = (SystemDict) data.getSerializableExtra("extra_language_level");
                    } else {
                        secondLanguageType = null;
                        secondLanguageLevel = null;
                    }
                    if (secondLanguageType != null && secondLanguageLevel != null) {
                        binding.languages.setText(secondLanguageType.getName());
                    } else {
                        binding.languages.setText(null);
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_ADDRESS:
                if (resultCode == RESULT_OK && data != null) {
                    city = data.getStringExtra("extra_city");
                    title = data.getStringExtra("extra_title");
                    addressDetail = data.getStringExtra("extra_address_detail");
                    addressExt = data.getStringExtra("extra_address_ext");
                    lat = data.getDoubleExtra("extra_address_lat", 0);
                    lng = data.getDoubleExtra("extra_address_lng", 0);
                    // Coordinates that are exactly 0 count as unset, so a result with lat 0 hides
                    // the address even when a title is present.
                    if (city == null || lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
                        // 城市、经纬度、地址名称、地址详情这四个中只要有一个为空则不显示地址
                        binding.addressTitle.setText(null);
                        binding.addressDetail.setVisibility(View.GONE);
                    } else {
                        binding.addressTitle.setText(title);
                        // The extra address text is appended directly with no separator, and a
                        // null value adds nothing.
                        binding.addressDetail.setText(addressDetail + (addressExt == null ? "" : addressExt));
                        binding.addressDetail.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onGetCompanyInfoSuccess(RCompanyInfoData info) {
        // The only place companyId is set.
        companyId = info.getCompany().getId();
    }

    @Override
    public void onGetEducationSuccess(List<SystemDict> educationTypes) {
        if (this.educationList == null) {
            this.educationList = new ArrayList<>();
        } else {
            this.educationList.clear();
        }
        boolean flag = false;
        // A null reply still yields a list that holds only the added unlimited entry.
        if (educationTypes != null) {
            for (int i = 0; i < educationTypes.size(); i++) {
                if (getString(R.string.unlimited).equals(educationTypes.get(i).getName())) {
                    flag = true;
                }
            }
            educationList.addAll(educationTypes);
            // The added entry goes at the end of the server list.
            if (!flag) {
                SystemDict sd = new SystemDict();
                sd.setId("526");
                sd.setName(getString(R.string.unlimited));
                educationList.add(sd);
            }
        } else {
            SystemDict sd1 = new SystemDict();
            sd1.setId("526");
            sd1.setName(getString(R.string.unlimited));
            educationList.add(sd1);
        }
        buildChooseEducationDialog();
    }

    @Override
    public void onSaveJobSuccess() {
        // Set before finish, because the onPause that follows must clear the draft rather than
        // save it again.
        onSaved = true;
        // Posts plain string events on the default EventBus: a job-list refresh when logged in,
        // and in edit mode a request to close the job detail screen.
        if (UserUtils.getInstance().isLogin()) {
            EventBus.getDefault().post("event_name_refresh_company_job");
        }
        if (job != null) {
            EventBus.getDefault().post("event_name_finish_job_detail");
        }
        startActivity(RJobPublishSuccessActivity.class);
        finish();
    }

    /**
     * Checks the form in a fixed order, shows a toast for the first failure and returns without
     * saving. Only when every check passes does it build the request, so the later code can rely
     * on those checks.
     */
    private void saveJob() {
        if (type == 1 && (StringUtils.isNoChars(binding.startDate.getText().toString()) || StringUtils.isNoChars(binding.endDate.getText().toString()))) {
            // 自由人才招聘，项目则必须设置项目开始日期和结束日期
            showToast(R.string.please_set_project_time);
        } else if (StringUtils.isNoChars(binding.jobName.getText().toString())) {
            showToast(R.string.please_enter_job_name);
        } else if ((workLengthLow == 0 && workLengthHigh == 0) || requireSkillList == null || requireSkillList.size() == 0) {
            showToast(R.string.please_choose_work_experience_and_skill);
        } else if (type == 1 && (salaryType == 1 ? (jobLevelList == null || jobLevelList.size() == 0) : (salaryLow == 0 && salaryHigh == 0))) {
            showToast(R.string.please_choose_salary_fa);
        } else if (type == 2 && salaryLow == 0 && salaryHigh == 0) {
            showToast(R.string.please_choose_salary_fa);
        } else if (educationType == null) {
            showToast(R.string.please_choose_education_require);
        } else if (StringUtils.isNoChars(binding.requireNumber.getText().toString()) || Integer.parseInt(binding.requireNumber.getText().toString()) < 1) {
            showToast(R.string.please_enter_recruits_number);
        } else if (StringUtils.isNoChars(binding.jobDesc.getText().toString())) {
            showToast(R.string.please_enter_job_desc);
        } else if (lat == 0 || lng == 0 || city == null || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
            showToast(R.string.please_choose_work_address);
        } else {
            RJobParams jobParams = new RJobParams();
            // Editing keeps the job's id, status, company and owner. A new job uses status 1, the
            // loaded companyId and the current user.
            if (job != null) {
                // 编辑模式
                jobParams.setId(job.getId());
                jobParams.setStatus(job.getStatus());
                jobParams.setCompanyId(job.getCompanyId());
                jobParams.setCompanyUserId(job.getCompanyUserId());
            } else {
                // 新建模式
                jobParams.setStatus(1);
                jobParams.setCompanyId(companyId);
                jobParams.setCompanyUserId(UserUtils.getInstance().getUserId());
            }
            // 城市
            String c;
            if (city.endsWith("市")) {
                c = city.substring(0, city.lastIndexOf("市"));
            } else {
                c = city;
            }
            jobParams.setCity(c);
            jobParams.setEducationType(educationType.getId());
            if (type == 1) {
                // 自由人才招聘
                jobParams.setStartDate(binding.startDate.getText().toString());
                jobParams.setEndDate(binding.endDate.getText().toString());
            }
            //工作年限范围
            jobParams.setExpLow(workLengthLow);
            jobParams.setExpHigh(workLengthHigh);
            //必备技能
            StringBuffer skillIdsBuilding = new StringBuffer();
            for (int i = 0; i < requireSkillList.size(); i++) {
                skillIdsBuilding.append(requireSkillList.get(i).getId());
                skillIdsBuilding.append(",");
            }
            jobParams.setSkillIds(skillIdsBuilding.substring(0, skillIdsBuilding.length() - 1));
            //加分技能
            if (additionalSkillList != null && additionalSkillList.size() > 0) {
                StringBuffer extSkillIdsBuilding = new StringBuffer();
                for (int i = 0; i < additionalSkillList.size(); i++) {
                    extSkillIdsBuilding.append(additionalSkillList.get(i).getId());
                    extSkillIdsBuilding.append(",");
                }
                jobParams.setExtSkillIds(extSkillIdsBuilding.substring(0, extSkillIdsBuilding.length() - 1));
            }
            //荣誉证书
            if (certificateList != null && certificateList.size() > 0) {
                StringBuffer honorCertNamesBuilding = new StringBuffer();
                for (int i = 0; i < certificateList.size(); i++) {
                    honorCertNamesBuilding.append(certificateList.get(i));
                    honorCertNamesBuilding.append(",");
                }
                jobParams.setHonorCertNames(honorCertNamesBuilding.substring(0, honorCertNamesBuilding.length() - 1));
            }
            //职位描述
            jobParams.setJobDescription(binding.jobDesc.getText().toString());
            // Level mode occurs only for freemen jobs, where validation has already ensured a
            // non-empty jobLevelList.
            if (salaryType == 1) {
                //薪资范围
                StringBuffer jobLevelIdsBuilding = new StringBuffer();
                for (int i = 0; i < jobLevelList.size(); i++) {
                    jobLevelIdsBuilding.append(jobLevelList.get(i).getId());
                    jobLevelIdsBuilding.append(",");
                }
                jobParams.setJobLevelIds(jobLevelIdsBuilding.substring(0, jobLevelIdsBuilding.length() - 1));
                jobParams.setSalaryLow(0);
                jobParams.setSalaryHigh(0);
            } else if (salaryType == 2) {
                //薪资范围
                jobParams.setSalaryLow(salaryLow);
                jobParams.setSalaryHigh(salaryHigh);
                jobParams.setJobLevelIds("");
            }
            // 职位名称
            jobParams.setJobName(binding.jobName.getText().toString());
            // Safe to parse because validation already parsed this text and found it to be at
            // least 1.
            jobParams.setJobSize(Integer.parseInt(binding.requireNumber.getText().toString()));//招聘人数
            //职位类型
            jobParams.setJobType(type);
            //语言要求
            if (languageType != null && languageLevel != null) {
                jobParams.setLanguageType(languageType.getId());
                jobParams.setLanguageLevel(languageLevel.getId());
            }
            //语言要求
            if (secondLanguageType != null && secondLanguageLevel != null) {
                jobParams.setsecondLanguageType(secondLanguageType.getId());
                jobParams.setsecondLanguageLevel(secondLanguageLevel.getId());
            }
            jobParams.setLat(lat);
            jobParams.setLng(lng);
            jobParams.setWorkBuild(title);
            jobParams.setWorkPlace(addressDetail);
            jobParams.setWorkPlaceExt(addressExt);
            if (job != null) {
                // 编辑模式的置顶序号从当前job拿
                jobParams.setOrderNum(job.getOrderNum());
            } else {
                // 新建模式的置顶序号从启动参数拿
                jobParams.setOrderNum(orderNumber);
            }
            // The presenter sends the request, and onSaveJobSuccess handles a successful save.
            mPresenter.saveJob(jobParams);
        }
    }

    /**
     * Keeps the two radio buttons consistent with isItAbout, with exactly one of them checked.
     */
    private void setItAboutRadioUI() {
        if (isItAbout == 0){
            binding.rCkItAbout.setChecked(true);
            binding.rCkNotItAbout.setChecked(false);
        }else {
            binding.rCkItAbout.setChecked(false);
            binding.rCkNotItAbout.setChecked(true);
        }
    }
    /**
     * Shows the hint text when there are no tags, and the tag layout otherwise.
     */
    private void setSkillLabelUI() {
        if (skillLabelList.size() > 0) {
            binding.skillTipTv.setVisibility(View.GONE);
            binding.skillTagTfl.setVisibility(View.VISIBLE);
        } else {
            binding.skillTipTv.setVisibility(View.VISIBLE);
            binding.skillTagTfl.setVisibility(View.GONE);
        }
    }

    /**
     * OnNoFastClickListener delivers taps through onMyClick, and every row is routed through one
     * switch on the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.rJobItAboutTrue:
                    isItAbout = 0;
                    setItAboutRadioUI();
                    break;
                case R.id.rJobItAboutFalse:
                    isItAbout = 1;
                    setItAboutRadioUI();
                    break;
                case R.id.salaryFarCheckbox:
                case R.id.salaryFarText:
                    // 自定义薪资范围
                    if (salaryType == 2) {
                        return;
                    }
                    salaryType = 2;
                    setSalaryTypeUI();
                    break;
                case R.id.jobLevelCheckbox:
                case R.id.jobLevelText:
                    // 按职级
                    if (salaryType == 1) {
                        return;
                    }
                    salaryType = 1;
                    setSalaryTypeUI();
                    break;
                case R.id.jobDescView:
                    RJobDescActivity.goIntent(RJobPublishActivity.this, binding.jobDesc.getText().toString(), REQUEST_CODE_JOB_DESC);
                    break;
                case R.id.languageView:
                    RForeignLanguageActivity.goIntent(RJobPublishActivity.this, languageType, languageLevel, REQUEST_CODE_CHOOSE_LANGUAGE);
                    break;
                case R.id.languageViews:
                    RForeignLanguageActivity.goIntent(RJobPublishActivity.this, secondLanguageType, secondLanguageLevel, REQUEST_CODE_CHOOSE_LANGUAGES);
                    break;
                case R.id.addressView:
                    RChooseAddressActivity.goIntent(RJobPublishActivity.this, title, addressDetail, addressExt, lat, lng, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.certificateView:
                    RJobCertificateActivity.goIntent(RJobPublishActivity.this, certificateList, REQUEST_CODE_CERTIFICATE);
                    break;
                case R.id.salaryView:
                    // Mode 0 asks the user to pick a salary mode first. Level mode opens the
                    // multi-select level screen, and custom mode opens the range dialog.
                    if (salaryType == 0) {
                        showToast(R.string.please_choose_salary_fa_type);
                        return;
                    }
                    if (salaryType == 1) {
                        RJobLevelActivity.goMultipleIntent(RJobPublishActivity.this, jobLevelList, REQUEST_CODE_CHOOSE_JOB_LEVEL);
                    } else if (salaryType == 2) {
                        // The dialog callback stores both bounds and shows them in thousands, so
                        // 8000 and 15000 display through moneyFormat(8) and moneyFormat(15) with
                        // "K" suffixes.
                        ChooseSalaryRangeDialog.build(RJobPublishActivity.this, salaryLow, salaryHigh, (low, high) -> {
                            RJobPublishActivity.this.salaryLow = low;
                            RJobPublishActivity.this.salaryHigh = high;
                            binding.salary.setText(StringUtils.moneyFormat(low / 1000) + "K~" + StringUtils.moneyFormat(high / 1000) + "K");
                        });
                    }
                    break;
                case R.id.workExperienceView:
                    RJobWorkExperienceActivity.goIntent(RJobPublishActivity.this, workLengthLow, workLengthHigh, isItAbout == 0 ? 0 : 2, requireSkillList, additionalSkillList, REQUEST_CODE_CHOOSE_SKILL_LABEL);
                    break;
                case R.id.educationView:
                    // Uses the cached list when one exists. Otherwise it fetches the list, and
                    // onGetEducationSuccess opens the picker when the reply arrives.
                    if (educationList != null && educationList.size() > 0) {
                        buildChooseEducationDialog();
                    } else {
                        mPresenter.selectEducationType();
                    }
                    break;
                case R.id.save:
                    saveJob();
                    break;
                case R.id.startDateView:
                case R.id.endDateView:
                    // Both date rows open the same range dialog, prefilled with the current texts,
                    // and the callback writes both dates.
                    DateRangeChooseDialog.build(RJobPublishActivity.this, binding.startDate.getText().toString(), binding.endDate.getText().toString(), (start, end) -> {
                        binding.startDate.setText(start);
                        binding.endDate.setText(end);
                    });
                    break;
            }
        }
    };

    /**
     * Marks the active mode's checkbox and shows that mode's value. In level mode a single level
     * shows its rank name, and several show the first and last rank names joined by "~".
     */
    private void setSalaryTypeUI() {
        if (salaryType == 1) {
            binding.jobLevelCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
            binding.salaryFarCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            if (jobLevelList != null && jobLevelList.size() > 0) {
                if (jobLevelList.size() > 1) {
                    binding.salary.setText(jobLevelList.get(0).getRankName() + "~" + jobLevelList.get(jobLevelList.size() - 1).getRankName());
                } else {
                    binding.salary.setText(jobLevelList.get(0).getRankName());
                }
            } else {
                binding.salary.setText(null);
            }
            binding.salaryName.setText("职级范围");
            binding.salary.setHint("请选择职级范围");
        } else if (salaryType == 2) {
            binding.jobLevelCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            binding.salaryFarCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
            // The custom range shows only when both bounds are non-zero, even though saveJob
            // accepts a range with one zero bound.
            if (salaryLow == 0 || salaryHigh == 0) {
                binding.salary.setText(null);
            } else {
                binding.salary.setText(StringUtils.moneyFormat(salaryLow / 1000) + "K~" + StringUtils.moneyFormat(salaryHigh / 1000) + "K");
            }
            binding.salaryName.setText("薪资范围");
            binding.salary.setHint("请选择薪资范围");
        } else {
            // Any other mode clears both checkboxes and the value text.
            binding.jobLevelCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            binding.salaryFarCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
            binding.salary.setText(null);
        }
    }

    /**
     * Opens a picker over educationList, and the chosen item becomes educationType and its label.
     */
    private void buildChooseEducationDialog() {
        ListPickerDialog.build(this, educationList, value -> {
            educationType = value;
            // 刷新学历要求控件显示
            binding.education.setText(educationType.getName());
        });
    }

    /**
     * Fills the form from the job being edited. The radio row is hidden here, so isItAbout stays 0
     * when editing.
     */
    private void fillPage() {
        binding.startDate.setText(job.getStartDate());
        binding.endDate.setText(job.getEndDate());
        binding.jobName.setText(job.getJobName());
        binding.rItAboutLayout.setVisibility(View.GONE);

        workLengthLow = job.getExpLow();
        workLengthHigh = job.getExpHigh();
        // The job carries its skills as dict-info lists, and ParamsUtils converts them into the
        // SystemDict lists that the picker and saveJob use.
        requireSkillList = (List) ParamsUtils.dictInfoList2dictList(job.getSkillIds());
        additionalSkillList = (List) ParamsUtils.dictInfoList2dictList(job.getExtSkillIds());
        // The year label is added only when both ends are non-zero.
        if (workLengthLow != 0 && workLengthHigh != 0) {
            skillLabelList.add(new SystemDict(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthLow) + "~" + StringUtils.oneSitNumberFormat(workLengthHigh))));
        }
        if (requireSkillList != null) {
            skillLabelList.addAll(requireSkillList);
        }
        skillLabelAdapter.notifyDataChanged();
        setSkillLabelUI();

        jobLevelList = job.getJobLevels();
        salaryLow = job.getSalaryLow();
        salaryHigh = job.getSalaryHigh();
        // A job that has levels opens in level mode, and any other job opens in custom-range mode.
        if (job.getJobLevels() != null && job.getJobLevels().size() > 0) {
            salaryType = 1;
        } else {
            salaryType = 2;
        }
        setSalaryTypeUI();

        // Only the first education entry is used.
        if (job.getEducationType() != null && job.getEducationType().size() > 0) {
            educationType = ParamsUtils.dictInfo2dict(job.getEducationType().get(0));
            binding.education.setText(educationType.getName());
        }
        // A job size of 0 leaves the count field blank, so the user must enter a number before
        // saving.
        if (job.getJobSize() != 0) {
            binding.requireNumber.setText(String.valueOf(job.getJobSize()));
        }
        binding.jobDesc.setText(job.getJobDescription());

        if (!TextUtils.isEmpty(job.getHonorCertNames())) {
            // Splitting a string made only of commas gives an empty array, which leads to the
            // empty-list branch. Arrays.asList returns a fixed-size list that the certificate
            // screen receives later.
            String[] honorCertNames = job.getHonorCertNames().split(",");
            certificateList = Arrays.asList(honorCertNames);
            StringBuilder strBuilding = new StringBuilder();
            if (certificateList != null && certificateList.size() > 0) {
                for (int i = 0; i < certificateList.size(); i++) {
                    strBuilding.append(certificateList.get(i));
                    strBuilding.append("、");
                }
                binding.certificate.setText(strBuilding.substring(0, strBuilding.length() - 1));
            } else {
                binding.certificate.setText(null);
            }
        } else {
            binding.certificate.setText(null);
        }
        languageType = ParamsUtils.dictInfo2dict(job.getLanguageType());
        languageLevel = ParamsUtils.dictInfo2dict(job.getLanguageLevel());
        // The language shows as name and level separated by a space only when both converted
        // values are non-null.
        if (languageType != null && languageLevel != null) {
            binding.language.setText(languageType.getName() + " " + languageLevel.getName());
        }
        secondLanguageType = ParamsUtils.dictInfo2dict(job.getsecondLanguageType());
        secondLanguageLevel = ParamsUtils.dictInfo2dict(job.getsecondLanguageLevel());
        if (secondLanguageType != null && secondLanguageLevel != null) {
            binding.languages.setText(secondLanguageType.getName() + " " + secondLanguageLevel.getName());
        }

        // Restores the address and applies the same five-field rule to decide whether to show it.
        city = job.getCity();
        title = job.getWorkBuild();
        addressDetail = job.getWorkPlace();
        addressExt = job.getWorkPlaceExt();
        lat = job.getLat();
        lng = job.getLng();
        if (city == null || lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
            // 城市、经纬度、地址名称、地址详情这四个中只要有一个为空则不显示地址
            binding.addressTitle.setText(null);
            binding.addressDetail.setVisibility(View.GONE);
        } else {
            binding.addressTitle.setText(title);
            binding.addressDetail.setText(addressDetail + (addressExt == null ? "" : addressExt));
            binding.addressDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores a draft written by onPause, reading back the whole objects it stored for skills,
     * education and languages.
     */
    private void fillCachePage(RJobParams jobParams) {
        binding.startDate.setText(jobParams.getStartDate());
        binding.endDate.setText(jobParams.getEndDate());
        binding.jobName.setText(jobParams.getJobName());
        workLengthLow = jobParams.getExpLow();
        workLengthHigh = jobParams.getExpHigh();
        requireSkillList = jobParams.getSkillList();
        additionalSkillList = jobParams.getExtSkillList();
        if (workLengthLow != 0 && workLengthHigh != 0) {
            skillLabelList.add(new SystemDict(getString(R.string.year_with_blank, StringUtils.oneSitNumberFormat(workLengthLow) + "~" + StringUtils.oneSitNumberFormat(workLengthHigh))));
        }
        if (requireSkillList != null) {
            skillLabelList.addAll(requireSkillList);
        }
        skillLabelAdapter.notifyDataChanged();
        setSkillLabelUI();

        // Both salary forms are restored, but only the mode chosen below is shown.
        jobLevelList = jobParams.getJobLevelList();
        salaryLow = jobParams.getSalaryLow();
        salaryHigh = jobParams.getSalaryHigh();
        // The draft holds levels only in level mode, so for freemen jobs their presence decides
        // the salary mode.
        if (type == 1 && jobParams.getJobLevelList() != null && jobParams.getJobLevelList().size() > 0) {
            salaryType = 1;
        } else {
            salaryType = 2;
        }
        setSalaryTypeUI();

        // Education is restored only when the draft holds one, otherwise the row stays empty.
        if (jobParams.getEducationTypeEntity() != null) {
            educationType = jobParams.getEducationTypeEntity();
            binding.education.setText(educationType.getName());
        }
        // A count of 0, meaning nothing was entered, leaves the field blank.
        if (jobParams.getJobSize() != 0) {
            binding.requireNumber.setText(String.valueOf(jobParams.getJobSize()));
        }
        binding.jobDesc.setText(jobParams.getJobDescription());

        // The names are split on the comma that onPause joined them with.
        if (!TextUtils.isEmpty(jobParams.getHonorCertNames())) {
            String[] honorCertNames = jobParams.getHonorCertNames().split(",");
            certificateList = Arrays.asList(honorCertNames);
            StringBuilder strBuilding = new StringBuilder();
            if (certificateList != null && certificateList.size() > 0) {
                for (int i = 0; i < certificateList.size(); i++) {
                    strBuilding.append(certificateList.get(i));
                    strBuilding.append("、");
                }
                binding.certificate.setText(strBuilding.substring(0, strBuilding.length() - 1));
            } else {
                binding.certificate.setText(null);
            }
        } else {
            binding.certificate.setText(null);
        }

        languageType = jobParams.getLanguageTypeEntity();
        languageLevel = jobParams.getLanguageLevelEntity();
        // As with a fresh picker result, only the language name is shown.
        if (languageType != null && languageLevel != null) {
            binding.language.setText(languageType.getName());
        }

        secondLanguageType = jobParams.getsecondLanguageTypeEntity();
        secondLanguageLevel = jobParams.getsecondLanguageLevelEntity();
        if (secondLanguageType != null && secondLanguageLevel != null) {
            binding.languages.setText(secondLanguageType.getName());
        }

        city = jobParams.getCity();
        title = jobParams.getWorkBuild();
        addressDetail = jobParams.getWorkPlace();
        addressExt = jobParams.getWorkPlaceExt();
        lat = jobParams.getLat();
        lng = jobParams.getLng();
        // A draft saved before any address was chosen has a null city and zero coordinates, so the
        // address stays hidden.
        if (city == null || lat == 0 || lng == 0 || StringUtils.isNoChars(title) || StringUtils.isNoChars(addressDetail)) {
            // 城市、经纬度、地址名称、地址详情这四个中只要有一个为空则不显示地址
            binding.addressTitle.setText(null);
            binding.addressDetail.setVisibility(View.GONE);
        } else {
            binding.addressTitle.setText(title);
            binding.addressDetail.setText(addressDetail + (addressExt == null ? "" : addressExt));
            binding.addressDetail.setVisibility(View.VISIBLE);
        }
    }
}
