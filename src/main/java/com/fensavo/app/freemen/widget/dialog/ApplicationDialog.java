package com.fensavo.app.freemen.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fensavo.app.freemen.R;

/**
 * The app's dialog: a window without title or frame holding one content view. Made and shown by
 * {@link Builder}.
 */
public class ApplicationDialog extends Dialog {

    public ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelAble = true;
        private boolean fromBottom;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * themeResId is a dialog style such as R.style.dialog_scale_anim; 0 takes the context's
         * default dialog theme.
         */
        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Window size in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * false keeps the dialog up on back and on taps outside it. Cancelable when not called.
         */
        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * true sits the dialog at the bottom of the screen, sliding in from below.
         */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public ApplicationDialog show() {
            ApplicationDialog dialog = new ApplicationDialog(context, themeResId);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            if (fromBottom) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialog_from_bottom_anim);
            }
            dialog.setCancelable(cancelAble);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            return dialog;
        }
    }
}
