/*
 * Gives typed access to the fragment_sync_settings layout's views, found once by id. inflate
 * builds the layout, adds it to a parent only on request, then passes the root to bind. bind looks
 * up each required child in turn and wraps the included recycler layout in its own binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View binding of fragment_sync_settings: the rename option and the list of media with no date.
 */
public final class FragmentSyncSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentMainRecyclerBinding outSyncRecycler;

  @NonNull
  public final Spinner renameSpinner;

  private FragmentSyncSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentMainRecyclerBinding outSyncRecycler, @NonNull Spinner renameSpinner) {
    this.rootView = rootView;
    this.outSyncRecycler = outSyncRecycler;
    this.renameSpinner = renameSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view as the layout root that
    // bind casts; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sync_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the single
    // throw below names whichever view was absent first.
    missingId: {
      id = R.id.outSyncRecycler;
      View outSyncRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outSyncRecycler == null) {
        break missingId;
      }
      FragmentMainRecyclerBinding binding_outSyncRecycler = FragmentMainRecyclerBinding.bind(outSyncRecycler);

      id = R.id.renameSpinner;
      Spinner renameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (renameSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSyncSettingsBinding((LinearLayout) rootView, binding_outSyncRecycler,
          renameSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
