/*
 * Represents one node of the doubly linked list in LinkedList__1. It holds a value, the element
 * TypeInfo, and public prev and next links that the list rewires directly. getTypeInfo builds a
 * fresh TypeInfo on each call, naming this node class with the element type as its only parameter.
 */
package com.lorvotor.controls;

class LinkedListNode__1<T> implements IHasTypeParameters {

    public LinkedListNode__1<T> prev;

    public LinkedListNode__1<T> next;

    private T _value;

    public T setValue(T value)
    {
        return this._value = value;
    }

    public T getValue()
    {
        return this._value;
    }

    public LinkedListNode__1(TypeInfo typeInfo)
    {
        this.typeInfo = typeInfo;
    }

    public LinkedListNode__1(TypeInfo typeInfo, T value)
    {
        this.typeInfo = typeInfo;
        this.setValue(value);
    }

    protected TypeInfo typeInfo;
    public TypeInfo getTypeInfo()
    {
        TypeInfo result = new TypeInfo(LinkedListNode__1.class);
                result.typeParameters = new TypeInfo[] {this.typeInfo};
                return result;
    }

}
