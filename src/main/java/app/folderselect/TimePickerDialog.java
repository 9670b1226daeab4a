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
      // This resource flag selects 12-hour fields (HOUR plus AM_PM) or 24-hour fields
      // (HOUR_OF_DAY).
      this.amPm = context.getResources().getBoolean(R.bool.isAMPM);
    }

    private final long computeMillis() {
      // The calendar starts from the current time. Milliseconds are never set, so they come from
      // now.
      Calendar c = Calendar.getInstance();
      c.set(1, this.binding.year.getPickerValue());
      // MONTH is zero-based, matching the index into the Months array.
      c.set(2, this.binding.month.getPickerValue());
      c.set(5, this.binding.day.getPickerValue());
      if (this.amPm) {
        c.set(9, this.binding.ampm.getPickerValue());
        c.set(10, this.binding.hour.getPickerValue());
      } else {
        c.set(11, this.binding.hour.getPickerValue());
      }
      c.set(12, this.binding.minute.getPickerValue());
      c.set(13, this.binding.second.getPickerValue());
      // Dates before the epoch become 0, the same value the Clear button reports.
      return Math.max(0L, c.getTimeInMillis());
    }

    @SuppressLint({"InflateParams"})
    public final void showPicker(long millis, Function1<? super Long, Unit> callBack) {
      Intrinsics.checkNotNullParameter(callBack, "callBack");
      if (this.amPm) {
        // AM/PM labels are needed only when the 12-hour layout is used.
        this.binding.ampm.setDisplayedValues(this.context.getResources().getStringArray(R.array.AMPM));
      }
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(millis);
      this.binding.year.setPickerValue(c.get(1));
      this.binding.month.setDisplayedValues(this.context.getResources().getStringArray(R.array.Months));
      this.binding.month.setPickerValue(c.get(2));
      this.binding.day.setPickerValue(c.get(5));
      if (this.amPm) {
        // HOUR runs 0–11 here, and AM_PM (0 or 1) indexes the AMPM labels.
        this.binding.hour.setPickerValue(c.get(10));
        this.binding.ampm.setPickerValue(c.get(9));
      } else {
        this.binding.hour.setPickerValue(c.get(11));
      }
      this.binding.minute.setPickerValue(c.get(12));
      this.binding.second.setPickerValue(c.get(13));
      MaterialDialog dialog = new MaterialDialog(this.context, DialogStyle.Normal, false, false)
          .title(R.string.selectDate)
          .customView(this.binding.getRoot())
          .positiveButton(R.string.ok, new OkListener(callBack, this));
      dialog = dialog.negativeButton(R.string.cancel);
      // Clear sends 0 to the callback instead of a picked time.
      dialog = dialog.neutralButton(R.string.clear, new ClearListener(callBack));
      dialog.show();
    }
    /**
     * This static accessor lets OkListener read the picker fields when OK is pressed.
     */
    public static final long getSelectedMillis(TimePickerDialog picker) {	return picker.computeMillis();
		}
}
