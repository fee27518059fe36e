package collections;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Small maps that keep the order of their entries.
 */
public final class MapFactory {
    private MapFactory() {}

    public static Map<Integer, Integer> ofTwo(int k1, int v1, int k2, int v2) {
        return ImmutableMap.of(k1, v1, k2, v2);
    }

    public static Map<Integer, Integer> ofFour(int k1, int v1, int k2, int v2, int k3, int v3, int k4, int v4) {
        return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4);
    }
}
