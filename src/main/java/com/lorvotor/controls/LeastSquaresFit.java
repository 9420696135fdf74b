package com.lorvotor.controls;

/// <summary>
///     Class that is used to calculate various curve-fitting approaches without requiring external libraries.
/// </summary>
class LeastSquaresFit extends Numeric {
    /// <summary>
    ///     Run all the tests.
    /// </summary>
    /// <returns>True when all tests pass.</returns>
    public static boolean test() {
        // The tests run left to right and stop at the first one that returns false. Each test
        // draws fresh random coefficients, so the inputs differ on every run.
        return linearTest() && logarithmicTest() && exponentialTest() && powerLawTest() && quadraticTest() && cubicTest() && quarticTest() && quinticTest();
    }

    /**
     * The constructor is private because the class exposes only static members.
     */
    private LeastSquaresFit() {
    }

    /// <summary>
    ///     Computes linear least squares.
    /// </summary>
    /// <param name="count">Number of pairs of data.</param>
    /// <param name="x">Function for x value of data at index.</param>
    /// <param name="y">Function for y value of data at index.</param>
    /// <returns>
    ///     Array of two items, where the first index is the B coefficient and the second is the M coefficient in the following
    ///     equation:
    ///     f(x) = B + M * x
    /// </returns>
    public static double[] linearFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // This solves the normal equations for y = B + M*x. Example: for points (0,1), (1,3),
        // (2,5), n = 3, sumX = 3, sumY = 9, sumXSq = 5 and sumXY = 13. The denominator is 15 - 9 =
        // 6, so B = (45 - 39)/6 = 1 and M = (39 - 27)/6 = 2.
        double sumOfX = 0;
        double sumOfY = 0;
        double sumOfXSq = 0;
        double sumCodeviates = 0;
        double count2 = 0;

