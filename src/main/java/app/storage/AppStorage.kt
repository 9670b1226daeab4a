package app.storage

import android.content.Context

object AppStorage {
    /**
     * Reads the storage volumes once, so StorageRoots is filled before RootManager uses it.
     */
    fun prepare(context: Context) {
        StorageRoots.getInstance(context.applicationContext)
    }
}

fun rootManagerOf(context: Context): RootManager = RootManager.getInstance(context.applicationContext)
