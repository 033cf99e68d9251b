/*
 * Parses three kinds of checksummed comma-separated sentences and scores them: a cell sentence, a
 * location sentence and a list of neighbor sentences. The constructor stores the inputs and calls
 * parse at once, which fills the parsed fields and valid. evaluate then walks a cascade of
 * threshold checks on cell id, the two location values, the neighbor count and finally a weighted
 * vector over neighbor groups. Each stage settles the result at 1 or 4 or passes to the next one.
 * A non-numeric value in a numeric field throws NumberFormatException out of the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * GPS，基站文件解析类
 */

final class CellScoreCalculator implements TempDataPaths {
	private boolean valid;
	private String cellInfo;
	private boolean hasCell;
	private String text;
	private int cellLac;
	private int cellCid;
	private String gpsInfo;
	private char sign;
	private String data;
	private boolean hasLocation;
	private int gpsType;
	private double firstValue;
	private double secondValue;
	private List sentences;
	private boolean hasCells;
	private List cells;
	private int cellCount;

	/**
	 * Set by evaluate to the last stage it reached, 1 to 5. It stays 0 before evaluate runs or
	 * when the data is invalid, and is reset to 0 when the result is 3.
	 */
	public int level;

	public CellScoreCalculator(List data, String cellIDDat, String gpsDat,
			String locationDat) {
		this.cellInfo = "";
		this.hasCell = false;
		this.text = "";

		this.cellLac = 0;
		this.cellCid = 0;
		this.gpsInfo = "";
		this.sign = 'N';

		this.data = "";

		this.hasLocation = false;
		this.gpsType = 1;

		this.firstValue = 0.0d;
		this.secondValue = 0.0d;
		this.sentences = null;
		this.hasCells = false;
		this.cells = null;
		this.cellCount = 0;

		this.level = 0;

		this.valid = false;

		this.sentences = data;
		this.cellInfo = cellIDDat;
		this.gpsInfo = gpsDat;
		this.data = locationDat;
		this.cells = new ArrayList();

		this.parse();
	}

	/**
	 * Accepts a sentence whose last two chars are the hex XOR of every char between the first char
	 * and the last three. For example, $ABCDEF*07 passes because A^B^C^D^E^F is 0x07. Null and
	 * strings of 8 chars or fewer fail.
	 */
	private static boolean isChecksumValid(String sentence) {
		if (sentence == null || sentence.length() <= 8) {
			return false;
		}

		char[] sequence = sentence.toCharArray();
		int accum = 0;
		for (int i = 1; i < sentence.length() - 3; ++i) {
			accum = accum ^ sequence[i];
		}

		String hex = sentence.substring(sentence.length() - 2,
				sentence.length());

		String accumHex = String.format("%02x", accum);

		return accumHex.equalsIgnoreCase(hex);
	}

	/**
	 * Converts a length and a compass-style angle in degrees to x,y, with x from the sine and y
	 * from the cosine. For example, length 10 at 90 degrees gives about (10, 0).
	 */
	private static double[] toVector(double magnitude, double direction) {
		double[] result = new double[2];

		result[0] = magnitude * Math.sin(Math.toRadians(direction));
		result[1] = magnitude * Math.cos(Math.toRadians(direction));

		return result;
	}

	/**
	 * Averages the vectors built from each slot, using length 90 minus startMinute and angle
	 * endHour. For example, (10,0) and (0,10) average to (5,5). Null or empty input returns null,
	 * and a single slot is returned undivided.
	 */
	private static double[] averageVector(List timeSlots) {
		double[] result = null;

		if (timeSlots != null && timeSlots.size() > 0) {
			result = toVector(90 - ((TimeSlot) timeSlots.get(0)).startMinute,
					((TimeSlot) timeSlots.get(0)).endHour);

			if (timeSlots.size() > 1) {
				for (int elemIndex = 1; elemIndex < timeSlots.size(); ++elemIndex) {
					TimeSlot ts = (TimeSlot) timeSlots.get(elemIndex);
					double[] vec = CellScoreCalculator.toVector(
							(90 - ts.startMinute), ts.endHour);

					result[0] = result[0] + vec[0];
					result[1] = result[1] + vec[1];
				}

				result[0] = (double) (result[0] / (double) timeSlots.size());
				result[1] = (double) (result[1] / (double) timeSlots.size());
			}
		}

		return result;
	}