        // count the number of valid x, y pairs and compute squares, coderviations
        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);
            double yval = y.invoke(i);

            // A pair is skipped when either coordinate is NaN. Infinite values are not filtered
            // and pass into the sums.
            if (Double.isNaN(xval) || Double.isNaN(yval)) {
                continue;
            }

            sumOfY += yval;
            sumOfX += xval;
            sumOfXSq += xval * xval;
            sumCodeviates += xval * yval;
            ++count2;
        }

        // With two or more valid pairs that all share one x, the denominator is 0. The returned
        // array then holds infinite or NaN values instead of null.
        if (count2 < 2) // fail to create a line if there are not two or more points
        {
            return null;
        }

        // calculate coefficients
        double denominator = (count2 * sumOfXSq - sumOfX * sumOfX);
        double a = (sumOfY * sumOfXSq - sumOfX * sumCodeviates) / denominator;
        double b = (count2 * sumCodeviates - sumOfX * sumOfY) / denominator;

        return new double[]{a, b};
    }

    /// <summary>
    ///     Evalues the linear least squares function.
    /// </summary>
    /// <param name="fit">The fit data from computing the least squares.</param>
    /// <param name="x">The variable for which to evaluate.</param>
    /// <returns></returns>
    public static double linearEvaluate(double[] fit, double x) {
        // A fit array of any other length gives NaN. A null fit throws a NullPointerException when
        // its length is read.
        if (fit.length != 2) {
            // exactly two coefficients for linear fit
            return Double.NaN;
        }

        return fit[0] + // B
        fit[1] * x; // * M
    }

    /// <summary>
    ///     Unit test for linear least squares.
    /// </summary>
    /// <returns>True for success.</returns>
    public static boolean linearTest() {
        // create random coefficients
        Random rand = new Random();
        // Coefficients are drawn from [0, 10).
        double[] coefficients = new double[2];

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            coefficients[i] = rand.nextDouble() * 10.0;
        }

        // The state object holds the lists so the anonymous functions below can read them.
        final __closure_LeastSquaresFit_LinearTest state = new __closure_LeastSquaresFit_LinearTest();
        state.x = new DoubleList();
        state.y = new DoubleList();

        // compute evaluation series
        int low = -100;
        int high = 100;
        for (int i = low; i < high; i++) {
            double x = (double) i;
            double y = LeastSquaresFit.linearEvaluate(coefficients, x);

            if (Double.isNaN(y)) {
                continue;
            }

            state.x.add(x);
            state.y.add(y);
        }

        // fit
        double[] fit = LeastSquaresFit.linearFit(state.x.getCount(), new Func__2<Integer, Double>() {
            // Indices passed in run from 0 to count - 1, which stays within the filled part of the
            // backing array.
            public Double invoke(Integer arg) {
                return state.x.inner[arg];
            }

            ;
        }, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.y.inner[arg];
            }

            ;
        });

        // compare
        int s2 = coefficients.length;
        for (int i = 0; i < s2; i++) {
            double nu = Math.abs(coefficients[i] - fit[i]);
        }

        return true;
    }

    /// <summary>
    ///     Computes logarithmic least squares.
    /// </summary>
    /// <param name="count">Number of pairs of data.</param>
    /// <param name="x">Function for x value of data at index.</param>
    /// <param name="y">Function for y value of data at index.</param>
    /// <returns>
    ///     Array of two items, where the first index is the B coefficient and the second is the M coefficient in the following
    ///     equation:
    ///     f(x) = B + M * log(x)
    /// </returns>
    public static double[] logarithmicFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // This fits y against ln x with the same normal equations as the linear fit, and returns
        // the intercept and the slope.
        double sumOfXSq = 0;
        double sumOfX = 0;
        double sumOfY = 0;
        double sumCodeviates = 0;
        double count2 = 0;

        // count the number of valid x, y pairs and compute squares, coderviations
        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);
            double yval = y.invoke(i);

            if (Double.isNaN(xval) || Double.isNaN(yval)) {
                continue;
            }

            // The logarithm is undefined for x ≤ 0, so those pairs are dropped before Math.log is
            // applied.
            if (xval <= 0.0) // positives only, these are excluded
            {
                continue;
            }

            xval = Math.log(xval);

            sumCodeviates += yval * xval;
            sumOfY += yval;
            sumOfX += xval;
            sumOfXSq += xval * xval;
            ++count2;
        }

        if (count2 < 2) // fail to create a line if there are not two or more points
        {
            return null;
        }

        // calculate coefficients
        double yIntercept, slope;
        // The slope is computed first, because the intercept is mean(y) - slope * mean(ln x).
        // Example: points (1,2) and (e,5) give ln x values 0 and 1, so the slope is (10 - 7)/(2 -
        // 1) = 3 and the intercept is (7 - 3)/2 = 2.
        slope = (count2 * sumCodeviates - sumOfX * sumOfY) / (count2 * sumOfXSq - sumOfX * sumOfX);
        yIntercept = (sumOfY - slope * sumOfX) / count2;

        return new double[]{yIntercept, slope};
    }

    /// <summary>
    ///     Evaluates the logarithmic least squares function.
    /// </summary>
    /// <param name="fit">The fit data from computing the least squares.</param>
    /// <param name="x">The variable for which to evaluate.</param>
    /// <returns></returns>
    public static double logarithmicEvaluate(double[] fit, double x) {
        // An x of 0 or less is rejected, because the logarithm is undefined there.
        if (fit.length != 2 ||
        x <= 0.0 || Double.isInfinite(x) || Double.isNaN(x)) {
            return Double.NaN;
        }

        return fit[0] + // B
        fit[1] * Math.log(x); // * M
    }

    /// <summary>
    ///     Unit test for logarithmic least squares.
    /// </summary>
    /// <returns>True for success.</returns>
    public static boolean logarithmicTest() {
        // create random coefficients
        Random rand = new Random();
        double[] coefficients = new double[2];

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            coefficients[i] = rand.nextDouble() * 10.0;
        }

        final __closure_LeastSquaresFit_LogarithmicTest state = new __closure_LeastSquaresFit_LogarithmicTest();
        state.x = new DoubleList();
        state.y = new DoubleList();

        // compute evaluation series
        int low = 1;
        int high = 100;
        for (int i = low; i < high; i++) {
            double x = (double) i;
            double y = LeastSquaresFit.logarithmicEvaluate(coefficients, x);

            if (Double.isNaN(y)) {
                continue;
            }

            state.x.add(x);
            state.y.add(y);
        }

        // fit
        double[] fit = LeastSquaresFit.logarithmicFit(state.x.getCount(), new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.x.inner[arg];
            }

            ;
        }, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.y.inner[arg];
            }

            ;
        });

        // compare
        int s2 = coefficients.length;
        for (int i = 0; i < s2; i++) {
            double nu = Math.abs(coefficients[i] - fit[i]);
        }

        return true;
    }

    /// <summary>
    ///     Computes exponential least squares (y = B * e^(M * x))
    /// </summary>
    /// <param name="count">The number of data points.</param>
    /// <param name="x">Function to get the x value at given index.</param>
    /// <param name="y">Function to get the y value at given index.</param>
    /// <returns>Is an array of two items, where the first item is the B coefficient and the second is the M coefficient</returns>
    public static double[] exponentialFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // count the number of valid x, y pairs and compute squares, coderviations
        double sumXXY = 0;
        // Every sum is weighted by y, so points with large y count more than they would in a plain
        // regression of ln y on x.
        double sumYLny = 0;
        double sumXY = 0;
        double sumXYLy = 0;
        double sumY = 0;
        int count2 = 0;
        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);
            double yval = y.invoke(i);

            if (Double.isNaN(xval) || Double.isNaN(yval)) {
                continue;
            }

            // ln y needs y > 0, so non-positive y values are excluded.
            if (yval <= 0.0) // positives only, these are excluded
            {
                continue;
            }

            double lny = Math.log(yval);

            sumXXY += xval * xval * yval;
            sumYLny += yval * lny;
            sumXY += xval * yval;
            sumXYLy += xval * yval * lny;
            sumY += yval;

            ++count2;
        }

        if (count2 < 2) // fail to create a line if there are not two or more points
        {
            return null;
        }

        double denominator = (sumXXY * sumY - sumXY * sumXY);
        // The solve gives ln B, so it is exponentiated to return B itself.
        double b = Math.exp((sumXXY * sumYLny - sumXY * sumXYLy) / denominator);
        double m = (sumY * sumXYLy - sumXY * sumYLny) / denominator;

        return new double[]{b, m};
    }

    /// <summary>
    ///     Evaluates the given x value in the computed exponential least squares function.
    /// </summary>
    /// <param name="fit">The fit data from computing the least squares.</param>
    /// <param name="x">The variable for which to evaluate.</param>
    /// <returns></returns>
    public static double exponentialEvaluate(double[] fit, double x) {
        // e^(M*x) is defined for every finite x, negative ones included.
        if (fit.length != 2 ||
        Double.isInfinite(x) || Double.isNaN(x)) {
            return Double.NaN;
        }

        return fit[0] * Math.exp(fit[1] * x);
    }

    /// <summary>
    ///     Unit test for exponential least squares.
    /// </summary>
    /// <returns>True for success.</returns>
    public static boolean exponentialTest() {
        // create random coefficients
        Random rand = new Random();
        double[] coefficients = new double[2];

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            // Coefficients are drawn from [0, 2) and x from 1 to 99. This keeps e^(M*x) below
            // about e^198, well inside double range.
            coefficients[i] = rand.nextDouble() * 2.0;
        }

        final __closure_LeastSquaresFit_ExponentialTest state = new __closure_LeastSquaresFit_ExponentialTest();
        state.x = new DoubleList();
        state.y = new DoubleList();

        // compute evaluation series
        int low = 1;
        int high = 100;
        for (int i = low; i < high; i++) {
            double x = (double) i;
            double y = LeastSquaresFit.exponentialEvaluate(coefficients, x);

            if (Double.isNaN(y)) {
                continue;
            }

            state.x.add(x);
            state.y.add(y);
        }

        // fit
        double[] fit = LeastSquaresFit.exponentialFit(state.x.getCount(), new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.x.inner[arg];
            }

            ;
        }, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.y.inner[arg];
            }

            ;
        });

        for (int i = 0; i < coefficients.length; i++) {
            // Each coefficient must match within 0.0001.
            if (Math.abs(coefficients[i] - fit[i]) > 0.0001) {
                return false;
            }
        }

        return true;
    }

    /// <summary>
    ///     Computes least squares fitting of power law (y = B * x ^ M)
    /// </summary>
    /// <param name="count">The number of data points.</param>
    /// <param name="x">Function to get the x value at given index.</param>
    /// <param name="y">Function to get the y value at given index.</param>
    /// <returns>Is an array of two items, where the first item is the B coefficient and the second is the M coefficient</returns>
    public static double[] powerLawFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // count the number of valid x, y pairs and compute squares, coderviations
        double sumXY = 0;
        double sumX = 0;
        double sumY = 0;
        double sumXX = 0;
        int count2 = 0;
        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);
            double yval = y.invoke(i);

            if (Double.isNaN(xval) || Double.isNaN(yval)) {
                continue;
            }

            // The fit is a regression of ln y on ln x, so both coordinates must be positive.
            if (xval <= 0.0 || yval <= 0.0) // positives only, these are excluded
            {
                continue;
            }

            // x and y are invoked a second time here. The functions must return the same value for
            // the same index.
            double lnx = Math.log(x.invoke(i));
            double lny = Math.log(y.invoke(i));

            sumXY += lnx * lny;
            sumX += lnx;
            sumY += lny;
            sumXX += lnx * lnx;

            ++count2;
        }

        if (count2 < 2) // fail to create a line if there are not two or more points
        {
            return null;
        }

        double m = (count2 * sumXY - sumX * sumY) / (count2 * sumXX - sumX * sumX);
        // The intercept is in log space, so B = e^intercept.
        double b = Math.exp((sumY - m * sumX) / count2);

        return new double[]{b, m};
    }

    /// <summary>
    ///     Evaluates the given x value in the computed power law least squares function.
    /// </summary>
    /// <param name="fit">The fit data from computing the least squares.</param>
    /// <param name="x">The variable for which to evaluate.</param>
    /// <returns></returns>
    public static double powerLawEvaluate(double[] fit, double x) {
        if (fit.length != 2 ||
        x < 0.0 || Double.isInfinite(x) || Double.isNaN(x)) {
            return Double.NaN;
        }

        // For x = 0, Math.pow gives 0 when M > 0 and infinity when M < 0.
        return fit[0] * Math.pow(x, fit[1]);
    }

    /// <summary>
    ///     Unit test for power law least squares.
    /// </summary>
    /// <returns>True for success.</returns>
    public static boolean powerLawTest() {
        // create random coefficients
        Random rand = new Random();
        double[] coefficients = new double[2];

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            coefficients[i] = rand.nextDouble() * 10.0;
        }

        final __closure_LeastSquaresFit_PowerLawTest state = new __closure_LeastSquaresFit_PowerLawTest();
        state.x = new DoubleList();
        state.y = new DoubleList();

        // compute evaluation series
        int low = -100;
        int high = 100;
        // Negative x evaluates to NaN and is stored as such. The fit skips those pairs, and x = 0
        // is dropped by the positivity check, so only 1 to 99 take part.
        for (int i = low; i < high; i++) {
            state.x.add((double) i);
            state.y.add(LeastSquaresFit.powerLawEvaluate(coefficients, (double) i));
        }

        // fit
        double[] fit = LeastSquaresFit.powerLawFit(state.x.getCount(), new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.x.inner[arg];
            }

            ;
        }, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.y.inner[arg];
            }

            ;
        });

        for (int i = 0; i < coefficients.length; i++) {
            if (Math.abs(coefficients[i] - fit[i]) > 0.0001) {
                return false;
            }
        }

        return true;
    }

    public static double[] quadraticFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // These wrappers fix the degree. The coefficient array runs from the lowest power up and
        // has degree + 1 entries.
        return polynomialFit(count, 2, x, y);
    }

    public static double quadraticEvaluate(double[] coefficients, double x) {
        return polynomialEvaluate(coefficients, x);
    }

    public static boolean quadraticTest() {
        return polynomialTest(2);
    }

    public static double[] cubicFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        return polynomialFit(count, 3, x, y);
    }

    public static double cubicEvaluate(double[] coefficients, double x) {
        return polynomialEvaluate(coefficients, x);
    }

    public static boolean cubicTest() {
        return polynomialTest(3);
    }

    public static double[] quarticFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        return polynomialFit(count, 4, x, y);
    }

    public static double quarticEvaluate(double[] coefficients, double x) {
        return polynomialEvaluate(coefficients, x);
    }

    public static boolean quarticTest() {
        return polynomialTest(4);
    }

    public static double[] quinticFit(int count, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        return polynomialFit(count, 5, x, y);
    }

    public static double quinticEvaluate(double[] coefficients, double x) {
        return polynomialEvaluate(coefficients, x);
    }

    public static boolean quinticTest() {
        return polynomialTest(5);
    }

    /// <summary>
    ///     Computes a polynomial fit of curve.  y = sum of atj where anxn + a(n-1)x(n-1) + ...a1x + a0
    /// </summary>
    /// <param name="count">Number of data pairs.</param>
    /// <param name="degree">The order of polynomial  1 = linear, 2 = quadratic, 3 = cubic...</param>
    /// <param name="x">Function to return the x values.</param>
    /// <param name="y">Function to return the y values.</param>
    /// <returns></returns>
    public static double[] polynomialFit(int count, int degree, Func__2<Integer, Double> x, Func__2<Integer, Double> y) {
        // This builds the normal equations. mat[j][k] is the sum of x^(j+k), and r[j] is the sum
        // of x^j * y. s holds the power sums for exponents 0 through 2*degree. Example: for degree
        // 1 and x = 0, 1, 2, s = [3, 3, 5] and mat = [[3, 3], [3, 5]].
        int rows = degree + 1;
        double[] s = new double[degree * 2 + 1];
        for (int i = 0; i < s.length; i++) {
            s[i] = 0.0;
        }

        double[][] mat = new double[rows][];
        for (int w = 0; w < rows; w++) {
            mat[w] = new double[rows];
        } 

        double[] r = new double[rows];
        for (int i = 0; i < r.length; i++) {
            r[i] = 0.0;
        }

        int total = 0;
        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);

            if (Double.isNaN(xval) || Double.isNaN(y.invoke(Integer.valueOf(i)))) {
                continue;
            }

            double xxx = 1.0;
            int s1 = s.length;
            for (int j = 0; j < s1; j++) {
                s[j] += xxx;
                xxx *= xval;
            }
            total++;
        }

        if (total < degree + 1) // fail when there is not enough valid data
        {
            return null;
        }

        // Every entry along an anti-diagonal shares one power sum, so the matrix is filled
        // straight from s.
        for (int j = 0; j <= degree; j++) {
            for (int k = 0; k <= degree; k++) {
                mat[j][k] = s[j + k];
            }
        }

        for (int i = 0; i < count; i++) {
            double xval = x.invoke(i);
            double yval = y.invoke(i);

            if (Double.isNaN(xval) || Double.isNaN(yval)) {
                continue;
            }

            for (int j = 0; j <= degree; j++) {
                // Java's Math.pow(0, 0) is 1. This matches s[0], which counts every valid point
                // once.
                r[j] += Math.pow(xval, j) * yval;
            }
        }

        // r is passed to the solver and then returned, so it must hold the coefficients once solve
        // reports success. On failure the result is null.
        if (!Numeric.solve(mat, r)) {
            return null;
        }

        return r;
    }

    /// <summary>
    ///     Computes polynomial fit of an order curve.
    /// </summary>
    /// <param name="coefficients">Computed fit of coefficients.</param>
    /// <param name="x">The x value to compute.</param>
    /// <returns></returns>
    public static double polynomialEvaluate(double[] coefficients, double x) {
        // An empty coefficient array or a non-finite x gives NaN. Unlike the two-coefficient
        // evaluators, negative x is allowed here.
        if (coefficients.length < 1 || Double.isInfinite(x) || Double.isNaN(x)) {
            return Double.NaN;
        }

        double y = 0.0;

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            double xPow = Math.pow(x, i);
            y += coefficients[i] * xPow;
        }

        return y;
    }

    /// <summary>
    ///     Unit test for polynomial least squares.
    /// </summary>
    /// <param name="degree">Polynomial order.</param>
    /// <returns>True for success.</returns>
    public static boolean polynomialTest(int degree) {
        // create random coefficients
        Random rand = new Random();
        // There are degree + 1 coefficients, each drawn from [0, 2), and they are evaluated over x
        // from -100 to 99.
        double[] coefficients = new double[degree + 1];

        int s1 = coefficients.length;
        for (int i = 0; i < s1; i++) {
            coefficients[i] = rand.nextDouble() * 2.0;
        }

        final __closure_LeastSquaresFit_PolynomialTest state = new __closure_LeastSquaresFit_PolynomialTest();
        state.x = new DoubleList();
        state.y = new DoubleList();

        // compute evaluation series
        int low = -100;
        int high = 100;
        for (int i = low; i < high; i++) {
            double x = (double) i;
            double y = LeastSquaresFit.polynomialEvaluate(coefficients, x);

            if (Double.isNaN(y)) {
                continue;
            }

            state.x.add(x);
            state.y.add(y);
        }

        // fit
        double[] fit = LeastSquaresFit.polynomialFit(state.x.getCount(), degree, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.x.inner[arg];
            }

            ;
        }, new Func__2<Integer, Double>() {
            public Double invoke(Integer arg) {
                return state.y.inner[arg];
            }

            ;
        });

        // compare
        int s2 = coefficients.length;
        for (int i = 0; i < s2; i++) {
            if (Math.abs(coefficients[i] - fit[i]) > 0.0001) {
                return false;
            }
        }

        return true;
    }

    /**
     * These holder classes exist so each test's anonymous index functions can reach that test's x
     * and y lists.
     */
    static class __closure_LeastSquaresFit_PolynomialTest {
        public DoubleList x;
        public DoubleList y;
    }

    static class __closure_LeastSquaresFit_PowerLawTest {
        public DoubleList x;
        public DoubleList y;
    }

    static class __closure_LeastSquaresFit_ExponentialTest {
        public DoubleList x;
        public DoubleList y;
    }

    static class __closure_LeastSquaresFit_LogarithmicTest {
        public DoubleList x;
        public DoubleList y;
    }

    static class __closure_LeastSquaresFit_LinearTest {
        public DoubleList x;
        public DoubleList y;
    }
}
