/*
 * Gives typed access to the out_sync_item row layout: its header, the old and new date texts, and
 * the date picker button and hint. inflate builds the row, attaches it only when asked, and hands
 * the root to bind. bind finds each required view in a fixed order and wraps the included header
 * in FileItemHeaderBinding. If any view is absent, bind stops at the first one and throws
 * NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View binding of out_sync_item: a media with no date, its file date, the picked date and the
 * button that opens the date picker.
 */
public final class OutSyncItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FileItemHeaderBinding itemHeader;

  @NonNull
  public final TextView newDate;

  @NonNull
  public final TextView oldDate;

  @NonNull
  public final ImageView pickDateButton;

  @NonNull
  public final TextView pickDateHint;

  private OutSyncItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FileItemHeaderBinding itemHeader, @NonNull TextView newDate,
      @NonNull TextView oldDate, @NonNull ImageView pickDateButton,
      @NonNull TextView pickDateHint) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.newDate = newDate;
    this.oldDate = oldDate;
    this.pickDateButton = pickDateButton;
    this.pickDateHint = pickDateHint;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutSyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the row's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutSyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated row as the root passed to bind; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.out_sync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutSyncItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, which the
    // message below turns into its resource name.
    missingId: {
      id = R.id.itemHeader;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The header is checked only for presence here; its own bind does the lookups inside it.
      FileItemHeaderBinding binding_itemHeader = FileItemHeaderBinding.bind(itemHeader);

      id = R.id.newDate;
      TextView newDate = ViewBindings.findChildViewById(rootView, id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.oldDate;
      TextView oldDate = ViewBindings.findChildViewById(rootView, id);
      if (oldDate == null) {
        break missingId;
      }

      id = R.id.pickDateButton;
      ImageView pickDateButton = ViewBindings.findChildViewById(rootView, id);
      if (pickDateButton == null) {
        break missingId;
      }

      id = R.id.pickDateHint;
      TextView pickDateHint = ViewBindings.findChildViewById(rootView, id);
      if (pickDateHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new OutSyncItemBinding((RelativeLayout) rootView, binding_itemHeader, newDate,
          oldDate, pickDateButton, pickDateHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
