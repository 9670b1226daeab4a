package app.prefs

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import com.panaustik.syncimagetime.application.AppApplication

/**
 * The settings of date syncing, kept in AppPreferences.
 */
class LastModifiedStore private constructor(private val context: Context, private val prefs: SharedPreferences) {
    companion object {
        private const val RENAME_OPTION = "RenameOption"
        private const val LAST_PICKED = "LastPicked"
        private const val EXIF_ENABLED = "ExifEnabled"
        private const val FILE_TIME_SUPPORTED = "FileTimeSupported"
        private const val UPDATE_TIMES = "UpdateTimes"
        private const val NEEDS_REFRESH = "NeedsRefresh"
        private const val NEW_VERSION = "NewVersion"
        private const val LICENSED = "Licensed"

        @JvmStatic
        fun of(context: Context) = LastModifiedStore(context, AppPreferences.get(context))
    }

    /**
     * 0 keeps file names; 1 to 3 rename synced files, as file_rename_options lists them.
     */
    var renameOption: Int
        get() = prefs.getInt(RENAME_OPTION, 0)
        set(value) = prefs.edit().putInt(RENAME_OPTION, value).apply()

    fun getLastPicked(default: Long): Long = prefs.getLong(LAST_PICKED, default)

    fun setLastPicked(millis: Long) = prefs.edit().putLong(LAST_PICKED, millis).apply()

    fun isExifEnabled(): Boolean = prefs.getBoolean(EXIF_ENABLED, true)

    /**
     * What the start-up probe found: whether file times can be set on this phone.
     */
    fun isFileTimeEnabled(): Boolean = prefs.getBoolean(FILE_TIME_SUPPORTED, false)

    fun setSupported(supported: Boolean) = prefs.edit().putBoolean(FILE_TIME_SUPPORTED, supported).apply()

    fun shouldUpdateTimes(): Boolean = prefs.getBoolean(UPDATE_TIMES, true)

    fun needsRefresh(): Boolean = prefs.getBoolean(NEEDS_REFRESH, true)

    fun isNewVersion(): Boolean = prefs.getBoolean(NEW_VERSION, false)

    /**
     * Whether the app may write other apps' files: all-files access on Android 11 and later, the
     * storage permission before.
     */
    fun hasFullAccess(): Boolean = if (AppApplication.isAndroid11OrLater())
        Environment.isExternalStorageManager()
    else
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun isLicensed(): Boolean = prefs.getBoolean(LICENSED, false)

    /**
     * An unlicensed app is on trial until its evaluation period is over.
     */
    fun isTrial(): Boolean = !isLicensed() && !AppApplication.isExpired()
}
