/*
 * Orders ThemeCategory objects by ascending sorting value; the theme activity sorts the nested
 * sub-categories of the keyboard response with it before listing them as tabs.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import models.ThemeCategory;

public final class CategorySortingComparator implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      ThemeCategory first = (ThemeCategory) o1;
      ThemeCategory second = (ThemeCategory) o2;
      int sorting = first.sorting;
      return Intrinsics.compare(sorting, second.sorting);
   }
}
