/*
 * Computes a logarithm in any base as ln(num) divided by ln(newBase).
 */
package com.lorvotor.controls;

class MathHelpers
{
    public static double logBase(double num, double newBase)
    {
        return Math.log(num) / Math.log(newBase);
    }
}
