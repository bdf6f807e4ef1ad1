/*
 * Array-backed binary min-heap of H_2 nodes ordered by their compareTo. Each node records its own
 * array slot in field c, so it can later be removed by index in logarithmic time. add grows the
 * array when needed and sifts the new node up. removeAt swaps the target with the last node,
 * shrinks the size, restores order around the moved node and detaches the removed one. Every
 * reorder goes through swap, which keeps the stored slots correct. The size lives in the volatile
 * _size field and is read and written with separate get and set calls; the class takes no lock of
 * its own.
 */
package app.queue;

import kotlin.jvm.internal.Intrinsics;
import S5.H_2;
import S5.I_2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HeapQueue {
    /**
     * newUpdater requires _size to stay a volatile int field with exactly that name, or class
     * initialization fails.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(HeapQueue.class, "_size");
    private volatile int _size = 0;

    /**
     * Null until the first add; slots below the size hold nodes, and the rest are null.
     */
    public H_2[] heap;

    public final void add(final H_2 heapNode) {
        heapNode.c((I_2) this);
        final H_2[] heap = this.heap;
        final H_2[] target;
        // Capacity starts at 4 and doubles whenever the array is full: 4, 8, 16 and so on.
        if (heap == null) {
            target = new H_2[4];
            this.heap = target;
        } else if (HeapQueue.sizeUpdater.get(this) >= heap.length) {
            final Object copy = Arrays.copyOf(heap, HeapQueue.sizeUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            target = (H_2[])(this.heap = (H_2[])copy);
        }
        else {
            target = heap;
        }
        final int value = HeapQueue.sizeUpdater.get(this);
        HeapQueue.sizeUpdater.set(this, value + 1);
        target[value] = heapNode;
        // Keeps c equal to the node's slot, which is the index removeAt expects.
        heapNode.c = value;

        this.siftUp(value);
    }

    /**
     * Example: with size 5, removeAt(1) lowers the size to 4, swaps slots 1 and 4, sifts the moved
     * node up or down within slots 0 to 3, and returns the node left in slot 4.
     */
    public final H_2 removeAt(int index) {
        final H_2[] heap = this.heap;
        Intrinsics.checkNotNull(heap);

        HeapQueue.sizeUpdater.set(this, HeapQueue.sizeUpdater.get(this) - 1);
        if (index < HeapQueue.sizeUpdater.get(this)) {
            this.swap(index, HeapQueue.sizeUpdater.get(this));
            sift: {
                // Guarded by index > 0 because (0 - 1) / 2 is 0 in Java integer division.
                final int parent = (index - 1) / 2;
                if (index > 0) {
                    final H_2 node = heap[index];
                    Intrinsics.checkNotNull(node);
                    final H_2 parentNode = heap[parent];
                    Intrinsics.checkNotNull(parentNode);
                    if (node.compareTo(parentNode) < 0) {
                        this.swap(index, parent);
                        this.siftUp(parent);
                        // the moved node went up, so it need not sift down
                        break sift;
                    }
                }
                while (true) {
                    final int doubled = index * 2;
                    final int left = doubled + 1; int child = left;
                    if (left >= HeapQueue.sizeUpdater.get(this)) {
                        break;
                    }
                    final H_2[] current = this.heap;
                    Intrinsics.checkNotNull(current);
                    if (doubled + 2 < HeapQueue.sizeUpdater.get(this)) {
                        final H_2 rightNode = current[doubled + 2];
                        Intrinsics.checkNotNull(rightNode);
                        final H_2 leftNode = current[child];
                        Intrinsics.checkNotNull(leftNode);
                        // On a tie the left child is kept.
                        if (rightNode.compareTo(leftNode) < 0) {
                            child = doubled + 2;
                        }
                    }
                    final H_2 node = current[index];
                    Intrinsics.checkNotNull(node);
                    final H_2 childNode = current[child];
                    Intrinsics.checkNotNull(childNode);
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    this.swap(index, child);
                    index = child;
                }
            }
        }
        // Whether or not a swap happened, the removed node now sits at the index equal to the new
        // size.
        final H_2 removed = heap[HeapQueue.sizeUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.c(null);
        removed.c = -1;
        heap[HeapQueue.sizeUpdater.get(this)] = null;
        return removed;
    }

    /**
     * Stops as soon as the parent is not greater, so equal nodes never move past each other on the
     * way up.
     */
    public final void siftUp(int index) {
        while (index > 0) {
            final H_2[] heap = this.heap;
            Intrinsics.checkNotNull(heap);
            final int parent = (index - 1) / 2;
            final Object parentNode = heap[parent];
            Intrinsics.checkNotNull(parentNode);
            final Object node = heap[index];
            Intrinsics.checkNotNull(node);
            if (((Comparable) parentNode).compareTo(node) <= 0) {
                break;
            }
            this.swap(index, parent);
            index = parent;
        }
    }

    public final void swap(final int first, final int second) {
        final H_2[] heap = this.heap;
        Intrinsics.checkNotNull(heap);
        final H_2 secondNode = heap[second];
        Intrinsics.checkNotNull(secondNode);
        final H_2 firstNode = heap[first];
        Intrinsics.checkNotNull(firstNode);
        heap[first] = secondNode;
        heap[second] = firstNode;
        secondNode.c = first;
        firstNode.c = second;
    }
}
