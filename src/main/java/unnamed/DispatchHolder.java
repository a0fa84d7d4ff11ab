/*
 * Bundles many unrelated callback and adapter roles into one class: kind records which role an
 * instance plays, and target holds the object that role works on, which most methods cast to the
 * type they need. Constructors pair a kind with a target. Kind 15 pairs with a CountDownLatch that
 * the task listeners release, kind 18 with an EnumMap of consent sources that toString encodes,
 * and kind 16 with a CodedOutputStream that writeMessage writes to. Calling a method whose cast
 * does not match the target fails with ClassCastException, so each instance must be used only
 * through the role its constructor set up.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class DispatchHolder implements ProfileInstaller.DiagnosticsCallback, MeasurementEventListener, bh0, OnCompleteListener, ch0, FutureCallable, dm1,
        OnSuccessListener, OnFailureListener, OnCanceledListener, MessageInfoFactory, RemoteCall, MediaCodecBufferEnqueuer {
    /**
     * Set once by a constructor; onSuccess, accept and toString branch on it, and the other
     * methods assume a matching target.
     */
    public final int kind;

    public Object target;

    /**
     * Builds a role from a kind alone. Kind 15 gets a latch with count 1, 18 an empty EnumMap
     * keyed by ConsentType, 19 the Task of a new TaskCompletionSource, 20 a synchronized ArrayMap
     * and 24 a HashMap. Kind 7 leaves target null, and every other kind gets a new qg made with
     * 10.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;

        switch (this.kind) {
            case 7:
                break;
            case 15:
                target = new CountDownLatch(1);
                break;
            case 18:
                final Map<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
                target = map;
                break;
            case 19:
                target = new TaskCompletionSource<>().getTask();
                break;
            case 20:
                Map map2 = Collections.synchronizedMap(new ArrayMap(0));
                target = map2;
                break;
            case 24:
                target = new HashMap<>();
                break;
            default:
                target = new qg(10);
                break;
        }
    }

    /**
     * The general form; nothing checks here that the target's type fits the kind, so the caller
     * must pick a matching pair.
     */
    public DispatchHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(CodedOutputStream target) {
        kind = 16;

        this.target = target;
        // Stores this holder in the stream's a field, so from construction on the stream and the
        // holder refer to each other.
        target.a = this;
    }

    public DispatchHolder(EnumMap enumMap) {
        kind = 18;

        // Copies the entries into a fresh EnumMap, so later putLevel or put calls change this copy
        // and not the caller's map.
        final Map<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        target = map;
        map.putAll(enumMap);
    }

    public DispatchHolder(ul1 target, kw0 kw) {
        kind = 10;

        this.target = target;
    }

    public DispatchHolder(TaskCallbackStub source, byte[] b) {
        kind = 25;
        target = b;
    }

    public DispatchHolder(DispatchHolder parent, FlagFactory task) {
        kind = 14;
        target = task;
        Objects.requireNonNull(parent);
    }

    public DispatchHolder(UUID uuid, int i, byte[] b) {
        kind = 2;
        target = uuid;
    }

    @Override
    public void shutdown() {
    }

    /**
     * Kind 14 completes the TaskCompletionSource held in the FlagFactory's value with null, and
     * trySetResult leaves an already completed source as it was. Every other kind counts its latch
     * down.
     */
    @Override
    public void onSuccess(Object o) {
        if (kind != 14) {
            ((CountDownLatch) target).countDown();

            return;
        }

        Void result = (Void) o;
        ((TaskCompletionSource) ((FlagFactory) target).value).trySetResult(null);
    }

    @Override
    public void start() {
    }

    @Override
    public void b(vs vs) {
        ((ch0) target).b(vs);
    }

    /**
     * Wraps the target Callable in a ListenableFutureTask, passes it to DirectExecutor.INSTANCE
     * and returns that same task, so the caller reads the callable's result or exception from it.
     */
    @Override
    public ListenableFuture call() {
        UserManager userManager = rv2.a;
        Callable callable = (Callable) target;
        ListenableFutureTask future = new ListenableFutureTask(callable);
        final DirectExecutor instance = DirectExecutor.INSTANCE;
        instance.execute(future);
        return future;
    }

    /**
     * Offset is always 0, and the arguments are reordered into MediaCodec's order: index, offset,
     * crypto info, time, flags.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo info, long ptsUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, ptsUs, flags);
    }

    /**
     * Offset is fixed at 0, so input must start at the beginning of the buffer; size, time and
     * flags are reordered for MediaCodec.
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long ptsUs) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, ptsUs, flags);
    }

    /**
     * A null or empty first argument forwards the bundle to the target's w with "auto" and "_err".
     * Any other value goes to StateErrors.p with a fixed message instead.
     */
    @Override
    public void zza(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            dw2 service = (dw2) target;
            service.w("auto", "_err", bundle);
        } else {
            dw2 service = (dw2) target;
            service.getClass();
            StateErrors.p("Unexpected call on client side");
        }
    }

    /**
     * Checks exactly the first two entries of the target array, so the array must hold at least
     * two; a shorter one throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoFactory[]) target)[i].isSupported(cls)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void g() {
        bh0 handler = (bh0) target;
        handler.g();
    }

    /**
     * Asks the two factories in order, so the first entry wins when both support cls. If neither
     * does, it reports the type name through ly.i and returns null.
     */
    @Override
    public MessageInfo messageInfoFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[]) target)[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }

        ly.i("No factory is available for message type: "
                .concat(cls.getName()));

        return null;
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public void f(int i) {
        bh0 handler = (bh0) target;
        handler.f(i);
    }

    /**
     * Together with onSuccess and onCanceled, every task outcome counts the latch down. A latch
     * with count 1 opens on the first outcome, and later countDown calls change nothing.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void flush() {
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Maps the result code to a name for logging, then reports the code to the target receiver.
     * Code 9 and unknown codes log an empty message.
     */
    @Override
    public void onResultReceived(int resultCode, Object o) {
        String msg;

        switch (resultCode) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                msg = "";
        }

        // Codes 6, 7 and 8 must come with a Throwable in o, which is logged at error level with
        // its stack trace. All other codes log at debug level and ignore o.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable throwable = (Throwable) o;

            Log.e("ProfileInstaller", msg, throwable);
        } else {
            Log.d("ProfileInstaller", msg);
        }

        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Maps a level to a ConsentSource for key: -30 gives TCF, -20 and 0 give API, -10 gives
     * MANIFEST, 30 gives INITIALIZATION, and any other value, for example 10, gives UNSET.
     */
    public void putLevel(ConsentType key, int level) {
        final ConsentSource value;

        if (level == -30) {
            value = ConsentSource.TCF;
        } else if (level == -20) {
            value = ConsentSource.API;
        } else if (level != -10) {
            if (level != 0) {
                if (level == 30) {
                    value = ConsentSource.INITIALIZATION;
                } else {
                    value = ConsentSource.UNSET;
                }
            } else {
                value = ConsentSource.API;
            }
        } else {
            value = ConsentSource.MANIFEST;
        }

        ((EnumMap) target).put(key, value);
    }

    /**
     * Sends a request over the client's service binder, with the form chosen by kind. Kind 13
     * makes a one-way call, 26 sends a listener plus the target's bytes, and every other kind
     * sends a listener built from the target. Only kind 13 sets the task's result here.
     */
    @Override
    public void accept(Object o, Object o1) {
        try {
            if (kind != 13) {
                if (kind != 26) {
                    TaskCompletionSource callback = (TaskCompletionSource) o1;
                    BaseProxy binder = (ServiceProxy) ((BaseGmsClient) o).getService();

                    // Wraps the CallbackOwner target together with the task source, writes that
                    // wrapper into the parcel with kn2.c, and passes the parcel to F with 27.
                    TaskCallbackStub listener = new TaskCallbackStub(
                            (CallbackOwner) target,
                            callback);

                    Parcel data = binder.g();

                    kn2.c(data, listener);

                    binder.F(data, 27);

                    return;
                }

                TaskCompletionSource callback = (TaskCompletionSource) o1;
                BaseGmsClient client = (BaseGmsClient) o;
                int ignored = CallbackOwner.j;

                TaskCallbackStub listener = new TaskCallbackStub(callback);

                BaseProxy binder = (ServiceProxy) client.getService();

                // As in the default branch, but the payload bytes follow the listener and F gets
                // 31.
                byte[] payload = ((dx2) target).a();

                Parcel data = binder.g();

                kn2.c(data, listener);

                data.writeByteArray(payload);

                binder.F(data, 31);

                return;
            }

            BaseProxy binder = (OnewayServiceProxy) ((BaseGmsClient) o).getService();
            TaskCompletionSource callback = (TaskCompletionSource) o1;
            AbstractSafeParcelable request = (AbstractSafeParcelable) target;

            // Builds the parcel by hand: the interface token, then 1 followed by the request's
            // fields, or only 0 when the request is null.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binder.d);

            int ignored = je2.a;

            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);

                request.writeToParcel(obtain, 0);
            }

            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is given. The finally block
                // recycles the parcel even when transact throws.
                binder.c.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }

            // The task succeeds with null as soon as the one-way call is sent, because there is no
            // reply to wait for.
            callback.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void j() {
    }

    /**
     * Bridges a finished Task to a coroutine. A non-null exception resumes the continuation with a
     * failure, a cancelled task with no exception cancels it, and otherwise the task's result
     * resumes it.
     */
    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();

        if (exception == null) {
            if (task.isCanceled()) {
                ((CancellableContinuation) target).cancel(null);

                return;
            }

            Object result = task.getResult();
            ((CancellableContinuation) target).resumeWith(result);
            return;
        }

        ((CancellableContinuation) target).resumeWith(ResultKt.createFailure(exception));
    }

    /**
     * Only a one-character code is parsed. Null, empty or longer strings, such as "ab", give
     * UNINITIALIZED, and the status becomes the target of a kind 21 holder.
     */
    public static DispatchHolder forCode(String code) {
        final ConsentStatus value;

        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            value = ConsentStatusParser.parse(code.charAt(0));
        } else {
            value = ConsentStatus.UNINITIALIZED;
        }

        return new DispatchHolder(value, 21);
    }

    @Override
    public String toString() {
        if (kind != 18) {
            return super.toString();
        }

        // Emits "1" followed by one code for each ConsentType, in enum declaration order. A type
        // with no entry gets UNSET's code.
        final StringBuilder sb = new StringBuilder("1");
        final ConsentType[] values = ConsentType.values();
        final int length = values.length;
        for (int i = 0; i < length; i++) {
            ConsentType key = values[i];
            EnumMap levels = (EnumMap) target;
            ConsentSource level = (ConsentSource) levels.get(key);

            if (level == null) {
                level = ConsentSource.UNSET;
            }

            sb.append(level.code);
        }
        return sb.toString();
    }

    public void put(ConsentType key, ConsentSource value) {
        ((EnumMap) target).put(key, value);
    }

    public Iterator iterate(Splitter options, CharSequence charSequence) {
        return new SplittingIterator(this, options, charSequence);
    }

    /**
     * Writes value as a length-delimited field: a tag with wire type 2, the serialized size as a
     * varint, and then the schema writes the fields back through this holder onto the same stream.
     * getSerializedSize must equal the bytes that writeTo emits, or readers lose their place.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema messageSchema) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        AbstractMessageLite message = (AbstractMessageLite) value;
        output.writeTag(fieldNumber, 2);

        output.writeUInt32NoTag(message.getSerializedSize(messageSchema));

        messageSchema.writeTo(message, this);
    }

    /**
     * Picks a logger by level. Level 1 uses C; level 2 uses w when primary, x when neither flag is
     * set, else v; level 4 uses D; level 5 uses z when primary, A when neither flag is set, else
     * y. Any other level, 3 included, uses B, and level 5 with only secondary set uses y.
     */
    public void logEvent(int level, String message, List args, boolean primary, boolean secondary) {
        MeasurementComponent owner = (MeasurementLogger) target;

        final LevelLogger logger;
        switch (level - 1) {
            case 0: {
                qr2 monitor = ((MeasurementService) owner.q).v;
                // Each branch calls MeasurementService.l on the monitor before reading a logger
                // from it.
                MeasurementService.l(monitor);
                logger = monitor.C;
                break;
            }
            case 1: {
                if (primary) {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.w;
                } else if (!secondary) {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.x;
                } else {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.v;
                }
                break;
            }
            case 3: {
                qr2 monitor = ((MeasurementService) owner.q).v;
                MeasurementService.l(monitor);
                logger = monitor.D;
                break;
            }
            case 4: {
                if (primary) {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.z;
                } else if (!secondary) {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.A;
                } else {
                    qr2 monitor = ((MeasurementService) owner.q).v;
                    MeasurementService.l(monitor);
                    logger = monitor.y;
                }
                break;
            }
            default: {
                qr2 monitor = ((MeasurementService) owner.q).v;
                MeasurementService.l(monitor);
                logger = monitor.B;
            }
        }

        // Chooses the call by argument count. One argument goes to b, two go to c with the message
        // between them, and three go to d after the message; zero or more than three log the
        // message alone.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.a(message);
                    return;
                }

                logger.d(message, args.get(0), args.get(1), args.get(2));

                return;
            }

            logger.c(args.get(0), message, args.get(1));

            return;
        }

        logger.b(args.get(0), message);
    }

    // Rethrows checked exceptions (such as those from transact) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
