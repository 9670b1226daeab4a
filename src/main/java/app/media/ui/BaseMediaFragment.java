/*
 * Base for fragments that show a media list in a RecyclerView and refresh it when the media
 * model's sync state changes. A subclass inflates its own binding and builds its adapter, then
 * hands both to initRecycler from its view setup. That call sets the model, wires the list and
 * registers an observer on the model's sync-state LiveData. The observer drops updates while the
 * fragment is not attached; otherwise it calls updateEmptyState, which redraws the adapter and
 * swaps the list for the empty placeholder when there are no items. The model, adapter and binding
 * stay null until initRecycler runs, so reading them earlier throws.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMainRecyclerBinding;

import app.media.MediaModel;
import app.media.MediaModelKt;

import kotlin.Unit;

import app.observer.DataObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseMediaFragment<VH extends RecyclerView.ViewHolder> extends ScopedFragment {
    /**
     * Set only in initRecycler. It may be a subclass's root binding or one nested inside a larger
     * layout.
     */
    private FragmentMainRecyclerBinding baseBinding;
    protected MediaModel model;
    /**
     * Built once in the constructor, so each initRecycler call registers this same observer
     * instance.
     */
    private final DataObserver modelObserver;
    protected RecyclerView.Adapter<VH> viewAdapter;

    public BaseMediaFragment(int pageIndex) {
        super(pageIndex);
        // Bridges DataObserver's untyped callback to onModelState; invoke unboxes the state
        // through Number.
        final class ModelStateObserver extends Lambda implements Function1 {
            ModelStateObserver() {
                super(1);
            }

            // States 1, 2 and 4 refresh the list, 0 and 3 leave it as it is
            public final void onModelState(int state) {
                // This also covers updates arriving before onAttach or after onDetach, so no view
                // is touched then.
                if (!BaseMediaFragment.this.getAttached()) {
                    return;
                }
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        if (state == 3) {
                            return;
                        }
                        if (state != 4) {
                            // Any value outside 0 to 4 fails here; for example, state 5 throws
                            // instead of being ignored.
                            throw new IllegalArgumentException("Illegal model state");
                        }
                    }
                    BaseMediaFragment.this.updateEmptyState();
                }
            }

            @Override
            public Object invoke(Object o) {
                onModelState(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }

        this.modelObserver = new DataObserver(new ModelStateObserver());
    }

    /**
     * Returns the model stored by initRecycler through setModel; nothing is created lazily here.
     */
    protected final MediaModel getModel() {
        MediaModel mediaModel = this.model;
        if (mediaModel != null) {
            return mediaModel;
        }
        // Reading the model before setModel has run hands the property name to throwUninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("model");
        return mediaModel;
    }

    /**
     * Same guard as getModel: it throws, naming "viewAdapter", until setViewAdapter has run.
     */
    protected final RecyclerView.Adapter<VH> getViewAdapter() {
        RecyclerView.Adapter<VH> adapter = this.viewAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
        return adapter;
    }

    /**
     * Call once the view exists: it uses requireContext and getViewLifecycleOwner(). It creates the model, stores the
     * binding and adapter, starts observing, and returns the binding it was given.
     */
    public final FragmentMainRecyclerBinding initRecycler(Context context, RecyclerView.Adapter<VH> vAdapter, FragmentMainRecyclerBinding recyclerBinding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vAdapter, "vAdapter");
        Intrinsics.checkNotNullParameter(recyclerBinding, "recyclerBinding");
        Context fragmentContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext()");
        // The model comes from the fragment's own context; the context parameter is used only for
        // the layout manager.
        setModel(MediaModelKt.mediaModelOf(fragmentContext));
        this.baseBinding = recyclerBinding;
        setViewAdapter(vAdapter);
        // baseBinding was just assigned from a checked non-null parameter, so this re-read cannot
        // throw here.
        FragmentMainRecyclerBinding fragmentMainRecyclerBinding = this.baseBinding;
        if (fragmentMainRecyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
            fragmentMainRecyclerBinding = null;
        }
        RecyclerView mediaList = fragmentMainRecyclerBinding.mediaList;
        mediaList.setHasFixedSize(true);
        // Rows are stacked in a vertical LinearLayoutManager built from the caller's context.
        mediaList.setLayoutManager(new LinearLayoutManager(context));
        mediaList.setAdapter(getViewAdapter());
        // Sync-state updates are observed with getViewLifecycleOwner() as the lifecycle owner.
        getModel().getSyncStateLive().observe(getViewLifecycleOwner(), this.modelObserver);
        FragmentMainRecyclerBinding fragmentMainRecyclerBinding2 = this.baseBinding;
        if (fragmentMainRecyclerBinding2 != null) {
            return fragmentMainRecyclerBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
        return null;
    }

    /**
     * The whole list is redrawn, since a state update carries no changed positions.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    protected final void updateEmptyState() {
        getViewAdapter().notifyDataSetChanged();
        // An empty adapter hides the list and shows the empty-list view; otherwise it is the
        // reverse. INVISIBLE keeps each view's space in the layout.
        if (getViewAdapter().getItemCount() == 0) {
            FragmentMainRecyclerBinding fragmentMainRecyclerBinding = this.baseBinding;
            if (fragmentMainRecyclerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
                fragmentMainRecyclerBinding = null;
            }
            fragmentMainRecyclerBinding.mediaList.setVisibility(View.INVISIBLE);
            FragmentMainRecyclerBinding fragmentMainRecyclerBinding2 = this.baseBinding;
            if (fragmentMainRecyclerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
                fragmentMainRecyclerBinding2 = null;
            }
            fragmentMainRecyclerBinding2.emptyList.setVisibility(View.VISIBLE);
        } else {
            FragmentMainRecyclerBinding fragmentMainRecyclerBinding3 = this.baseBinding;
            if (fragmentMainRecyclerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
                fragmentMainRecyclerBinding3 = null;
            }
            fragmentMainRecyclerBinding3.mediaList.setVisibility(View.VISIBLE);
            FragmentMainRecyclerBinding fragmentMainRecyclerBinding4 = this.baseBinding;
            if (fragmentMainRecyclerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseBinding");
                fragmentMainRecyclerBinding4 = null;
            }
            fragmentMainRecyclerBinding4.emptyList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rejects null. A model set after initRecycler is not observed, because the observer stays on
     * the LiveData it was registered with.
     */
    protected final void setModel(MediaModel mediaModel) {
        Intrinsics.checkNotNullParameter(mediaModel, "<set-?>");
        this.model = mediaModel;
    }

    /**
     * Only stores the adapter. The RecyclerView receives it in initRecycler, so a later call alone
     * does not change what is shown.
     */
    protected final void setViewAdapter(RecyclerView.Adapter<VH> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.viewAdapter = adapter;
    }
}
