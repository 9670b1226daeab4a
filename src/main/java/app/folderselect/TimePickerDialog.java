package app.folderselect;

import app.databinding.DatetimeDialogBinding;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

import com.panaustik.syncimagetime.R;

import java.util.Calendar;

import dialogs.DialogStyle;
import dialogs.MaterialDialog;

import n3.s_2;

import y3.l_2;

import z3.i_2;

public final class TimePickerDialog {
    private final AppCompatActivity context;

    private final DatetimeDialogBinding binding;

    private final boolean amPm;

    public TimePickerDialog(AppCompatActivity context) {
      i_2.d(context, "context");
      this.context = context;
      DatetimeDialogBinding inflate = DatetimeDialogBinding.inflate(context.getLayoutInflater());
      i_2.c(inflate, "inflate(context.layoutInflater)");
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
    public final void showPicker(long millis, l_2<? super Long, s_2> callBack) {
      i_2.d(callBack, "callBack");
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
      MaterialDialog dialog = new MaterialDialog(this.context, DialogStyle.Normal, false,false,false , 16, null)
          .setTitle(R.string.selectDate)
          .setView(this.binding.getRoot())
          .setPositiveButton(R.string.ok, new OkListener(callBack, this));
      dialog = MaterialDialog.setNegativeButton$default(dialog, R.string.cancel, null, 2, null);
      // Clear sends 0 to the callback instead of a picked time.
      dialog = dialog.setNeutralButton(R.string.clear, new ClearListener(callBack));
      dialog.show();
    }
    /**
     * This static accessor lets OkListener read the picker fields when OK is pressed.
     */
    public static final long getSelectedMillis(TimePickerDialog picker) {	return picker.computeMillis();
		}
}
