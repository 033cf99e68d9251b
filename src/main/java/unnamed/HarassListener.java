package unnamed;

/**
 * Callbacks for number-list changes. addNumberWithTime also carries a date value.
 */
public interface HarassListener {
	void addNumber(String number);
	void addNumberWithTime(String number, long date);
	void removeNumber(String number);
	void updateNumber(String number);
	void clearHistory();
}
