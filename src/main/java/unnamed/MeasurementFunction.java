/*
 * Maps one input to one result, with kind choosing among four unrelated conversions. Kind 0 loads
 * flag overrides for a Context into a shared static field using double-checked locking. Kind 1
 * returns a constant string. Kind 2 copies a FlagConfig and each of its flags into a
 * FlagConfigMessage through builders. Any other kind turns a MeasurementException with code 29514
 * into a MeasurementResult and rethrows every other exception.
 */
package unnamed;

import android.content.Context;

import androidx.arch.core.util.Function;

import java.util.Iterator;

/**
 * Four shared instances choose their behaviour through kind. Callers should reuse r, s, t and u
 * rather than construct new ones.
 */
public final class MeasurementFunction implements Function {
    public static final MeasurementFunction r = new MeasurementFunction(0);
    public static final MeasurementFunction s = new MeasurementFunction(1);
    public static final MeasurementFunction t = new MeasurementFunction(2);
    public static final MeasurementFunction u = new MeasurementFunction(3);
    /**
     * Selects the branch in apply(). Values 0 to 2 have their own cases, and every other value
     * takes the default.
     */
    public final int kind;

    public MeasurementFunction(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                // The outer null check avoids taking the lock once overrides are loaded. The inner
                // check stops two threads that both saw null from loading twice.
                if (MeasurementFlagState.overrides == null) {
                    synchronized (MeasurementFlagState.class) {
                        if (MeasurementFlagState.overrides == null) {
                            MeasurementFlagState.overrides = FlagOverrides.load(context, "com.google.android.gms.measurement");
                        }
                    }
                }
                return MeasurementFlagState.overrides;
            case 1:
                Context appContext = (Context) obj;
                MeasurementDefaults defaults = MeasurementDefaultsHolder.defaults;
                return "";
            case 2:
                FlagConfig config = (FlagConfig) obj;
                MessageBuilder builder = FlagConfigMessage.newBuilder();
                // A null config yields a message built from an empty builder, with no flags and no
                // config fields.
                if (config == null) {
                    return (FlagConfigMessage) builder.build();
                }
                Iterator it = config.x().iterator();
                while (it.hasNext()) {
                    FlagValue flag = (FlagValue) it.next();
                    MessageBuilder flagBuilder = FlagValueMessage.newBuilder();
                    String name = flag.t();
                    flagBuilder.copyOnWrite();
                    ((FlagValueMessage) flagBuilder.instance).A(name);
                    // The flag type counts from 1 and i is the type minus one: 1 is long, 2
                    // boolean, 3 double, 4 string and 5 bytes. For example, type 3 gives i = 2, so
                    // the double from w() is stored through D.
                    int type = flag.H();
                    int i = type - 1;
                    // Type 0 has no value case here and ends in a NullPointerException from throw
                    // null.
                    if (type == 0) {
                        throw null;
                    } else if (i == 0) {
                        long longValue = flag.u();
                        flagBuilder.copyOnWrite();
                        ((FlagValueMessage) flagBuilder.instance).B(longValue);
                    } else if (i == 1) {
                        boolean boolValue = flag.v();
                        flagBuilder.copyOnWrite();
                        ((FlagValueMessage) flagBuilder.instance).C(boolValue);
                    } else if (i == 2) {
                        double doubleValue = flag.w();
                        flagBuilder.copyOnWrite();
                        ((FlagValueMessage) flagBuilder.instance).D(doubleValue);
                    } else if (i == 3) {
                        String stringValue = flag.x();
                        flagBuilder.copyOnWrite();
                        ((FlagValueMessage) flagBuilder.instance).E(stringValue);
                    } else if (i != 4) {
                        // Any type above 5 fails through StateErrors.p with an IllegalStateException, so no
                        // partial result is returned.
                        StateErrors.p("No known flag type");
                        return null;
                    } else {
                        ByteString bytesValue = flag.y();
                        flagBuilder.copyOnWrite();
                        ((FlagValueMessage) flagBuilder.instance).F(bytesValue);
                    }
                    // Each flag becomes its own message and is appended to the config message in
                    // iteration order.
                    FlagValueMessage flagValue = (FlagValueMessage) flagBuilder.build();
                    builder.copyOnWrite();
                    ((FlagConfigMessage) builder.instance).F(flagValue);
                }
                // The config-level fields are written only after all flags have been added.
                String configText = config.w();
                builder.copyOnWrite();
                ((FlagConfigMessage) builder.instance).D(configText);
                String configTag = config.t();
                builder.copyOnWrite();
                ((FlagConfigMessage) builder.instance).B(configTag);
                long configNumber = config.y();
                builder.copyOnWrite();
                ((FlagConfigMessage) builder.instance).E(configNumber);
                // The bytes are copied only when u() returns true. Otherwise C is never called on
                // the builder.
                if (config.u()) {
                    ByteString configBytes = config.v();
                    builder.copyOnWrite();
                    ((FlagConfigMessage) builder.instance).C(configBytes);
                }
                return (FlagConfigMessage) builder.build();
            default:
                MeasurementException error = (MeasurementException) obj;
                // Only code 29514 becomes a result, holding one entry stamped with the current
                // wall-clock time in milliseconds. Any other code rethrows the same exception
                // object unchanged.
                if (error.code == 29514) {
                    MessageBuilder resultBuilder = MeasurementResult.w();
                    MessageBuilder entryBuilder = MeasurementResultEntry.G();
                    long currentTimeMillis = System.currentTimeMillis();
                    entryBuilder.copyOnWrite();
                    ((MeasurementResultEntry) entryBuilder.instance).I(currentTimeMillis);
                    resultBuilder.copyOnWrite();
                    ((MeasurementResult) resultBuilder.instance).x((MeasurementResultEntry) entryBuilder.build());
                    return (MeasurementResult) resultBuilder.build();
                }
                throw error;
        }
    }
}
