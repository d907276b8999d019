// Stand-in for SmoothDateRangePickerFragment (com.leavjenn.smoothdaterangepicker): a dialog with a start and an end
// date picker whose OK hands both dates (month 0-based) to the callback.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {
    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener listener;
    private Calendar maxDate;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        DatePicker start = picker(column, "From"), end = picker(column, "To");
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(column);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton("OK", (dialog, which) -> listener.onDateRangeSet(this,
                        start.getYear(), start.getMonth(), start.getDayOfMonth(),
                        end.getYear(), end.getMonth(), end.getDayOfMonth()))
                .setNegativeButton("Cancel", null)
                .create();
    }

    private DatePicker picker(LinearLayout column, String label) {
        TextView title = new TextView(getActivity());
        title.setText(label);
        column.addView(title);
        DatePicker picker = new DatePicker(getActivity());
        if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
        column.addView(picker);
        return picker;
    }
}
