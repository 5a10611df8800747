package keyboard.neon.newboard.ime.text.keyboard;

import java.util.ArrayList;
import java.util.List;

import keyboard.neon.newboard.ime.text.layout.TextLayoutType;

/**
 * A keyboard layer built from plain layout rows. A row without spaces is a row of characters,
 * one key each; a row with spaces is a list of tokens, each a character or a function key
 * written ~name (~shift, ~delete, ~space, ~enter, ~symbols, ~symbols2, ~characters, ~numeric,
 * ~phone, ~phone2).
 */
public final class TextViewKeyboard {
    public final TextLayoutType type;
    public final List<List<TextViewKeyboardKey>> rows = new ArrayList<>();
    private float units;

    public TextViewKeyboard(TextLayoutType type, String[] layoutRows) {
        this.type = type;
        boolean wideFunctionKeys = type == TextLayoutType.CHARACTERS || type == TextLayoutType.SYMBOLS
                || type == TextLayoutType.SYMBOLS2;
        for (String line : layoutRows) {
            List<TextViewKeyboardKey> row = new ArrayList<>();
            if (line.indexOf(' ') < 0) {
                line.codePoints().forEach(c -> row.add(new TextViewKeyboardKey(
                        new TextKeyDatas(c, new String(Character.toChars(c))), 1f)));
            } else {
                for (String token : line.trim().split(" +")) {
                    TextKeyDatas data = parse(token);
                    boolean function = data.getCode() < 0 || data.getCode() == TextKeyDatas.ENTER;
                    row.add(new TextViewKeyboardKey(data, function && wideFunctionKeys ? 1.5f : 1f));
                }
            }
            rows.add(row);
        }
        units = wideFunctionKeys ? 10f : 0f;
        for (List<TextViewKeyboardKey> row : rows) {
            units = Math.max(units, rowUnits(row, 0f));
        }
    }

    private static TextKeyDatas parse(String token) {
        if (token.length() < 2 || token.charAt(0) != '~') {
            return new TextKeyDatas(token.codePointAt(0), token);
        }
        switch (token.substring(1)) {
            case "shift": return new TextKeyDatas(TextKeyDatas.SHIFT, "");
            case "delete": return new TextKeyDatas(TextKeyDatas.DELETE, "");
            case "space": return new TextKeyDatas(TextKeyDatas.SPACE, " ");
            case "enter": return new TextKeyDatas(TextKeyDatas.ENTER, "\n");
            case "symbols": return new TextKeyDatas(TextKeyDatas.VIEW_SYMBOLS, "");
            case "symbols2": return new TextKeyDatas(TextKeyDatas.VIEW_SYMBOLS2, "");
            case "characters": return new TextKeyDatas(TextKeyDatas.VIEW_CHARACTERS, "");
            case "numeric": return new TextKeyDatas(TextKeyDatas.VIEW_NUMERIC, "");
            case "phone": return new TextKeyDatas(TextKeyDatas.VIEW_PHONE, "");
            case "phone2": return new TextKeyDatas(TextKeyDatas.VIEW_PHONE2, "");
            default: return new TextKeyDatas(token.codePointAt(0), token);
        }
    }

    /**
     * The row's width in key units; the space key takes what the widest row leaves, at least 2
     * (keyboardUnits -1: the row without its space key).
     */
    private static float rowUnits(List<TextViewKeyboardKey> row, float keyboardUnits) {
        float sum = 0f;
        boolean hasSpace = false;
        for (TextViewKeyboardKey key : row) {
            if (key.data.getCode() == TextKeyDatas.SPACE) {
                hasSpace = true;
            } else {
                sum += key.widthUnits;
            }
        }
        return hasSpace && keyboardUnits >= 0f ? sum + Math.max(2f, keyboardUnits - sum) : sum;
    }

    /**
     * Places every key in a width x height area: rows of equal height, keys sized by their units
     * and centred in their row, with the given gaps around each key.
     */
    public final void layout(int width, int height, int gapH, int gapV) {
        if (rows.isEmpty()) {
            return;
        }
        float unit = width / units;
        float rowHeight = (float) height / rows.size();
        for (int r = 0; r < rows.size(); r++) {
            List<TextViewKeyboardKey> row = rows.get(r);
            float x = (width - rowUnits(row, units) * unit) / 2f;
            int top = Math.round(r * rowHeight);
            int bottom = Math.round((r + 1) * rowHeight);
            float spaceUnits = Math.max(2f, units - rowUnits(row, -1f));
            for (TextViewKeyboardKey key : row) {
                float w = (key.data.getCode() == TextKeyDatas.SPACE ? spaceUnits : key.widthUnits) * unit;
                key.bounds.set(Math.round(x) + gapH, top + gapV, Math.round(x + w) - gapH, bottom - gapV);
                x += w;
            }
        }
    }

    /** The key under x, y: the one whose bounds with their gaps hold it, or the nearest in that row. */
    public final TextViewKeyboardKey keyAt(int x, int y) {
        TextViewKeyboardKey best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (List<TextViewKeyboardKey> row : rows) {
            for (TextViewKeyboardKey key : row) {
                int dx = x < key.bounds.left ? key.bounds.left - x : Math.max(0, x - key.bounds.right);
                int dy = y < key.bounds.top ? key.bounds.top - y : Math.max(0, y - key.bounds.bottom);
                int distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = key;
                }
            }
        }
        return best;
    }
}
