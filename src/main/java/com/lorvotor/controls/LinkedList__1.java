/*
 * Keeps a doubly linked list by its first and last nodes, adding at either end and unlinking a
 * given node. An empty list has both ends null. Adding to it makes one node both first and last,
 * and removing the only node sets both back to null. Each new node is created with the list's
 * element TypeInfo, and no element count is kept.
 */
package com.lorvotor.controls;

class LinkedList__1<T> implements IHasTypeParameters {

    private LinkedListNode__1<T> _first;

    public LinkedListNode__1<T> getFirst()
    {
        return this._first;
    }

    private LinkedListNode__1<T> _last;

    public LinkedListNode__1<T> getLast()
    {
        return this._last;
    }

    public LinkedList__1(TypeInfo typeInfo)
    {
        this.typeInfo = typeInfo;
    }

    public void addFirst(T value)
    {
        LinkedListNode__1<T> oldFirst = this._first;

        if (oldFirst == null)
        {
            this._first = (this._last = new LinkedListNode__1<T>(this.typeInfo, value));
        }
        else
        {
            this._first = new LinkedListNode__1<T>(this.typeInfo, value);
            this._first.next = oldFirst;
            oldFirst.prev = this._first;
        }
    }

    public void addLast(T value)
    {
        LinkedListNode__1<T> oldLast = this._last;

        if (oldLast == null)
        {
            this._first = (this._last = new LinkedListNode__1<T>(this.typeInfo, value));
        }
        else
        {
            this._last = new LinkedListNode__1<T>(this.typeInfo, value);
            this._last.prev = oldLast;
            oldLast.next = this._last;
        }
    }

    /**
     * Expects a node that belongs to this list. The ends are updated first, then the neighbours
     * are joined to each other. For A, B, C, removing B sets A.next to C and C.prev to A. Removing
     * A moves first to B and clears B.prev. The node's own links are cleared last, after its
     * neighbours have used them.
     */
    public void remove(LinkedListNode__1<T> node)
    {
        if (this._first == node)
        {
            this._first = node.next;

            if (node.next != null)
            {
                node.next.prev = null;
            }
        }

        if (this._last == node)
        {
            this._last = node.prev;

            if (node.prev != null)
            {
                node.prev.next = null;
            }
        }

        if (node.prev != null)
        {
            node.prev.next = node.next;
        }

        if (node.next != null)
        {
            node.next.prev = node.prev;
        }

        node.next = null;
        node.prev = null;
    }

    protected TypeInfo typeInfo;
    public TypeInfo getTypeInfo()
    {
        TypeInfo result = new TypeInfo(LinkedList__1.class);
                result.typeParameters = new TypeInfo[] {this.typeInfo};
                return result;
    }

}
