package app.folderselect;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DialogPrivacyBinding;

import com.panaustik.syncimagetime.R;

import common.AppPreferences;

import dialogs.DialogStyle;
import dialogs.MaterialDialog;

import n3.s_2;

import y3.l_2;

import z3.i_2;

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
                                          final l_2<? super Integer, s_2> onButton) {

    i_2.d(context, "context");
    i_2.d(onButton, "onButton");
    final DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(context.getLayoutInflater());
    i_2.c(binding, "inflate(context.layoutInflater)");
    // The message is a resource ID, so the text is looked up from resources.
    binding.message.setText(message);
    MaterialDialog dialog = new MaterialDialog(context, DialogStyle.Warning, false, false, true)
        .setTitle(R.string.confirm)
        .setView(binding.getRoot())
        .setPositiveButton(R.string.ok, new ConfirmListener(onButton))
        .setNegativeButton(R.string.cancel, new CancelListener(onButton));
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
      i_2.d(context, "$context");
      // The privacy policy address comes from a string resource.
      String url = context.getResources().getString(R.string.PrivacyURL);
      i_2.c(url, "context.resources.getString(R.string.PrivacyURL)");
      AppPreferences.openUrl(context, url);}

    public static final ConfirmDialog INSTANCE = new ConfirmDialog();

}
