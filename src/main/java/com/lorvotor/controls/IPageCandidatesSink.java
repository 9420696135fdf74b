/*
 * Declares adding a page index as a candidate with a request priority, and removing it by index.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IPageCandidatesSink
{
	void addCandidate(int pageIndex, DataSourcePageRequestPriority priority);

	void removeCandidate(int pageIndex);
}
