/*
 * Binds a header view tree made of a RelativeLayout with two TextView children and an ImageView.
 * It offers only bind, with no inflate or getRoot, so it is built from a view already inside
 * another layout. The outsync and synced item bindings call bind on their itemHeader child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.panaustik.syncimagetime.R;

/**
 * View Binding 개체
 * <P>
 * 파일 항목 머리글 (아이콘, 파일 이름, 파일 경로)
 */
public final class FileItemHeaderBinding {
  /**
   * Kept private with no getter; callers reach the children only through the public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** 파일 이름 */
  @NonNull
  public final TextView fileName;

  /** 파일 경로 */
  @NonNull
  public final TextView filePath;

  /** 아이콘 */
  @NonNull
  public final ImageView icon;

  private FileItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView filePath, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.filePath = filePath;
    this.icon = icon;
  }

  @NonNull
  public static FileItemHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error message.
    int id;
    // Checks fileName, filePath and icon in that order and reports the first one missing.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filePath;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The header root must be a RelativeLayout or this cast throws.
      return new FileItemHeaderBinding((RelativeLayout) rootView, fileName, filePath, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This exception passes out through the enclosing item's bind, so the message names the
    // header's child id, not itemHeader.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
