/*
 * Builds a NetDataEntity of mobile traffic totals from the stats file. Each line is split on
 * colons and spaces, and four counters are summed over every interface the InterfaceFilter accepts
 * as mobile. If the file yields no lines, all four totals stay zero.
 */
package unnamed;

import com.torrovik.mobileguard.tmsecure.module.network.NetDataEntity;
import com.torrovik.mobileguard.tmsecure.module.network.NetDataEntityFactory;

import java.io.File;

final class MobileDataFactory implements NetDataEntityFactory {
	private String statsPath = ProcPathHelper.getStatsPath();
	private InterfaceFilter filter;

	public MobileDataFactory(InterfaceFilter filter) {
		this.filter = filter;
	}

	@Override
	public final NetDataEntity getNetDataEntity() {
		NetDataEntity netDataEntity = new NetDataEntity();

		long[] totals;
		long[] zeros = new long[4];
		zeros[0] = 0L;
		zeros[1] = 0L;
		zeros[2] = 0L;
		zeros[3] = 0L;
		totals = zeros;

		File statsFile = new File(statsPath);
		String[] lines = FileUtils2.readLines(statsFile);

		if (lines != null) {
			synchronized (lines) {
				String[] array = lines;
				for (String line : array) {
					line = line.trim();
					// Example: the trimmed line "rmnet0: 10 2 0 0 0 0 0 0 30 4" gives
					// fields[0]="rmnet0", fields[1]="10", fields[2]="2", fields[9]="30",
					// fields[10]="4". Any accepted line therefore needs at least eleven fields,
					// and indices 1, 2, 9 and 10 must be numbers.
					String[] fields = line.split("[: ]+");
					String iface = fields[0].trim().toLowerCase();
					// sum received and transmitted bytes and packets of matching interfaces
					if (this.filter.isMobileInterface(iface)) {
						// Fields 1 and 2 feed the receive totals, and fields 9 and 10 feed the
						// transmit totals, as mapped below.
						totals[0] += Long.parseLong(fields[1]);
						totals[1] += Long.parseLong(fields[2]);
						totals[2] += Long.parseLong(fields[9]);
						totals[3] += Long.parseLong(fields[10]);
					}
				}
			}
		}

		netDataEntity.mReceiver = totals[0];
		netDataEntity.mReceiverPks = totals[1];
		netDataEntity.mTranslate = totals[2];
		netDataEntity.mTranslatePks = totals[3];
		return netDataEntity;
	}
}
