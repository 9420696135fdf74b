package com.lorvotor.controls;

class ArrayUtil {

    /**
     * Walks from the end, swapping each slot with one picked by r.next(i + 1); null or single-item
     * lists are left unchanged.
     */
    public static <T> void shuffle(TypeInfo typeInfo, IList__1<T> data) {
        if (data != null) {
            Random r = new Random();
            for (int i = data.getCount() - 1; i > 0; i--) {
                int j = r.next(i + 1);
                T temp = data.getItem(i);
                data.setItem(i, data.getItem(j));
                data.setItem(j, temp);
            }
        }
    }

    /**
     * Returns the index of an equal element if the search hits one, otherwise the slot that keeps
     * data ascending; for [1, 3, 5] and 4 that is 2.
     */
    public static <TItem> int insertionIndex(TypeInfo typeInfo, IList__1<TItem> data, TItem item) {
        int total = data.getCount();
        int leftIndex = 0;
        int index = -1;
        while (index == -1) {
            if (total > leftIndex) {
                int center = (leftIndex + total) / 2;
                TItem centerValue = data.getItem(center);
                // Signum folds any comparison result to -1, 0 or 1 for the switch.
                int comparerValue = (int)Math.signum(Compare.compare((IComparable)(Object)item, centerValue));
                switch (comparerValue) {
                    case -1:
                        total = center;
                        break;
                    case 0:
                        index = center;
                        break;
                    case 1:
                        leftIndex = center + 1;
                        break;
                }
            }
            else {
                index = leftIndex;
            }
        }
        return index;
    }


    public static <TItem> int insertionIndex(TypeInfo typeInfo, IList__1<TItem> data, Comparison__1<TItem> comparer, TItem item) {
        int total = data.getCount();
        int leftIndex = 0;
        int index = -1;
        while (index == -1) {
            if (total > leftIndex) {
                int center = (leftIndex + total) / 2;
                TItem centerValue = data.getItem(center);
                int comparerValue = (int)Math.signum(comparer.invoke(item, centerValue));
                switch (comparerValue) {
                    case -1:
                        total = center;
                        break;
                    case 0:
                        index = center;
                        break;
                    case 1:
                        leftIndex = center + 1;
                        break;
                }
            }
            else {
                index = leftIndex;
            }
        }
        return index;
    }


    /**
     * Finds the index of an element in a sorted list using a binary search.
     * @param list The list.
     * @param func The delegate used to compare list elements.
     * @return The index of the matching element, or the bitwise complement of the insertion index if none matches.
     */
    public static <TElement> int binarySearch(
            TypeInfo TElement,
            IList__1<TElement> list, Func__2<TElement, Integer> func) {
        int lo = 0;
        int hi = list.getCount() - 1;
        while (lo <= hi) {
            // Writing the midpoint this way keeps it within int range for large indices.
            int i = lo + ((hi - lo) >> 1);
            // Zero means a match; a negative result narrows the search to lower indices.
            int order = func.invoke(list.getItem(i));
            if (order == 0) {
                return i;
            }

            if (order < 0) {
                hi = i - 1;
            }
            else {
                lo = i + 1;
            }
        }
        // A miss returns ~lo, the negative complement of the insertion point; an empty list gives
        // -1.
        return ~lo;
    }
}
