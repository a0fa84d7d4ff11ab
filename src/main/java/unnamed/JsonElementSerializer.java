/*
 * KSerializer for any JsonElement, usable only with the Json format. Decoding reads the next whole
 * value as a tree through the JSON decoder, and encoding dispatches on the element's runtime type
 * to the object, array or primitive serializer. The descriptor is built once as a contextual kind,
 * with its elements supplied by the library's private builder lambda reached through PrivateCalls.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    // The elements come from the library's own builder of the JsonElement descriptor, private in its bytecode.
    public static final SerialDescriptorImpl descriptor = (SerialDescriptorImpl) SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> (Unit) PrivateCalls.call(kotlinx.serialization.json.JsonElementSerializer.class, "descriptor$lambda$5", null, builder));

    @Override
    public final Object deserialize(Decoder decoder) {
        // asJsonDecoder throws unless the decoder belongs to the Json format; decodeJsonElement
        // then consumes one complete value of any shape.
        return JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Always the same static descriptor, so callers can compare it by identity.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonElement jsonElement = (JsonElement) obj;
        // Dereferences the element so a null fails with NullPointerException before anything is
        // written.
        jsonElement.getClass();
        // The result is discarded; the call only rejects encoders outside the Json format before
        // any output.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // JsonNull is a JsonPrimitive, so it goes to the primitive serializer in the third branch.
        if (jsonElement instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, (JsonObject) jsonElement);
        } else if (jsonElement instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, (JsonArray) jsonElement);
        } else if (jsonElement instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, (JsonPrimitive) jsonElement);
        } else {
            // Not reached for library elements, since JsonElement is sealed to object, array and
            // primitive.
            throw new NoWhenBranchMatchedException();
        }
    }
}
