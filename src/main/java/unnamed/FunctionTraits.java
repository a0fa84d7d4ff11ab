/*
 * Kotlin callable that is also a Function, adding suspend, infix, operator, inline and external
 * flags.
 */
package unnamed;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionTraits extends KCallable, Function {

   @Override
   boolean isSuspend();

   boolean isInfix();

   boolean isOperator();

   boolean isInline();

   boolean isExternal();
}
