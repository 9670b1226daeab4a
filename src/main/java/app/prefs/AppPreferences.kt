package app.prefs

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

/**
 * The app's shared preferences, and opening web pages from them.
 */
object AppPreferences {
    @JvmStatic
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun viewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * True when some app, usually a browser, can show a web page.
     */
    @JvmStatic
    fun canOpenUrl(context: Context): Boolean =
        viewIntent("https://").resolveActivity(context.packageManager) != null

    @JvmStatic
    fun openUrl(context: Context, url: String) = context.startActivity(viewIntent(url))
}
