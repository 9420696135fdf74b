/*
 * A keyed object pool. getItem returns the object bound to a key; when the key has none, it binds
 * a recycled or newly created object. remove unbinds the object and keeps it for reuse. Active
 * objects sit in a dictionary by key. Idle ones sit in a list used as a stack, so the most
 * recently released object is reused first. The caller supplies the callbacks: create must be set
 * before the idle list runs empty and destroy before trimming happens, while activate and
 * disactivate are optional.
 */
package com.lorvotor.controls;

class HashPool__2<TKey, TValue> implements IHashPool__2< TKey,  TValue>, IHasTypeParameters
{
	protected TypeInfo __tKey;
	protected TypeInfo __tValue;
	/**
	 * Java erases generic arguments, so this builds the pool's runtime type from both type
	 * arguments and both implemented interfaces.
	 */
	public TypeInfo getTypeInfo()
	{
		TypeInfo ti1 = new TypeInfo(IHashPool__2.class, new TypeInfo[] { this.__tKey, this.__tValue } );
		TypeInfo ti2 = new TypeInfo(IPool__1.class, new TypeInfo[] { this.__tValue } );
		TypeInfo ti3 = new TypeInfo(HashPool__2.class);
		ti3.baseTypeInfos = new TypeInfo[2];
		ti3.baseTypeInfos[0] = ti1;
		ti3.baseTypeInfos[1] = ti2;
		ti3.typeParameters = new TypeInfo[] { this.__tKey, this.__tValue };
		return ti3;
	}
	private List__1< TValue> _inactive;
	protected List__1< TValue> setInactive(List__1< TValue> val)
	{
		_inactive = val;
		return _inactive;
	}
	protected List__1< TValue> getInactive()
	{
		return _inactive;
	}
	private Dictionary__2< TKey,  TValue> _active;
	protected Dictionary__2< TKey,  TValue> setActive(Dictionary__2< TKey,  TValue> val)
	{
		_active = val;
		return _active;
	}
	protected Dictionary__2< TKey,  TValue> getActive()
	{
		return _active;
	}
	public HashPool__2(TypeInfo __tKey, TypeInfo __tValue)
	{
		this.__tKey = __tKey;
		this.__tValue = __tValue;
		setInactive(new List__1( __tValue));
		setActive(new Dictionary__2( __tKey, __tValue));
	}
	private Func__1< TValue> _create = null;
	public Func__1< TValue> setCreate(Func__1< TValue> val)
	{
		_create = val;
		return _create;
	}
	public Func__1< TValue> getCreate()
	{
		return _create;
	}
	
	private Action__1< TValue> _disactivate = null;
	
	public Action__1< TValue> setDisactivate(Action__1< TValue> val)
	
	{
		_disactivate = val;
		return _disactivate;
	}
	
	public Action__1< TValue> getDisactivate()
	
	{
		return _disactivate;
	}
	
	private Action__1< TValue> _activate = null;
	
	public Action__1< TValue> setActivate(Action__1< TValue> val)
	
	{
		_activate = val;
		return _activate;
	}
	
	public Action__1< TValue> getActivate()
	
	{
		return _activate;
	}
	
	private Action__1< TValue> _destroy = null;
	
	public Action__1< TValue> setDestroy(Action__1< TValue> val)
	
	{
		_destroy = val;
		return _destroy;
	}
	
	public Action__1< TValue> getDestroy()
	
