/*
 * Marks keyword matches inside text with Android spans: a foreground colour, an absolute size in
 * dip, an inline image, or a click handler plus colour. Each keyword is compiled as a regular
 * expression, and each find() result gets its own new span, so regex characters in a keyword keep
 * their regex meaning. Methods that take a String build a fresh SpannableString. Methods that take
 * a SpannableString or SpannableStringBuilder add spans to the object passed in, so calls can be
 * stacked on one text. Exceptions from compiling or matching are caught rather than thrown.
 */
package com.fensavo.app.freemen.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableHelper {

    public static SpannableString setRedKeyWord(String content, String... keyWordList) {
        // Fixed-colour shortcut for setLightKeyWord; the colour string is parsed on every call.
        return setLightKeyWord(Color.parseColor("#FF6168"), content, keyWordList);
    }

    public static SpannableString setBlueKeyWord(String content, String... keyWordList) {
        return setLightKeyWord(Color.parseColor("#0378d8"), content, keyWordList);
    }

    public static SpannableString setImageSpan(Drawable drawable, String Content, String KeyWord, int drawablePadding) {
        // getSize and draw both read the drawable's bounds, so they are set to its intrinsic size
        // first; a Drawable's default bounds are empty and would give a zero-sized image.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A span marks one range only, so each match gets its own.
        class CenteredImageSpan extends ImageSpan {
            CenteredImageSpan() {
                // ALIGN_BOTTOM is passed to the base class, but draw is overridden and computes
                // its own vertical position.
                super(drawable, ImageSpan.ALIGN_BOTTOM);
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                try {
                    Drawable b = getDrawable();
                    canvas.save();
                    // centre the drawable vertically within the line
                    int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
                    // The shift right by drawablePadding puts the gap on the left of the image,
                    // and getSize counts the same padding in the width.
                    canvas.translate(x + drawablePadding, transY);
                    b.draw(canvas);
                    canvas.restore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                try {
                    Rect r = getDrawable().getBounds();
                    // fm is non-null when the layout measures line height, and rewriting its
                    // ascent and descent makes the line tall enough for the image.
                    if (fm != null) {
                        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                        int fontHeight = fmPaint.bottom - fmPaint.top;
                        int drHeight = r.bottom - r.top;
                        // With a drawable 40 high and a font 48 high, ascent becomes -(20 + 12) =
                        // -32 and descent 8. The span then reserves 40 pixels centred a quarter of
                        // the font height above the baseline.
                        int centerY = drHeight / 2 - fontHeight / 4;
                        fm.ascent = -(drHeight / 2 + fontHeight / 4);
                        fm.descent = centerY;
                        fm.bottom = centerY;
                        fm.top = fm.ascent;
                    }
                    // The advance width is the drawable's right edge plus padding, e.g. 40 + 6 =
                    // 46; if measuring throws, a fixed 20 is returned instead.
                    return r.right + drawablePadding;
                } catch (Exception e) {
                    return 20;
                }
            }
        }
        SpannableString spannableString = new SpannableString(Content);
        try {
            Matcher matcher = Pattern.compile(KeyWord).matcher(spannableString);
            while (matcher.find()) {
                int start, end;
                start = matcher.start();
                end = matcher.end();
                // The image span covers the matched characters, so they are drawn as the image
                // rather than as text; every match shares the one Drawable instance.
                spannableString.setSpan(new CenteredImageSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // On an invalid pattern, the text comes back with no image spans.
            spannableString = new SpannableString(Content);
        }
        return spannableString;
    }

    public static SpannableString setLightKeyWord(int color, String content, String... keyWordList) {
        SpannableString spannableString = new SpannableString(content);
        // Keywords are applied one after another to the same string, so spans from different
        // keywords can overlap.
        for (String key : keyWordList) {
            try {
                Matcher matcher = Pattern.compile(key).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                spannableString = new SpannableString(content);
            }
        }
        return spannableString;
    }

    /**
     * Adds spans to the caller's SpannableString and returns that same object. A keyword that
     * throws is logged, and the next keyword still runs, so spans already set are kept.
     */
    public static SpannableString setLightKeyWord(int color, SpannableString spannableString, String... keyWordList) {
        for (String key : keyWordList) {
            try {
                Matcher matcher = Pattern.compile(key).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    public static SpannableString setKeyWordTextSize(int size, SpannableString spannableString, String... keyWordList) {
        for (String key : keyWordList) {
            try {
                Matcher matcher = Pattern.compile(key).matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // The true flag makes size a dip value rather than raw pixels, so it scales
                    // with screen density.
                    spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spannableString;
    }

    /**
     * Removes characters matched by \s, which covers spaces, tabs and line breaks; null gives an
     * empty string rather than null.
     */
    public static String replaceBlank(String str) {
        if (null != str) {
            final Pattern pattern = Pattern.compile("\\s*|\t|\r|\n|\r\n|");
            final Matcher matcher = pattern.matcher(str);
            str = matcher.replaceAll("");
        } else {
            str = "";
        }
        return str;
    }

    public static void setKeyWordClickable(SpannableStringBuilder spannableStringBuilder, String key, int color) {
        // Colour-only variant: with a null ClickableSpan, the matches are coloured but not
        // clickable.
        setKeyWordClickable(spannableStringBuilder, key, color, null);
    }

    public static void setKeyWordClickable(SpannableStringBuilder spannableStringBuilder, String key, int color, ClickableSpan clickableSpan) {
        try {
            Matcher matcher = Pattern.compile(key).matcher(spannableStringBuilder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (clickableSpan != null) {
                    // A span marks one range only, so each match gets its own that hands the click on.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Both overrides forward to the caller's span, so its click and
                            // drawing behaviour apply to every match.
                            clickableSpan.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            clickableSpan.updateDrawState(ds);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The colour span is added to each match whether or not a click handler was given.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
