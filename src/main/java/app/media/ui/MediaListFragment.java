/*
 * Tab page listing the media that the model reports as synced. onCreateView inflates and keeps the
 * page binding, then onViewCreated hands it with a new adapter to initRecycler. That order
 * matters, because onViewCreated reads the binding and throws if it is missing. The adapter reads
 * count and rows from the fragment's model on every call, and the base class's sync-state observer
 * triggers the redraws.
 */
package app.media.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMainRecyclerBinding;
import app.databinding.FragmentMainSyncedItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListFragment extends BaseMediaFragment<BaseMediaViewHolder> {
    /**
     * Holds only newInstance; the marker constructor lets it be created as a static field.
     */
    public static final Companion companion = new Companion(null);
    private FragmentMainRecyclerBinding binding;

    public final class MediaListAdapter extends RecyclerView.Adapter<BaseMediaViewHolder> {
        @Override
        public BaseMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Rows are inflated with the activity's inflater and no parent, so the parent's layout
            // params are not applied to the row root.
            FragmentMainSyncedItemBinding inflate = FragmentMainSyncedItemBinding.inflate(requireActivity().getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(requireActivity().layoutInflater)");
            RelativeLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // Synced rows show the header and the old-date text.
            return new BaseMediaViewHolder(root, inflate.itemHeader, inflate.oldDate);
        }

        @Override
        public void onBindViewHolder(BaseMediaViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // position indexes the synced list and must be below getSyncedCount.
            holder.bind(getModel().getSyncedMediaAt(position), position);
        }

        @Override
        public int getItemCount() {
            // getModel throws until initRecycler has set the model, so the adapter cannot be
            // queried before that.
            return getModel().getSyncedCount();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MediaListFragment newInstance() {
            return new MediaListFragment();
        }
    }

    public MediaListFragment() {
        // 3 is this page's index in the tabs; the view itself comes from onCreateView.
        super(3);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context fragmentContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
        // Each view creation builds a new adapter, and initRecycler fetches the model again.
        MediaListAdapter mediaListAdapter = new MediaListAdapter();
        // Set by onCreateView, which the framework runs before this method.
        FragmentMainRecyclerBinding fragmentMainRecyclerBinding = this.binding;
        if (fragmentMainRecyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentMainRecyclerBinding = null;
        }
        initRecycler(fragmentContext, mediaListAdapter, fragmentMainRecyclerBinding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the framework adds the returned root to the container itself.
        FragmentMainRecyclerBinding inflate = FragmentMainRecyclerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,container,false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
