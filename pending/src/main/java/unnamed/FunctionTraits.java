package unnamed;

/**
 * Modifier flags of a function declaration. isSuspend overrides the inherited declaration.
 */
public interface FunctionTraits extends DeclarationDescriptor, OnClickFunction {

   @Override
   boolean isSuspend();

   boolean isInfix();

   boolean isOperator();

   boolean isInline();

   boolean isExternal();
}
