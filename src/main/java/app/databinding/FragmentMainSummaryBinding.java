/*
 * Binds the fragment_main_summary layout: two Button views, a LinearLayout area and nine TextView
 * children under a ScrollView root. inflate creates the tree and calls bind. bind looks up all
 * twelve children by id in alphabetical order and builds the binding only when every one is found;
 * the first missing id is reported in a NullPointerException. Callers then read or write the views
 * through the public final fields, which never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 * <P>
 * 요약 메인 화면
 */
public final class FragmentMainSummaryBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /** 구매 옵션 버튼 */
  @NonNull
  public final Button btnBuyOption;

  /** 동기화 버튼 */
  @NonNull
  public final Button btnSync;

  /** 구매 영역 */
  @NonNull
  public final LinearLayout buyLayout;

  /** 잔여 없음 표시 */
  @NonNull
  public final TextView noRemains;

  /** 동기화되지 않은 미디어 */
  @NonNull
  public final TextView outOfSyncMedia;

  /** 선택된 동기화되지 않은 미디어 */
  @NonNull
  public final TextView outOfSyncSelMedia;

  /** 잔여 */
  @NonNull
  public final TextView remains;

  /** 동기화된 미디어 */
  @NonNull
  public final TextView syncedMedia;

  /** 전체 미디어 */
  @NonNull
  public final TextView totalMedia;

  /** 선택된 전체 미디어 */
  @NonNull
  public final TextView totalSelMedia;

  /** 불명 미디어 */
  @NonNull
  public final TextView unknownMedia;

  /** 선택된 불명 미디어 */
  @NonNull
  public final TextView unknownSelMedia;

  /**
   * Thirteen parameters of mostly the same type, in field order. bind passes them positionally, so
   * swapping two TextView arguments would still compile but would point fields at the wrong views.
   */
  private FragmentMainSummaryBinding(@NonNull ScrollView rootView, @NonNull Button btnBuyOption,
      @NonNull Button btnSync, @NonNull LinearLayout buyLayout, @NonNull TextView noRemains,
      @NonNull TextView outOfSyncMedia, @NonNull TextView outOfSyncSelMedia,
      @NonNull TextView remains, @NonNull TextView syncedMedia, @NonNull TextView totalMedia,
      @NonNull TextView totalSelMedia, @NonNull TextView unknownMedia,
      @NonNull TextView unknownSelMedia) {
    this.rootView = rootView;
    this.btnBuyOption = btnBuyOption;
    this.btnSync = btnSync;
    this.buyLayout = buyLayout;
    this.noRemains = noRemains;
    this.outOfSyncMedia = outOfSyncMedia;
    this.outOfSyncSelMedia = outOfSyncSelMedia;
    this.remains = remains;
    this.syncedMedia = syncedMedia;
    this.totalMedia = totalMedia;
    this.totalSelMedia = totalSelMedia;
    this.unknownMedia = unknownMedia;
    this.unknownSelMedia = unknownSelMedia;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call.
    return rootView;
  }

  @NonNull
  public static FragmentMainSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the ScrollView itself; passing true would return the
    // parent instead, which is why addView is called separately below.
    View root = inflater.inflate(R.layout.fragment_main_summary, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // Twelve lookups share one exit; each sets id before searching, so the break leaves the
    // failing id. For example, if only remains is absent, the first six lookups succeed and the
    // error names remains.
    missingId: {
      id = R.id.btnBuyOption;
      Button btnBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyOption == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // The only LinearLayout among the children; the other lookups return Button or TextView.
      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.noRemains;
      TextView noRemains = ViewBindings.findChildViewById(rootView, id);
      if (noRemains == null) {
        break missingId;
      }

      id = R.id.outOfSyncMedia;
      TextView outOfSyncMedia = ViewBindings.findChildViewById(rootView, id);
      if (outOfSyncMedia == null) {
        break missingId;
      }

      id = R.id.outOfSyncSelMedia;
      TextView outOfSyncSelMedia = ViewBindings.findChildViewById(rootView, id);
      if (outOfSyncSelMedia == null) {
        break missingId;
      }

      id = R.id.remains;
      TextView remains = ViewBindings.findChildViewById(rootView, id);
      if (remains == null) {
        break missingId;
      }

      id = R.id.syncedMedia;
      TextView syncedMedia = ViewBindings.findChildViewById(rootView, id);
      if (syncedMedia == null) {
        break missingId;
      }

      id = R.id.totalMedia;
      TextView totalMedia = ViewBindings.findChildViewById(rootView, id);
      if (totalMedia == null) {
        break missingId;
      }

      id = R.id.totalSelMedia;
      TextView totalSelMedia = ViewBindings.findChildViewById(rootView, id);
      if (totalSelMedia == null) {
        break missingId;
      }

      id = R.id.unknownMedia;
      TextView unknownMedia = ViewBindings.findChildViewById(rootView, id);
      if (unknownMedia == null) {
        break missingId;
      }

      id = R.id.unknownSelMedia;
      TextView unknownSelMedia = ViewBindings.findChildViewById(rootView, id);
      if (unknownSelMedia == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; a root other than a ScrollView throws
      // ClassCastException here.
      return new FragmentMainSummaryBinding((ScrollView) rootView, btnBuyOption, btnSync, buyLayout,
          noRemains, outOfSyncMedia, outOfSyncSelMedia, remains, syncedMedia, totalMedia,
          totalSelMedia, unknownMedia, unknownSelMedia);
    }
    // getResourceName turns the int id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
