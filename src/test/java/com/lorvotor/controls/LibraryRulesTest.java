/*
 * Checks two library rules: toDictionary keys entries by the equality comparer it is given, and
 * the exponential fit also evaluates at negative x.
 */
package com.lorvotor.controls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibraryRulesTest {

    @Test
    public void dictionaryBuiltWithAComparerMatchesKeysByIt() {
        // Needle and needle are equal under the comparer, so three names give two keys; the lookup
        // expects needle, the later of the pair.
        List__1<String> names = new List__1<String>(new TypeInfo(String.class), new String[] { "Needle", "needle", "Scale" });
        Dictionary__2<String, String> byName = EnumerableLinq.toDictionary(new TypeInfo(String.class), new TypeInfo(String.class), names,
                new Func__2<String, String>() {
                    public String invoke(String s) {
                        return s;
                    }
                },
                new IEqualityComparer__1<String>() {
                    public boolean equals(String x, String y) {
                        return x.equalsIgnoreCase(y);
                    }

                    // Lower-casing before hashing keeps the hash in step with equalsIgnoreCase, so
                    // equal keys land together.
                    public int getHashCode(String s) {
                        return s.toLowerCase().hashCode();
                    }

                    public TypeInfo getTypeInfo() {
                        return new TypeInfo(IEqualityComparer__1.class);
                    }
                });
        assertEquals(2, byName.getCount());
        assertEquals("needle", byName.getItem("NEEDLE"));
        // SCALE finds Scale through the comparer, so removeKey reports true.
        assertEquals(true, byName.removeKey("SCALE"));
    }

    @Test
    public void exponentialFitEvaluatesAtNegativeX() {
        // 2 * e^(0.5 * -2) = 2 / e
        assertEquals(2 / Math.E, LeastSquaresFit.exponentialEvaluate(new double[] { 2, 0.5 }, -2), 1e-12);
    }
}
