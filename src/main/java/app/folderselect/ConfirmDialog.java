package app.folderselect;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DialogPrivacyBinding;

import com.panaustik.syncimagetime.R;

import app.prefs.AppPreferences;

import app.dialog.DialogStyle;
import app.dialog.MaterialDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog {

  /**
   * Shows a confirmation dialog with a message and action buttons.
   *
   * @param context  The activity context.
   * @param message  The message resource ID to display in the dialog.
   * @param onButton A callback function that takes the selected button index
   *                 (1 for OK, 2 for Cancel).
   * @return The shown dialog instance.
   */
  public final MaterialDialog showConfirm(final AppCompatActivity context, final int message,
                                          final Function1<? super Integer, Unit> onButton) {

    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onButton, "onButton");
    final DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(context.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.layoutInflater)");
    // The message is a resource ID, so the text is looked up from resources.
    binding.message.setText(message);
    MaterialDialog dialog = new MaterialDialog(context, DialogStyle.Warning, false, false, true)
        .title(R.string.confirm)
        .customView(binding.getRoot())
        .positiveButton(R.string.ok, new ConfirmListener(onButton))
        .negativeButton(R.string.cancel, new CancelListener(onButton));
    // The privacy button is shown only if a URL can be opened. Otherwise it is removed from the
    // layout.
    if (AppPreferences.canOpenUrl(context)) {
      binding.btnPrivacy.setOnClickListener(view -> openPrivacyPolicy(context, view));
    } else {
      binding.btnPrivacy.setVisibility(View.GONE);
    }
    dialog.show();
        return dialog;
    }

    /**
     * The class is used through the single INSTANCE.
     */
    private ConfirmDialog() {
    }
    private static final void openPrivacyPolicy(AppCompatActivity context, View view) {
      Intrinsics.checkNotNullParameter(context, "$context");
      // The privacy policy address comes from a string resource.
      String url = context.getResources().getString(R.string.PrivacyURL);
      Intrinsics.checkNotNullExpressionValue(url, "context.resources.getString(R.string.PrivacyURL)");
      AppPreferences.openUrl(context, url);}

    public static final ConfirmDialog INSTANCE = new ConfirmDialog();

}
