/*
 * Static helpers that validate strings against fixed regular expressions, format numbers for
 * display, split and join lists, and copy text to the clipboard. The number formatters share one
 * approach: DecimalFormat with US symbols rounds to a set number of decimals, then BigDecimal
 * strips trailing zeros and prints the value without an exponent.
 */
package com.fensavo.app.freemen.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Eleven digits starting with 1.
     */
    public static final String PHONE_REGEX = "^1[0-9]{10}$";
    /**
     * A letter followed by 5 to 19 letters, digits, hyphens or underscores, giving 6 to 20
     * characters in all.
     */
    public static final String WECHAT_REGEX = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}$";
    public static final String EMAIL_REGEX = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z.]{2,4}$";
    /**
     * Fourteen or seventeen digits, then a final digit or x/X, giving 15 or 18 characters.
     */
    public static final String ID_NUMBER_REGEX = "^(\\d{14}|\\d{17})(\\d|[xX])$";

    public static boolean isMatcher(String target, String regex) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(target);
        // matches() requires the whole target to fit the pattern, not just part of it.
        return m.matches();
    }

    public static String salaryFormat(float salary) {
        if (salary <= 0) {
            return "0";
        }
        // US symbols keep the decimal separator as '.', which BigDecimal needs in order to parse
        // the formatted text.
        DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        String pString;
        // Below 1000, the value keeps one decimal: 850 formats as "850.0" and prints "850", and
        // 0.5 formats as ".5", which BigDecimal reads as 0.5.
        if (salary < 1000) {
            pString = decimalFormat.format(salary);
            BigDecimal bigDecimal = new BigDecimal(pString);
            return bigDecimal.stripTrailingZeros().toPlainString();
        } else {
            // From 1000 up, the value is shown in thousands with one decimal: 1500 gives "1.5K"
            // and 12000 gives "12K".
            pString = decimalFormat.format(salary / 1000f);
            BigDecimal bigDecimal = new BigDecimal(pString);
            return bigDecimal.stripTrailingZeros().toPlainString() + "K";
        }
    }

    public static List<String> split(String string, String reg) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            // reg is a regular expression. Empty pieces, such as the one between two adjacent
            // separators, are dropped, and null or empty input gives an empty list.
            String[] array = string.split(reg);
            for (String a : array) {
                if (!TextUtils.isEmpty(a)) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    /**
     * Joins the non-empty entries with commas. With isHead true, the result also starts and ends
     * with a comma, e.g. ["a","b"] gives ",a,b,"; with false, the trailing comma is cut to give
     * "a,b". A null or empty list returns null.
     */
    public static String addComma(List<String> strings, boolean isHead) {
        if (strings != null && strings.size() >= 1) {
            StringBuffer item = new StringBuffer();
            for (int i = 0; i < strings.size(); i++) {
                if (!TextUtils.isEmpty(strings.get(i))) {
                    item.append(strings.get(i)).append(",");
                }
            }
            if (!TextUtils.isEmpty(item) && isHead) {
                item.insert(0, ",");
            }
            if (isHead) {
                return item.toString();
            } else {
                return item.substring(0, item.length() - 1);
            }
        }
        return null;
    }

    public static String moneyFormat(float money) {
        // Rounds to two decimals and then strips zeros: 12.5 gives "12.5", 3 gives "3", and 0.5
        // formats as ".50" and prints "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String pString = decimalFormat.format(money);
        BigDecimal bigDecimal = new BigDecimal(pString);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static String oneSitNumberFormat(float number){
        // Same as moneyFormat but with one decimal, e.g. 7 gives "7" and 7.84 gives "7.8".
        DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        String pString = decimalFormat.format(number);
        BigDecimal bigDecimal = new BigDecimal(pString);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static boolean isNoChars(String string) {
        // True for null, empty or whitespace-only strings.
        return string == null || TextUtils.isEmpty(string.trim());
    }

    /**
     * Puts content on the system clipboard as plain text, replacing whatever was there.
     */
    public static void copy(Context c, String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("kiss_dream", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
