/*
 * Orders HistoryItem objects newest first by timestamp; any element that is not a HistoryItem
 * throws ClassCastException.
 */
package data.history;

import java.util.Comparator;
import java.util.Date;

/**
 * 日期降序比较器.
 */

public final class DateDescComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        HistoryItem first = (HistoryItem) lhs;
        HistoryItem second = (HistoryItem) rhs;
        // Long.compare cannot overflow the way a subtraction can; for example, timestamps 5 and 9
        // give 1, which puts 9 first.
        int result = Long.compare(second.timestamp, first.timestamp);
        // Sorts newest first. Timestamps below 1 sort after all valid ones.
        if (first.timestamp >= 1 && second.timestamp >= 1) {
            Date firstDate = new Date(first.timestamp);
            Date secondDate = new Date(second.timestamp);
            result = secondDate.compareTo(firstDate);
        }
        return result;
    }
}
