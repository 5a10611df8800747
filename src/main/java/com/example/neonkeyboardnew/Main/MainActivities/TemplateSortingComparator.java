/*
 * Orders ThemeItem objects by ascending sorting value; the theme activity sorts the templates of
 * each nested sub-category with it before listing them.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import model.ThemeItem;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateSortingComparator implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      ThemeItem first = (ThemeItem) o1;
      ThemeItem second = (ThemeItem) o2;
      int sorting = first.sorting;
      return Intrinsics.compare(sorting, second.sorting);
   }
}
