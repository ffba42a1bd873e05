/*
 * A three-tab bottom bar that inflates its own layout and forwards taps to one listener as HOME,
 * MESSAGE or MY. The listener's boolean answer decides whether the tapped tab becomes highlighted
 * through setChecked. Without a listener, taps change nothing. setChecked highlights a tab by
 * giving that item's icon full alpha and the other two zero alpha. setUnreadCount drives a
 * separate badge text view.
 */
package com.fensavo.app.freemen.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.widget.BottomNavigationBarItem;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    public static final int HOME = 0;
    public static final int MESSAGE = 1;
    public static final int MY = 2;

    private BottomNavigationBarItem home;
    private BottomNavigationBarItem message;
    private BottomNavigationBarItem my;
    private TextView unreadTv;

    private OnBottomNavigationClickListener listener;


    public BottomNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The view ids looked up here must exist in c_bottom_navigation_bar, because the fields are
     * dereferenced unchecked in setChecked and setUnreadCount.
     */
    private void initView(Context context) {
        inflate(context, R.layout.c_bottom_navigation_bar, this);

        home = findViewById(R.id.home);
        message = findViewById(R.id.message);
        my = findViewById(R.id.my);
        unreadTv = findViewById(R.id.unreadCount);

        home.setOnClickListener(this);
        // The message tab's click is registered on its enclosing message_view container rather
        // than on the item, which is why onClick matches R.id.message_view for MESSAGE.
        findViewById(R.id.message_view).setOnClickListener(this);
        my.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                // A false return, or no listener, leaves the current highlight untouched, so the
                // host can refuse a tab switch.
                if (null != listener && listener.onNavigationClick(HOME)) {
                    setChecked(HOME);
                }
                break;
            case R.id.message_view:
                if (null != listener && listener.onNavigationClick(MESSAGE)) {
                    setChecked(MESSAGE);
                }
                break;
            case R.id.my:
                if (null != listener && listener.onNavigationClick(MY)) {
                    setChecked(MY);
                }
                break;
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any position other than HOME, MESSAGE or MY changes no icon.
     */
    public void setChecked(int position) {
        if (position == HOME) {
            home.setIconAlpha(1);
            message.setIconAlpha(0);
            my.setIconAlpha(0);
        } else if (position == MESSAGE) {
            home.setIconAlpha(0);
            message.setIconAlpha(1);
            my.setIconAlpha(0);
        } else if (position == MY) {
            home.setIconAlpha(0);
            message.setIconAlpha(0);
            my.setIconAlpha(1);
        }
    }

    public void setUnreadCount(int count) {
        // Zero or negative counts hide the badge with INVISIBLE, which keeps its layout space.
        // Larger counts are capped, so 150 is shown as "99".
        if (count <= 0) {
            unreadTv.setVisibility(INVISIBLE);
        } else {
            unreadTv.setVisibility(VISIBLE);
            unreadTv.setText(String.valueOf((Math.min(count, 99))));
        }
    }

    public interface OnBottomNavigationClickListener {
        boolean onNavigationClick(int position);
    }
}
