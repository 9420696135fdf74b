/*
 * Estimates pointer velocity from recent positions. trackPoint writes timestamped readings into a
 * six-slot ring buffer, overwriting the oldest once full. getVelocity takes the earliest and
 * latest readings from the last 300 ms and divides their position change by the elapsed seconds.
 * Both methods take timestamps from getEventTime, which bumps a repeated value by one.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class DataSourceVelocityTracker
{
    public DataSourceVelocityTracker()
    {
        // Field initializers run before this body, so _ringBufferLength is already 6 here.
        this.setReadings(new DataSourceVelocityReading[_ringBufferLength]);
    }
    private int _ringBufferLength = 6;

    private DataSourceVelocityReading[] setReadings(DataSourceVelocityReading[] value)
    {
        _readings = value;
        return value;
    }
    private DataSourceVelocityReading[] _readings;

    private DataSourceVelocityReading[] getReadings()
    {
        return _readings;
    }
    private int _currentPosition = 0;
    private long _beginning = getCurrentTime();

    private long getCurrentTime()
    {
        return Calendar.getInstance().getTime().getTime();
    }
    private int _lastTimestamp = 0;

    public void trackPoint(Point position)
    {
        int curTime = getEventTime();
        this.getReadings()[_currentPosition] = new DataSourceVelocityReading(position, curTime);
        // After slot 5 the index wraps to 0, so the seventh point replaces the first.
        if (++_currentPosition > _ringBufferLength - 1)
        {
            _currentPosition = 0;
        }
    }

    /**
     * Only empties the slots; the write position is kept.
     */
    public void clear()
    {
        for (int i = 0; i < _ringBufferLength; i++)
        {
            this.getReadings()[i] = null;
        }
    }

    //  Returns changes/sec

    public Point getVelocity()
    {
        // This call also updates _lastTimestamp, which changes the bump applied to the next
        // trackPoint.
        long now = getEventTime();
        // sentinel values for comparison
        int minTime = 2147483647;
        int maxTime = -2147483647;
        // place at origin
        double endX = 0;
        double startX = 0;
        double endY = 0;
        double startY = 0;
        //  Within 300ms;
        for (int i = 0; i < _ringBufferLength; i++)
        {
            // Empty slots and readings older than 300 ms are skipped; if none remain, start and
            // end stay at the origin and the result is (0, 0).
            if (this.getReadings()[i] != null && now - (long)this.getReadings()[i].getTime() <= 300L)
            {
                if (this.getReadings()[i].getTime() < minTime)
                {

                    minTime = (int)((long)this.getReadings()[i].getTime());
                    startX = this.getReadings()[i].getPosition().getX();
                    startY = this.getReadings()[i].getPosition().getY();
                }
                if (this.getReadings()[i].getTime() > maxTime)
                {

                    maxTime = (int)((long)this.getReadings()[i].getTime());
                    endX = this.getReadings()[i].getPosition().getX();
                    endY = this.getReadings()[i].getPosition().getY();
                }
            }
        }
        // Min Duration of 16ms
        double span = Math.max(maxTime - minTime, 16) / 1000.0;
        //  Guard against division by zero.
        if (span == 0)
        {
            return new Point(startX, startY);
        }
        return new Point((endX - startX) / span, (endY - startY) / span);
    }

    /**
     * Example: two calls in the same millisecond, 50 ms after construction, return 50 and 51.
     */
    private int getEventTime()
    {
        //  Get time relative to beginning;
        int now = (int)(this.getCurrentTime() - _beginning);
        // Safeguard against same-tick duplicate values
        if (now == _lastTimestamp)
        {
            now++;
        }
        // Store our timestamp for safeguard comparision
        _lastTimestamp = now;
        return now;
    }
}
