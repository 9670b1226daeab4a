/*
 * Binds one row of the fragment_main_outsync_item layout: a RelativeLayout with a CheckBox, two
 * LinearLayout areas, three TextView children and an included header bound through
 * FileItemHeaderBinding. inflate yields the row's root, and bind resolves each child by id,
 * stopping with a NullPointerException at the first one absent. The header is bound as soon as it
 * is found, so a fault inside it surfaces before the later lookups run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public final class FragmentMainOutsyncItemBinding {
  /**
   * Private root; bind casts it to RelativeLayout and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 선택 체크박스 */
  @NonNull
  public final CheckBox chkSel;

  /** 날짜 영역 */
  @NonNull
  public final LinearLayout dates;

  /** 파일 항목 머리글 */
  @NonNull
  public final FileItemHeaderBinding itemHeader;

  /** 새 날짜 */
  @NonNull
  public final TextView newDate;

  /** 오래된 날짜 */
  @NonNull
  public final TextView oldDate;

  /** 제목 영역 */
  @NonNull
  public final LinearLayout titles;

  /** 지원되지 않는 파일 표시 */
  @NonNull
  public final TextView unsupported;

  /**
   * Takes the header as a binding, so its views are reached as itemHeader.fileName and the like.
   */
  private FragmentMainOutsyncItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkSel, @NonNull LinearLayout dates,
      @NonNull FileItemHeaderBinding itemHeader, @NonNull TextView newDate,
      @NonNull TextView oldDate, @NonNull LinearLayout titles, @NonNull TextView unsupported) {
    this.rootView = rootView;
    this.chkSel = chkSel;
    this.dates = dates;
    this.itemHeader = itemHeader;
    this.newDate = newDate;
    this.oldDate = oldDate;
    this.titles = titles;
    this.unsupported = unsupported;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOutsyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOutsyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the row takes its layout params from it even though attach is false;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_outsync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOutsyncItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // Lookup order is chkSel, dates, itemHeader, newDate, oldDate, titles, unsupported. With both
    // dates and oldDate missing, the break after dates leaves id at R.id.dates, and the error
    // names it.
    missingId: {
      id = R.id.chkSel;
      CheckBox chkSel = ViewBindings.findChildViewById(rootView, id);
      if (chkSel == null) {
        break missingId;
      }

      id = R.id.dates;
      LinearLayout dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // A failure here throws FileItemHeaderBinding's own exception naming fileName, filePath or
      // icon, and newDate and the later views are never looked up.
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

      id = R.id.titles;
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.unsupported;
      TextView unsupported = ViewBindings.findChildViewById(rootView, id);
      if (unsupported == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires a RelativeLayout root.
      return new FragmentMainOutsyncItemBinding((RelativeLayout) rootView, chkSel, dates,
          binding_itemHeader, newDate, oldDate, titles, unsupported);
    }
    // Names only the first missing id among this row's direct lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
