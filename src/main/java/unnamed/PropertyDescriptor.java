package unnamed;

import kotlin.reflect.KCallable;

public interface PropertyDescriptor extends KCallable {

    /**
     * @return whether this property is lateinit
     */
    boolean isLateinit();

    /**
     * @return whether this property is const
     */
    boolean isConst();
}
