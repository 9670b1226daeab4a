/*
 * Shows a list of media items and lets the user tick each one, switching between the failed list
 * and the selected list via a "hide unselected" checkbox. On Android 10 and later the adapter
 * places one hint row at position 0, and every position mapping adds or subtracts that offset.
 * Ticking a row flips the item's selection through the model. In selection mode it also inserts or
 * removes that row so the list tracks the selected set.
 */
package app.media.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FileItemHeaderBinding
import app.databinding.FragmentMainOutsyncAndroid10hintItemBinding
import app.databinding.FragmentMainOutsyncBinding
import app.databinding.FragmentMainOutsyncItemBinding
import app.folderselect.SelectFolderDialog
import app.media.Media
import com.panaustik.syncimagetime.application.AppApplication
import java.util.Date

class SyncMediaFragment :
        BaseMediaFragment<MediaViewHolder>(1) {

    /**
     * Set in onCreateView, which runs before onViewCreated and onActivityCreated read it.
     */
    private lateinit var binding: FragmentMainOutsyncBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        val mediaAdapter = MediaAdapter()
        initRecycler(ctx, mediaAdapter, binding.outSyncRecycler)

        binding.btnSelFolders.setOnClickListener(this::onSelectFoldersClick)
        binding.chkHideUnsel.setOnClickListener(this::onHideUnselectedChanged)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Brings the adapter into line with the checkbox as it stands at this point, so a checked
        // box shows only selected media.
        val checked = binding.chkHideUnsel.isChecked
        if (checked) {
            (viewAdapter as MediaAdapter).setSelectionMode(true)
            updateEmptyState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainOutsyncBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onSelectFoldersClick(v: View) {
        val dialog = SelectFolderDialog(requireActivity() as AppCompatActivity)
        dialog.show()
    }

    private fun onHideUnselectedChanged(v: View) {
        (viewAdapter as MediaAdapter).setSelectionMode((v as CheckBox).isChecked)
        updateEmptyState()
    }

    companion object {
        fun newInstance() = SyncMediaFragment()
    }

    inner class MediaAdapter: RecyclerView.Adapter<MediaViewHolder>() {

        private var selectionMode = false
        private fun hasHeader() = AppApplication.isAndroidQOrLater()

        override fun onBindViewHolder(holderMedia: MediaViewHolder, position: Int) {
            // Maps adapter positions to model indexes. With the header, position 0 becomes -1 and
            // position 3 becomes model index 2.
            val pos = (if (hasHeader()) position - 1 else position)
            if (pos < 0) return // Is a header, holder is already bound
            val mediaInfo = if (selectionMode)
                model.getSelectedMediaAt(pos)
            else model.getFailedMediaAt(pos)
            // The adapter position, not the model index, is passed on to the holder.
            holderMedia.bind(mediaInfo, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            // 2 = media item, anything else = header
            if (viewType == 2) {
                val binding = FragmentMainOutsyncItemBinding.inflate(requireActivity().layoutInflater)
                return MediaItemHolder(binding, binding.itemHeader, binding.oldDate)
            }
            val binding = FragmentMainOutsyncAndroid10hintItemBinding.inflate(requireActivity().layoutInflater)
            return DefaultViewHolder(binding.root)
        }

        override fun getItemViewType(position: Int): Int {
            // 1 = header, 2 = media item
            return if (hasHeader() && position == 0)
                1
            else 2
        }

        /**
         * The count follows the list the current mode shows, plus one row for the header when
         * present: 5 selected items in selection mode on Android 10 give 6 rows.
         */
        override fun getItemCount() = (if (selectionMode)
            model.selectedCount
        else model.failedCount) + (if (hasHeader()) 1 else 0)

        fun setSelectionMode(checked: Boolean) {
            selectionMode = checked
        }

        /**
         * Outside selection mode no row is inserted or removed, because the failed list is shown
         * and its rows stay in place. A negative index from the model also skips notification.
         */
        fun toggleMedia(media: Media) {
            media.isSelected = !media.isSelected
            val pos = model.refreshMedia(media)
            if (selectionMode && pos >= 0) {
                val position = pos + if (hasHeader()) 1 else 0
                if (media.isSelected) notifyItemInserted(position)
                else notifyItemRemoved(position)
            }
        }

        inner class MediaItemHolder(
            private val outSyncMediaBinding: FragmentMainOutsyncItemBinding,
            itemHeader: FileItemHeaderBinding,
            oldDate: TextView
        ) :
            MediaViewHolder(outSyncMediaBinding.root, itemHeader, oldDate) {
            private lateinit var media: Media

            init {
                // The listener is attached once per holder and reads whichever media bind stored
                // last, so recycled holders toggle their current item.
                outSyncMediaBinding.chkSel.setOnClickListener { toggleMedia(media) }
            }

            override fun bind(mediaInfo: Media, position: Int) {
                super.bind(mediaInfo, position)
                media = mediaInfo
                outSyncMediaBinding.newDate.text = dateFormat.format(Date(mediaInfo.timestamp))
                outSyncMediaBinding.chkSel.isChecked = mediaInfo.isSelected
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not the
                // marker shows.
                outSyncMediaBinding.unsupported.visibility = if (mediaInfo.unsupported)
                    View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
