/*
 * Lazily creates, starts and caches one HandlerThread at background priority; every later call
 * returns that same running thread.
 */
package unnamed;

import android.os.HandlerThread;

public final class ServiceThreadHolder // Класс, содержащий HandlerThread для сервисов
{
	private static HandlerThread thread = null;

	public static HandlerThread getServiceThread()
	{
		if (thread == null)
		{
			thread = new HandlerThread("ServiceStartArguments", android.os.Process.THREAD_PRIORITY_BACKGROUND);
			thread.start();
		}
		return thread;
	}
}
