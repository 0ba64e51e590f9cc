/*
 * Shows a platform DatePickerDialog inside a DialogFragment and reports the picked date as a
 * Calendar. onCreate reads the initial date and the optional bounds from the fragment arguments,
 * onCreateDialog applies them to the picker, and onDateSet passes the result to a listener, an
 * Action3 callback, or both. The listener comes from the host context in onAttach when the host
 * implements the interface, or from setDatePickerDialogListener.
 */
package co.bribemex.my.library.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import co.bribemex.my.library.Action3;

import java.util.Calendar;

import javax.annotation.Nullable;

public class MyDatePickerDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String BUNDLE_DATE_PICKER_SET_CURRENT_DATE_AS_MAX_DATE = "bundle.date.picker.current.date.as.max.date";
    public static final String BUNDLE_DATE_PICKER_SET_CALENDAR = "bundle.date.picker.set.date";
    public static final String BUNDLE_DATE_PICKER_MAX_DATE = "BUNDLE_DATE_PICKER_MAX_DATE";
    public static final String BUNDLE_DATE_PICKER_MIN_DATE = "BUNDLE_DATE_PICKER_MIN_DATE";
    private DatePickerDialogListener datePickerDialogListener;
    private Calendar calendar = null;
    /**
     * action3 only fires while this is non-null, so callers must set it to get that callback.
     */
    private Object data; // onDateSet using this field with 3rd parameter; check action3.invoke(...)
    private Action3<DatePicker, Calendar, Object> action3;
    private boolean isMaxDateAsCurrent = false;
    private Long maxDateInMillis;
    private Long minDateInMillis;

    public void setData(Object data) {
        this.data = data;
    }

    public void setAction3(@Nullable Action3<DatePicker, Calendar, Object> action3) {
        this.action3 = action3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A successful cast replaces any listener set earlier; a failed cast leaves the current
        // one as it is.
        try {
            datePickerDialogListener = (DatePickerDialogListener) context;
        } catch (ClassCastException e) {
            //the host does not have to implement DatePickerDialogListener; ignore this
        }
    }

    public void setDatePickerDialogListener(DatePickerDialogListener datePickerDialogListener) {
        this.datePickerDialogListener = datePickerDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) return;

        // When arguments exist, this key must hold a Boolean, because a missing key gives null and
        // unboxing that throws a NullPointerException.
        isMaxDateAsCurrent = (Boolean) getArguments().getSerializable(BUNDLE_DATE_PICKER_SET_CURRENT_DATE_AS_MAX_DATE); //require
        calendar = (Calendar) getArguments().getSerializable(BUNDLE_DATE_PICKER_SET_CALENDAR); //optional
        if (getArguments().containsKey(BUNDLE_DATE_PICKER_MAX_DATE)) {
            //optional
            maxDateInMillis = getArguments().getLong(BUNDLE_DATE_PICKER_MAX_DATE);
        }
        if (getArguments().containsKey(BUNDLE_DATE_PICKER_MIN_DATE)) {
            //optional
            minDateInMillis = getArguments().getLong(BUNDLE_DATE_PICKER_MIN_DATE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = calendar;
        // Without a supplied calendar the picker opens on the current date.
        if (c == null) {
            c = Calendar.getInstance();
        }

        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0 (January is 0), and DatePickerDialog expects the same form,
        // so the value is passed unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        FragmentActivity hostActivity = getActivity();
        DatePickerDialog dialog = new DatePickerDialog(hostActivity, this, year, month, day);

        if (isMaxDateAsCurrent) {
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        }

        // An explicit max date is applied after the current-date max, so it overrides it.
        if (maxDateInMillis != null) {
            dialog.getDatePicker().setMaxDate(maxDateInMillis);
        }

        if (minDateInMillis != null) {
            dialog.getDatePicker().setMinDate(minDateInMillis);
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // set changes only the date fields, so c keeps the current time of day.
        c.set(year, month, day);

        if (isMaxDateAsCurrent) {
            if (datePickerDialogListener != null) {
                // Any date after this moment becomes now. Picking tomorrow returns now, while
                // today stays as picked because its time of day is not later than the fresh
                // instant.
                datePickerDialogListener.onDateSet(view, c.getTime().after(Calendar.getInstance().getTime()) ? Calendar.getInstance() : c);
            }

            if (action3 != null && data != null) {
                action3.invoke(view, c.getTime().after(Calendar.getInstance().getTime()) ? Calendar.getInstance() : c, data);
            }

        } else {
            if (datePickerDialogListener != null) {
                datePickerDialogListener.onDateSet(view, c);
            }

            if (action3 != null && data != null) {
                action3.invoke(view, c, data);
            }
        }
    }

    public interface DatePickerDialogListener {
        void onDateSet(DatePicker view, Calendar calendar);
    }
}
