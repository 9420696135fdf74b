/*
 * Sorts elements indirectly by building an array of positions and quick-sorting it. Subclasses
 * supply computeKeys, which precomputes sort keys, and compareKeys, which orders two positions by
 * those keys. sort calls computeKeys before any comparison because compareKeys reads the
 * precomputed keys.
 */
package com.lorvotor.controls;

abstract class EnumerableSorterBase__1<TElement> implements IHasTypeParameters
{
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo ret = new TypeInfo(EnumerableSorterBase__1.class);
		ret.typeParameters = new TypeInfo[] {this.__tElement};
		return ret;
	}

	protected TypeInfo __tElement = null;

	public EnumerableSorterBase__1(TypeInfo __tElement)
	{
		this.__tElement = __tElement;
	}

	public int[] sort(TElement[] elements, int count)
	{
		this.computeKeys(elements, count);
		// The map starts as the identity, so map[k] is the original position of the element that
		// ends up k-th.
		int[] map = new int[count];
		int i;
		for (i = 0; i < count; i++)
		{
			map[i] = i;
		}

		this.quickSort(map, 0, count - 1);
		return map;
	}

	// Sorts the index map by key; recurses into the smaller partition and loops over the larger one.
	void quickSort(int[] map, int left, int right)
	{
		do
		{
			int i = left;
			int j = right;
			// The pivot is the middle slot. Example: i 0 and j 4 pick map[2]; taking half the gap
			// avoids overflowing i + j.
			int x = map[i + ((j - i) >> 1)];
			do
			{
				while (i < map.length && this.compareKeys(x, map[i]) > 0)
				{
					i++;
				}
				while (j >= 0 && this.compareKeys(x, map[j]) < 0)
				{
					j--;
				}

				// The scans have crossed, so the partition is finished.
				if (i > j)
				{
					break;
				}

				// When i equals j, nothing is swapped; both indexes still move past that slot.
				if (i < j)
				{
					int temp = map[i];
					map[i] = map[j];
					map[j] = temp;
				}
				i++;
				j--;
			} while (i <= j);

			// Recursing only into the smaller side keeps stack depth logarithmic.
			if (j - left <= right - i)
			{
				if (left < j)
				{
					this.quickSort(map, left, j);
				}
				left = i;
			}
			else
			{
				if (i < right)
				{
					this.quickSort(map, i, right);
				}
				right = j;
			}
		} while (left < right);
	}

	public abstract void computeKeys(TElement[] elements, int count);
	public abstract int compareKeys(int index1, int index2);
}
