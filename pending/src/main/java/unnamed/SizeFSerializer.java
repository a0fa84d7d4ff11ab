package unnamed;

import android.os.Bundle;
import android.util.SizeF;

public final class SizeFSerializer implements Serializer {
    public static final SizeFSerializer INSTANCE;

    public static final SizeFDescriptor descriptor;

    /**
     * Only a BundleDecoder is accepted. Any other decoder fails with a message naming
     * android.util.SizeF.
     */
    public final Object deserialize(Decoder decoder) {
        SizeF sizeF = null;
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String str = bundleDecoder.key;
            str.getClass();
            sizeF = bundle.getSizeF(str);
            if (sizeF != null) {
                return sizeF;
            }
            // A key that is absent from the bundle is never decoded as null. This path always ends
            // in an error.
            CapacityUtilKt.missingKey(str);
            throw null;
        }
        IllegalStateCalls.fail(ListFactory.decoderMismatch(descriptor.serialName, decoder));
        return sizeF;
    }

    public final DescriptorElement getDescriptor() {
        return descriptor;
    }

    /**
     * Stores the value under the encoder's key. A null SizeF throws before the encoder is checked.
     */
    public final void serialize(Encoder encoder, Object obj) {
        SizeF sizeF = (SizeF) obj;
        sizeF.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String str = bundleEncoder.key;
            str.getClass();
            bundle.putSizeF(str, sizeF);
            return;
        }
        IllegalStateCalls.fail(ListFactory.encoderMismatch(descriptor.serialName, encoder));
    }

    static {

        INSTANCE = new SizeFSerializer();
        descriptor = ListFactory.descriptorOf("android.util.SizeF", new DescriptorElement[0]);
    }

}
