package unnamed;

import android.content.Context;

import java.util.Iterator;

/**
 * Four shared instances choose their behaviour through q. Callers should reuse r, s, t and u
 * rather than construct new ones.
 */
public final class zj2 implements rf0 {
    public static final zj2 r = new zj2(0);
    public static final zj2 s = new zj2(1);
    public static final zj2 t = new zj2(2);
    public static final zj2 u = new zj2(3);
    public final int q;

    public zj2(int i) {
        this.q = i;
    }

    @Override // unnamed.rf0
    public final Object apply(Object obj) {
        switch (this.q) {
            case 0:
                Context context = (Context) obj;
                // The second null check inside the lock stops a thread that waited on the lock
                // from building another value. Only the first caller's context is ever used.
                if (ak2.b == null) {
                    synchronized (ak2.class) {
                        if (ak2.b == null) {
                            ak2.b = bw2.b(context, "com.google.android.gms.measurement");
                        }
                    }
                }
                return ak2.b;
            case 1:
                Context appContext = (Context) obj;
                xs defaults = j03.i;
                return "";
            case 2:
                hx2 config = (hx2) obj;
                vh2 builder = g13.z();
                // A null config yields an empty built message rather than an error.
                if (config == null) {
                    return (g13) builder.d();
                }
                Iterator it = config.x().iterator();
                while (it.hasNext()) {
                    kx2 flag = (kx2) it.next();
                    vh2 flagBuilder = i13.z();
                    String name = flag.t();
                    flagBuilder.b();
                    ((i13) flagBuilder.r).A(name);
                    // The flag type is 1-based. A type of 0 throws, and i maps 1 to 5 onto long,
                    // boolean, double, string and bytes. For example, type 3 gives i = 2, which is
                    // a double.
                    int type = flag.H();
                    int i = type - 1;
                    if (type == 0) {
                        throw null;
                    } else if (i == 0) {
                        long longValue = flag.u();
                        flagBuilder.b();
                        ((i13) flagBuilder.r).B(longValue);
                    } else if (i == 1) {
                        boolean boolValue = flag.v();
                        flagBuilder.b();
                        ((i13) flagBuilder.r).C(boolValue);
                    } else if (i == 2) {
                        double doubleValue = flag.w();
                        flagBuilder.b();
                        ((i13) flagBuilder.r).D(doubleValue);
                    } else if (i == 3) {
                        String stringValue = flag.x();
                        flagBuilder.b();
                        ((i13) flagBuilder.r).E(stringValue);
                    } else if (i != 4) {
                        // Any type above 5 fails through n40.p with an IllegalStateException, so no
                        // partial result is returned.
                        n40.p("No known flag type");
                        return null;
                    } else {
                        ByteString bytesValue = flag.y();
                        flagBuilder.b();
                        ((i13) flagBuilder.r).F(bytesValue);
                    }
                    i13 flagValue = (i13) flagBuilder.d();
                    builder.b();
                    ((g13) builder.r).F(flagValue);
                }
                String configText = config.w();
                builder.b();
                ((g13) builder.r).D(configText);
                String configTag = config.t();
                builder.b();
                ((g13) builder.r).B(configTag);
                long configNumber = config.y();
                builder.b();
                ((g13) builder.r).E(configNumber);
                // The bytes field is copied only when config.u() is true, and is left unset
                // otherwise.
                if (config.u()) {
                    ByteString configBytes = config.v();
                    builder.b();
                    ((g13) builder.r).C(configBytes);
                }
                return (g13) builder.d();
            default:
                lx2 error = (lx2) obj;
                // Only error code 29514 becomes a result, holding one entry stamped with the
                // current time. Every other error is rethrown to the caller.
                if (error.q == 29514) {
                    vh2 resultBuilder = my2.w();
                    vh2 entryBuilder = fy2.G();
                    long currentTimeMillis = System.currentTimeMillis();
                    entryBuilder.b();
                    ((fy2) entryBuilder.r).I(currentTimeMillis);
                    resultBuilder.b();
                    ((my2) resultBuilder.r).x((fy2) entryBuilder.d());
                    return (my2) resultBuilder.d();
                }
                throw error;
        }
    }
}
