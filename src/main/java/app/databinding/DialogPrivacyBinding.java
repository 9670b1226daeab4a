/*
 * Wraps the dialog_privacy layout, a LinearLayout with two TextView children, as typed fields.
 * inflate produces the tree and hands the root to bind. bind finds both children by id and throws
 * a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 */
public final class DialogPrivacyBinding {
  /**
   * Private root; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** 개인 정보 보기 */
  @NonNull
  public final TextView btnPrivacy;

  /** 정보 메시지 */
  @NonNull
  public final TextView message;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrivacy,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.btnPrivacy = btnPrivacy;
    this.message = message;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; when attachToParent is true
    // it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // btnPrivacy is checked before message, so if both are missing the error names btnPrivacy.
    missingId: {
      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new DialogPrivacyBinding((LinearLayout) rootView, btnPrivacy, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
