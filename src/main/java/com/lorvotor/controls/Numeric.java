package com.lorvotor.controls;

/**
 * Numerical helpers of the trend line fits.
 */
class Numeric {

    public Numeric() {
    }

    /**
     * Solves a * x = b by Gaussian elimination with partial pivoting. Both arguments are used as
     * scratch space: a is destroyed and b receives the solution x. Returns false when the matrix is
     * singular (a zero pivot), leaving b partly reduced.
     */
    public static boolean solve(double[][] a, double[] b) {
        int n = b.length;

        for (int col = 0; col < n; col++) {
            // Picks the row with the largest entry in this column as the pivot.
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
                    pivot = row;
                }
            }

            if (a[pivot][col] == 0 || Double.isNaN(a[pivot][col])) {
                return false;
            }

            double[] tempRow = a[col];
            a[col] = a[pivot];
            a[pivot] = tempRow;
            double temp = b[col];
            b[col] = b[pivot];
            b[pivot] = temp;

            for (int row = col + 1; row < n; row++) {
                double factor = a[row][col] / a[col][col];
                for (int k = col; k < n; k++) {
                    a[row][k] -= factor * a[col][k];
                }
                b[row] -= factor * b[col];
            }
        }

        // back substitution
        for (int row = n - 1; row >= 0; row--) {
            double sum = b[row];
            for (int k = row + 1; k < n; k++) {
                sum -= a[row][k] * b[k];
            }
            b[row] = sum / a[row][row];
        }

        return true;
    }
}
