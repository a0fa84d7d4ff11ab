/*
 * Lets android.util.SizeF values be written to and read from a saved-state Bundle through
 * kotlinx.serialization. Both directions work only with the saved-state encoder or decoder: they
 * take the target Bundle and current key from it and call putSizeF or getSizeF directly. Any other
 * encoder or decoder gets an IllegalArgumentException built from the descriptor's serial name. One
 * shared instance and an element-free class descriptor are created at class load.
 */
package unnamed;

import android.os.Bundle;
import android.util.SizeF;

import androidx.savedstate.SavedStateReaderKt;
import androidx.savedstate.serialization.SavedStateDecoder;
import androidx.savedstate.serialization.SavedStateEncoder;
import androidx.savedstate.serialization.serializers.BuiltInSerializerKt;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SizeFSerializer implements KSerializer {
    public static final SizeFSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    /**
     * Only a SavedStateDecoder is accepted. Any other decoder fails with a message naming
     * android.util.SizeF.
     */
    public final Object deserialize(Decoder decoder) {
        SizeF sizeF = null;
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder bundleDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = bundleDecoder.getSavedState$savedstate();
            String str = bundleDecoder.getKey$savedstate();
            // getClass() throws if the decoder has no current key.
            str.getClass();
            sizeF = bundle.getSizeF(str);
            if (sizeF != null) {
                return sizeF;
            }
            // A missing or null entry under the key goes to the library's not-found error instead
            // of returning null.
            SavedStateReaderKt.keyOrValueNotFoundError(str);
            throw null;
        }
        throw new IllegalArgumentException(BuiltInSerializerKt.decoderErrorMessage(descriptor.getSerialName(), decoder));
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        SizeF sizeF = (SizeF) obj;
        // A null SizeF fails here, before the encoder type is checked.
        sizeF.getClass();
        if (encoder instanceof SavedStateEncoder) {
            SavedStateEncoder bundleEncoder = (SavedStateEncoder) encoder;
            Bundle bundle = bundleEncoder.getSavedState$savedstate();
            String str = bundleEncoder.getKey$savedstate();
            str.getClass();
            bundle.putSizeF(str, sizeF);
            return;
        }
        throw new IllegalArgumentException(BuiltInSerializerKt.encoderErrorMessage(descriptor.getSerialName(), encoder));
    }

    static {

        INSTANCE = new SizeFSerializer();
        // The descriptor has no elements; its serial name is what both error messages show.
        descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("android.util.SizeF", new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }

}
