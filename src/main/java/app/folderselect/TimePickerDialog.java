/*
 * Shows a date-and-time picker built from one inflated layout and returns the chosen instant as
 * epoch milliseconds. showPicker loads each wheel from a starting time and opens the dialog.
 * OkListener later calls getSelectedMillis, which rebuilds a Calendar from the wheels, while
 * ClearListener reports 0. The isAMPM resource decides whether hours use a 12-hour wheel plus an
 * AM/PM wheel or a single 24-hour wheel, and both loading and reading follow the same choice.
 */
package app.folderselect;

import app.databinding.DatetimeDialogBinding;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

import com.panaustik.syncimagetime.R;

import java.util.Calendar;

import app.dialog.DialogStyle;
import app.dialog.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerDialog {
    private final AppCompatActivity context;

    private final DatetimeDialogBinding binding;

    private final boolean amPm;

    public TimePickerDialog(AppCompatActivity context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      DatetimeDialogBinding inflate = DatetimeDialogBinding.inflate(context.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(context.layoutInflater)");
      this.binding = inflate;
      this.amPm = context.getResources().getBoolean(R.bool.isAMPM);
    }

    /**
     * Starts from the current time and overwrites each field from the wheels, so any field not set
     * here, such as milliseconds, keeps the current clock value. Month values are Calendar's
     * zero-based months because showPicker loaded them from Calendar.MONTH.
     */
    private final long computeMillis() {
      Calendar c = Calendar.getInstance();
      c.set(Calendar.YEAR, this.binding.year.getPickerValue());
      c.set(Calendar.MONTH, this.binding.month.getPickerValue());
      c.set(Calendar.DAY_OF_MONTH, this.binding.day.getPickerValue());
      if (this.amPm) {
        c.set(Calendar.AM_PM, this.binding.ampm.getPickerValue());
        c.set(Calendar.HOUR, this.binding.hour.getPickerValue());
      } else {
        c.set(Calendar.HOUR_OF_DAY, this.binding.hour.getPickerValue());
      }
      c.set(Calendar.MINUTE, this.binding.minute.getPickerValue());
      c.set(Calendar.SECOND, this.binding.second.getPickerValue());
      // Instants before the epoch are clamped, so a date in 1969 yields 0, the same value the
      // clear button sends.
      return Math.max(0L, c.getTimeInMillis());
    }

    @SuppressLint({"InflateParams"})
    public final void showPicker(long millis, Function1<? super Long, Unit> callBack) {
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      if (this.amPm) {
        this.binding.ampm.setDisplayedValues(this.context.getResources().getStringArray(R.array.AMPM));
      }
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(millis);
      this.binding.year.setPickerValue(c.get(Calendar.YEAR));
      this.binding.month.setDisplayedValues(this.context.getResources().getStringArray(R.array.Months));
      this.binding.month.setPickerValue(c.get(Calendar.MONTH));
      this.binding.day.setPickerValue(c.get(Calendar.DAY_OF_MONTH));
      if (this.amPm) {
        this.binding.hour.setPickerValue(c.get(Calendar.HOUR));
        this.binding.ampm.setPickerValue(c.get(Calendar.AM_PM));
      } else {
        this.binding.hour.setPickerValue(c.get(Calendar.HOUR_OF_DAY));
      }
      this.binding.minute.setPickerValue(c.get(Calendar.MINUTE));
      this.binding.second.setPickerValue(c.get(Calendar.SECOND));
      MaterialDialog dialog = new MaterialDialog(this.context, DialogStyle.Normal, false, false)
          .title(R.string.selectDate)
          .customView(this.binding.getRoot())
          .positiveButton(R.string.ok, new OkListener(callBack, this));
      // No listener is given for cancel, so the callback is not handed to this button.
      dialog = dialog.negativeButton(R.string.cancel);
      dialog = dialog.neutralButton(R.string.clear, new ClearListener(callBack));
      dialog.show();
    }
    public static final long getSelectedMillis(TimePickerDialog picker) {	return picker.computeMillis();
		}
}
