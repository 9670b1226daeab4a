/*
 * Binds the fragment_main_recycler layout, a FrameLayout holding a TextView and a RecyclerView. It
 * is reached either through its three-argument inflate or through bind on an included view, as
 * FragmentMainOutsyncBinding does. bind checks emptyList and then mediaList and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 * <P>
 * 'fragment_main_outsync'에서 사용
 */
public final class FragmentMainRecyclerBinding {
  /**
   * Kept private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /** 빈 목록 안내 */
  @NonNull
  public final TextView emptyList;

  /** 미디어 리스트 */
  @NonNull
  public final RecyclerView mediaList;

  /**
   * Only bind calls this, once both children are found.
   */
  private FragmentMainRecyclerBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyList,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.mediaList = mediaList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns this layout's root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    missingId: {
      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.mediaList;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      // When this layout is an include, the include's root must be a FrameLayout, or this cast
      // throws.
      return new FragmentMainRecyclerBinding((FrameLayout) rootView, emptyList, mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
