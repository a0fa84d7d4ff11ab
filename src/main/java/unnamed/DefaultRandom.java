package unnamed;

import java.io.Serializable;

import kotlin.random.Random;

public final class DefaultRandom extends Random implements Serializable {
    @Override // kotlin.random.Random
    public final int nextBits(int i) {
        // This delegates every call to the shared default instance.
        return Random.Default.nextBits(i);
    }
}
