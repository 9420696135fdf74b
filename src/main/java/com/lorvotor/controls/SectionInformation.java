package com.lorvotor.controls;

/**
 * Where a group of items starts and which key it is grouped by.
 */
public interface SectionInformation
{
	int getStartIndex();

	Object getSectionKey();
}
