/*
 * Static helpers over int arrays, plus IntArrayAsList, a fixed-size List<Integer> view over the
 * half-open slice [start, end) of a backing array. The search helpers return an absolute array
 * index or -1. The view's methods convert between list and array indices by adding or subtracting
 * start, reusing those helpers. toArray copies the view's slice directly when given one and
 * otherwise unboxes element by element. The view shares its array, so writes through set show in
 * the array and the reverse.
 */
package g.h.b.c;

import com.google.common.annotations.GwtCompatible;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class Ints {
    public static int hashCode(int value) {
        return value;
    }

    /**
     * There are no bounds checks, so start and end must lie within the array; when start >= end,
     * the result is -1 without reading anything.
     */
    public static int indexOf(int[] array, int target, int start, int end) {
        return indexOfRange(array, target, start, end);
    }

    public static int lastIndexOf(int[] array, int target, int start, int end) {
        return lastIndexOfRange(array, target, start, end);
    }

    public static int indexOfRange(int[] array, int target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans backwards from end - 1, so the highest matching index is found first.
     */
    public static int lastIndexOfRange(int[] array, int target, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null element throws NullPointerException through checkNotNull. Other Numbers are narrowed
     * by intValue, so 3.9 becomes 3 and a long of 2^32 + 1 becomes 1.
     */
    public static int[] toArray(Collection<? extends Number> collection) {
        if (collection instanceof IntArrayAsList) {
            return ((IntArrayAsList) collection).toIntArray();
        }
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++) {
            Object o = boxedArray[i];
            Preconditions.checkNotNull(o);
            array[i] = ((Number) o).intValue();
        }
        return array;
    }

    /**
     * Explicit comparisons avoid the overflow that a - b would hit, for example with
     * Integer.MIN_VALUE and 1.
     */
    public static int compare(int a, int b) {
        if (a < b) {
            return -1;
        }
        return a > b ? 1 : 0;
    }

    /**
     * Only set can change contents; add and remove fall back to AbstractList, which throws
     * UnsupportedOperationException.
     */
    @GwtCompatible
    public static class IntArrayAsList extends AbstractList<Integer> implements RandomAccess, Serializable {
        public static final long serialVersionUID = 0;
        public final int[] array;
        public final int end;
        public final int start;

        public IntArrayAsList(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public int size() {
            return this.end - this.start;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Integer get(int index) {
            // checkElementIndex throws IndexOutOfBoundsException unless 0 <= index < size; index 2
            // on a view starting at 5 reads array[7].
            Preconditions.checkElementIndex(index, size());
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public Integer set(int index, Integer element) {
            Preconditions.checkElementIndex(index, size());
            int oldValue = this.array[this.start + index];
            int[] values = this.array;
            int offset = this.start;
            // The old value is read before the null check, so a null element throws
            // NullPointerException and leaves the array unchanged.
            Preconditions.checkNotNull(element);
            values[offset + index] = element.intValue();
            return Integer.valueOf(oldValue);
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            // Both bounds are list-relative and checked against size. An empty range gets the
            // shared empty list; otherwise a new view is made over the same array. For example,
            // with start 3, subList(1, 4) covers array indices 4 up to but not including 7.
            Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] values = this.array;
            int offset = this.start;
            return new IntArrayAsList(values, fromIndex + offset, offset + toIndex);
        }

        @Override
        public boolean contains(Object target) {
            return (target instanceof Integer) && Ints.indexOf(this.array, ((Integer) target).intValue(), this.start, this.end) != -1;
        }

        @Override
        public int indexOf(Object target) {
            int i;
            // The helper returns an absolute index, so start is subtracted to get the list index;
            // a non-Integer target, null included, gives -1.
            if ((target instanceof Integer) && (i = Ints.indexOf(this.array, ((Integer) target).intValue(), this.start, this.end)) >= 0) {
                return i - this.start;
            }
            return -1;
        }

        @Override
        public int lastIndexOf(Object target) {
            int i;
            if ((target instanceof Integer) && (i = Ints.lastIndexOf(this.array, ((Integer) target).intValue(), this.start, this.end)) >= 0) {
                return i - this.start;
            }
            return -1;
        }

        @Override
        public boolean equals(@NullableDecl Object object) {
            if (object == this) {
                return true;
            }
            // Other lists are compared element by element through AbstractList.
            if (!(object instanceof IntArrayAsList)) {
                return super.equals(object);
            }
            IntArrayAsList that = (IntArrayAsList) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.array[this.start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the List.hashCode formula with multiplier 31, and Ints.hashCode returns the
            // value itself, so the hash matches that of an ArrayList holding the same Integers.
            int result = 1;
            for (int i = this.start; i < this.end; i++) {
                result = (result * 31) + Ints.hashCode(this.array[i]);
            }
            return result;
        }

        @Override
        public String toString() {
            // Presizes the builder at five characters per element.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[');
            builder.append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; i++) {
                builder.append(", ");
                builder.append(this.array[i]);
            }
            builder.append(']');
            return builder.toString();
        }

        public int[] toIntArray() {
            // Returns a copy, so later writes to the result do not reach the backing array.
            return Arrays.copyOfRange(this.array, this.start, this.end);
        }
    }
}