	private void parse() {
		if (CellScoreCalculator.isChecksumValid(this.cellInfo)) {
            String[] pieces = this.cellInfo.split(",");

            // Any field count other than 15 returns from parse entirely, so location and neighbor
            // data are skipped and valid stays false.
            if (pieces.length != 15) {
                return;
            }

            if (!pieces[6].equals("") && !pieces[7].equals("")) {
                this.cellLac = Integer.valueOf(pieces[6]);
                this.cellCid = Integer.valueOf(pieces[7]);
                this.hasCell = true;
            }
        }

		if (CellScoreCalculator.isChecksumValid(this.data)) {
			// Drops the trailing separator and two checksum digits, then splits with a limit equal
			// to the field count so trailing empty fields are kept. For example, a,b,, gives four
			// fields, not two.
			String text = this.data.substring(0, this.data.length() - 3);

			int indexCount = 0;
			int nChar = 0;
			while (nChar < text.length()) {
				if (text.charAt(nChar) == ',') {
					indexCount++;
				}

				++nChar;
			}

			indexCount++;

			String[] items = text.split(",", indexCount);

			// Fewer than six fields returns from parse entirely, which leaves valid false and the
			// neighbors unparsed.
			if (items.length < 6) {
				return;
			}

			// The type comes from field 2 and the two values from the third-last and second-last
			// fields. The last field must be non-empty but is not stored.
			if (!items[2].equals("") && !items[items.length - 3].equals("")
					&& !items[items.length - 2].equals("")
					&& !items[items.length - 1].equals("")) {
				this.gpsType = Integer.valueOf(items[2]);
				this.firstValue = Double.valueOf(items[items.length - 3]);
				this.secondValue = Double.valueOf(items[items.length - 2]);
				this.hasLocation = true;
			}
		}

		if (this.sentences != null && this.sentences.size() > 0) {
			Iterator it = this.sentences.iterator();
			while (it.hasNext()) {
				String elem = (String) it.next();
				// One bad checksum stops the loop with hasCells false. Cells added from earlier
				// sentences stay in the list.
				if (!CellScoreCalculator.isChecksumValid(elem)) {
					this.hasCells = false;
					break;
				} else {
					String text = elem.substring(0, elem.length() - 3);

					int indexCount = 0;
					for (int nChar = 0; nChar < text.length(); ++nChar) {
						if (text.charAt(nChar) == ',') {
							indexCount++;
						}
					}

					indexCount++;

					String[] items = text.split(",", indexCount);

					// Field 1 must equal the number of sentences given, and the sentence needs
					// more than eight fields.
					this.hasCells = (Integer.valueOf(items[1]).intValue() == this.sentences
							.size()) && items.length > 8;

					if (!this.hasCells) {
						break;
					} else {
						// Neighbors come in groups of four starting at field 4. The first three
						// must be present, and an empty fourth leaves the signal at 0.
						for (int n = 4; n < items.length; n += 4) {
							if (!items[n].equals("") && !items[n + 1].equals("")
									&& !items[n + 2].equals("")) {
                                this.cellCount++;

                                int signal = 0;
                                int cellLac = Integer.valueOf(items[n]);
                                int neighborCid = Integer.valueOf(items[n + 1]);
                                int neighborLac = Integer.valueOf(items[n + 2]);

                                if (!items[n + 3].equals("")) {
									signal = Integer.valueOf(items[n + 3]);
								}

                                this.cells.add(new TimeSlot(this, cellLac,
                                        neighborLac, neighborCid, signal));
                            }
						}
					}
				}
			}
		} else {
			this.hasCells = false;
		}

		// Only the cell and location sentences decide validity; neighbor sentences affect evaluate
		// alone.
		this.valid = this.hasCell && this.hasLocation;
	}

