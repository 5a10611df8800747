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
        int result = -1;
        // Sorts newest first. If either timestamp is below 1, this returns -1 whatever the order.
        if (first.timestamp >= 1 && second.timestamp >= 1) {
            Date firstDate = new Date(first.timestamp);
            Date secondDate = new Date(second.timestamp);
            result = secondDate.compareTo(firstDate);
        }
        return result;
    }
}
