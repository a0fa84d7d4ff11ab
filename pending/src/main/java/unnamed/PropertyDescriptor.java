package unnamed;

public interface PropertyDescriptor extends DeclarationDescriptor {

    /**
     * @return whether this property is lateinit
     */
    boolean isLateinit();

    /**
     * @return whether this property is const
     */
    boolean isConst();
}
