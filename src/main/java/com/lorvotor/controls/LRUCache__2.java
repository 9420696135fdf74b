/*
 * Caches up to a set number of key-value pairs and drops the least recently used entry when there
 * are too many. A dictionary maps each key to its entry, and a linked list holds the entries with
 * the most recently used first. Each entry stores its own list node, so reads and updates can move
 * it to the front.
 */
package com.lorvotor.controls;

class LRUCache__2<TKey, TValue> implements IHasTypeParameters 
{

  public TypeInfo getTypeInfo()
  {
   TypeInfo type = new TypeInfo(com.lorvotor.controls.LRUCache__2.class);
   type.typeParameters = new TypeInfo[]{ __tKey, __tValue };
   return type;
  }

  	protected TypeInfo __tKey;
	protected TypeInfo __tValue;
	private LinkedList__1<LRUCacheItem__2<TKey, TValue>> _usedOrder;
	private Dictionary__2<TKey, LRUCacheItem__2<TKey, TValue>> _cache;
	private int _maxItems;

	public LRUCache__2(TypeInfo __tKey, TypeInfo __tValue, int maxItems) {
		this.__tKey = __tKey; this.__tValue = __tValue;
		_usedOrder = new LinkedList__1<LRUCacheItem__2<TKey, TValue>>(new TypeInfo(com.lorvotor.controls.LRUCacheItem__2.class, new TypeInfo[0]));
		_cache = new Dictionary__2<TKey, LRUCacheItem__2<TKey, TValue>>(__tKey, new TypeInfo(com.lorvotor.controls.LRUCacheItem__2.class, new TypeInfo[0]));
		_maxItems = maxItems;
	}

	public int setMaxItems(int value) {
		_maxItems = value;
		// Lowering the limit evicts entries from the tail straight away until the count fits.
		while (_cache.getCount() > _maxItems) {
			remove(_usedOrder.getLast().getValue().getKey());
		}
		return value;
	}

	public int getMaxItems() {
		return _maxItems;
	}

	public boolean containsKey(TKey key) {
		return _cache.containsKey(key);
	}

	public TValue setItem(TKey key, TValue item) {
		if (!_cache.containsKey(key)) {
			LRUCacheItem__2<TKey, TValue> container = new LRUCacheItem__2<TKey, TValue>(__tKey, __tValue);
			container.setValue(item);
			container.setKey(key);
			_usedOrder.addFirst(container);
			container.setNode(_usedOrder.getFirst());
			_cache.setItem(key, container);
		}
		else {
			// For an existing key, getItem is called only to move the entry to the front before
			// its value is replaced.
			getItem(key);
			_cache.getItem(key).setValue(item);
		}
		// Evicts from the tail, the least recently used end: with a limit of 2, setting a, b and c
		// leaves c, b, a, so a is dropped. With a limit of 0, the new entry is dropped at once.
		while (_cache.getCount() > _maxItems) {
			remove(_usedOrder.getLast().getValue().getKey());
		}
		return item;
	}

	public TValue getItem(TKey key) {
		if (!_cache.containsKey(key)) {
			// A missing key gives null, the same result as a stored null value, so containsKey is
			// needed to tell the two apart.
			return null;
		}
		LRUCacheItem__2<TKey, TValue> container = _cache.getItem(key);
		com.lorvotor.controls.LinkedListNode__1<LRUCacheItem__2<TKey, TValue>> node = container.getNode();
		_usedOrder.remove(node);
		_usedOrder.addFirst(node.getValue());
		// addFirst made a new node, so the entry's node reference is refreshed to keep later
		// removals working.
		container.setNode(_usedOrder.getFirst());
		return container.getValue();
	}

	public void remove(TKey key) {
		if (!_cache.containsKey(key)) {
			return;
		}
		LRUCacheItem__2<TKey, TValue> container = _cache.getItem(key);
		_usedOrder.remove(container.getNode());
		_cache.removeKey(container.getKey());
	}

	public void clear() {
		_cache.clear();
		_usedOrder = new LinkedList__1<LRUCacheItem__2<TKey, TValue>>(new TypeInfo(com.lorvotor.controls.LRUCacheItem__2.class, new TypeInfo[0]));
	}

	public int getCount() {
		return _cache.getCount();
	}
}
