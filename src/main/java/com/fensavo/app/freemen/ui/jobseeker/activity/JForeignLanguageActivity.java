/*
 * Edits one foreign-language entry of a résumé: a language, a level taken from that language's own
 * nested level list, and an optional certificate image. Language types load from
 * JForeignLanguagePresenter, either in the background at start or on demand with the bottom-sheet
 * picker opening afterwards. Saving writes nothing here: it posts an EventForeignLanguage of type
 * 2 on EventBus with the whole entry and the position from the launching intent, then finishes.
 * Deleting posts type 1 with that position, after the presenter removes a stored entry or at once
 * for an entry that has no id. The uploaded image reference waits in the certificate view's
 * content description until save reads it back.
 */
package com.fensavo.app.freemen.ui.jobseeker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.JResumeLanguage;
import com.fensavo.app.freemen.bean.SystemDict;
import com.fensavo.app.freemen.databinding.JChooseLanguageDialogBinding;
import com.fensavo.app.freemen.databinding.JForeignLanguageActivityBinding;
import com.fensavo.app.freemen.event.EventForeignLanguage;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.adapter.ConditionDictAdapter;
import com.fensavo.app.freemen.ui.common.dialog.ListPickerDialog;
import com.fensavo.app.freemen.ui.jobseeker.activity.iview.IJForeignLanguageView;
import com.fensavo.app.freemen.ui.jobseeker.presenter.JForeignLanguagePresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.utils.ParamsUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 外语
 */

public class JForeignLanguageActivity extends BaseActivity<JForeignLanguageActivityBinding, JForeignLanguagePresenter> implements IJForeignLanguageView {

    private static final int REQUEST_CODE_PERMISSION = 0x0B;

    private static final String EXTRA_FOREIGN_LANGUAGE = "extra_foreign_language";

    private static final String EXTRA_POSITION = "extra_position";

    /**
     * Entry being edited; null when the screen opens for a new one, and created in saveLanguage if
     * still null at that point.
     */
    private JResumeLanguage language;

    /**
     * All language types, each holding its own level list; null until the first load.
     */
    private List<SystemDict> languageList;

    private ApplicationDialog mChooseLanguageDialog;

    private SystemDict languagesType;

    /**
     * Levels of the chosen language; replaced whenever a language is confirmed, and null until one
     * is known.
     */
    private List<SystemDict> languageLevelList;

    private SystemDict languageLevel;

    /**
     * Index of the entry in the caller's list, echoed back in every event; stays -1 if the intent
     * carries none.
     */
    private int position = -1;


