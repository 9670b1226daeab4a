package app.util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Random {

    public static final DefaultRandom Default = new DefaultRandom(null);

    private static final Random platformRandom = new Random() {
        @Override
        public int nextInt() {
            return kotlin.random.Random.Default.nextInt();
        }
    };

    /**
     * Holds no state of its own; every nextInt() call is forwarded to platformRandom.
     */
    public static final class DefaultRandom extends Random implements Serializable {
        private DefaultRandom() { }

        @Override
        public int nextInt() {
            return Random.getPlatformRandom().nextInt();
        }

        /**
         * Only used to create the shared instance in Default.
         */
        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Random getPlatformRandom() {
        return platformRandom;
    }

    public abstract int nextInt();
}
