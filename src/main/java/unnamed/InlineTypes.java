/*
 * Reports whether a serial descriptor is inline and is one of the descriptors of the four
 * unsigned-number serializers, UInt, ULong, UByte and UShort. The set of these descriptors is
 * built once, when the class loads.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;

public abstract class InlineTypes {
   public static final Set inlineTypes = SetsKt.setOf(new SerialDescriptor[]{UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor()});

   public static final boolean isInlineType(SerialDescriptor descriptor) {
      // getClass rejects a null descriptor with NullPointerException before either check runs.
      descriptor.getClass();
      return descriptor.isInline() && inlineTypes.contains(descriptor);
   }
}
