/*
 * Builds a list containing the yearly and then the monthly subscription id from KeyboardPrefs when
 * it is constructed.
 */
package com.example.neonkeyboardnew.AdManage;

import app.data.keyboard.KeyboardPrefs;

import java.util.ArrayList;

public final class KeyboardNameList extends ArrayList<String> {
    public KeyboardNameList() {
        add(KeyboardPrefs.yearlySubscriptionId);
        add(KeyboardPrefs.monthlySubscriptionId);
    }
}
