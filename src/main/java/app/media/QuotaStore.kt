package app.media

import android.content.Context
import app.prefs.AppPreferences

/**
 * The free allowance: how many more media may be synced without the unlimited option.
 */
class QuotaStore private constructor(context: Context) {
    private val prefs = AppPreferences.get(context)

    fun remaining(): Int = prefs.getInt(REMAINING, FREE_QUOTA)

    fun setRemaining(count: Int) = prefs.edit().putInt(REMAINING, count.coerceAtLeast(0)).apply()

    companion object {
        private const val REMAINING = "Remaining"
        const val FREE_QUOTA = 20

        fun of(context: Context) = QuotaStore(context)
    }
}
