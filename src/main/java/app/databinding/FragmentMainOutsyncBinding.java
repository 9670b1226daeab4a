/*
 * Binds the fragment_main_outsync layout: a Button, a CheckBox and an included block bound as a
 * FragmentMainRecyclerBinding, under a LinearLayout root. bind finds the two widgets, then finds
 * the include's root by id and hands it to FragmentMainRecyclerBinding.bind. A successful bind
 * therefore means the nested emptyList and mediaList views exist as well. Only the three-argument
 * inflate is provided.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 * <P>
 * 아웃 싱크 메인 화면
 */
public final class FragmentMainOutsyncBinding {
  /**
   * Root of the layout; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 경로 선택 */
  @NonNull
  public final Button btnSelFolders;

  /** 선택하지 않는 항목 숨기기 */
  @NonNull
  public final CheckBox chkHideUnsel;

  /** 아웃 싱크 리스트 */
  @NonNull
  public final FragmentMainRecyclerBinding outSyncRecycler;

  /**
   * Receives the nested binding rather than its root view, so callers reach the list as
   * outSyncRecycler.mediaList.
   */
  private FragmentMainOutsyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelFolders,
      @NonNull CheckBox chkHideUnsel, @NonNull FragmentMainRecyclerBinding outSyncRecycler) {
    this.rootView = rootView;
    this.btnSelFolders = btnSelFolders;
    this.chkHideUnsel = chkHideUnsel;
    this.outSyncRecycler = outSyncRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOutsyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_outsync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOutsyncBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    missingId: {
      id = R.id.btnSelFolders;
      Button btnSelFolders = ViewBindings.findChildViewById(rootView, id);
      if (btnSelFolders == null) {
        break missingId;
      }

      id = R.id.chkHideUnsel;
      CheckBox chkHideUnsel = ViewBindings.findChildViewById(rootView, id);
      if (chkHideUnsel == null) {
        break missingId;
      }

      id = R.id.outSyncRecycler;
      // Looked up as a plain View, since only its id is checked here; the nested bind casts it and
      // checks its children.
      View outSyncRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outSyncRecycler == null) {
        break missingId;
      }
      // If the include lacks emptyList or mediaList, the nested bind throws, and its message names
      // that nested id rather than outSyncRecycler.
      FragmentMainRecyclerBinding binding_outSyncRecycler = FragmentMainRecyclerBinding.bind(outSyncRecycler);

      return new FragmentMainOutsyncBinding((LinearLayout) rootView, btnSelFolders, chkHideUnsel,
          binding_outSyncRecycler);
    }
    // Reached only when btnSelFolders, chkHideUnsel or the outSyncRecycler view itself is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
