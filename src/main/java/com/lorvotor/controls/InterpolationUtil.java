/*
 * Blends two lists item by item: each output is the from item weighted by 1 - factor plus the to
 * item weighted by factor. When the lengths differ, each extra item on the longer side is paired
 * with the last item of the shorter side, or with a zero point or a supplied default when that
 * side is empty. A given result list is reused, padded or trimmed to the longer length, and its
 * inner array is written directly.
 */
package com.lorvotor.controls;

class InterpolationUtil
{

    /**
     * A null from acts as an empty list, so every target point is blended from the origin; to must
     * not be null, since its count is read. Example: factor 0.25 with from (0, 0) and to (8, 4)
     * gives (2, 1).
     */
    public static List__1<Point> interpolatePoints(List__1<Point> result, double factor, List__1<Point> from, List__1<Point> to)
    {
        double inverseFactor = 1.0D - factor;
        List__1<Point> resultCollection;
        if (result == null) 
        {
            TypeInfo t = new TypeInfo(Point.class);
            
            resultCollection = new List__1<Point>(t);
        }
        else
        {
            resultCollection = result;
        }

        List__1<Point> fromCollection;
        if (from == null) 
        {
            TypeInfo t = new TypeInfo(Point.class);
            
            fromCollection = new List__1<Point>(t);
        }
        else
        {
            fromCollection = from;
        }
        int fromCount = fromCollection.getCount();
        int toCount = to.getCount();
        int maxCount = Math.max(fromCount, toCount);
        int resultCount = resultCollection.getCount();
        if (resultCount < maxCount)
        {
            // The padding is an array of nulls; the loops below cover every index from 0 to
            // maxCount - 1, so each placeholder gets replaced.
            resultCollection.insertRange(resultCount, new Point[maxCount - resultCount]);
        }
        if (resultCount > maxCount)
        {
            resultCollection.removeRange(maxCount, resultCount - maxCount);
        }
        for (int i = 0; i < Math.min(fromCount, toCount); i++) {
            resultCollection.inner[i] = new Point(fromCollection.inner[i].getX() * inverseFactor + to.inner[i].getX() * factor, fromCollection.inner[i].getY() * inverseFactor + to.inner[i].getY() * factor);
        }
        // With 2 from points and 4 to points, indices 2 and 3 are blended from from[1] toward
        // to[2] and to[3].
        if (fromCount < toCount) {
            Point start;
            if (fromCount > 0) {
                start = fromCollection.inner[fromCount-1];
            } else {
                start = new Point(0.0D, 0.0D);
            }
            for (int i = fromCount; i < toCount; i++) {
                resultCollection.inner[i] = new Point(start.getX() * inverseFactor + to.inner[i].getX() * factor, start.getY() * inverseFactor + to.inner[i].getY() * factor);
            }
        }
        if (fromCount > toCount) {
            Point end;
            if (toCount > 0) {
                end = to.inner[toCount-1];
            } else {
                end = new Point(0.0D, 0.0D);
            }
            for (int i = toCount; i < fromCount; i++) {
                resultCollection.inner[i] = (resultCollection.inner[i] = new Point(fromCollection.inner[i].getX() * inverseFactor + end.getX() * factor, fromCollection.inner[i].getY() * inverseFactor + end.getY() * factor));
            }
        }
        return resultCollection;
    }

    /**
     * Generic form of interpolatePoints. The callback receives factor, inverseFactor, the from
     * item and the to item, and returns the blended value; getDefaultValue supplies the endpoint
     * when one side is empty. typeInfo.main sets the element type of the padding array, and the
     * count is read again after padding because insertRange has changed it.
     */
    public static <T> List__1<T> interpolateValues(TypeInfo typeInfo, List__1<T> result, double factor, List__1<T> from, List__1<T> to, Func__1<T> getDefaultValue, Func__5<Double, Double, T, T, T> interpolationCallback)
    {
        double inverseFactor = 1.0D - factor;
        List__1<T> resultCollection;
        if (result == null) {
            resultCollection = new List__1<T>(typeInfo);
        } else {
            resultCollection = result;
        }
        List__1<T> fromCollection;
        if (from == null) {
            fromCollection = new List__1<T>(typeInfo);
        } else {
            fromCollection = from;
        }
        int fromCount = fromCollection.getCount();
        int toCount = to.getCount();
        int maxCount = Math.max(fromCount, toCount);
        if (resultCollection.getCount() < maxCount)
        {
            int difference = maxCount - resultCollection.getCount();

            Object[] items = (Object[])java.lang.reflect.Array.newInstance(typeInfo.main, difference);

            resultCollection.insertRange(resultCollection.getCount(), (T[])items);
        }
        if (resultCollection.getCount() > maxCount)
        {
            resultCollection.removeRange(maxCount, resultCollection.getCount() - maxCount);
        }
        for (int i = 0; i < Math.min(fromCount, toCount); i++) {
            resultCollection.inner[i] = interpolationCallback.invoke(factor, inverseFactor, fromCollection.inner[i], to.inner[i]);
        }
        if (fromCount < toCount) {
            Object start;
            if (fromCount > 0) {
                start = fromCollection.inner[fromCount-1];
            } else {
                start = getDefaultValue.invoke();
            }
            for (int i = fromCount; i < toCount; i++) {
                resultCollection.inner[i] = interpolationCallback.invoke(factor, inverseFactor, (T)start, to.inner[i]);
            }
        }
        if (fromCount > toCount) {
            Object end;
            if (toCount > 0) {
                end = to.inner[toCount-1];
            } else {
                end = getDefaultValue.invoke();
            }
            for (int i = toCount; i < fromCount; i++) {
                resultCollection.inner[i] = interpolationCallback.invoke(factor, inverseFactor, fromCollection.inner[i], (T)end);
            }
        }
        return resultCollection;
    }
}
