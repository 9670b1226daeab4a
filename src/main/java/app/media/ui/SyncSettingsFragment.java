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
import databinding.FragmentSyncSettingsBinding;
import databinding.OutSyncItemBinding;

import dialog.MediaDatePicker;

import java.util.Date;

import app.media.Media;
import app.media.MediaModel;
import app.media.MediaQueueKt;

import n3.s_2;

import settings.LastModifiedStore;

import y3.l_2;

import z3.e_2;
import z3.i_2;
import z3.j_2;

/**
 * Lists the model's unknown media and lets the user pick a new date for each item, plus a rename
 * option saved to LastModifiedStore.
 */
public final class SyncSettingsFragment extends BaseMediaFragment<SyncSettingsFragment.SyncListAdapter.SyncItemHolder> {
    public static final Companion companion = new Companion(null);
    private FragmentSyncSettingsBinding binding;

    public final class SyncListAdapter extends RecyclerView.Adapter<SyncSettingsFragment.SyncListAdapter.SyncItemHolder> {
        /**
         * The adapter keeps its own model from mediaQueueOf; the fragment's model is set
         * separately in initRecycler.
         */
        private final MediaModel model;

        public final class SyncItemHolder extends MediaViewHolder2 {
            private final OutSyncItemBinding binding;
            private Media mediaInfo;
            /**
             * Adapter position from the last bind, used to refresh only this row after a pick.
             */
            private int position;

            public SyncItemHolder(OutSyncItemBinding holderBinding) {
                super(holderBinding.getRoot(), holderBinding.itemHeader, holderBinding.oldDate);
                i_2.d(holderBinding, "holderBinding");
                this.binding = holderBinding;
                ImageView imageView = holderBinding.pickDateButton;
                // Opens a date picker for the bound media, starting at its new date or a stored one
                final class OnClickListener implements View.OnClickListener {
                    OnClickListener() {
                    }

                    @Override
                    public final void onClick(View view) {
                        // Read at click time, so the picker acts on the media bound now. A holder
                        // that was never bound does nothing.
                        final Media media = SyncItemHolder.this.mediaInfo;
                        if (media == null) {
                            return;
                        }
                        long initialDate;
                        // A new date of 0 means none has been set; the stored last pick is used
                        // instead, with the original date passed to getLastPicked.
                        if (media.getNewDate() != 0L) {
                            initialDate = media.getNewDate();
                        } else {
                            Context context = SyncSettingsFragment.this.requireContext();
                            i_2.c(context, "requireContext()");
                            initialDate = LastModifiedStore.get(context).getLastPicked(media.getOriginalDate());
                        }

                        // Stores the picked date; the item is only updated while it still shows this media
                        final class DatePickedCallback extends j_2 implements l_2 {
                            DatePickedCallback() {
                                super(1);
                            }

                            public final void onDatePicked(long date) {
                                Context context1 = SyncSettingsFragment.this.requireContext();
                                i_2.c(context1, "requireContext()");
                                // The pick is stored even when the row now shows other media.
                                LastModifiedStore.get(context1).setLastPicked(date);
                                // Holders are recycled, so the icon tag must still equal this
                                // media's key before the row is touched.
                                if (i_2.a(SyncItemHolder.this.binding.itemHeader.icon.getTag(), media.getKey())) {
                                    // markNewDate runs only when the date switches between 0 and
                                    // non-zero, and before setNewDate changes it. Picking one
                                    // non-zero date after another calls neither.
                                    if (media.getNewDate() == 0L && date != 0L) {
                                        SyncListAdapter.this.getModel().markNewDate(media, true);
                                    }
                                    if (media.getNewDate() != 0L && date == 0L) {
                                        SyncListAdapter.this.getModel().markNewDate(media, false);
                                    }
                                    media.setNewDate(date);
                                    SyncListAdapter.this.l(SyncItemHolder.this.position);
                                }
                            }

                            @Override
                            public Object h(Object o) {
                                onDatePicked(((Number) o).longValue());
                                return s_2.a;
                            }
                        }

                        // The hosting activity must be an AppCompatActivity, or this cast throws
                        // ClassCastException.
                        new MediaDatePicker((AppCompatActivity) SyncSettingsFragment.this.requireActivity()).showPicker(initialDate, new DatePickedCallback());
                    }
                }

                imageView.setOnClickListener(new OnClickListener());
            }

