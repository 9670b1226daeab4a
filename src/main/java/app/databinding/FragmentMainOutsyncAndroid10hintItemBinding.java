/*
 * Wraps the fragment_main_outsync_android10hint_item layout; its binding holds only the
 * LinearLayout root and binds no child views. inflate and bind therefore do no lookups: bind only
 * rejects null and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class FragmentMainOutsyncAndroid10hintItemBinding {
  /**
   * The only field; nothing else in the layout is bound.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentMainOutsyncAndroid10hintItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOutsyncAndroid10hintItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOutsyncAndroid10hintItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_outsync_android10hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOutsyncAndroid10hintItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, since casting null succeeds
    // and the constructor would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentMainOutsyncAndroid10hintItemBinding((LinearLayout) rootView);
  }
}
