package com.lorvotor.controls;

/**
 * Represents a queue of objects.
 * @param <T> The type of object contained in the collection.
 */
class Queue__1<T> extends Collection__1<T> implements IHasTypeParameters {
	protected TypeInfo __t;
	public TypeInfo getTypeInfo() {
		TypeInfo typeInfo = super.getTypeInfo();
		// Wraps the base type info as the single base entry, and adds __t as the only type
		// parameter.
		TypeInfo info = new TypeInfo(Queue__1.class);
		info.baseTypeInfos = new TypeInfo[1];
		info.baseTypeInfos[0] = typeInfo;
		info.typeParameters = new TypeInfo[] { __t}
		;
		return info;
	}

	 
	//need to call it with TypeInfo because we cannot call it with classes / runtime types
	public Queue__1(TypeInfo t) {
		super(t);
		__t = t;
	}

	/**
	 *  Removes and returns the first stored object of the Queue__1.
	 */
	public T dequeue()
	{
		// Takes the first element, the one enqueue appended earliest, so items leave in
		// order of arrival. An empty queue is not checked here.
		int index = 0;
		T obj = this.inner[index];
		doRemoveItem(index);
		return obj;
		}

	 
	/**
	 *  Adds an object to the end of the Queue__1.
	 * @param item The object to add to the Queue__1.
	 */
	public void enqueue(T item)
	{
		doAddItem(item);
	}

	/**
	 *  Returns the first stored object of the Queue__1 without removing it.
	 */
	public T peek()
	{
		// Same end of the list as dequeue. An empty queue is not checked here either.
		int index = 0;
		return this.inner[index];
	}
}
