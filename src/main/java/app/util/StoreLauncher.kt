package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object StoreLauncher {
    /**
     * Opens the app's page in a store: uriFor gives, from the installer's package name, the
     * string resource of the store's uri format, whose %s takes the app's package name.
     */
    fun open(context: Context, uriFor: (String) -> Int) {
        @Suppress("DEPRECATION")
        val installer = context.packageManager.getInstallerPackageName(context.packageName) ?: ""
        val uri = Uri.parse(context.getString(uriFor(installer), context.packageName))
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
