package app.media

/**
 * The folders of the out-of-sync media, each with its number of media (the MediaItem's count)
 * and whether all of them are selected. rotateGeneration starts a new registry.
 */
class MediaPathRegistry {
    private val entries = LinkedHashMap<String, MediaItem>()

    @Synchronized
    fun registerMedia(media: Media) {
        val folder = media.filePath
        val item = entries.getOrPut(folder) { MediaItem(folder, true, 0) }
        item.count = item.count + 1
        item.isSelected = item.isSelected && media.isSelected
    }

    @Synchronized
    fun rotateGeneration() = entries.clear()

    @Synchronized
    fun getEntries(): Array<MediaItem> = entries.values.toTypedArray()
}
