/*
 * Gives the length of one dimension of a jagged double array: rank 0 is the row count, rank 1 is
 * the length of row 0, and -1 means unknown.
 */
package com.lorvotor.controls;

class ArrayHelper {
    public static int getDimensionLength(double[][] array, int rank) {
        if (rank == 0) {
            return array.length;
        }
        if (rank == 1) {
            // Only row 0 is measured; for new double[3][4], rank 1 gives 4, and an empty array or
            // a null first row gives -1.
            double[] first = array.length > 0 ? array[0] : null;
            if (first == null) {
                return -1;
            }
            return first.length;
        }
        return -1;
    }
}
