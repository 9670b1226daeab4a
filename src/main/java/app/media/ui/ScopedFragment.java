package app.media.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment base that tracks whether it is attached and owns a scope cancelled in onDestroy.
 */
public abstract class ScopedFragment extends Fragment {
    private boolean attached;
    private final int pageIndex;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public ScopedFragment(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final boolean getAttached() {
        return this.attached;
    }

    protected final CoroutineScope getScope() {
        return this.scope;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Set only after super.onAttach returns, so attached is never true before the fragment is
        // attached.
        this.attached = true;
    }

    @Override
    public void onDestroy() {
        // The scope is cancelled before the superclass teardown runs.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only after super.onDetach finishes, so code running inside it still sees true.
        this.attached = false;
    }
}
