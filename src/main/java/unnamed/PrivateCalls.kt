package unnamed

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a library member that the library's bytecode keeps private (a lambda body or helper with
 * no public form), by its name in the library class [owner]; [receiver] is null for a static one.
 */
object PrivateCalls {
    @JvmStatic
    fun call(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?): Any? {
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        try {
            return method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** The same for a suspend member: the caller's continuation is passed last. */
    suspend fun callSuspend(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> call(owner, name, receiver, *args, continuation) }

    /** Reads a field that the library keeps private. */
    @JvmStatic
    fun field(owner: Class<*>, name: String, receiver: Any?): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(receiver)
}
