/*
 * Swipeable preview of several images that can let the user delete images and report the remaining
 * list back. goIntent packs the list as an Integer or String ArrayList according to the path type,
 * adds the start index and edit flag, and starts the activity for a result. initView first calls
 * getIntentData, then builds one page per photo and loads each with Glide into a ViewPager.
 * Deleting removes the same index from the photo list and from the page list, which must stay
 * aligned. closePage returns the remaining photos only if the count changed.
 */
package com.fensavo.app.freemen.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.photoview.PhotoView;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.ui.common.adapter.ViewPagerAdapter;
import com.fensavo.app.freemen.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePreviewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These two values choose which typed bundle list and which result extra are used. Any other
     * value puts no list into the bundle.
     */
    public static final int PHOTO_TYPE_INTEGER = 1; // resource
    public static final int PHOTO_TYPE_STRING = 2; // uri
    public static final String EXTRA_PHOTO_PATH_TYPE = "extra_photo_path_type";
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    /**
     * Result extra key holding the photos left after deletions.
     */
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";
    public static final String EXTRA_EDIT = "extra_edit";
    ImageView deleteImage;
    View mToolbarContent;
    TextView mTitleText;
    ViewPager mImageViewPager;
    private int mIndex;
    // 图片路径类型
    private static int mPhotoPathType;
    /**
     * Raw list whose elements are Integers or Strings depending on the path type. It is kept
     * index-aligned with mViewsList.
     */
    private ArrayList mPhotoList;
    private ViewPagerAdapter mImagePreviewAdapter;
    /**
     * Size at launch. closePage compares it with the current size to decide whether anything was
     * deleted.
     */
    private int mPhotoListSize;
    private final List<View> mViewsList = new ArrayList<>();
    /**
     * Filled only in closePage, just before it is put into the result.
     */
    private final ArrayList mSurplusPhotoList = new ArrayList();

    private boolean isEdit = true;

    public static void goIntent(Activity activity, int photoType, ArrayList photoList, int index) {
        // View-only shortcut. With requestCode -1, startActivityForResult delivers no result to
        // the caller.
        goIntent(activity, photoType, photoList, index, false, -1);
    }

    public static void goIntent(Activity activity, int photoType, ArrayList photoList, int index, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PHOTO_PATH_TYPE, photoType);
        mPhotoPathType = photoType;
        // photoType must be one of the two constants. Otherwise no list is stored, and
        // getIntentData's requireNonNull throws.
        if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
            bundle.putIntegerArrayList(EXTRA_PHOTO_LIST, photoList);
        } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
            bundle.putStringArrayList(EXTRA_PHOTO_LIST, photoList);
        }
        bundle.putInt(EXTRA_PHOTO_INDEX, index);
        bundle.putBoolean(EXTRA_EDIT,isEdit);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the preview to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.image_preview_activity);
        StatusBarUtils.setStatusBarDarkIcon(this, false);

        initView();
    }

    protected void initView() {
        deleteImage = findViewById(R.id.delete_image);
        mToolbarContent = findViewById(R.id.toolbar_content);
        mTitleText = findViewById(R.id.title_text);
        mImageViewPager = findViewById(R.id.image_view_pager);
        findViewById(R.id.back_icon).setOnClickListener(this);
        findViewById(R.id.delete_image).setOnClickListener(this);

        // Must run before the loop below, because it fills mPhotoList, mIndex and isEdit.
        getIntentData();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        PhotoView photoView;
        View itemView;
        for (int i = 0; i < mPhotoList.size(); i++) {
            itemView = layoutInflater.inflate(
                    R.layout.image_preview_item_view, mImageViewPager, false);
            photoView = itemView.findViewById(R.id.item_image);
            // Glide loads each element directly, treating an Integer as a resource id and a String
            // as a path or uri. Disk caching is off.
            Glide.with(this).load(mPhotoList.get(i))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(photoView);
            // Tapping a photo shows or hides the toolbar with the matching animation.
            photoView.setOnClickListener(v -> {
                if (mToolbarContent.getVisibility() == View.VISIBLE) {
                    mToolbarContent.setVisibility(View.GONE);

                    mToolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_eject_anim));
                } else {
                    mToolbarContent.setVisibility(View.VISIBLE);
                    mToolbarContent.setAnimation(AnimationUtils.loadAnimation(this, R.anim.image_preview_toolbar_inject_anim));
                }
            });
            mViewsList.add(itemView);
        }
        mImagePreviewAdapter = new ViewPagerAdapter(mViewsList);
        mImageViewPager.setAdapter(mImagePreviewAdapter);
        mImageViewPager.setCurrentItem(mIndex);
        mImageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the "current/total" title in step with the visible page.
                changeTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The delete button appears only in edit mode.
        if (isEdit) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }
        // Sets the first title. For example, start index 2 of 5 photos shows "3/5".
        changeTitle();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            closePage();
        } else if (id == R.id.delete_image) {
            // getCurrentItem returns an int, so remove(int) deletes by position, even when the
            // list holds Integers. Removing the same index from both lists keeps pages and photos
            // aligned.
            mPhotoList.remove(mImageViewPager.getCurrentItem());
            mViewsList.remove(mImageViewPager.getCurrentItem());
            mImagePreviewAdapter.notifyDataSetChanged();
            changeTitle();
            // Deleting the last photo closes the page and returns an empty remaining list.
            if (mPhotoList.size() == 0) {
                closePage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back goes through closePage so deletions reach the caller. In view-only
        // mode the default back handling runs.
        if (isEdit) {
            closePage();
        } else {
            super.onBackPressed();
        }
    }

    private void closePage() {
        // A result is set only when the count changed. For example, 5 photos with 2 deleted return
        // the 3 left. Otherwise no result is set, so the caller gets the default canceled result.
        if (mPhotoList.size() != mPhotoListSize) {
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            if (mPhotoPathType == PHOTO_TYPE_INTEGER) {
                intent.putIntegerArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            } else if (mPhotoPathType == PHOTO_TYPE_STRING) {
                intent.putStringArrayListExtra(EXTRA_SURPLUS_PHOTO, mSurplusPhotoList);
            }
            intent.putExtra(EXTRA_PHOTO_PATH_TYPE, mPhotoPathType);
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1, intent);
        }
        finish();
    }

    /**
     * 切换 title
     */
    private void changeTitle() {
        // Position is shown 1-based against the current list size.
        mTitleText.setText((mImageViewPager.getCurrentItem() + 1) + "/" + mPhotoList.size());
    }

    /**
     * 获取 intent 数据
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the page finishes.
        if (bundle == null) {
            finish();
            return;
        }
        // Defaults to 0, which matches neither type constant.
        int photoType = bundle.getInt(EXTRA_PHOTO_PATH_TYPE, 0);
        mPhotoPathType = photoType;
        if (photoType == PHOTO_TYPE_INTEGER) {
            mPhotoList = bundle.getIntegerArrayList(EXTRA_PHOTO_LIST);
        } else if (photoType == PHOTO_TYPE_STRING) {
            mPhotoList = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
        }
        mPhotoListSize = Objects.requireNonNull(mPhotoList).size();
        mIndex = bundle.getInt(EXTRA_PHOTO_INDEX, 0);
        // Defaults to editable when the extra is missing, although goIntent always writes it.
        isEdit = bundle.getBoolean(EXTRA_EDIT, true);
    }

}
