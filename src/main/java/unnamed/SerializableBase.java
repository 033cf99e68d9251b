/*
 * Empty Serializable base; subclasses become serializable by inheriting it, without added members.
 */
package unnamed;

import java.io.Serializable;

public class SerializableBase implements Serializable
{
}
