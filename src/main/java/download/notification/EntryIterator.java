/*
 * Iterator over ListEntry links that stops at an end entry fixed at creation.
 */
package download.notification;

import java.util.Iterator;

/**
 * 列表项的迭代器
 */
public final class EntryIterator implements Iterator {
    // 当前项
    public ListEntry next;
    // 最后一项
    public ListEntry end;

    public EntryIterator() {
    }

    /**
     * 判断是否有下一项
     * @return 如果有下一项，则返回true，否则返回false
     */
    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    /**
     * 获取下一项
     * @return 下一项的列表项
     */
    @Override
    public final Object next() {
        ListEntry entry = this.next;
        ListEntry entry2 = this.end;
        // Entries appended later are skipped: with A then B and end B, calls return A, then B,
        // after which hasNext is false.
        this.next = entry != entry2 && entry2 != null ? entry.next : null;
        return entry;
    }
}
