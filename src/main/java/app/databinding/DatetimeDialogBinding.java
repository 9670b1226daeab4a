/*
 * Binds the datetime_dialog layout, a LinearLayout holding seven NumberPicker views, to final
 * fields so callers can use them without findViewById. inflate creates the view tree and passes
 * its root to bind. bind resolves every picker by id in a fixed order and throws on the first one
 * missing. Each lookup result is assigned to the com.panaustik.numberpicker NumberPicker type, so
 * the layout must declare that class for each of these ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.numberpicker.NumberPicker;
import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class DatetimeDialogBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 오전 오후 */
  @NonNull
  public final NumberPicker ampm;

  /** 일 */
  @NonNull
  public final NumberPicker day;

  /** 시 */
  @NonNull
  public final NumberPicker hour;

  /** 분 */
  @NonNull
  public final NumberPicker minute;

  /** 월 */
  @NonNull
  public final NumberPicker month;

  /** 초 */
  @NonNull
  public final NumberPicker second;

  /** 년 */
  @NonNull
  public final NumberPicker year;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field ends up null.
   */
  private DatetimeDialogBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker ampm,
      @NonNull NumberPicker day, @NonNull NumberPicker hour, @NonNull NumberPicker minute,
      @NonNull NumberPicker month, @NonNull NumberPicker second, @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.ampm = ampm;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.second = second;
    this.year = year;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the dialog root; attaching happens below
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.datetime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimeDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // Pickers are looked up in the order ampm, day, hour, minute, month, second, year. The first
    // missing one wins, so with both hour and year absent the error names hour.
    missingId: {
      id = R.id.ampm;
      NumberPicker ampm = ViewBindings.findChildViewById(rootView, id);
      if (ampm == null) {
        break missingId;
      }

      id = R.id.day;
      NumberPicker day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      NumberPicker second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new DatetimeDialogBinding((LinearLayout) rootView, ampm, day, hour, minute, month,
          second, year);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
