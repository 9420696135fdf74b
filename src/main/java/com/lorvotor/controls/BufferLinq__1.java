/*
 * Copies the elements of an enumerable into a typed array and records how many were stored. A
 * collection is copied in one step with copyTo; any other enumerable is walked, and the array
 * doubles in size whenever it fills. toArray then returns exactly count elements.
 */
package com.lorvotor.controls;

import java.lang.reflect.Array;

// Buffers the elements of an enumerable into an Items array and a Count.
class BufferLinq__1<TElement> implements IHasTypeParameters {


	protected TypeInfo __tElement;
	public TypeInfo getTypeInfo() {
		// Builds a new descriptor on each call, naming the element type as the single type
		// parameter.
		TypeInfo result = new TypeInfo(BufferLinq__1.class);
		result.typeParameters = new TypeInfo[] { __tElement };
		return result;
	}


	public BufferLinq__1(TypeInfo elementType, IEnumerable__1<TElement> collection) {

		this.__tElement = elementType;

		// The initial capacity is 4; it is kept when the source turns out to be an empty
		// collection.
		TElement[] items = (TElement[])Array.newInstance(elementType.main, 4);
		int count = 0;

		ICollection__1<TElement> ic1Collection = (ICollection__1<TElement>)Caster.genericDynamicCast(collection,
				new TypeInfo(ICollection__1.class, new TypeInfo[] { elementType }));
		// A null cast result means the source is walked element by element instead.
		if (ic1Collection != null) {
			count = ic1Collection.getCount();
			if (count > 0) {
				items = (TElement[])Array.newInstance(elementType.main, count);
				ic1Collection.copyTo(items, 0);
			}
		} else {
			IEnumerator__1<TElement> enumerator = collection.getEnumerator();
			while (enumerator.moveNext()) {
				TElement val = enumerator.getCurrent();
				// Capacity doubles when full: 4, then 8, then 16, and the filled prefix is copied
				// across each time.
				if (items.length == count) {
					TElement[] newItems = (TElement[])Array.newInstance(elementType.main, count * 2);
					System.arraycopy(items, 0, newItems, 0, count);
					items = newItems;
				}
				items[count++] = val;
			}
		}

		this.setItems(items);
		this.setCount(count);
	}


	
	private TElement[] _items;
	public TElement[] setItems(TElement[] value) {
		_items = value;
		return value;
	}

	public TElement[] getItems() {
		return _items;
	}
	
	private int _count;
	public int setCount(int value) {
		_count = value;
		return value;
	}

	public int getCount() {
		return _count;
	}


	public TElement[] toArray() {
		if (this.getCount() == 0) {
			return (TElement[])Array.newInstance(__tElement.main, 0);
		}
		// When the buffer is exactly full, the internal array itself is returned, so callers share
		// it; otherwise a trimmed copy is made.
		if (this.getItems().length == this.getCount()) {
			return this.getItems();
		} else {
			TElement[] resultArray = (TElement[])Array.newInstance(__tElement.main, this.getCount());
			System.arraycopy(this.getItems(), 0, resultArray, 0, this.getCount());
			return resultArray;
		}
	}


}
