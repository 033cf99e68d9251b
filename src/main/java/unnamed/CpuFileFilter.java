package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu/ (cpu0, cpu1, ...).
 */
final class CpuFileFilter implements FileFilter
{
	final VirusScanner manager;

	CpuFileFilter(VirusScanner virusScanner)
	{
		manager = virusScanner;
	}

	@Override
	public final boolean accept(File file)
	{
		return Pattern.matches("cpu[0-9]+", file.getName());
	}
}
