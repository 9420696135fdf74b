/*
 * Forwards a data provider's initialization callback to the owning BaseDataSourceImplementation's
 * onDataProviderInitialized method, passing the sender and event unchanged.
 */
package com.lorvotor.controls;

class DefaultDataProviderInitializedListener implements OnDataSourceDataProviderInitializedListener
{
    private BaseDataSourceImplementation _owner;

    public DefaultDataProviderInitializedListener(BaseDataSourceImplementation owner)
    {
        _owner = owner;
    }

    public void onInitialized(DataSourceDataProvider sender, DataSourceDataProviderInitializedEvent args)
    {
        _owner.onDataProviderInitialized(sender, args);
    }
}
