package app.media.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import h4.i0_2;
import h4.j0_2;

import z3.i_2;

/**
 * Fragment base that tracks whether it is attached and owns a scope handed to j0_2.d in u0.
 */
public abstract class ScopedFragment extends Fragment {
    private boolean attached;
    private final int layoutId;
    private final i0_2 scope = j0_2.b();

    public ScopedFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public final boolean getAttached() {
        return this.attached;
    }

    protected final i0_2 getScope() {
        return this.scope;
    }

    @Override
    public void onAttach(Context context) {
        i_2.d(context, "context");
        super.onAttach(context);
        // Set only after super.onAttach returns, so attached is never true before the fragment is
        // attached.
        this.attached = true;
    }

    @Override
    public void u0() {
        // The scope goes to j0_2.d before the superclass teardown runs.
        j0_2.d(this.scope, null, 1, null);
        super.u0();
    }

    @Override
    public void x0() {
        super.x0();
        // Cleared only after super.x0 finishes, so code running inside it still sees true.
        this.attached = false;
    }
}
