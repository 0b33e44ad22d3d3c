/*
 * Keys map to ArrayLists of values, created on the first add for a key. A key is dropped once
 * single-value removal empties its list, and lookups or removals on absent keys return an empty
 * set instead of null.
 */
package be.valretro.mobile.android.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A minimal multimap: each key maps to a collection of values
 */
public class MultiMap<K, V> {

    private final Map<K, Collection<V>> contents = new HashMap<>();

    public void add(K key, V value) {
        // Duplicates are kept: adding the same pair twice stores it twice.
        if (!contents.containsKey(key)) contents.put(key, new ArrayList<>());
        contents.get(key).add(value);
    }

    public boolean containsKey(K key) {
        return contents.containsKey(key);
    }

    @NonNull
    public Collection<V> get(K key) {
        // Returns the stored collection itself, so changes through it alter the map; the empty
        // fallback is immutable.
        return contents.containsKey(key) ? contents.get(key) : Collections.emptySet();
    }

    public boolean isEmpty() {
        return contents.isEmpty();
    }

    @NonNull
    public Collection<V> remove(K key) {
        final Collection<V> value = contents.remove(key);
        return value == null ? Collections.emptySet() : value;
    }

    public boolean remove(K key, V value) {
        Collection<V> values = contents.get(key);
        if (values == null) return false;
        // Removes one occurrence only.
        final boolean removed = values.remove(value);
        if (values.isEmpty()) contents.remove(key);
        return removed;
    }

}
