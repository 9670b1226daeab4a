/*
 * Keeps one shared model of the device's media for scanning and syncing file times. scanAll walks
 * storage in the background and files each item by status into unknown, synced or failed queues;
 * it then sorts the queues and rebuilds the folder list from the path registry. syncMedia then
 * updates times for a given list, moves successes into the synced queue and rebuilds the selection
 * and folders from the failures that remain. Observers follow the LiveData fields. While a scan or
 * sync runs, every count getter returns 0, collectMedia returns an empty list, and scanAll,
 * syncMedia and reset do nothing.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import app.util.SingletonHolder
import app.coroutines.backgroundScope
import app.live.BooleanLiveData
import app.live.EventLiveData
import app.live.IntLiveData
import app.media.MediaStoreDelegate.Companion.FAILED
import app.media.MediaStoreDelegate.Companion.NOT_CHANGED
import app.media.MediaStoreDelegate.Companion.SUCCESS
import app.prefs.LastModifiedStore
import com.panaustik.syncimagetime.application.AppApplication
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaModel private constructor(private val appContext: Context) {
    /**
     * The companion is built from the private constructor reference, so instances come through
     * SingletonHolder and are created from a Context.
     */
    companion object : SingletonHolder<MediaModel, Context>(::MediaModel) {
        // Values of syncState
        private const val NEEDS_SCAN = 0
        private const val NEEDS_SYNC = 1
        private const val SCANNING_IN_PROGRESS = 2
        /**
         * Only applyModifiedPaths emits this state, and it replaces it with the previous state
         * straight away.
         */
        private const val SELECTION_CHANGED = 3
        private const val SYNC_IN_PROGRESS = 4
    }

    /**
     * The storage backend is chosen once, at construction. MediaStoreAPI10 is only created when
     * isAndroidQOrLater() is true, which is why the NewApi lint check is suppressed.
     */
    @SuppressLint("NewApi")
    private val storage: MediaStoreDelegate = if (AppApplication.isAndroidQOrLater())
        MediaStoreAPI10(appContext)
    else
        MediaStoreLegacy(appContext)

    private val syncState = IntLiveData(false)
    val syncStateLive: LiveData<Int> = syncState
    private val refreshTrigger = BooleanLiveData(true)
    val refreshTriggerLive: LiveData<Boolean> = refreshTrigger
    private val progressCounts = EventLiveData<IntArray>()
    val progressCountsLive: LiveData<IntArray> = progressCounts
    private val countsUpdate = EventLiveData<IntArray>()
    val countsUpdateLive: LiveData<IntArray> = countsUpdate
    /**
     * Read again from LastModifiedStore at the start of each scan and passed to
     * storage.forEachMedia.
     */
    private var hasFullAccess = false
    /**
     * Set by requestStop and cleared at the start of each scan, sync or reset; the sync loop
     * checks it before each item.
     */
    private var stopRequested = false
    private val failedMedia = MediaQueue()
    /**
     * The count getters return 0 while busy, so observers do not see queues that are being filled
     * or sorted in the background.
     */
    val failedCount: Int get() = if (isBusy) 0 else failedMedia.size()
    /**
     * This is atomic because sortMedia increments it from the scan callback, which runs on the
     * background scope.
     */
    private val errorCount = AtomicInteger()
    val mismatchedCount: Int get() = if (isBusy) 0 else errorCount.get()
    private val selectedMedia = MediaQueue()
    val selectedCount: Int get() = if (isBusy) 0 else selectedMedia.size()
    private val pendingPaths = MediaPathRegistry()
    private var folders = arrayOf<MediaItem>()
    val folderCount: Int get() = if (isBusy) 0 else folders.size
    private val unknownQueue = MediaQueue()
    val unknownCount: Int get() = if (isBusy) 0 else unknownQueue.size()
    private val pendingQueue = MediaQueue()
    val pendingCount: Int get() = if (isBusy) 0 else pendingQueue.size()
    private val syncedQueue = MediaQueue()
    val syncedCount: Int get() = if (isBusy) 0 else syncedQueue.size()
    /**
     * The total is the sum of the three status queues only. selectedMedia and pendingQueue hold
     * media that are already in those queues.
     */
    val totalCount: Int get() = if (isBusy) 0 else unknownQueue.size() + syncedQueue.size() + failedMedia.size()

    val isBusy: Boolean get() = syncState.current() == SCANNING_IN_PROGRESS || syncState.current() == SYNC_IN_PROGRESS

    /**
     * Adds selected media to selectedMedia and removes unselected media, returning the index that
     * changed; a negative index means nothing changed.
     */
    private fun indexOfMedia(media: Media) =
        if (media.isSelected) selectedMedia.addSortedByDuration(media) else selectedMedia.removeByDuration(media)

    /**
     * refreshTrigger fires only when the selection actually changed, that is, when the returned
     * index is zero or more.
     */
    fun refreshMedia (media: Media): Int {
        val index = indexOfMedia(media)
        if (index >= 0) refreshTrigger.emit(true)
        return index
    }

    /**
     * Only failed media whose path is in the map and whose selection differs are flipped, and
     * selectedMedia is updated for each one.
     */
    fun applyModifiedPaths(modifiedPaths: HashMap<String, Boolean>) {
        failedMedia.forEach { mediaInfo ->
            val modified = modifiedPaths[mediaInfo.filePath]
            if (modified != null && mediaInfo.isSelected != modified) {
                mediaInfo.isSelected = modified
                indexOfMedia(mediaInfo)
            }
        }
        // The state is emitted as SELECTION_CHANGED and then as the old value. Observers therefore
        // see a change even though the state ends where it began, for example 1 then 3 then 1. The
        // !! throws if syncState holds no value.
        val oldState = syncState.current()!!
        syncState.emit(SELECTION_CHANGED)
        syncState.emit(oldState)
        refreshTrigger.emit(true)
    }

    /**
     * Only KO media are registered in pendingPaths and can enter selectedMedia; errorCount counts
     * KO media with isError. Any other status is ignored.
     */
    private fun sortMedia(media: Media) {
        // storage.forEachMedia calls this once for each media during a scan.
        when (media.status) {
            Media.Status.Unknown -> unknownQueue.add(media)
            Media.Status.OK      -> syncedQueue.add(media)
            Media.Status.KO      -> {
                failedMedia.add(media)
                pendingPaths.registerMedia(media)
                if (media.isSelected) selectedMedia.add(media)
                if (media.isError) errorCount.incrementAndGet()
            }
            else                 -> return
        }
    }

    /**
     * Selected media come first, then pending media, in each queue's current order.
     */
    fun collectMedia(): List<Media> {
        val result = arrayListOf<Media>()
        if (isBusy) return result
        selectedMedia.forEach { result.add(it) }
        pendingQueue.forEach { result.add(it) }
        return result
    }

    fun getSelectedMediaAt (i: Int) = selectedMedia.get(i)
    fun getFailedMediaAt (i: Int) = failedMedia.get(i)
    fun getSyncedMediaAt (i: Int) = syncedQueue.get(i)
    fun getUnknownMediaAt (i: Int) = unknownQueue.get(i)
    fun getFolder (i: Int) = folders[i]

    /**
     * refreshTrigger fires whether or not the add or remove changed the queue.
     */
    fun setPending(mediaInfo: Media, set: Boolean) {
        if (set)
            pendingQueue.add(mediaInfo)
        else
            pendingQueue.remove(mediaInfo)
        refreshTrigger.emit(true)
    }

    fun reset() {
        if (isBusy) return
        failedMedia.clear()
        errorCount.set(0)
        selectedMedia.clear()
        unknownQueue.clear()
        syncedQueue.clear()
        pendingQueue.clear()
        stopRequested = false
        syncState.emit(NEEDS_SCAN)
        refreshTrigger.emit(true)
    }

    /**
     * SCANNING_IN_PROGRESS is emitted before the queues are cleared, so isBusy is already true and
     * the getters return 0 during the rebuild.
     */
    fun scanAll() {
        if (isBusy) return
        syncState.emit(SCANNING_IN_PROGRESS)
        stopRequested = false
        hasFullAccess = LastModifiedStore.of(appContext).hasFullAccess()
        failedMedia.clear()
        errorCount.set(0)
        selectedMedia.clear()
        unknownQueue.clear()
        syncedQueue.clear()
        // The generation is rotated before the scan registers failed paths again.
        pendingPaths.rotateGeneration()
        pendingQueue.clear()
        refreshTrigger.emit(true)
        // The storage walk runs as a deferred job. The launch below awaits it before any sorting
        // starts.
        val scanJob = backgroundScope.async {
            storage.forEachMedia(hasFullAccess, this@MediaModel::sortMedia)
        }

        backgroundScope.launch {
            scanJob.await()
            // Each sort works on a different collection, so the five sorts run in parallel and are
            // all joined before the state returns to NEEDS_SYNC on Main.
            val sortOutOfSync = backgroundScope.launch { failedMedia.sortByDuration() }
            val sortSelOutOfSync = backgroundScope.launch { selectedMedia.sortByDuration() }
            val sortUnknown = backgroundScope.launch { unknownQueue.sortByDate() }
            val sortSynced = backgroundScope.launch { syncedQueue.sortByDate() }
            // folders is replaced before its sort is launched, so the sort works on the new
            // array.
            folders = pendingPaths.getEntries()
            val sortPath = backgroundScope.launch { folders.sort() }
            sortOutOfSync.join()
            sortSelOutOfSync.join()
            sortUnknown.join()
            sortSynced.join()
            sortPath.join()
            withContext(Dispatchers.Main) {
                syncState.emit(NEEDS_SYNC)
                refreshTrigger.emit(true)
            }
        }
    }

    /**
     * n counts successful updates against the quota. When n reaches the quota, the remaining items
     * still advance the progress but are not updated. For example, with a quota of 3 and five
     * items that all succeed, n ends at 3 and the stored remaining quota is set to 0.
     */
    fun syncMedia(toSync: List<Media>) {
        if (isBusy) return
        stopRequested = false
        syncState.emit(SYNC_IN_PROGRESS)
        val quota = if (getPurchaseManager(appContext).isPurchased())
            Int.MAX_VALUE
        else
            QuotaStore.of(appContext).remaining()
        var n = 0
        var skipped = 0
        var error = 0
        backgroundScope.launch {
            // totals[0] is the expected number of items (selected plus pending). totals[1] counts
            // the items reached so far. The same array is emitted on Main before each item.
            val totals = intArrayOf(selectedMedia.size() + pendingQueue.size(), 0)
            val filesUpdated = ArrayList<Media>()
            for (mediaInfo in toSync) {
                // requestStop sets stopRequested. The check runs before each item, so the current
                // item finishes, the rest are skipped, and the cleanup below still runs.
                if (stopRequested) break
                ++totals[1]
                withContext(Dispatchers.Main) { progressCounts.emit(totals) }
                if (n < quota) {
                    // The shouldUpdateTimes setting is read again for each item.
                    val updateTimes = LastModifiedStore.of(appContext).shouldUpdateTimes()
                    val updateResult = storage.updateMediaTime(mediaInfo, updateTimes)
                    val renamed = mediaInfo.renamedMedia()
                    if (renamed != null) {
                        // When a file was renamed, the queues keep the original object unless its
                        // status is Unknown, in which case the renamed media takes its place.
                        // Its new path and picked date break the queues' order: found by identity.
                        val destination = if (mediaInfo.status != Media.Status.Unknown) mediaInfo else renamed
                        if (unknownQueue.remove(mediaInfo))
                            unknownQueue.addSortedByDate(destination)
                        if (pendingQueue.remove(mediaInfo))
                            pendingQueue.addSortedByDate(destination)
                    }

                    // NOT_CHANGED counts as skipped and FAILED counts as an error. Any other
                    // result throws inside the coroutine.
                    when (updateResult) {
                        NOT_CHANGED -> ++skipped

                        SUCCESS     -> {
                            ++n
                            filesUpdated.add(mediaInfo)
                        }

                        FAILED      -> ++error

                        else        -> throw IllegalStateException("Unknown state: $updateResult")
                    }
                }
            }

            // Each updated media is deselected. A KO media moves to syncedQueue only if
            // removeByDuration found it in failedMedia.
            filesUpdated.forEach { mediaInfo ->
                mediaInfo.isSelected = false
                when (mediaInfo.status) {
                    Media.Status.KO      -> if (failedMedia.removeByDuration(mediaInfo) >= 0) syncedQueue.add(mediaInfo)
                    Media.Status.Unknown -> {
                        // For Unknown media, the renamed object, if there is one, is the one the
                        // queues now hold, so its modification time is reset and it is taken out
                        // of pendingQueue on Main.
                        val liveMedia = mediaInfo.renamedMedia() ?: mediaInfo
                        liveMedia.setLastModified(0L)
                        withContext(Dispatchers.Main) { setPending(liveMedia, false) }
                        // The media leaves unknownQueue for syncedQueue when it was renamed, or
                        // when it is still pending and needsRefresh is set. In both cases it must
                        // actually have been in unknownQueue.
                        if ((liveMedia != mediaInfo || liveMedia.isPending() && LastModifiedStore.of(appContext).needsRefresh()) && unknownQueue.remove(liveMedia))
                            syncedQueue.add(liveMedia)
                    }

                    else                 -> {}
                }
            }

            filesUpdated.clear()
            // Successes have left failedMedia, so the path registry and selectedMedia are rebuilt
            // from what remains.
            pendingPaths.rotateGeneration()
            selectedMedia.clear()
            failedMedia.forEach { mediaInfo ->
                pendingPaths.registerMedia(mediaInfo)
                if (mediaInfo.isSelected) selectedMedia.add(mediaInfo)
            }

            // Only selectedMedia, folders and syncedQueue changed order, so only those three are
            // sorted. All three sorts are joined before results are published.
            val sortSelected = backgroundScope.launch { selectedMedia.sortByDuration() }
            folders = pendingPaths.getEntries()
            val sortPath = backgroundScope.launch { folders.sort() }
            val sortSynced = backgroundScope.launch { syncedQueue.sortByDate() }
            sortSynced.join()
            sortSelected.join()
            sortPath.join()
            // The quota, state, refresh and counts are written on Main. countsUpdate carries the
            // updated, skipped and failed numbers in that order.
            withContext(Dispatchers.Main) {
                if (!getPurchaseManager(appContext).isPurchased())
                    QuotaStore.of(appContext).setRemaining(quota - n)

                syncState.emit(NEEDS_SYNC)
                refreshTrigger.emit(true)
                countsUpdate.emit(intArrayOf(n, skipped, error))
            }
        }
    }

    /**
     * A stop request is only recorded while a sync is running, so a scan cannot be stopped this
     * way.
     */
    fun requestStop() {
        if (syncState.current() == SYNC_IN_PROGRESS)
            stopRequested = true
    }
}
