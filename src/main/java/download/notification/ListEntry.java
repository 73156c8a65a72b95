/*
 * Map.Entry node of a doubly linked list; its key and Function1 value are final, while the
 * previous and next links stay mutable for the owning list.
 */
package download.notification;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ListEntry implements Map.Entry {

    public final Object key;
    public final Function1 value;

    public ListEntry previous;

    public ListEntry next;

    public ListEntry(Object key, Function1 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        ListEntry listEntry = (ListEntry) obj;
        // Equality compares key and value with equals and ignores the links, so entries at
        // different positions can be equal.
        return this.key.equals(listEntry.key) && this.value.equals(listEntry.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        // The value is fixed once built, so every setValue call throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
