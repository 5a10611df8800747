package models;

import java.util.ArrayList;

import model.ThemeItem;

/**
 * One tab of the theme browser: a server category with its templates, or a fixed tab by name.
 */
public final class ThemeCategory {

    public String name;
    public int sorting;
    public ArrayList<ThemeItem> keyboardTemplateArrayList;

    public ThemeCategory() {
    }

    public ThemeCategory(String name) {
        this.name = name;
    }
}
