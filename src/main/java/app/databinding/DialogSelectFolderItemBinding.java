/*
 * Binds the dialog_select_folder_item layout: a RelativeLayout root holding a CheckBox and three
 * TextView children. Both inflate overloads reach bind. bind looks up checkSelect, count,
 * labelCount and path in order and constructs the binding only when all are present; a missing
 * child ends bind with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class DialogSelectFolderItemBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 선택 */
  @NonNull
  public final CheckBox checkSelect;

  /** 카운터 숫자의 콘텐츠입니다. */
  @NonNull
  public final TextView count;

  /** 카운터 레이블 */
  @NonNull
  public final TextView labelCount;

  /** 경로 */
  @NonNull
  public final TextView path;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private DialogSelectFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkSelect, @NonNull TextView count, @NonNull TextView labelCount,
      @NonNull TextView path) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.count = count;
    this.labelCount = labelCount;
    this.path = path;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the item root itself; attaching is done separately below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFolderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // Four lookups, checkSelect first and path last. If only path is absent, the first three
    // succeed and the error names path.
    missingId: {
      id = R.id.checkSelect;
      CheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.labelCount;
      TextView labelCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCount == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new DialogSelectFolderItemBinding((RelativeLayout) rootView, checkSelect, count,
          labelCount, path);
    }
    // The message uses the resource name of whichever id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
