/*
 * Comparator for BackgroundImage names, used by the store loader to sort each category by the
 * numeric part of its image names.
 */
package app.bgimage;

import app.model.BackgroundImage;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Orders images by the first number found in their names (0 when there is none).
public final class NumberSuffixComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        BackgroundImage data1 = (BackgroundImage) obj;
        BackgroundImage data2 = (BackgroundImage) obj2;
        String str = data1.name;
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        // Only the first digit run counts: "bg_12" gives 12 and "bg_3" gives 3, and since 12 - 3 >
        // 0, bg_3 sorts first. A digit run beyond int range makes parseInt throw.
        int first = matcher.find() ? Integer.parseInt(matcher.group()) : 0;
        String str2 = data2.name;
        Matcher matcher2 = Pattern.compile("\\d+").matcher(str2);
        return first - (matcher2.find() ? Integer.parseInt(matcher2.group()) : 0);
    }
}
