/*
 * Stores Disposable values in an open-addressing table whose length is a power of two, with mask
 * equal to length minus one. add scrambles the hash, masks it to a slot, and probes forward
 * linearly; the table doubles once size reaches threshold. backShift removes an entry by pulling
 * later members of its probe chain back into the hole, so that probing still finds them. table,
 * mask and threshold get no values from this code until add rehashes, so they must be set before
 * the first add.
 */
package app.concurrent;

import io.reactivex.disposables.Disposable;

/**
 * Open-addressing hash set with linear probing.
 */
public final class ObjectSet {

    public Object[] table;
    public int size;

    public int mask;
    public int threshold;

    public final void add(Disposable val) {
        Object[] keyTable = table;
        int mask = this.mask;
        // The hash is multiplied by a fixed constant, and its high 16 bits are XORed into the low
        // ones before masking, so that keys whose hashes differ only in high bits still spread
        // out.
        int hash = val.hashCode() * -0x61c88647;
        int index = (hash ^ hash >>> 16) & mask;
        Object key = keyTable[index];
        // A null slot is free; an equal key already present makes add return without change, so
        // duplicates are ignored.
        if (key == null) {
            // Empty space is available.
        } else if (key.equals(val)) {
            // Same key is already present.
            return;
        } else {
            // Find an empty space or the same key.
            while (true) {
                // Wraps around to 0 through the mask, and relies on the table always keeping an
                // empty slot.
                index = (index + 1) & mask;
                key = keyTable[index];
                if (key == null) {
                    break;
                }
                if (key.equals(val)) {
                    return;
                }
            }
        }
        keyTable[index] = val;

        // Rehash.
        if (++size >= threshold) {
            Object[] oldKeyTable = table;
            int i = oldKeyTable.length;
            int newCap = i << 1;
            int newMask = newCap - 1;
            Object[] newKeyTable = new Object[newCap];

            // Counts down size, walking the old table from its end and skipping nulls, so it stops
            // after the last live entry.
            for (int count = size; count > 0; count--) {
                do {
                    key = oldKeyTable[--i];
                } while (key == null);
                int slot = key.hashCode() * -0x61c88647;
                slot = (slot ^ slot >>> 16) & newMask;
                if (newKeyTable[slot] != null) {
                    do {
                        slot = (slot + 1) & newMask;
                    } while (newKeyTable[slot] != null);
                }
                newKeyTable[slot] = oldKeyTable[i];
            }
            this.mask = newMask;
            threshold = (int) (newCap * 0.75F);
            table = newKeyTable;
        }
    }

    /**
     * keyTable[index] must hold the entry being removed, and mask must match keyTable; size drops
     * by one at once.
     */
    public final void backShift(int index, int mask, Object[] keyTable) {
        --size;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                Object key = keyTable[next];
                if (key == null) {
                    keyTable[index] = null;
                    return;
                }
                int slot = key.hashCode() * -0x61c88647;
                slot = (slot ^ slot >>> 16) & mask;
                // Move the key into the hole unless its natural slot lies between the hole and its position.
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    keyTable[index] = key;
                    index = next;
                    break;
                }
                // The outer loop then restarts the scan from the new hole at next.
                next++;
            }
        }
    }

}
