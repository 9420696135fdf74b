package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source execution context.
 */
public interface DataSourceExecutionContext {
    /**
     * Enqueues an action to be executed.
     * @param execute A dispatch callback.
     */
    public abstract void enqueueAction(DataSourceExecutionContextExecuteCallback execute);
    /**
     * Executes the provided callback using the context.
     * @param execute Execution context dispatch callback.
     */
    public abstract void execute(DataSourceExecutionContextExecuteCallback execute);
    /**
     * Executes the provided callback using the context after a set time interval.
     * @param execute Execution context dispatch callback.
     * @param milisecondsDelay Milliseconds for the delay.
     */
    public abstract void executeDelayed(DataSourceExecutionContextExecuteCallback execute, int milisecondsDelay);
}
