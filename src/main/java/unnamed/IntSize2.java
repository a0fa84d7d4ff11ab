/*
 * Immutable width and height pair in which each dimension is either non-negative or -1. Equality
 * compares both values, and toString prints them as width, "x", height, for example 1920x1080.
 */
package unnamed;

public final class IntSize2 {
   public static final IntSize2 UNSPECIFIED = new IntSize2(-1, -1);
   public final int height;
   public final int width;

   static {
      new IntSize2(0, 0);
   }

   /**
    * Any value below -1, such as -2, fails the argument check.
    */
   public IntSize2(int width, int height) {
      // -1 marks an unset dimension
      Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         if (other instanceof IntSize2) {
            IntSize2 size = (IntSize2)other;
            int width = this.width;
            if (width == size.width && this.height == size.height) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int width = this.width;
      // Rotates width by 16 bits and then XORs in height: 1920x1080 gives 0x07800000 ^ 0x438 =
      // 0x07800438.
      return (width << 16 | width >>> 16) ^ this.height;
   }

   @Override
   public final String toString() {
      int width = this.width;
      int height = this.height;
      return (new StringBuilder()).append(width).append("x").append(height).toString();
   }
}
