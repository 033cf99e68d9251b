/*
 * A message task whose release and message callbacks both do nothing; the byte argument of the
 * public constructor is discarded and only the owner is kept.
 */
package unnamed;

import android.os.Message;

import com.baidu.location.aq;

public final class NullTask extends MessageTask {
    final aq owner;

    private NullTask(aq owner) {
        super();
        this.owner = owner;
    }

    public NullTask(aq owner, byte b) {
        this(owner);
    }

    @Override
    final void onRelease() {
    }

    @Override
    final void onMessage(Message message) {
    }
}
