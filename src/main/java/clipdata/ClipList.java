package clipdata;

import java.util.ArrayList;

/** The clips a clipboard panel action works on (the history, or the selected items). */
public class ClipList<T> extends ArrayList<T> {
}
