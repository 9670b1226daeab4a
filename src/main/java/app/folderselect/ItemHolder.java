/*
 * Holds one folder row of the selection list and keeps its checkbox in step with the bound
 * MediaItem. bind copies the item's selection, path and count into the views, and a checkbox click
 * writes the checked state back into the item.
 */
package app.folderselect;

import app.databinding.DialogSelectFolderItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHolder extends RecyclerView.ViewHolder {

    private MediaItem item;

    private final DialogSelectFolderItemBinding binding;

    public ItemHolder(DialogSelectFolderItemBinding itemBinding) {
      super(itemBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
      this.binding = itemBinding;
      this.binding.checkSelect.setOnClickListener(view -> onItemClicked(this, view));
    }

    /**
     * Reads the item set by bind; a click arriving before any bind throws Kotlin's
     * uninitialized-property exception instead of updating state.
     */
    private static final void onItemClicked(ItemHolder this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      MediaItem mediaItem = this$0.item;
      if (mediaItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewItem");
        mediaItem = null;
      }
      mediaItem.setSelected(this$0.binding.checkSelect.isChecked());
    }



  public final void bind(MediaItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    this.item = item;
    this.binding.checkSelect.setChecked(item.isSelected());
    this.binding.path.setText(item.getPath());
    this.binding.count.setText(String.valueOf(item.getCount()));
    }
}
