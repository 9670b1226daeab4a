/*
 * Binds one row of the fragment_main_synced_item layout: a RelativeLayout with a LinearLayout
 * area, an included header bound through FileItemHeaderBinding, and one TextView. bind looks up
 * dates, then the header, which it binds at once, then oldDate, and throws a NullPointerException
 * at the first one missing. Compared with the outsync row binding, it has no checkbox, no newDate,
 * no titles and no unsupported view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class FragmentMainSyncedItemBinding {
  /**
   * Private root returned by getRoot; it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 날짜 영역 */
  @NonNull
  public final LinearLayout dates;

  /** 파일 항목 머리글 */
  @NonNull
  public final FileItemHeaderBinding itemHeader;

  /** 오래된 날짜 */
  @NonNull
  public final TextView oldDate;

  /**
   * The header arrives as a binding, so its views are reached through itemHeader.
   */
  private FragmentMainSyncedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dates, @NonNull FileItemHeaderBinding itemHeader,
      @NonNull TextView oldDate) {
    this.rootView = rootView;
    this.dates = dates;
    this.itemHeader = itemHeader;
    this.oldDate = oldDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSyncedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSyncedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so the row root is returned; the addView below adds it when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_synced_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSyncedItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    missingId: {
      id = R.id.dates;
      LinearLayout dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      // Found as a plain View; FileItemHeaderBinding.bind casts it and checks its children.
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // A fault inside the header throws from the nested bind with the header child's id, before
      // oldDate is looked up.
      FileItemHeaderBinding binding_itemHeader = FileItemHeaderBinding.bind(itemHeader);

      id = R.id.oldDate;
      TextView oldDate = ViewBindings.findChildViewById(rootView, id);
      if (oldDate == null) {
        break missingId;
      }

      return new FragmentMainSyncedItemBinding((RelativeLayout) rootView, dates, binding_itemHeader,
          oldDate);
    }
    // Names dates, itemHeader or oldDate, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
