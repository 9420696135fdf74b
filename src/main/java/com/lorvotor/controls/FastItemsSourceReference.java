/*
 * Pairs an items source with a public reference count that starts at zero.
 */
package com.lorvotor.controls;

class FastItemsSourceReference
{
    public IFastItemsSource fastItemsSource;
    public int references;

    public FastItemsSourceReference(IFastItemsSource fastItemsSource)
    {
        this.fastItemsSource = fastItemsSource;
        references = 0;
    }
}
