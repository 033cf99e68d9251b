/*
 * Opens a classpath resource as a buffered stream; a path without a leading slash resolves against
 * this class's package.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

class ResourceLoader {

    ResourceLoader() {
    }

    static BufferedInputStream openResource(String str) {
        InputStream resourceAsStream = ResourceLoader.class.getResourceAsStream(str);
        return new BufferedInputStream(resourceAsStream);
    }
}
