package com.soldario.aiCharts.Base;

/**
 * Receives a call whenever anything in a chart changes and it has to be drawn again.
 */
public interface IInvalidateListener {
    void onInvalidate();
}
