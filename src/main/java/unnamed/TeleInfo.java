/*
 * Holds two IMSI, IMEI and phone-type values. Each normalize method copies the second value into
 * the first when the first is null or empty, and returns whether either value was non-empty.
 */
package unnamed;

public final class TeleInfo
{
	public String imsi1,imsi2,imei1,imei2;
	public int phoneType1,phoneType2;

	public final boolean normalizeImsi()
	{
		boolean hasImsi1 = (imsi1 != null) && (!imsi1.equals(""));
		boolean hasImsi2 = (imsi2 != null) && (!imsi2.equals(""));
		// The second field keeps its value, so both then hold the same string.
		if (!hasImsi1 && hasImsi2)
			imsi1 = imsi2;
		return hasImsi1 || hasImsi2;
	}

	public final boolean normalizeImei()
	{
		boolean hasImei1 = (imei1 != null) && (!imei1.equals(""));
		boolean hasImei2 = (imei2 != null) && (!imei2.equals(""));
		if (!hasImei1 && hasImei2)
			imei1 = imei2;
		return hasImei1 || hasImei2;
	}

	@Override
	public final String toString()
	{
		return "TeleInfo{imsi_1='" + imsi1 + '\'' + ", imsi_2='" + imsi2 + '\'' + ", imei_1='" + imei1 + '\'' + ", imei_2='" + imei2 + '\'' + ", phoneType_1=" + phoneType1 + ", phoneType_2=" + phoneType2 + '}';
	}
}
