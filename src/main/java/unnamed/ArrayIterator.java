/*
 * Iterates over one of several sources, picked by an integer kind: a List (0), a double[] (1), a
 * float[] (2), an Object[] (3), the values of a SparseArrayCompat (4), a byte[] (5), an int[] (6),
 * a short[] (7), or, for any other kind, the children of a ViewGroup. Every method switches on the
 * same kind and casts source to the matching type. The shared index counts the elements returned
 * so far. hasNext compares index with the source's size, and next reads at index and then advances
 * it. Primitive elements come back boxed; byte, int and short values are boxed through ValueBoxes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public class ArrayIterator implements Iterator, KMappedMarker {
   /**
    * Fixed at construction and never changed. Each method casts source by this value, so a kind
    * that does not match the runtime type of source fails with ClassCastException on the first
    * call.
    */
   public final int kind;
   public final Object source;
   /**
    * Position of the next element to return. It starts at 0 and rises by one for each element that
    * next returns.
    */
   public int index;

   public ArrayIterator(Object[] source) {
      this.kind = 3;
      // getClass throws NullPointerException on a null array, so a null source fails here rather
      // than on the first hasNext.
      source.getClass();
      this.source = source;
   }

   public boolean hasNext() {
      int kind = this.kind;
      // result stays false unless the bound check passes. In the List case, none is set and then
      // copied into result; in every other case, none is only a false starting value.
      boolean result = false;
      boolean none = false;
      Object source = this.source;
      switch (kind) {
         case 0:
            if (this.index < ((List)source).size()) {
               none = true;
            }

            result = none;
            break;
         case 1:
            result = none;
            if (this.index < ((double[])source).length) {
               result = true;
            }
            break;
         case 2:
            result = none;
            if (this.index < ((float[])source).length) {
               result = true;
            }
            break;
         case 3:
            result = none;
            if (this.index < ((Object[])source).length) {
               result = true;
            }
            break;
         case 4:
            result = none;
            if (this.index < ((SparseArrayCompat)source).size()) {
               result = true;
            }
            break;
         case 5:
            result = none;
            if (this.index < ((byte[])source).length) {
               result = true;
            }
            break;
         case 6:
            result = none;
            if (this.index < ((int[])source).length) {
               result = true;
            }
            break;
         case 7:
            result = none;
            if (this.index < ((short[])source).length) {
               result = true;
            }
            break;
         default:
            result = none;
            if (this.index < ((ViewGroup)source).getChildCount()) {
               result = true;
            }
      }

      return result;
   }

   public Object next() {
      int kind = this.kind;
      Object result = null;
      Object source = this.source;
      switch (kind) {
         case 0:
            if (this.hasNext()) {
               result = ((List)source).get(this.index++);
            } else {
               throw new NoSuchElementException();
            }

            return result;
         case 1:
            // The index is incremented inside the array access. On an out-of-range read the catch
            // decrements it back, so a failed next leaves index unchanged: with length 2 and index
            // 2, the access at 2 throws, index becomes 3, and it is then restored to 2.
            try {
               double value = ((double[])source)[this.index++];
               result = Double.valueOf(value);
            } catch (ArrayIndexOutOfBoundsException e) {
               --this.index;
               // Converted to NoSuchElementException, the exception Iterator.next is specified to
               // throw at the end of iteration.
               throw new NoSuchElementException(e.getMessage());
            }

            return result;
         case 2:
            try {
               float value = ((float[])source)[this.index++];
               result = Float.valueOf(value);
            } catch (ArrayIndexOutOfBoundsException e) {
               --this.index;
               throw new NoSuchElementException(e.getMessage());
            }

            return result;
         case 3:
            try {
               result = ((Object[])source)[this.index++];
            } catch (ArrayIndexOutOfBoundsException e) {
               --this.index;
               throw new NoSuchElementException(e.getMessage());
            }

            return result;
         case 4:
            return ((SparseArrayCompat)source).valueAt(this.index++);
         case 5: {
            // index is copied to position and only written after the bound check passes, so no
            // rollback is needed here. The exception message is the position that was out of
            // range.
            int position = this.index;
            byte[] bytes = (byte[])source;
            if (position < bytes.length) {
               this.index = position + 1;
               result = ValueBoxes.uByte(bytes[position]);
            } else {
               throw new NoSuchElementException(String.valueOf(position));
            }

            return result;
         }
         case 6: {
            int position = this.index;
            int[] ints = (int[])source;
            if (position < ints.length) {
               this.index = position + 1;
               result = ValueBoxes.uInt(ints[position]);
            } else {
               throw new NoSuchElementException(String.valueOf(position));
            }

            return result;
         }
         case 7: {
            int position = this.index;
            short[] shorts = (short[])source;
            if (position < shorts.length) {
               this.index = position + 1;
               result = ValueBoxes.uShort(shorts[position]);
            } else {
               throw new NoSuchElementException(String.valueOf(position));
            }

            return result;
         }
         default: {
            // ViewGroup.getChildAt returns null for a position outside the children, so a null
            // child becomes IndexOutOfBoundsException. The index has already advanced by then.
            View child = ((ViewGroup)source).getChildAt(this.index++);
            if (child == null) {
               throw new IndexOutOfBoundsException();
            } else {
               return child;
            }
         }
      }
   }

   /**
    * Only the ViewGroup kind supports removal; every other kind throws
    * UnsupportedOperationException.
    */
   public void remove() {
      int kind = this.kind;
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 2:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 3:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 4:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 5:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 6:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 7:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         // Pre-decrements index so it points at the child that next returned last, removes that
         // child, and leaves index where the following child has shifted to. For example, after
         // next returns child 2, index is 3; remove sets it to 2 and removes child 2, and the next
         // call to next reads the old child 3.
         default:
            ((ViewGroup)this.source).removeViewAt(--this.index);
      }
   }

   /**
    * Takes any kind and source as given. Unlike the typed constructors, it does no null check on
    * source.
    */
   public ArrayIterator(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   public ArrayIterator(float[] array) {
      this.kind = 2;
      array.getClass();
      this.source = array;
   }

   public ArrayIterator(double[] array) {
      this.kind = 1;
      array.getClass();
      this.source = array;
   }
}
