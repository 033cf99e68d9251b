package unnamed;

/**
 * 手势密码九宫格中的一个点（行、列均为0到2）
 */
public final class GesturePoint {
	private static final GesturePoint[][] points = new GesturePoint[3][3];
	private final int row;
	private final int column;

	static {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				points[i][j] = new GesturePoint(i, j);
			}
		}
	}

	private GesturePoint(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public static GesturePoint of(int row, int column) {
		return points[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return "(row=" + row + ",clmn=" + column + ")";
	}
}
