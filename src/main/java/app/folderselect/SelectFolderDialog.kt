package app.folderselect

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines.backgroundScope
import app.databinding.DialogSelectFolderBinding
import app.dialog.DialogStyle
import app.dialog.MaterialDialog
import app.media.MediaModelKt.mediaModelOf
import com.panaustik.syncimagetime.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectFolderDialog(private val context: AppCompatActivity) {

        private lateinit var folderAdapter: PickerAdapter
        private val binding = DialogSelectFolderBinding.inflate(context.layoutInflater)
        private val mediaSource = mediaModelOf(context)

        private fun applySelection(dialog: MaterialDialog) {
            // The dialog cannot be cancelled while the background pass runs, so it closes only
            // after the changes are applied.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.title(R.string.waitPlease).customView(null)
                    .message(null)
                    .progress(null)
                    .style(DialogStyle.Progress)
            // Collect the changed selections, then apply them on the main thread
            backgroundScope.launch {
                val hMap = HashMap<String, Boolean>(folderAdapter.items.size * 10)
                // Adapter items are matched to the model's folders by position, so both lists must
                // keep the same order and length. Only folders whose flag differs are updated and
                // recorded, so an unchanged selection yields an empty map.
                folderAdapter.items.forEachIndexed { pos, item ->
                    val sItem = mediaSource.getFolder(pos)
                    if (item.isSelected != sItem.isSelected) {
                        sItem.isSelected = item.isSelected
                        hMap[item.path] = item.isSelected
                    }
                }
                // Dismissing touches views, so applying the paths and dismissing run on the main
                // thread after the loop finishes.
                withContext(Dispatchers.Main) {
                    mediaSource.applyModifiedPaths(hMap)
                    dialog.dismiss()
                }
            }
        }

        private fun selectAll(view: View) {
            folderAdapter.setAllChecked(true)
        }

        private fun deselectAll(view: View) {
            folderAdapter.setAllChecked(false)
        }

        fun show() {
            // With no folders the dialog is never built and folderAdapter stays uninitialised.
            if(mediaSource.folderCount == 0) {
                Toast.makeText(context, R.string.NoMedia, Toast.LENGTH_LONG).show()
                return
            }
            // Clicks can only arrive once the dialog is shown, after folderAdapter is set below.
            binding.btnAll.setOnClickListener(this::selectAll)
            binding.btnNothing.setOnClickListener(this::deselectAll)
            folderAdapter = PickerAdapter(mediaSource)
            binding.pathList.apply {
                addItemDecoration(
                    DividerItemDecoration(
                        this.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this.context)
                adapter = folderAdapter
            }
            MaterialDialog(context, DialogStyle.Normal, true, true, true)
                .title(R.string.FolderSelTitle)
                .customView(binding.root)
                // Returning false keeps the dialog open while the selection is applied
                .positiveButton(R.string.ok, onDismiss = { applySelection(it); false })
                .negativeButton(R.string.cancel)
                .show()
        }

    }
