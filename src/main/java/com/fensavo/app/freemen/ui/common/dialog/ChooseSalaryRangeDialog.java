/*
 * Shows a bottom-sheet pair of wheel pickers for a salary range in thousands, labelled as a number
 * followed by K. Limits come in and results go out in plain units, divided by or multiplied by
 * 1000. The high wheel is rebuilt whenever the low wheel changes, and the dialog sits in a
 * one-element array so the confirm lambda can dismiss it.
 */
package com.fensavo.app.freemen.ui.common.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.databinding.CChooseSalaryRangeDialogBinding;
import com.fensavo.app.freemen.utils.StringUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseSalaryRangeDialog {

    public interface OnSalaryCheckedListener {
        void onChecked(float low, float high);
    }

    public static void build(Activity context, float lowLimit, float highLimit, OnSalaryCheckedListener listener) {
        CChooseSalaryRangeDialogBinding binding = CChooseSalaryRangeDialogBinding.inflate(context.getLayoutInflater());
        final ApplicationDialog[] holder = new ApplicationDialog[1];

        List<String> lowList = new ArrayList<>();
        float salaryLow = 3;
        // Steps of 0.5 are exact in float, so running from 3 to 59.5 gives 114 labels with no
        // rounding drift.
        for (; salaryLow <= 59.5; salaryLow += 0.5) {
            lowList.add(StringUtils.moneyFormat(salaryLow) + "K");
        }
        binding.salaryLow.setData(lowList);

        List<String> highList = new ArrayList<>();
        float low;
        // With no lower limit, the high list starts at 3.5K, one step above the lowest low value;
        // otherwise it starts at lowLimit/1000 + 0.5, so 8000 gives a list from 8.5K to 60K (104
        // entries).
        if (lowLimit == 0) {
            low = 3.5f;
        } else {
            low = (lowLimit / 1000) + 0.5f;
        }
        for (; low <= 60; low += 0.5f) {
            highList.add(StringUtils.moneyFormat(low) + "K");
        }
        binding.salaryHigh.setData(highList);

        // Preselection happens only when a limit is given; a value with no matching label leaves
        // that wheel at index 0.
        if (lowLimit != 0 || highLimit != 0) {
            int low_index = 0;
            for (int i = 0; i < binding.salaryLow.getData().size(); i++) {
                if (binding.salaryLow.getData().get(i).toString().equals(StringUtils.moneyFormat(lowLimit / 1000) + "K")) {
                    low_index = i;
                    break;
                }
            }
            binding.salaryLow.setSelectedItemPosition(low_index, false);

            int high_index = 0;
            for (int i = 0; i < binding.salaryHigh.getData().size(); i++) {
                if (binding.salaryHigh.getData().get(i).toString().equals(StringUtils.moneyFormat(highLimit / 1000) + "K")) {
                    high_index = i;
                    break;
                }
            }
            binding.salaryHigh.setSelectedItemPosition(high_index, false);
        }

        binding.salaryLow.setOnItemSelectedListener((picker, data, position) -> {
            // Parsing assumes that moneyFormat output is a plain number once the K is stripped;
            // otherwise Float.parseFloat throws.
            float limit = Float.parseFloat(data.toString().replace("K", ""));
            highList.clear();
            // Rebuilds the same highList object in place, from half a step above the new low value
            // up to 60, then resets the high wheel to its first entry, so a fresh choice on the
            // high wheel always lies above the low one.
            while (limit + 0.5 <= 60) {
                highList.add(StringUtils.moneyFormat(limit + 0.5f) + "K");
                limit += 0.5f;
            }
            binding.salaryHigh.setData(highList);
            binding.salaryHigh.setSelectedItemPosition(0, false);
        });

        binding.confirm.setOnClickListener(v -> {
            holder[0].dismiss();
            if (listener != null) {
                listener.onChecked(Float.parseFloat(binding.salaryLow.getData().get(binding.salaryLow.getCurrentItemPosition()).toString().replace("K", "")) * 1000, Float.parseFloat(binding.salaryHigh.getData().get(binding.salaryHigh.getCurrentItemPosition()).toString().replace("K", "")) * 1000);
            }
        });

        holder[0] = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(binding.getRoot())
                .fromBottom(true).show();
    }
}