	public final int evaluate() {
		int result = 0;

		// Invalid input scores 0 without touching level.
		if (!this.valid) {
			result = 0;
		} else {
			if (this.hasCell) {
				this.level = 1;
				// Each stage compares one value with a low and a high threshold, and only values
				// strictly between them go on. Which side gives 1 and which gives 4 differs by
				// stage.
				if (this.cellCid >= ScoreThresholds.CID_HIGH) {
					result = 1;
				} else if (this.cellCid <= ScoreThresholds.CID_LOW) {
					result = 4;
				} else {
					if (this.hasLocation) {
						this.level = 2;
						if (this.secondValue <= ScoreThresholds.SECOND_LOW) {
							result = 1;
						} else if (this.secondValue >= ScoreThresholds.SECOND_HIGH) {
							result = 4;
						} else {
							if (this.hasLocation) {
								this.level = 3;
								if (this.firstValue <= ScoreThresholds.FIRST_LOW) {
									result = 1;
								} else if (this.firstValue >= ScoreThresholds.FIRST_HIGH) {
									result = 4;
								} else {
									// Without usable neighbor sentences the cascade ends here with
									// 0.
									if (this.hasCells) {
										this.level = 4;
										int count = 0;

										int nCount = 0;
										Iterator it = this.cells.iterator();
										while (it.hasNext()) {
											TimeSlot ts = (TimeSlot) it.next();
											// Counts neighbors whose endMinute reaches the signal
											// threshold; that count alone settles 1 or 4 at this
											// stage.
											if (ts.endMinute >= ScoreThresholds.SIGNAL_THRESHOLD) {
												++nCount;
											}
										}

										count = nCount;

										if (count >= ScoreThresholds.CELL_COUNT_HIGH) {
											result = 1;
										} else if (count <= ScoreThresholds.CELL_COUNT_LOW) {
											result = 4;
										} else {
											this.level = 5;

											ArrayList fullList = new ArrayList();
											ArrayList signalList = new ArrayList();
											ArrayList indexList = new ArrayList();
											// Ten buckets of width 5 cover endMinute 10 to 59. For
											// example, endMinute 23 goes to bucket (23-10)/5 = 2.
											// Slots with startMinute 0 or below are skipped.
											for (int idx = 0; idx < 10; idx++) {

												ArrayList rangeList = new ArrayList();
												fullList.add(rangeList);
											}

											int nTotal = 0;

											Iterator unionList = this.cells
													.iterator();
											while (unionList.hasNext()) {
												TimeSlot ts = (TimeSlot) unionList
														.next();
												if (ts.endMinute >= 10
														&& ts.startMinute > 0) {
													int index = (ts.endMinute - 10) / 5;

													((ArrayList) fullList
															.get(index)).add(ts);
													++nTotal;
												}
											}

											// Fewer than four bucketed slots scores 4.
											if (nTotal >= 4) {
												// 对每个分组求平均向量
												for (int i = 0; i < fullList
														.size(); ++i) {
													if (((ArrayList) fullList
															.get(i)).size() != 0) {
														double[] v = CellScoreCalculator
																.averageVector((List) fullList
																		.get(i));

														if (v != null) {
															signalList.add(v);
															indexList
																	.add(Integer.valueOf(i));
														}
													}
												}

												// 按分组序号加权合并向量
												double[] unionVec = null;
												double[] vec = null;

												// Each bucket's average is scaled by its bucket
												// index, so bucket 0 adds nothing, and the scaled
												// vectors are then averaged. For example, (2,0) in
												// bucket 1 and (0,4) in bucket 3 give (2,12)/2 =
												// (1,6), with length about 6.08. A single bucket is
												// only scaled, not divided. The arrays in signalList
												// are changed in place.
												if (signalList.size() > 0) {
													unionVec = (double[]) signalList
															.get(0);

													unionVec[0] = unionVec[0]
															* ((double) ((Integer) indexList
																	.get(0))
																	.intValue());
													unionVec[1] = unionVec[1]
															* ((double) ((Integer) indexList
																	.get(0))
																	.intValue());

													if (signalList.size() > 1) {
														for (int i = 1; i < signalList
																.size(); i++) {
															vec = (double[]) signalList
																	.get(i);

															vec[0] = vec[0]
																	* ((double) ((Integer) indexList
																			.get(i))
																			.intValue());
															vec[1] = vec[1]
																	* ((double) ((Integer) indexList
																			.get(i))
																			.intValue());

															unionVec[0] = unionVec[0]
																	+ vec[0];
															unionVec[1] = unionVec[1]
																	+ vec[1];
														}

														unionVec[0] = (double) (unionVec[0] / (double) signalList
																.size());
														unionVec[1] = (double) (unionVec[1] / (double) signalList
																.size());
													}

													// 转换为极坐标（长度，角度）
													double x = unionVec[0];
													double y = unionVec[1];
													double[] v = new double[2];
													v[0] = Math
															.sqrt((x * x)
																	+ (y * y));
													if (y != 0) {
														v[1] = Math
																.toDegrees(Math
																		.atan((x)
																				/ (y)));
													} else if (x > 0) {
														v[1] = 90;
													} else if (x < 0) {
														v[1] = 270;
													} else {
														v[1] = 0;
													}

													// Only the length of the combined vector decides the
													// score here. A middle value gives 3 and resets
													// level to 0.
													if (v[0] <= ScoreThresholds.MAGNITUDE_LOW) {
														result = 1;
													} else if (v[0] >= ScoreThresholds.MAGNITUDE_HIGH) {
														result = 4;
													} else {
														this.level = 0;
														result = 3;
													}
												} else {
													result = 4;
												}
											} else {
												result = 4;
											}
										}
									} else {
										result = 0;
									}
								}
							} else {
								result = 0;
							}
						}
					} else {
						result = 0;
					}
				}
			} else {
				result = 0;
			}
		}

		return result;
	}

	public final boolean isValid() {
		return this.valid;
	}

	public final double getFirstValue() {
		return this.firstValue;
	}

	public final double getSecondValue() {
		return this.secondValue;
	}
}
