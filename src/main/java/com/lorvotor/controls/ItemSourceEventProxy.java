/*
 * Relays collection-changed and property-changed events to a FastItemsSource that is held only
 * through a WeakReference. The constructor creates one handler of each kind, and callers reach
 * them through the getters to subscribe. When a handler fires, the proxy passes the sender and
 * event args to weakCollectionChanged or weakPropertyChanged, with the source as the first
 * argument. Because the source is reached only weakly, these subscriptions do not by themselves
 * keep it from being garbage collected.
 */
package com.lorvotor.controls;

import java.lang.ref.WeakReference;

class ItemSourceEventProxy
{
    private WeakReference<FastItemsSource> _fastItemsSource;
    
    private WeakReference<FastItemsSource> setFastItemsSource(WeakReference<FastItemsSource> value)
    {
        return this._fastItemsSource = value;
    }

    public WeakReference<FastItemsSource> getFastItemsSource()
    {
        return this._fastItemsSource;
    }

    public ItemSourceEventProxy(FastItemsSource source)
    {
        this.setFastItemsSource(new WeakReference<FastItemsSource>(source));
        this.setCollectionChanged(new NotifyCollectionChangedEventHandler(this, "Lorvotor.ItemSourceEventProxy.collectionChanged") {

            @Override
            public void invoke(Object dummy, NotifyCollectionChangedEventArgs e) {
                ItemSourceEventProxy.this.collectionChanged(dummy,e);
            }
        });
        this.setPropertyChanged(new PropertyChangedEventHandler(this, "Lorvotor.ItemSourceEventProxy.propertyChanged") {

            @Override
            public void invoke(Object dummy, PropertyChangedEventArgs e) {
                ItemSourceEventProxy.this.propertyChanged(dummy,e);
            }
        });
    }
    private NotifyCollectionChangedEventHandler _collectionChanged;
    
    private NotifyCollectionChangedEventHandler setCollectionChanged(NotifyCollectionChangedEventHandler value)
    {
        return this._collectionChanged = value;
    }

    public NotifyCollectionChangedEventHandler getCollectionChanged()
    {
        return this._collectionChanged;
    }

    /**
     * Drops the event when the source has been collected or no action is assigned; otherwise the
     * sender o is passed through unchanged after the source.
     */
    private void collectionChanged(Object o, NotifyCollectionChangedEventArgs e)
    {
        if (getFastItemsSource().get() != null && this.weakCollectionChanged != null)
        {
            FastItemsSource fastItemsSource = (FastItemsSource)Caster.dynamicCast(getFastItemsSource().get(), FastItemsSource.class);

            this.weakCollectionChanged.invoke(fastItemsSource, o, e);
        }
    }
    private PropertyChangedEventHandler _propertyChanged;
    
    private PropertyChangedEventHandler setPropertyChanged(PropertyChangedEventHandler value)
    {
        return this._propertyChanged = value;
    }

    public PropertyChangedEventHandler getPropertyChanged()
    {
        return this._propertyChanged;
    }

    private void propertyChanged(Object o, PropertyChangedEventArgs e)
    {
        if (getFastItemsSource().get() != null && this.weakPropertyChanged != null)
        {
            FastItemsSource fastItemsSource = (FastItemsSource)Caster.dynamicCast(getFastItemsSource().get(), FastItemsSource.class);

            this.weakPropertyChanged.invoke(fastItemsSource, o, e);
        }
    }
    /**
     * Both actions start out null and are assigned from outside; until then, events reaching the
     * handlers are ignored.
     */
    public Action__3<FastItemsSource, Object, PropertyChangedEventArgs> weakPropertyChanged;
    public Action__3<FastItemsSource, Object, NotifyCollectionChangedEventArgs> weakCollectionChanged;
}
