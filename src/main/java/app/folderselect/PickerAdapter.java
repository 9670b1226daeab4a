/*
 * Backs the folder selection list. It snapshots the model's folders into MediaItem wrappers and
 * hands each row to an ItemHolder, and callers read the wrappers back to learn which folders were
 * checked.
 */
package app.folderselect;

import app.databinding.DialogSelectFolderItemBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.media.MediaModel;

import kotlin.jvm.internal.Intrinsics;

public final class PickerAdapter extends RecyclerView.Adapter<ItemHolder> {

  private final MediaItem[] items;

  public PickerAdapter(final MediaModel model) {
    Intrinsics.checkNotNullParameter(model, "model");
    // Each folder is wrapped once here, so later model changes are not shown.
    int count = model.getFolderCount();
    MediaItem[] array = new MediaItem[count];
    for (int i = 0; i < count; i++) {
      array[i] = new MediaItem(model.getFolder(i));
    }
    this.items = array;
  }

  /**
   * Returns the live array, not a copy, so selections made through row checkboxes or setAllChecked
   * are visible here.
   */
  public final MediaItem[] getItems() {
    return this.items;
  }

  @Override
  public void onBindViewHolder(final ItemHolder holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Positions come from RecyclerView and stay below getItemCount, which is the fixed array
    // length.
    MediaItem item = this.items[position];
    holder.bind(item);
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    final DialogSelectFolderItemBinding binding = DialogSelectFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()));
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
    return new ItemHolder(binding);
  }

  @Override
  public int getItemCount() {
    return this.items.length;
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void setAllChecked(boolean isChecked) {
    for (MediaItem item : this.items) {
      item.setSelected(isChecked);
    }
    // A full refresh rebinds every visible row so its checkbox shows the new state; without it,
    // rows would keep showing their old ticks.
    notifyDataSetChanged();
  }
}
