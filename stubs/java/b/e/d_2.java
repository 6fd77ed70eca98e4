// Stand-in for an internal of the Lottie renderer that no served package holds under this name:
// a long-keyed map, handed on to androidx.collection.LongSparseArray.
package b.e;

import androidx.collection.LongSparseArray;

public class d_2<V> extends LongSparseArray<V> {

    public V c(long key) {
        return get(key);
    }

    public void c(long key, V value) {
        put(key, value);
    }
}
