package com.fensavo.app.freemen.widget.rangeseekbar;

/**
 * One thumb of a RangeSeekBar: its value and the text shown above it.
 */
public class SeekBar {
    float progress;
    private String indicatorText;

    /**
     * Shown above the thumb instead of the formatted value, until set again.
     */
    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
    }

    public float getProgress() {
        return progress;
    }

    String getIndicatorText() {
        return indicatorText;
    }
}
