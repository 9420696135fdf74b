/*
 * Pairs a position with an int timestamp; DataSourceVelocityTracker stores these in its ring
 * buffer, with times in milliseconds since the tracker was created. Setters return the value they
 * store.
 */
package com.lorvotor.controls;

class DataSourceVelocityReading
{

    public DataSourceVelocityReading(Point position, int time)
    {
        this.setPosition(position);
        this.setTime(time);
    }
    private Point _position;

    public Point setPosition(Point value)
    {
        _position = value;
        return value;
    }

    public Point getPosition()
    {
        return _position;
    }
    private int _time;

    public int setTime(int value)
    {
        _time = value;
        return value;
    }

    public int getTime()
    {
        return _time;
    }
}
