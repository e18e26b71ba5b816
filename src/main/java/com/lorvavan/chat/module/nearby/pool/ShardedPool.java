/*
 * Hands out items in batches from the front of one of two numbered lists, all under one shared
 * lock. When the active list runs dry, the pool switches to the other list and tells its listener.
 * With no active list, it only tells the listener and returns an empty batch.
 */
package com.lorvavan.chat.module.nearby.pool;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A sharded pool that can be drained in sequence
 */
public final class ShardedPool<K> {
    public final Object lock = new Object();
    public SparseArray<List<K>> buckets = new SparseArray<>();
    /**
     * Number of the active list, 0 or 1. While it is -1, drain notifies the listener and returns
     * an empty list.
     */
    public int index = -1;
    private final PoolListener listener;

    public ShardedPool(PoolListener listener) {
        this.listener = listener;
        buckets.put(0, new ArrayList<K>());
        buckets.put(1, new ArrayList<K>());
    }

    public interface PoolListener{
        void onPoolEmpty();
    }

    /**
     * Return a new batch of items and remove them from the pool
     */
    public final List<K> drain(int size) {
        // The listener is called while lock is held, so it must not wait on another thread that
        // needs this pool.
        synchronized (lock) {
            if(index==-1){
                listener.onPoolEmpty();
                return new ArrayList<>();
            }
            List<K> result=new ArrayList<>();
            if(size>buckets.get(index).size()){
                size=buckets.get(index).size();
            }
            for (int i = 0; i < size; i++) {
                result.add(buckets.get(index).get(i));
            }
            // Removing by value after copying still works with duplicates, because each remove
            // drops the first equal item, which is the copied front one. For example, draining 2
            // from [a,b,a] gives [a,b] and leaves [a].
            for (int i = 0; i < size; i++) {
                buckets.get(index).remove(result.get(i));
            }
            if(buckets.get(index).isEmpty()){
                if(index==0){
                    index=1;
                    listener.onPoolEmpty();
                }else{
                    index=0;
                    listener.onPoolEmpty();
                }
            }
            return result;
        }
    }
}
