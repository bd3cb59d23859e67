/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, fetched on each call so each
 * thread uses its own generator.
 */
package app.util.random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomImpl extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }

    @Override
    public final int nextInt(int from, int until) {
        // The result lies in [from, until) and throws IllegalArgumentException when from is not
        // below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