    private final String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()){
                case R.id.languagesView: //语言
                    // Types load lazily here with openDialog true, so the picker opens once they
                    // arrive; otherwise the cached list is shown at once.
                    if (languageList == null || languageList.size() <= 0){
                        mPresenter.selectLanguageType(true);
                    } else {
                        buildChooseEducationDialog();
                    }
                    break;
                case R.id.languageLevelView://语言水平
                    // Levels depend on the language, so both a chosen language and its level list
                    // are needed; an empty level list ends silently with no dialog.
                    if (languagesType == null || languageLevelList == null) {
                        showToast(R.string.please_choose_languages_first);
                        return;
                    }
                    if (languageLevelList.size() == 0){
                        return;
                    }
                    ListPickerDialog.build(JForeignLanguageActivity.this, languageLevelList, (value) -> {
                        languageLevel = value;
                        binding.languageLevel.setText(languageLevel.getName());
                    });

                    break;
                case R.id.addImage:
                    openAlbum();
                    break;
                case R.id.submit:
                    if (languagesType == null){
                        showToast(R.string.please_choose_languages);
                        return;
                    }
                    if (languageLevel == null){
                        showToast(R.string.please_choose_language_level);
                        return;
                    }
                    saveLanguage();
                    break;
                case R.id.delete:
                    // An entry never stored on the server, with no entry or no id, skips the
                    // presenter and goes straight to the delete event.
                    if (language == null || language.getId() == null){
                        onDeleteLanguageSuccess();
                        return;
                    }
                    mPresenter.deleteLanguage(language.getId());
                    break;
            }
        }
    };

    /**
     * language may be null for a new entry; position identifies the entry in the events sent back.
     */
    public static void goIntent(Context context, JResumeLanguage language, int position) {
        Intent intent = new Intent(context, JForeignLanguageActivity.class);
        intent.putExtra(EXTRA_FOREIGN_LANGUAGE, language);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        language = (JResumeLanguage) getIntent().getSerializableExtra(EXTRA_FOREIGN_LANGUAGE);
        // The default is the field's current value of -1.
        position = getIntent().getIntExtra(EXTRA_POSITION, position);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // For an existing entry: show delete, convert the stored dict info to SystemDict for
        // display, and load its certificate image from its stored reference. languageLevelList is
        // not set here; loadData fills it.
        if (language != null){
            binding.delete.setVisibility(View.VISIBLE);
            languagesType = ParamsUtils.dictInfo2dict(language.getLanguageType());
            languageLevel = ParamsUtils.dictInfo2dict(language.getLanguageLevel());
            binding.language.setText(languagesType.getName());
            binding.languageLevel.setText(languageLevel.getName());
            binding.certificateImage.setContentDescription(language.getImageUrl());
            Glide.with(this).load("https://images.example/user/file/view/" + language.getImageUrl()).into(binding.certificateImage);
        } else {
            binding.delete.setVisibility(View.GONE);
        }
        binding.languagesView.setOnClickListener(onClick);
        binding.languageLevelView.setOnClickListener(onClick);
        binding.addImage.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(R.string.foreign_language)
                .showBottomShadow(0)
                .builder();
    }

    @Override
    protected JForeignLanguagePresenter getPresenter() {
        return new JForeignLanguagePresenter(JForeignLanguageActivity.this);
    }

    @Override
    protected void loadData() {
        // Background load: with openDialog false, the result only fills languageLevelList for the
        // language already set in initView.
        mPresenter.selectLanguageType(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions handle the result, which runs the
        // @AfterPermissionGranted method once all permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, JForeignLanguageActivity.this);
    }

    @Override
    public void onImageUploadSuccess(String url) {
        // The content description keeps the uploaded reference that saveLanguage reads later.
        binding.certificateImage.setContentDescription(url);
        Glide.with(this).load("https://images.example/user/file/view/" + url).into(binding.certificateImage);
    }

    @Override
    public void onGetLanguageSuccess(List<SystemDict> languageList, boolean openDialog) {
        // Keeps one list instance and clears it on reload; a null argument leaves it empty, which
        // leads to the no_data toast.
        if (this.languageList == null){
            this.languageList = new ArrayList<>();
        } else {
            this.languageList.clear();
        }
        if (languageList != null){
            this.languageList.addAll(languageList);
        }
        if (this.languageList.size() > 0){
            if (openDialog) {
                buildChooseEducationDialog();
            } else {
                // Matches the current language by id: if its id equals that of entry 2, entry 2's
                // levels become selectable without picking the language again.
                if (languagesType != null) {
                    for (int i = 0; i < this.languageList.size(); i++) {
                        if (TextUtils.equals(languagesType.getId(), this.languageList.get(i).getId())) {
                            languageLevelList = this.languageList.get(i).getList();
                            break;
                        }
                    }
                }
            }
        } else {
            showToast(R.string.no_data);
        }
    }

    @Override
    public void onDeleteLanguageSuccess() {
        // Type 1 marks a removal at position.
        EventForeignLanguage language = new EventForeignLanguage();
        language.setPosition(position);
        language.setType(1);
        EventBus.getDefault().post(language);
        finish();
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void openAlbum() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.openAlbum();
        } else {
            EasyPermissions.requestPermissions(JForeignLanguageActivity.this, getResources().getString(R.string.get_permissions_tip),
                    REQUEST_CODE_PERMISSION,
                    perms);
        }
    }

    private void saveLanguage() {
        if (language == null){
            language = new JResumeLanguage();
        }
        language.setId(language.getId());
        // An empty description leaves any existing image reference on the entry unchanged.
        if (!TextUtils.isEmpty(binding.certificateImage.getContentDescription())){
            language.setImageUrl(binding.certificateImage.getContentDescription().toString());
        }
        language.setLanguageType(ParamsUtils.dict2dictInfo(languagesType));
        if (languageLevel != null) {
            language.setLanguageLevel(ParamsUtils.dict2dictInfo(languageLevel));
        }
        EventForeignLanguage event = new EventForeignLanguage();
        event.setPosition(position);
        // Type 2 sends the whole updated entry along with the position.
        event.setType(2);
        event.setResumeLanguage(language);
        EventBus.getDefault().post(event);
        finish();
    }

    /** 选择语言 */
    private void buildChooseEducationDialog(){
        // This local binding shadows the activity's field, which is why the confirm handler
        // reaches the screen through JForeignLanguageActivity.this.binding.
        JChooseLanguageDialogBinding binding = JChooseLanguageDialogBinding.inflate(getLayoutInflater());
        binding.languageRv.setLayoutManager(new GridLayoutManager(this, 3));
        // A fresh adapter is built on every call, so each opening starts from the adapter's
        // initial selection.
        ConditionDictAdapter dictAdapter = new ConditionDictAdapter(1);
        if (languageList != null) {
            dictAdapter.addData(languageList);
        }
        dictAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            dictAdapter.setCheckedIndex(position);
            // Shows the tapped name at once; the choice takes effect only on confirm.
            binding.currentChoose.setText(languageList.get(dictAdapter.getCheckedIndex()).getName());
        });
        binding.languageRv.setAdapter(dictAdapter);
        binding.languageRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(10.0F), false));

        binding.cancel.setOnClickListener(v -> {
            mChooseLanguageDialog.dismiss();
        });
        binding.confirm.setOnClickListener(v -> {
            int position = dictAdapter.getCheckedIndex();
            // -1 means nothing was tapped.
            if (position == -1){
                showToast(R.string.please_choose_languages_first);
                return;
            }
            mChooseLanguageDialog.dismiss();
            languagesType = languageList.get(position);
            // Changing the language clears the level, since levels belong to one language and the
            // old choice need not exist in the new list.
            languageLevel = null;
            languageLevelList = languagesType.getList();

            JForeignLanguageActivity.this.binding.language.setText(languagesType.getName());
            JForeignLanguageActivity.this.binding.languageLevel.setText(null);
        });
        // Bottom sheet at full width; the field is kept so cancel and confirm can dismiss it.
        mChooseLanguageDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(binding.getRoot())
                .fromBottom(true)
                .show();
    }
}
