/*
 * Names four ad size constants, BIG, MEDIUM, SMALL and FULL, with no attached data.
 */
package com.example.neonkeyboardnew.AdManage.model;

public enum AdSize {
    BIG, MEDIUM, SMALL, FULL
}
