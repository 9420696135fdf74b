/*
 * Adapts an IList__1 to java.util.List by forwarding each supported call to the wrapped list,
 * which is kept by reference rather than copied. Indexed access goes through getItem, setItem,
 * insert and removeAt, and iteration goes through the list's enumerator. lastIndexOf,
 * listIterator, retainAll, subList and toArray(T[]) throw UnsupportedOperationException.
 */
package com.lorvotor.controls;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Exposes an IList__1 through the java.util.List interface
 class JavaListProxy<T> implements  java.util.List<T>
{
	  private IList__1<T> _inner;	
	  public JavaListProxy(IList__1<T> inner)
	  {
		  _inner = inner;
	  }
	
	public void add(int index, T element) {
		 _inner.insert(index, element);
		
	}

	public boolean add(T e) {
		 _inner.add(e);
		 return true;
	}

	/**
	 * Each element goes in at the next position, so c keeps its order: inserting [x, y] at 1 into
	 * [a, b] gives [a, x, y, b].
	 */
	public boolean addAll(int index, Collection<? extends T> c) {
		for (T t : c) {
			_inner.insert(index, t);
			index++;
		}
		return true;
	}

	public boolean addAll(Collection<? extends T> c) {
		for (T t : c) {
			_inner.add(t);
		}
		return true;
	}

	public void clear() {
		_inner.clear();
		
	}

	public boolean contains(Object o) {
		// The cast to T is unchecked under erasure, so it does not throw at this point.
		return _inner.contains((T)o);
	}

	public boolean containsAll(Collection<?> c) {
		// Stops at the first element the inner list lacks, and an empty c yields true.
		for (Object o : c) {
			if(!_inner.contains((T)o))
				return false;
		}
		return true;
	}

	public T get(int index) {
		return _inner.getItem(index);
	}

	public int indexOf(Object o) {
		return _inner.indexOf((T)o);
	}

	public boolean isEmpty() {
		return _inner.getCount() == 0;
	}

	public Iterator<T> iterator() {
		final IEnumerator__1<T> enumerator = _inner.getEnumerator();
		// The iterator reads one element ahead: hasNext reports whether the last moveNext
		// succeeded, and next returns the buffered element before advancing.
		return new Iterator<T>()
		{
			private boolean _hasNext;
			private T _current;
			// the first element is fetched ahead so hasNext() can answer
			{
				_hasNext = enumerator.moveNext();
				if(_hasNext)
					_current = enumerator.getCurrent();
			}
			
			
			public boolean hasNext() {
				return _hasNext;
			}

			public T next() {
				T result = _current;
				_hasNext = enumerator.moveNext();
				if(_hasNext)
					_current = enumerator.getCurrent();
				
				return result;
			}

			public void remove() {
				throw new UnsupportedOperationException();
				
			}
			
		};
	}

	public int lastIndexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	public ListIterator<T> listIterator() {
		throw new UnsupportedOperationException();
	}

	public ListIterator<T> listIterator(int index) {
		throw new UnsupportedOperationException();
	}

	public T remove(int index) {
		// The element is read before removeAt so it can still be returned.
		T elem = _inner.getItem(index);
		_inner.removeAt(index);
		return elem;
	}

	public boolean remove(Object o) {
		return _inner.remove((T)o);
	}

	public boolean removeAll(Collection<?> c) {
		boolean ret = false;
		for (Object o : c) {
			// Calls remove until contains reports false, so every copy of o goes; ret turns true
			// once anything was removed.
			while(_inner.contains((T)o)) {
				_inner.remove((T)o);
				ret = true;
			}
		}
		return ret;
	}

	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	public T set(int index, T element) {
		T previous = _inner.getItem(index);
		_inner.setItem(index, element);
		return previous;
	}

	public int size() {
		return _inner.getCount();
	}

	public List<T> subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException();
	}

	public Object[] toArray() {
		 // Copies element by element through getItem into an array sized from the starting count.
		 Object[] result = new Object[_inner.getCount()];
		 for (int i = 0; i < _inner.getCount(); i++) {
			result[i] = _inner.getItem(i);
		}
		 return result;
	}

	public <T> T[] toArray(T[] a) {
		throw new UnsupportedOperationException();
	}
	
	
	
}
