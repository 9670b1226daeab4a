package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's scope for work off the main thread (media scans, syncs, thumbnails); it lives as long
 * as the process.
 */
val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
