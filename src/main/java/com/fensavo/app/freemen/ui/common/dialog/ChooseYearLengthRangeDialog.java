/*
 * Shows a bottom-sheet pair of wheel pickers for a range of years in half-year steps, labelled
 * through the year_with_blank string, and returns both ends as plain year counts with no scaling.
 * The high wheel is rebuilt whenever the low wheel changes, so after a change it offers only
 * values above the chosen low. The dialog sits in a one-element array so the confirm lambda can
 * dismiss it.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CChooseYearLengthRangeDialogBinding;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseYearLengthRangeDialog {

    public interface OnYearLengthChooseListener {
        void onChecked(float low, float high);
    }

    public static void build(Activity context, float lowLimit, float highLimit, OnYearLengthChooseListener listener) {
        CChooseYearLengthRangeDialogBinding binding = CChooseYearLengthRangeDialogBinding.inflate(context.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        List<String> lowList = new ArrayList<>();
        float yearLengthLow = 0;
        // Low values run from 0 to 19.5 in exact float half steps, giving 40 labels.
        for (; yearLengthLow <= 19.5; yearLengthLow += 0.5) {
            lowList.add(context.getString(R.string.year_with_blank, StringUtils.moneyFormat(yearLengthLow)));
        }
        binding.yearLengthLow.setData(lowList);

        List<String> highList = new ArrayList<>();
        float low;
        // The high list starts at lowLimit + 0.5, or at 0.5 when there is no lower limit; lowLimit
        // 3 gives 3.5 to 20, which is 34 entries. Limits here are already in years, unlike the
        // thousands used by the salary dialog.
        if (lowLimit == 0) {
            low = 0.5f;
        } else {
            low = lowLimit + 0.5f;
        }
        for (; low <= 20; low += 0.5f) {
            highList.add(context.getString(R.string.year_with_blank, StringUtils.moneyFormat(low)));
        }
        binding.yearLengthHigh.setData(highList);

        // Labels are matched by formatting the limit the same way; a limit that is not a half step
        // within range finds no label and leaves its wheel at index 0.
        if (lowLimit != 0 || highLimit != 0) {
            int low_index = 0;
            for (int i = 0; i < binding.yearLengthLow.getData().size(); i++) {
                if (binding.yearLengthLow.getData().get(i).toString().equals(context.getString(R.string.year_with_blank, StringUtils.moneyFormat(lowLimit)))) {
                    low_index = i;
                    break;
                }
            }
            binding.yearLengthLow.setSelectedItemPosition(low_index, false);

            int high_index = 0;
            for (int i = 0; i < binding.yearLengthHigh.getData().size(); i++) {
                if (binding.yearLengthHigh.getData().get(i).toString().equals(context.getString(R.string.year_with_blank, StringUtils.moneyFormat(highLimit)))) {
                    high_index = i;
                    break;
                }
            }
            binding.yearLengthHigh.setSelectedItemPosition(high_index, false);
        }

        binding.yearLengthLow.setOnItemSelectedListener((picker, data, position) -> {
            // Removing the year text must leave only the number; Float.parseFloat tolerates
            // surrounding whitespace but throws on anything else left in the label.
            float limit = Float.parseFloat(data.toString().replace(context.getString(R.string.year), ""));
            highList.clear();
            while (limit + 0.5 <= 20) {
                highList.add(context.getString(R.string.year_with_blank, StringUtils.moneyFormat(limit + 0.5f)));
                limit += 0.5f;
            }
            binding.yearLengthHigh.setData(highList);
            binding.yearLengthHigh.setSelectedItemPosition(0, false);
        });

        binding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onChecked(Float.parseFloat(binding.yearLengthLow.getData().get(binding.yearLengthLow.getCurrentItemPosition()).toString().replace(context.getString(R.string.year), "")),
                        Float.parseFloat(binding.yearLengthHigh.getData().get(binding.yearLengthHigh.getCurrentItemPosition()).toString().replace(context.getString(R.string.year), "")));
            }
        });

        // Built without a style argument, so unlike the salary dialog it gets the builder's
        // default style.
        holder[0] = new ApplicationDialog.Builder(context)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).show();
    }
}
