/*
 * Gives typed access to the dialog_select_folder layout: two Button views and a RecyclerView under
 * a LinearLayout root. Callers either inflate the layout or bind an existing tree, then use the
 * fields. bind checks btnAll, btnNothing and pathList in that order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class DialogSelectFolderBinding {
  /**
   * Root view; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 전체 선택 */
  @NonNull
  public final Button btnAll;

  /** 선택 해제 */
  @NonNull
  public final Button btnNothing;

  /** Path 선택 리스트 */
  @NonNull
  public final RecyclerView pathList;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private DialogSelectFolderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnNothing, @NonNull RecyclerView pathList) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnNothing = btnNothing;
    this.pathList = pathList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because LayoutInflater would otherwise return the parent instead
    // of this root. The optional addView below attaches it while still returning the root, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFolderBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // For example, a layout with pathList but no btnNothing fails at the second lookup and reports
    // btnNothing.
    missingId: {
      id = R.id.btnAll;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnNothing;
      Button btnNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnNothing == null) {
        break missingId;
      }

      id = R.id.pathList;
      RecyclerView pathList = ViewBindings.findChildViewById(rootView, id);
      if (pathList == null) {
        break missingId;
      }

      return new DialogSelectFolderBinding((LinearLayout) rootView, btnAll, btnNothing, pathList);
    }
    // getResourceName maps the int id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