	{
		return _destroy;
	}
	/**
	 * The closure and the anonymous invoke let tryGetValue's by-ref result land in a local. For a
	 * missing key, the last idle object is popped, or create is called when none are idle; the
	 * object is then activated and stored under the key.
	 */
	public TValue getItem(final TKey key)
	{
		class GetItemClosure<TKey, TValue>
		{
			public GetItemClosure(){}
			public TKey key;
			public TValue ret;
		 }
		 GetItemClosure< TKey,  TValue> closure = new GetItemClosure< TKey,  TValue>();
		 closure.key = key;
		closure.ret = null;
		
		if (!new Object()
		{
			public boolean invoke()
			{
				ByRefParam< TValue> p = new ByRefParam< TValue>(closure.ret);
				boolean b = HashPool__2.this.getActive().tryGetValue(closure.key, p);
				closure.ret = p.value;
				return b;
			}
		 }.invoke())
		{
			if (getInactive().getCount() > 0)
			{
				closure.ret = getInactive().inner[getInactive().getCount() - 1];
				getInactive().removeAt(getInactive().getCount() - 1);
			}
			else
			{
				closure.ret = getCreate().invoke();
			}
			if (getActivate() != null)
			{
				getActivate().invoke(closure.ret);
			}
			HashPool__2.this.getActive().setItem(closure.key, closure.ret);
		 }
		return closure.ret;
	}
	public IEnumerable__1< TKey> getActiveKeys()
	{
		return getActive().getKeys();
	}
	public boolean isActiveKey(TKey key)
	{
		return getActive().containsKey(key);
	}
	/**
	 * A key that is not active is ignored.
	 */
	public void remove(final TKey key)
	{
		class RemoveClosure<TKey, TValue>
		{
			public RemoveClosure(){}
			public TKey key;
			public TValue remove;
		 }
		 RemoveClosure< TKey,  TValue> closure = new RemoveClosure< TKey,  TValue>();
		 closure.key = key;
		closure.remove = null;
		
		if (new Object()
		{
			public boolean invoke()
			{
				ByRefParam< TValue> p = new ByRefParam< TValue>(closure.remove);
				boolean b = HashPool__2.this.getActive().tryGetValue(closure.key, p);
				closure.remove = p.value;
				return b;
			}
		 }.invoke())
		{
			HashPool__2.this.getActive().removeKey(closure.key);
			if (getDisactivate() != null)
			{
				getDisactivate().invoke(closure.remove);
			}
			getInactive().add(closure.remove);
			
			
			// The limit starts at 2 and doubles once per bit of the active count: 0 gives 2, 1
			// gives 4, 3 gives 8 and 4 gives 16. That is twice the smallest power of two above the
			// count.
			int limit = 2;
			
			int n = getActive().getCount();
			while (n != 0)
			{
				n = n >> 1;
				
				limit = limit << 1;
			}
			int size = limit;
			// With 3 active and 10 idle, the limit is 8, so indexes 8 and 9 go to destroy and are
			// dropped. Those are the most recently released objects.
			if (size < getInactive().getCount())
			{
				for (int i = size; i < getInactive().getCount(); i++)
				{
					getDestroy().invoke(getInactive().inner[i]);
				}
				getInactive().removeRange(size, getInactive().getCount() - size);
			}
		 }
	}
	/**
	 * The keys are copied first because remove changes the active dictionary during the loop;
	 * afterwards every former active object is idle or destroyed.
	 */
	public void clear()
	{
		List__1< TKey> keys = new List__1( __tKey);
		for (IEnumerator__1< TKey> ie = getActive().getKeys().getEnumerator(); ie.moveNext();)
		{
			keys.add(ie.getCurrent());
		}
		for (IEnumerator__1< TKey> ie = keys.getEnumerator(); ie.moveNext();)
		{
			remove(ie.getCurrent());
		}
	}
	public int getActiveCount()
	{
		return getActive().getCount();
	}
	/**
	 * Idle objects are visited first, then active ones.
	 */
	public void doToAll(Action__1< TValue> action)
	{
		for (int i = 0; i < getInactive().getCount(); i++)
		{
			action.invoke(getInactive().inner[i]);
		}
		for (IEnumerator__1< TValue> ie = getActive().getValues().getEnumerator(); ie.moveNext();)
		{
			action.invoke(ie.getCurrent());
		}
	}
}
