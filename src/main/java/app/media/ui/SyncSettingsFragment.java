/*
 * Tab page where the user picks a rename option and sets a new date for each media item the model
 * lists as unknown. A spinner filled from a resource array saves the chosen position in
 * LastModifiedStore and is preset from it. Below it, a list built through initRecycler shows one
 * row per unknown item: its old date, its new date if one is set, and a picker button only for
 * editable items. Picking a date stores it as the last pick and writes it into the Media. It also
 * flips the item's pending flag when the date moves between 0 and non-zero, then redraws that row.
 */
package app.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.panaustik.syncimagetime.R;

import app.databinding.FragmentMainRecyclerBinding;
import app.databinding.FragmentSyncSettingsBinding;
import app.databinding.OutSyncItemBinding;

import app.folderselect.TimePickerDialog;

import java.util.Date;

import app.media.Media;
import app.media.MediaModel;
import app.media.MediaModelKt;

import kotlin.Unit;

import app.prefs.LastModifiedStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncSettingsFragment extends BaseMediaFragment<SyncSettingsFragment.SyncListAdapter.SyncItemHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView. Its nested outSyncRecycler is the binding handed to the base class.
     */
    private FragmentSyncSettingsBinding binding;

    public final class SyncListAdapter extends RecyclerView.Adapter<SyncSettingsFragment.SyncListAdapter.SyncItemHolder> {
        /**
         * The adapter keeps its own model from mediaModelOf; the fragment's model is set
         * separately in initRecycler.
         */
        private final MediaModel model;

        public final class SyncItemHolder extends BaseMediaViewHolder {
            /**
             * Row binding kept for the new-date text, the picker button and the hint shown in its
             * place.
             */
            private final OutSyncItemBinding binding;
            /**
             * Item from the last bind. It is null before any bind, and the picker click then does
             * nothing.
             */
            private Media mediaInfo;
            /**
             * Adapter position from the last bind, used to redraw this row after a pick.
             */
            private int position;

            public SyncItemHolder(OutSyncItemBinding holderBinding) {
                super(holderBinding.getRoot(), holderBinding.itemHeader, holderBinding.oldDate);
                Intrinsics.checkNotNullParameter(holderBinding, "holderBinding");
                this.binding = holderBinding;
                ImageView imageView = holderBinding.pickDateButton;
                // Opens a date picker for the bound media, starting at its new date or a stored one
                final class OnClickListener implements View.OnClickListener {
                    OnClickListener() {
                    }

                    @Override
                    public final void onClick(View view) {
                        final Media media = SyncItemHolder.this.mediaInfo;
                        if (media == null) {
                            return;
                        }
                        long initialDate;
                        // A new date of 0 means none is set. The picker then starts from the
                        // stored last pick, with the item's original date passed to getLastPicked.
                        if (media.getNewDate() != 0L) {
                            initialDate = media.getNewDate();
                        } else {
                            Context context = SyncSettingsFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            initialDate = LastModifiedStore.of(context).getLastPicked(media.getOriginalDate());
                        }

                        // Stores the picked date; the item is only updated while it still shows this media
                        final class DatePickedCallback extends Lambda implements Function1 {
                            DatePickedCallback() {
                                super(1);
                            }

                            public final void onDatePicked(long date) {
                                Context context1 = SyncSettingsFragment.this.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                                // The last pick is stored even when the row no longer shows this
                                // media.
                                LastModifiedStore.of(context1).setLastPicked(date);
                                // The icon tag is compared with the key of the media captured at
                                // click time, not with mediaInfo, which a rebind may have
                                // replaced.
                                if (Intrinsics.areEqual(SyncItemHolder.this.binding.itemHeader.icon.getTag(), media.getKey())) {
                                    // setPending runs only when the date switches between 0 and
                                    // non-zero, and before setNewDate changes it. Picking one
                                    // non-zero date after another calls neither.
                                    if (media.getNewDate() == 0L && date != 0L) {
                                        SyncListAdapter.this.getModel().setPending(media, true);
                                    }
                                    if (media.getNewDate() != 0L && date == 0L) {
                                        SyncListAdapter.this.getModel().setPending(media, false);
                                    }
                                    media.setNewDate(date);
                                    // Only this row is redrawn, at the position saved by the last
                                    // bind.
                                    SyncListAdapter.this.notifyItemChanged(SyncItemHolder.this.position);
                                }
                            }

                            @Override
                            public Object invoke(Object o) {
                                // The picker delivers the date boxed, so it is unboxed through
                                // Number.
                                onDatePicked(((Number) o).longValue());
                                return Unit.INSTANCE;
                            }
                        }

                        // The host activity is cast to AppCompatActivity, so any other host
                        // activity throws ClassCastException here.
                        new TimePickerDialog((AppCompatActivity) SyncSettingsFragment.this.requireActivity()).showPicker(initialDate, new DatePickedCallback());
                    }
                }

                imageView.setOnClickListener(new OnClickListener());
            }

            @Override
            public void bind(Media mediaInfo, int position) {
                Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                // Kept so the picker click and its callback know which item and row they act on.
                this.mediaInfo = mediaInfo;
                this.position = position;
                super.bind(mediaInfo, position);
                // A new date of 0 clears the text instead of showing the epoch.
                this.binding.newDate.setText(mediaInfo.getNewDate() != 0 ? getDateFormat().format(new Date(mediaInfo.getNewDate())) : null);
                // Editable items show the picker button, and others show the hint in its place.
                // INVISIBLE keeps both views in the layout, so the row does not shift.
                if (mediaInfo.isEditable()) {
                    this.binding.pickDateButton.setVisibility(View.VISIBLE);
                    this.binding.pickDateHint.setVisibility(View.INVISIBLE);
                    return;
                }
                this.binding.pickDateButton.setVisibility(View.INVISIBLE);
                this.binding.pickDateHint.setVisibility(View.VISIBLE);
            }
        }

        public SyncListAdapter() {
            Context fragmentContext = SyncSettingsFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
            this.model = MediaModelKt.mediaModelOf(fragmentContext);
        }

        @Override
        public SyncItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Rows inflate without a parent, so the parent's layout params are not applied to the
            // row root.
            OutSyncItemBinding itemBinding = OutSyncItemBinding.inflate(SyncSettingsFragment.this.requireActivity().getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(requireActivity().layoutInflater)");
            return new SyncItemHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(SyncItemHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Count and rows both come from the adapter's own model, so they agree with each
            // other.
            holder.bind(this.model.getUnknownMediaAt(position), position);
        }

        @Override
        public int getItemCount() {
            return this.model.getUnknownCount();
        }

        /**
         * Gives the date callback access to the model for setPending.
         */
        public final MediaModel getModel() {
            return this.model;
        }
    }

    /**
     * Holds only newInstance, which returns a new fragment with no arguments each time.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SyncSettingsFragment newInstance() {
            return new SyncSettingsFragment();
        }
    }

    public SyncSettingsFragment() {
        // 2 is this page's index in the tabs; the view itself comes from onCreateView.
        super(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Labels come from a resource array, and the selected position is what gets saved, so the
        // array's order fixes what each stored value means.
        ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(view.getContext(), R.array.file_rename_options, R.layout.rename_spinner_item);
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        FragmentSyncSettingsBinding syncBinding = this.binding;
        FragmentSyncSettingsBinding syncBinding2 = null;
        if (syncBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            syncBinding = null;
        }
        syncBinding.renameSpinner.setAdapter(createFromResource);
        FragmentSyncSettingsBinding syncBinding3 = this.binding;
        if (syncBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            syncBinding3 = null;
        }
        syncBinding3.renameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, long id) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Context context = SyncSettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Only the position is saved, not the label.
                LastModifiedStore.of(context).setRenameOption(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing is stored when the selection clears, so the last saved option stays.
                Intrinsics.checkNotNullParameter(parent, "parent");
            }
        });
        FragmentSyncSettingsBinding syncBinding4 = this.binding;
        if (syncBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            syncBinding4 = null;
        }
        Spinner spinner = syncBinding4.renameSpinner;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Restores the saved position after the listener is attached.
        spinner.setSelection(LastModifiedStore.of(context).getRenameOption());
        Context fragmentContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
        // The adapter's constructor calls requireContext, so it can only be built while the
        // fragment is attached.
        SyncListAdapter syncListAdapter = new SyncListAdapter();
        FragmentSyncSettingsBinding syncBinding5 = this.binding;
        if (syncBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            syncBinding2 = syncBinding5;
        }
        // The list lives in the nested recycler binding, so updateEmptyState toggles views inside
        // it and not the spinner area.
        FragmentMainRecyclerBinding fragmentMainRecyclerBinding = syncBinding2.outSyncRecycler;
        Intrinsics.checkNotNullExpressionValue(fragmentMainRecyclerBinding, "binding.outSyncRecycler");
        initRecycler(fragmentContext, syncListAdapter, fragmentMainRecyclerBinding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the framework adds the returned root to the container.
        FragmentSyncSettingsBinding inflate = FragmentSyncSettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
