package unnamed;

/**
 * Stand-in for an internal of the Baidu location SDK: the limits CellScoreCalculator grades a GPS fix by (from its NMEA sentences): satellites in
 * use (CID), HDOP (SECOND), PDOP (FIRST), satellites heard above SIGNAL_THRESHOLD dB (CELL_COUNT)
 * and the spread of the satellites' mean direction (MAGNITUDE). At or beyond HIGH/LOW the grade
 * is decided (good 1 / bad 4).
 */
final class ScoreThresholds {
	static final int CID_HIGH = 7;
	static final int CID_LOW = 3;
	static final double SECOND_LOW = 1.5;
	static final double SECOND_HIGH = 6.0;
	static final double FIRST_LOW = 2.0;
	static final double FIRST_HIGH = 10.0;
	static final int SIGNAL_THRESHOLD = 28;
	static final int CELL_COUNT_HIGH = 6;
	static final int CELL_COUNT_LOW = 2;
	static final double MAGNITUDE_LOW = 20.0;
	static final double MAGNITUDE_HIGH = 60.0;

	private ScoreThresholds() {
	}
}
