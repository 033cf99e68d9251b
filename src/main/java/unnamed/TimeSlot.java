/*
 * Holds the start and end hours and minutes of a time slot, set once from the constructor
 * arguments.
 */
package unnamed;

/**
 * TimeSlot — simple holder of four integer values of a time slot.
 */
final class TimeSlot {

    final CellScoreCalculator owner;

    private int startHour;

    int endHour;
    int startMinute;
    int endMinute;

    /**
     * The arguments come in the order start hour, end hour, start minute, end minute.
     */
    public TimeSlot(CellScoreCalculator owner, int startHour, int endHour, int startMinute, int endMinute) {
        this.owner = owner;
        this.startHour  = 0;
        this.endHour    = 0;
        this.startMinute = 0;
        this.endMinute  = 0;
        this.startHour  = startHour;
        this.endHour    = endHour;
        this.startMinute = startMinute;
        this.endMinute  = endMinute;
    }
}
