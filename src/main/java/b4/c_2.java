package b4;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class c_2 {

    public static final a_2 e = new a_2((DefaultConstructorMarker) null);

    private static final c_2 f = new c_2() {
        @Override
        public int b() {
            return kotlin.random.Random.Default.nextInt();
        }
    };

    /**
     * Holds no state of its own; every b() call is forwarded to the instance stored in f.
     */
    public static final class a_2 extends c_2 implements Serializable {
        private a_2() { }

        @Override
        public int b() {
            return c_2.a().b();
        }

        /**
         * Only used to create the shared instance in e.
         */
        public a_2(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final c_2 a() {
        return f;
    }

    public abstract int b();
}
