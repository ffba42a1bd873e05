/*
 * Builds a screen's title bar in code. A vertical LinearLayout holds a fixed-height row with a
 * back button, a centred title and a menu text or icon at the end edge, with a thin gradient
 * shadow strip below the row. The private constructor only creates and positions the views.
 * Builder collects the settings, puts the bar into the screen once, and on every builder() call
 * apply copies the settings onto the views. A resource id of 0 means "not set" throughout: it
 * picks the default back arrow or the white background, or hides the menu view.
 */
package com.fensavo.app.freemen.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Title bar of a screen: back button on the left, title in the middle, a menu text or icon on the
 * right and a shadow under it. Screens make it with {@link Builder}.
 */
public class NavigationBar extends LinearLayout {

    private final RelativeLayout toolbar;
    private final ImageView backIv;
    private final TextView titleTv;
    private final TextView menuTv;
    private final ImageView menuIv;
    private final View shadow;

    private NavigationBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Bar height is 48dp in pixels; it is also the side length of the square back and
        // menu-icon buttons.
        int barHeight = (int) (48 * density);

        toolbar = new RelativeLayout(context);
        addView(toolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        backIv = new ImageView(context);
        backIv.setScaleType(ImageView.ScaleType.CENTER);
        // A square button as tall as the bar, fixed to the start edge and centred vertically.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toolbar.addView(backIv, backParams);

        // The title keeps clear of the back button and the menu on both sides, so it stays centred.
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setSingleLine();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        titleParams.leftMargin = (int) (80 * density);
        titleParams.rightMargin = (int) (80 * density);
        toolbar.addView(titleTv, titleParams);

        menuTv = new TextView(context);
        menuTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        menuTv.setTextColor(Color.parseColor("#333333"));
        menuTv.setGravity(Gravity.CENTER);
        menuTv.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        // The menu text and the menu icon both sit at the end edge in the same spot; apply hides
        // whichever one has no resource set.
        RelativeLayout.LayoutParams menuTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        menuTextParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbar.addView(menuTv, menuTextParams);

        menuIv = new ImageView(context);
        menuIv.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams menuIconParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        menuIconParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbar.addView(menuIv, menuIconParams);

        shadow = new View(context);
        // A vertical gradient from the given colour at the top to transparent, drawn in the 3dp
        // strip under the toolbar.
        shadow.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#1A000000"), Color.TRANSPARENT}));
        addView(shadow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * density)));
    }

    private void apply(Builder builder) {
        Context context = getContext();
        // toolbarBackRes is a colour resource id; 0 means none and gives white.
        toolbar.setBackgroundColor(builder.toolbarBackRes == 0 ? Color.WHITE : ContextCompat.getColor(context, builder.toolbarBackRes));

        if (builder.navigationIconRes == 0) {
            // The default chevron takes the title colour, so setTitleTextColor also tints it. A
            // custom icon is not tinted.
            backIv.setImageDrawable(new BackArrowDrawable(builder.titleTextColor, getResources().getDisplayMetrics().density));
        } else {
            backIv.setImageResource(builder.navigationIconRes);
        }
        // With no listener set, the back button finishes the activity given to the Builder.
        backIv.setOnClickListener(builder.navigationClickListener != null ? builder.navigationClickListener : v -> builder.activity.finish());

        titleTv.setText(builder.title);
        titleTv.setTextColor(builder.titleTextColor);

        // A 0 resource hides that menu view and leaves its old text or image in place.
        menuTv.setVisibility(builder.menuTextRes == 0 ? GONE : VISIBLE);
        if (builder.menuTextRes != 0) menuTv.setText(builder.menuTextRes);
        menuIv.setVisibility(builder.menuIconRes == 0 ? GONE : VISIBLE);
        if (builder.menuIconRes != 0) menuIv.setImageResource(builder.menuIconRes);
        // Both menu views share one listener, which may be null.
        menuTv.setOnClickListener(builder.menuClickListener);
        menuIv.setOnClickListener(builder.menuClickListener);

        // shadowVisibility goes straight to setVisibility, so it must be a View visibility
        // constant; it defaults to GONE.
        shadow.setVisibility(builder.shadowVisibility);
    }

    public static class Builder {
        private final Activity activity;
        private final ViewGroup parent;
        /**
         * The bar made by the first builder() call, kept so that later calls update it instead of
         * adding another one.
         */
        private NavigationBar bar;

        private CharSequence title;
        private int titleTextColor = Color.parseColor("#333333");
        private int navigationIconRes;
        private View.OnClickListener navigationClickListener;
        private int toolbarBackRes;
        private int shadowVisibility = View.GONE;
        private int menuTextRes;
        private int menuIconRes;
        private View.OnClickListener menuClickListener;

        /**
         * The bar goes above the activity's content view.
         */
        public Builder(Activity activity) {
            this(activity, null);
        }

        /**
         * The bar goes in as the first child of parent.
         */
        public Builder(Activity activity, ViewGroup parent) {
            this.activity = activity;
            this.parent = parent;
        }

        public Builder setTitle(int titleRes) {
            // The string is looked up at once, when this is called, from the activity's resources.
            this.title = activity.getString(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A colour value, not a resource id. It also tints the default back arrow.
         */
        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setNavigationIcon(int iconRes) {
            this.navigationIconRes = iconRes;
            return this;
        }

        /**
         * Without one, the back button finishes the activity.
         */
        public Builder setNavigationClickListener(View.OnClickListener listener) {
            this.navigationClickListener = listener;
            return this;
        }

        /**
         * A colour resource id for the bar's background; white when not set.
         */
        public Builder setToolbarBack(int colorRes) {
            this.toolbarBackRes = colorRes;
            return this;
        }

        /**
         * Takes a visibility: View.VISIBLE (0) shows the shadow under the bar, View.GONE (8) hides it.
         */
        public Builder showBottomShadow(int visibility) {
            this.shadowVisibility = visibility;
            return this;
        }

        public Builder setMenuText(int textRes) {
            this.menuTextRes = textRes;
            return this;
        }

        public Builder setMenuIcon(int iconRes) {
            this.menuIconRes = iconRes;
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener listener) {
            this.menuClickListener = listener;
            return this;
        }

        /**
         * Adds the bar on the first call; later calls update the same bar with the current settings.
         */
        public NavigationBar builder() {
            if (bar == null) {
                bar = new NavigationBar(activity);
                if (parent != null) {
                    // Index 0 puts the bar before the parent's existing children.
                    parent.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    // The content view moves into a vertical layout under the bar.
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    // setContentView must already have run, because the first child of the content
                    // frame is taken as the screen's root.
                    View root = content.getChildAt(0);
                    // The root is detached first, because a view can have only one parent before
                    // it moves into the wrapper.
                    content.removeView(root);
                    LinearLayout wrapper = new LinearLayout(activity);
                    wrapper.setOrientation(LinearLayout.VERTICAL);
                    wrapper.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Height 0 with weight 1 gives the root all the height left under the bar.
                    wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                    content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            // This runs on every call, so settings changed between calls reach the existing bar.
            bar.apply(this);
            return bar;
        }
    }

    /**
     * The default back icon: a left-pointing chevron in the title colour.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrowDrawable(int color, float density) {
            // A 20dp square. The ImageView's CENTER scale type shows it at this intrinsic size
            // inside the 48dp button.
            size = (int) (20 * density);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Three points at fixed fractions of size form a chevron pointing left. Example at
            // density 2: size 40 gives the points (26, 6), (12, 20) and (26, 34).
            Path path = new Path();
            path.moveTo(size * 0.65f, size * 0.15f);
            path.lineTo(size * 0.3f, size * 0.5f);
            path.lineTo(size * 0.65f, size * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because only the stroke covers pixels and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
