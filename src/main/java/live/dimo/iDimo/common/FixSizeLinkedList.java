/*
 * A LinkedList capped at a fixed capacity whose first retainCount elements are pinned. When the
 * list is full, add evicts the first unpinned element, addAll trims the overflow just after the
 * pinned head, and addFirst drops elements from the tail. clear empties only the unpinned part, so
 * the pinned head survives.
 */
package live.dimo.iDimo.common;

import java.util.Collection;
import java.util.LinkedList;

public class FixSizeLinkedList<T> extends LinkedList<T> {
    private int capacity;
    private int retainCount = 0;  // 容量满时保留的头部元素个数

    public FixSizeLinkedList(int _capacity) {
        this(_capacity, 0);
    }

    public FixSizeLinkedList(int _capacity, int _retainCount) {
        // Capacity is at least 1, and retainCount is clamped into 0..capacity-1. For example, (3,
        // 5) becomes capacity 3 with retainCount 2, which leaves one slot that can rotate.
        capacity = _capacity > 0 ? _capacity : 1;
        retainCount = _retainCount < 0 ? 0 : _retainCount;
        if (retainCount >= capacity) {
            retainCount = capacity - 1;
        }
    }

    @Override
    public boolean add(T t) {
        if (size() >= capacity) {
            if (retainCount == 0) {
                super.removeFirst();
            } else {
                // Removes exactly the element at index retainCount. With capacity 4 and
                // retainCount 1, adding e to [a,b,c,d] drops b and gives [a,c,d,e].
                removeRange(retainCount, retainCount + 1);
            }
        }
        return super.add(t);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean add = super.addAll(collection);
        if (size() > capacity) {
            // Trims after appending. With capacity 3 and retainCount 1, adding [c,d,e] to [a,b]
            // gives [a,b,c,d,e], then removeRange(1,3) drops b and c, leaving [a,d,e].
            removeRange(retainCount, retainCount + size() - capacity);
        }
        return add;
    }

    @Override
    public void addFirst(T t) {
        if (size() >= capacity) {
            if (retainCount == 0) {
                super.removeLast();
            } else {
                // Drops the last retainCount elements, not just one. With capacity 3 and
                // retainCount 2, addFirst(x) on [a,b,c] first removes b and c, giving [x,a].
                removeRange(size() - retainCount, size());
            }
        }
        super.addFirst(t);
    }

    //空容量
    @Override
    public void clear() {
        if (size() == 0) {
            return;
        }
        if (retainCount == 0) {
            super.clear();
        } else if (size() > retainCount) {
            removeRange(retainCount, size());
        }
    }
}
