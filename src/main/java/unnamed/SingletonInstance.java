package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the field that holds a class's single instance.
 */
@Target(ElementType.FIELD)
public @interface SingletonInstance {
}
