/*
 * Declares four ad type constants that carry no fields or behavior.
 */
package com.example.neonkeyboardnew.AdManage.model;

public enum AdType {
    g, gs,
    f, fs
}
