/*
 * Describes a type at runtime as a Class plus optional type-parameter and base-type descriptors.
 * isMatch requires the same class and matching parameters. equals also accepts a match anywhere
 * among the base descriptors, which findMatch searches depth-first through nested bases.
 */
package com.lorvotor.controls;

class TypeInfo
{
	public Class<?> main;
	public TypeInfo[] typeParameters;
	public TypeInfo[] baseTypeInfos;

	public TypeInfo(Class<?> main)
	{
		this.main = main;
	}

	public TypeInfo(Class<?> main, TypeInfo[] typeParams)
	{
		this.main = main;
		this.typeParameters = typeParams;
	}

	public TypeInfo(Class<?> main, TypeInfo[] typeParams, TypeInfo[] baseTypeInfos)
	{
		this.main = main;
		this.typeParameters = typeParams;
		this.baseTypeInfos = baseTypeInfos;
	}

	public boolean isMatch(TypeInfo other)
	{
		if (main != other.main) return false;
		if (typeParameters == null && other.typeParameters != null) return false;
		if (typeParameters != null && other.typeParameters == null) return false;
		// When both arrays are null the types match; past this line both arrays are non-null.
		if (typeParameters == null && other.typeParameters == null) return true;
		if (typeParameters.length != other.typeParameters.length) return false;

		for (int i = 0; i < typeParameters.length; i++)
		{
			// Parameters are compared with equals rather than isMatch, so a parameter also matches
			// through its own base descriptors.
			if (!typeParameters[i].equals(other.typeParameters[i])) return false;
		}

		return true;
	}

	public boolean equals(Object o)
	{
		// The cast throws ClassCastException for a non-TypeInfo argument, and isMatch throws when
		// given null.
		TypeInfo otherTI = (TypeInfo)o;
		if (isMatch(otherTI)) return true;
		if (baseTypeInfos != null)
			if (findMatch(baseTypeInfos, otherTI)) return true;
		return false;
	}
	private boolean findMatch(TypeInfo[] ti, TypeInfo other)
	{
		// The first match found while descending through each entry's bases ends the search.
		if (ti == null) return false;
		for (int i = 0; i < ti.length; i++)
		{
			if (ti[i].isMatch(other)) return true;
			if (ti[i].baseTypeInfos != null)
				if (findMatch(ti[i].baseTypeInfos, other)) return true;
		}
		return false;
	}
}
