/*
 * Insertion-ordered linked list of key to Function1 entries in which adds are unique by key.
 * addIfAbsent scans from the head comparing keys with equals and appends at the tail only on a
 * miss, so an existing key keeps its first value. iterator hands out EntryIterators bounded by the
 * tail at that moment, and equals and toString are both built on it.
 */
package download.notification;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class WeakCallbackList implements Iterable {

    public ListEntry head;

    public ListEntry tail;

    /**
     * Each iterator handed out is recorded here as a weak key, so this map does not keep an
     * abandoned iterator alive.
     */
    public WeakHashMap iterators = new WeakHashMap();

    /**
     * Counts entries; only a successful append increments it.
     */
    public int size;

    public final void addIfAbsent(Object key, Function1 value) {
        ListEntry listEntry;
        ListEntry listEntry2 = this.head;
        while (true) {
            if (listEntry2 == null) {
                listEntry = null;
                break;
            } else if (listEntry2.key.equals(key)) {
                listEntry = listEntry2;
                break;
            } else {
                listEntry2 = listEntry2.next;
            }
        }
        // On a duplicate key nothing changes: the new value is discarded and size stays the same.
        if (listEntry == null) {
            ListEntry listEntry3 = new ListEntry(key, value);
            this.size++;
            ListEntry listEntry4 = this.tail;
            // An empty list has no tail, so the new entry becomes both head and tail.
            if (listEntry4 == null) {
                this.head = listEntry3;
                this.tail = listEntry3;
                return;
            }
            listEntry4.next = listEntry3;
            listEntry3.previous = listEntry4;
            this.tail = listEntry3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakCallbackList)) {
            return false;
        }
        WeakCallbackList weakCallbackList = (WeakCallbackList) obj;
        // Size is compared first, so lists of different length fail without walking; equal-sized
        // lists then need matching entries in the same order.
        if (this.size != weakCallbackList.size) {
            return false;
        }
        Iterator thisIterator = iterator();
        Iterator otherIterator = weakCallbackList.iterator();
        while (thisIterator.hasNext()) {
            if (!otherIterator.hasNext()) {
                return false;
            }
            Map.Entry thisEntry = (Map.Entry) thisIterator.next();
            Object otherEntry = otherIterator.next();
            if (thisEntry != null) {
                if (!thisEntry.equals(otherEntry)) {
                    return false;
                }
            } else if (otherEntry != null) {
                return false;
            }
        }
        if (thisIterator.hasNext() || otherIterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator();
        entryIterator.end = this.tail;
        entryIterator.next = this.head;
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            stringBuilder.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