            @Override
            public void bind(Media mediaInfo, int position) {
                i_2.d(mediaInfo, "mediaInfo");
                // Kept for the click handler, which reads both later.
                this.mediaInfo = mediaInfo;
                this.position = position;
                super.bind(mediaInfo, position);
                // A new date of 0 clears the text.
                this.binding.newDate.setText(mediaInfo.getNewDate() != 0 ? getDateFormat().format(new Date(mediaInfo.getNewDate())) : null);
                // Editable items show the picker button. Others show the hint instead, and
                // INVISIBLE keeps the button's layout space.
                if (mediaInfo.isEditable()) {
                    this.binding.pickDateButton.setVisibility(0);
                    this.binding.pickDateHint.setVisibility(4);
                    return;
                }
                this.binding.pickDateButton.setVisibility(4);
                this.binding.pickDateHint.setVisibility(0);
            }
        }

        public SyncListAdapter() {
            Context fragmentContext = SyncSettingsFragment.this.requireContext();
            i_2.c(fragmentContext, "requireContext()");
            // Runs in the constructor, so the fragment must be attached, or requireContext throws
            // IllegalStateException.
            this.model = MediaQueueKt.mediaQueueOf(fragmentContext);
        }

        @Override
        public SyncItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            i_2.d(parent, "parent");
            OutSyncItemBinding itemBinding = OutSyncItemBinding.inflate(SyncSettingsFragment.this.requireActivity().getLayoutInflater());
            i_2.c(itemBinding, "inflate(requireActivity().layoutInflater)");
            return new SyncItemHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(SyncItemHolder holder, int position) {
            i_2.d(holder, "holder");
            holder.bind(this.model.getUnknownMediaAt(position), position);
        }

        @Override
        public int getItemCount() {
            return this.model.getUnknownCount();
        }

        public final MediaModel getModel() {
            return this.model;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }

        public final SyncSettingsFragment newInstance() {
            return new SyncSettingsFragment();
        }
    }

    public SyncSettingsFragment() {
        // 2 becomes ScopedFragment's layoutId; the view itself comes from onCreateView.
        super(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.d(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArrayAdapter<CharSequence> createFromResource = ArrayAdapter.createFromResource(view.getContext(), R.array.file_rename_options, R.layout.rename_spinner_item);
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        FragmentSyncSettingsBinding syncBinding = this.binding;
        FragmentSyncSettingsBinding syncBinding2 = null;
        if (syncBinding == null) {
            i_2.m("binding");
            syncBinding = null;
        }
        syncBinding.renameSpinner.setAdapter(createFromResource);
        FragmentSyncSettingsBinding syncBinding3 = this.binding;
        if (syncBinding3 == null) {
            i_2.m("binding");
            syncBinding3 = null;
        }
        // Options are saved by position, so the order of file_rename_options must stay stable.
        syncBinding3.renameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view2, int position, long id) {
                i_2.d(parent, "parent");
                Context context = SyncSettingsFragment.this.requireContext();
                i_2.c(context, "requireContext()");
                LastModifiedStore.get(context).setRenameOption(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                i_2.d(parent, "parent");
            }
        });
        FragmentSyncSettingsBinding syncBinding4 = this.binding;
        if (syncBinding4 == null) {
            i_2.m("binding");
            syncBinding4 = null;
        }
        Spinner spinner = syncBinding4.renameSpinner;
        Context context = requireContext();
        i_2.c(context, "requireContext()");
        // The stored option must be a valid index into file_rename_options.
        spinner.setSelection(LastModifiedStore.get(context).getRenameOption());
        Context fragmentContext = requireContext();
        i_2.c(fragmentContext, "requireContext()");
        SyncListAdapter syncListAdapter = new SyncListAdapter();
        FragmentSyncSettingsBinding syncBinding5 = this.binding;
        if (syncBinding5 == null) {
            i_2.m("binding");
        } else {
            syncBinding2 = syncBinding5;
        }
        // The list sits in the included outSyncRecycler layout, not in the root of this binding.
        FragmentMainRecyclerBinding fragmentMainRecyclerBinding = syncBinding2.outSyncRecycler;
        i_2.c(fragmentMainRecyclerBinding, "binding.outSyncRecycler");
        initRecycler(fragmentContext, syncListAdapter, fragmentMainRecyclerBinding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i_2.d(inflater, "inflater");
        FragmentSyncSettingsBinding inflate = FragmentSyncSettingsBinding.inflate(inflater, container, false);
        i_2.c(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            i_2.m("binding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        i_2.c(root, "binding.root");
        return root;
    }
}
