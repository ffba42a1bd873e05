package com.fensavo.app.freemen.widget.rangeseekbar;

/**
 * Told when a RangeSeekBar's values change and when the user picks up or lets go of a thumb.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
