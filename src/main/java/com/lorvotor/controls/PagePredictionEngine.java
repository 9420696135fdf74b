/*
 * Predicts which data pages a scrolling view will need and keeps a capped set of candidate pages,
 * reporting each addition and removal to an IPageCandidatesSink. Property setters notify listeners
 * and route changes to propertyUpdatedOverride: visible-range and execution-context changes queue
 * an update on the execution context, while FullCount and PageSize changes reset the velocity and
 * candidate state. Each update records the first visible index in a velocity tracker, reads its
 * vertical velocity, marks the visible pages and then the pages further along the scroll direction
 * as candidates, and prunes candidates that no longer qualify. While the velocity is nonzero, a
 * delayed speed check repeats the update.
 */
package com.lorvotor.controls;

import java.util.HashMap;

class PagePredictionEngine implements INotifyPropertyChanged 
{
	private DataSourceExecutionContext _executionContext;
	private int _desiredFirstVisibleIndex = 0;
	private int _desiredLastVisibleIndex = 0;
	private int _pageSize = -1;
	private int _fullCount = -1;
	/**
	 * Time a page must stay on screen for fetching it to be worthwhile;
	 * pageWillBeVisibleTooShortATime scales it by the velocity into an index distance.
	 */
	private int _pageVisibilityDisplayThresholdMilliseconds = 500;
	/**
	 * How far ahead in time pages are fetched; pageWontBeVisibleWithinTimeFrame scales it by the
	 * velocity into an index distance.
	 */
	private int _fetchAheadMilliseconds = 1000;
	private int _maximumPageCandidates = 8;
	private IPageCandidatesSink _pageCandidatesSink = null;
	public static final String DesiredFirstVisibleIndexPropertyName = "DesiredFirstVisibleIndex";
	public static final String DesiredLastVisibleIndexPropertyName = "DesiredLastVisibleIndex";
	public static final String PageSizePropertyName = "PageSize";
	public static final String FullCountPropertyName = "FullCount";
	public static final String PageVisibilityDisplayThresholdMillisecondsPropertyName = "PageVisibilityDisplayThresholdMilliseconds";
	public static final String FetchAheadMillisecondsPropertyName = "FetchAheadMilliseconds";
	public static final String MaximumPageCandidatesPropertyName = "MaximumPageCandidates";
	public static final String PageCandidatesSinkPropertyName = "PageCandidatesSink";
	public static final String ExecutionContextPropertyName = "ExecutionContext";
	public PropertyChangedEventHandler propertyChanged = null;
	/**
	 * Current candidate pages, with each page number used as both key and value.
	 */
	private FastIterationDictionary__2<Object, Integer> _candidates;
	private DataSourceVelocityTracker _velocityTracker;
	/**
	 * Vertical velocity of the first visible index as last read from the tracker; zero until an
	 * update runs and again after resetState.
	 */
	private double _currentVelocity;
	/**
	 * Page count; it stays 0 until FullCount and PageSize are both positive, and while it is 0
	 * evaluatePage rejects every page.
	 */
	private int _maxPage;
	/**
	 * These flags are set when a callback is queued and cleared when it runs, so enqueueUpdate
	 * queues at most one normal update and enqueueSpeedCheck at most one speed check at a time.
	 */
	private boolean _updateEnqueued = false;
	private boolean _speedCheckEnqueued = false;
	
	public PagePredictionEngine()
	{
		super();
		_candidates = new FastIterationDictionary__2<Object, Integer>(new TypeInfo(Object.class), new TypeInfo(Integer.class));
		_toRemove = new IntList();
		_velocityTracker = new DataSourceVelocityTracker();
	}
	
	public DataSourceExecutionContext setExecutionContext(DataSourceExecutionContext value)
	{
		{
			DataSourceExecutionContext oldValue = this._executionContext;
			this._executionContext = value;
			// Compared by reference; the notification, and with it the queued update, happens only
			// when a different context is assigned.
			if (oldValue != value)
			{
				this.onPropertyUpdated("ExecutionContext", oldValue, value);
			}
			
			return value;
		}
		
	}
	
	public DataSourceExecutionContext getExecutionContext()
	{
		return _executionContext;
	}
	
	public int setDesiredFirstVisibleIndex(int value)
	{
		{
			int oldValue = this._desiredFirstVisibleIndex;
			this._desiredFirstVisibleIndex = value;
			// Notifies only on a real change, so assigning the same value again triggers no update
			// or reset; the other setters work the same way.
			if (oldValue != value)
			{
				this.onPropertyUpdated("DesiredFirstVisibleIndex", oldValue, this._desiredFirstVisibleIndex);
			}
			
			return value;
		}
		
	}
	
	public int getDesiredFirstVisibleIndex()
	{
		return _desiredFirstVisibleIndex;
	}
	
	public int setDesiredLastVisibleIndex(int value)
	{
		{
			int oldValue = this._desiredLastVisibleIndex;
			this._desiredLastVisibleIndex = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("DesiredLastVisibleIndex", oldValue, this._desiredLastVisibleIndex);
			}
			
			return value;
		}
		
	}
	
	public int getDesiredLastVisibleIndex()
	{
		return _desiredLastVisibleIndex;
	}
	
	public int setPageSize(int value)
	{
		{
			int oldValue = this._pageSize;
			this._pageSize = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("PageSize", oldValue, this._pageSize);
			}
			
			return value;
		}
		
	}
	
	public int getPageSize()
	{
		return _pageSize;
	}
	
	public int setFullCount(int value)
	{
		{
			int oldValue = this._fullCount;
			this._fullCount = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("FullCount", oldValue, this._fullCount);
			}
			
			return value;
		}
		
	}
	
	public int getFullCount()
	{
		return _fullCount;
	}
	
	public int setPageVisibilityDisplayThresholdMilliseconds(int value)
	{
		{
			int oldValue = this._pageVisibilityDisplayThresholdMilliseconds;
			this._pageVisibilityDisplayThresholdMilliseconds = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("PageVisibilityDisplayThresholdMilliseconds", oldValue, this._pageVisibilityDisplayThresholdMilliseconds);
			}
			
			return value;
		}
		
	}
	
	public int getPageVisibilityDisplayThresholdMilliseconds()
	{
		return _pageVisibilityDisplayThresholdMilliseconds;
	}
	
	public int setFetchAheadMilliseconds(int value)
	{
		{
			int oldValue = this._fetchAheadMilliseconds;
			this._fetchAheadMilliseconds = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("FetchAheadMilliseconds", oldValue, this._fetchAheadMilliseconds);
			}
			
			return value;
		}
		
	}
	
	public int getFetchAheadMilliseconds()
	{
		return _fetchAheadMilliseconds;
	}
	
	public int setMaximumPageCandidates(int value)
	{
		{
			int oldValue = this._maximumPageCandidates;
			this._maximumPageCandidates = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("MaximumPageCandidates", oldValue, this._maximumPageCandidates);
			}
			
			return value;
		}
		
	}
	
	public int getMaximumPageCandidates()
	{
		return _maximumPageCandidates;
	}
	
	public IPageCandidatesSink setPageCandidatesSink(IPageCandidatesSink value)
	{
		{
			IPageCandidatesSink oldValue = this._pageCandidatesSink;
			this._pageCandidatesSink = value;
			if (oldValue != value)
			{
				this.onPropertyUpdated("PageCandidatesSink", oldValue, this._pageCandidatesSink);
			}
			
			return value;
		}
		
	}
	
	public IPageCandidatesSink getPageCandidatesSink()
	{
		return _pageCandidatesSink;
	}
	
	/**
	 * Raises the public change event, then runs the engine's own reaction to the property.
	 */
	protected void onPropertyUpdated(String propertyName, Object oldValue, Object newValue)
	{
		if (this.getPropertyChanged() != null)
		{
			this.getPropertyChanged().invoke(this, new PropertyChangedEventArgs(propertyName));
		}
		
		this.propertyUpdatedOverride(propertyName, oldValue, newValue);
	}
	
	public void setPropertyChanged(PropertyChangedEventHandler value)
	{
		this.propertyChanged = value;
	}
	
	public PropertyChangedEventHandler getPropertyChanged()
	{
		return this.propertyChanged;
	}
	
	private static HashMap<String, Integer> propertyUpdatedOverrideIds;
	protected void propertyUpdatedOverride(String propertyName, Object oldValue, Object newValue)
	{
		// The name-to-case map is built on first use. Properties not in it, such as the
		// millisecond settings, MaximumPageCandidates and PageCandidatesSink, take case -1 and
		// cause no immediate reaction.
		if (PagePredictionEngine.propertyUpdatedOverrideIds == null)
		{
			PagePredictionEngine.propertyUpdatedOverrideIds = new HashMap<String, Integer>();
			PagePredictionEngine.propertyUpdatedOverrideIds.put("DesiredFirstVisibleIndex", 0);
			PagePredictionEngine.propertyUpdatedOverrideIds.put("DesiredLastVisibleIndex", 0);
			PagePredictionEngine.propertyUpdatedOverrideIds.put("ExecutionContext", 1);
			PagePredictionEngine.propertyUpdatedOverrideIds.put("FullCount", 2);
			PagePredictionEngine.propertyUpdatedOverrideIds.put("PageSize", 3);
		}
		
		int caseId = -1;
		if (PagePredictionEngine.propertyUpdatedOverrideIds.containsKey(propertyName))
		{
			caseId = PagePredictionEngine.propertyUpdatedOverrideIds.get(propertyName);
		}
		
		switch (caseId)
		{
			case -1: break;
			case 0: onDesiredVisibleRangeChanged();
			break;
			
			case 1: onExecutionContextChanged();
			break;
			
			case 2: resetState();
			break;
			
			case 3: resetState();
			break;
			
		}
	}
	
	/**
	 * Page numbers and the page count depend on FullCount and PageSize, so the velocity history
	 * and the candidates are discarded. Example for _maxPage: 95 items with a page size of 20 give
	 * ceil(4.75) = 5 pages, numbered 0 to 4.
	 */
	private void resetState()
	{
		_velocityTracker.clear();
		_currentVelocity = 0;
		_candidates.clear();
	
		// When either value is not positive, _maxPage keeps its previous value.
		if (getFullCount() > 0 && getPageSize() > 0)
		{
			_maxPage = (int)Math.ceil((double)getFullCount() / (double)getPageSize());
		}
	}
	
	private void onExecutionContextChanged()
	{
		enqueueUpdate();
	}
	
	private void enqueueUpdate()
	{
		// An update is already queued and will read the latest state when it runs, so a second one
		// is not needed.
		if (_updateEnqueued)
		{
			return;
		}
		
		// Without an execution context nothing is queued and the flag stays false, so the next
		// call tries again.
		if (getExecutionContext() != null)
		{
			_updateEnqueued = true;
			getExecutionContext().enqueueAction(new DataSourceExecutionContextExecuteCallback(this, "Lorvotor.Controls.DataSource.Implementation.PagePredictionEngine.NormalUpdate"){
public void invoke(){
normalUpdate();}});
		}
	}
	
	private void normalUpdate()
	{
		// Cleared before update runs so that changes arriving during or after the update can queue
		// another one.
		_updateEnqueued = false;
		update();
	}
	
	private void update()
	{
		// Both values start at -1 and must be set before any page numbers can be computed.
		if (_fullCount == -1 || _pageSize == -1)
		{
			// not ready
			return;
		}
		
		// Order matters: the new position is tracked before the velocity is read, and the velocity
		// feeds the candidate checks.
		enqueueTopPosition();
		updateCurrentVelocity();
		updatePageCandidates();
	
		// A nonzero velocity means the view may still be moving, so the update runs again later to
		// refresh the velocity even when no range change arrives.
		if (_currentVelocity != 0)
		{
			enqueueSpeedCheck();
		}
	}
	
	private void speedCheckUpdate()
	{
		_speedCheckEnqueued = false;
		update();
	}
	
	private void enqueueSpeedCheck()
	{
		if (_speedCheckEnqueued)
		{
			return;
		}
		
		if (getExecutionContext() != null)
		{
			_speedCheckEnqueued = true;
			// Runs update again after a delay of 100 through the execution context; the flag keeps
			// only one such delayed check pending.
			getExecutionContext().executeDelayed(new DataSourceExecutionContextExecuteCallback(this, "Lorvotor.Controls.DataSource.Implementation.PagePredictionEngine.SpeedCheckUpdate"){
public void invoke(){
speedCheckUpdate();}}, 100);
		}
	}
	
	private void updatePageCandidates()
	{
		int firstPage = getFirstVisiblePage();
		int lastPage = getLastVisiblePage();
		boolean keepGoing = true;
		// Visible pages are requested at high priority. After the loop, keepGoing holds the result
		// for the last visible page, or stays true if the range is empty.
		for (int p = firstPage; p <= lastPage; p++)
		{
			keepGoing = evaluatePage(p, DataSourcePageRequestPriority.HIGH);
		}
	
		// page is visible - should fetch it
	
		if (_currentVelocity > 0)
		{
			// increasing page index (scrolling downward)
			// fetch pages after desired range - in page order ascending
			int candidatePage = lastPage;
			// Extends the candidates one page at a time in the scroll direction until a page fails
			// evaluatePage, for example by leaving the page range, being reached too late or
			// hitting the candidate cap.
			while (keepGoing)
			{
				candidatePage++;
				keepGoing = evaluatePage(candidatePage, DataSourcePageRequestPriority.NORMAL);
			}
		}
		else
		{
			// decreasing page index (scrolling upward)
			// fetch pages before desired range - in page order descending
			int candidatePage = firstPage;
			// A velocity of exactly zero also takes this upward branch.
			while (keepGoing)
			{
				candidatePage--;
				keepGoing = evaluatePage(candidatePage, DataSourcePageRequestPriority.NORMAL);
			}
		}
	
		List__1<Object> keys = _candidates.getKeyList();
		keys.getCount();
		// loop all candidates and see if they should stay around
		List__1<Boolean> removed = _candidates.getRemovedList();
		_toRemove.clear();
		int k = 0;
		// Re-checks every existing candidate at normal priority. Slots flagged in the removed list
		// are left alone, and failing pages are only collected here and removed after the loop.
		while (k < keys.getCount())
		{
			Object key = keys.inner[k];
			if (removed.inner[k] || evaluatePage((Integer)keys.inner[k], DataSourcePageRequestPriority.NORMAL))
			{
				// still a candidate - leave it
			}
			else
			{
				// no longer a candidate - schedule removal
				_toRemove.add((Integer)keys.inner[k]);
			}
		
			k++;
		}
	
		int r = 0;
		while (r < _toRemove.getCount())
		{
			// remove the candidate
			removeCandidate(_toRemove.inner[r]);
			r++;
		}
	
	}
	
	/**
	 * Returns true when the page is or stays a candidate, which callers use to decide whether to
	 * keep extending; each rejection also drops the page from the candidate set if it was there.
	 */
	private boolean evaluatePage(int candidatePage, DataSourcePageRequestPriority priority)
	{
		// Pages 0 through _maxPage - 1 pass.
		if (candidatePage < 0 || candidatePage >= _maxPage)
		{
			// this page is not actually in use
			return false;
		}
	
		// Checked before the fetch-ahead window, so a page the view will pass too quickly is
		// rejected even if it is visible now.
		if (pageWillBeVisibleTooShortATime(candidatePage))
		{
			// don't fetch it
			removeCandidate(candidatePage);
			return false;
		}
	
		if (pageWontBeVisibleWithinTimeFrame(candidatePage, getFetchAheadMilliseconds()))
		{
			// don't fetch it
			removeCandidate(candidatePage);
			return false;
		}
	
		// At the cap only pages not already held are refused; existing candidates are kept.
		if (tooManyPageCandidates() && !_candidates.containsKey(candidatePage))
		{
			// don't fetch it
			removeCandidate(candidatePage);
			return false;
		}
	
		// add candidate
		addCandidate(candidatePage, priority);
		return true;
	}
	
	/**
	 * Adding is idempotent: an existing candidate keeps its original priority and the sink hears
	 * nothing.
	 */
	private void addCandidate(int candidatePage, DataSourcePageRequestPriority priority)
	{
		if (!_candidates.containsKey(candidatePage))
		{
	
			_candidates.add(candidatePage, candidatePage);
			{
				// Read once into a local so the null check and the call use the same sink
				// reference.
				IPageCandidatesSink pcs = _pageCandidatesSink;
				if (pcs != null)
				{
					pcs.addCandidate(candidatePage, priority);
				}
			
			}
		
		}
	}
	
	/**
	 * The sink is told only if the page was actually a candidate.
	 */
	public void removeCandidate(int candidatePage)
	{
		if (_candidates.containsKey(candidatePage))
		{
			_candidates.remove(candidatePage);
			{
				IPageCandidatesSink pcs = _pageCandidatesSink;
				if (pcs != null)
				{
					pcs.removeCandidate(candidatePage);
				}
			
			}
		
		}
	}
	
	/**
	 * Scratch list reused by each updatePageCandidates call, which clears it first.
	 */
	IntList _toRemove;
	private boolean tooManyPageCandidates()
	{
		// With the default cap of 8, a ninth distinct page is refused while eight are held.
		return _candidates.getCount() >= getMaximumPageCandidates();
	}
	
	/**
	 * Example: fetch-ahead 1000, velocity 50, page size 20 and last visible index 39 give a
	 * distance of 50, so page 4 (top 80, which is at most 89) can be reached and page 5 (top 100)
	 * cannot.
	 */
	private boolean pageWontBeVisibleWithinTimeFrame(int candidatePage, int fetchAheadMilliseconds)
	{
		double frameDistanceFromTop = ((double)fetchAheadMilliseconds / 1000.0) * _currentVelocity;
		if (pageIsVisible(candidatePage))
		{
			// visible pages shouldn't trigger further candidates
			return false;
		}
	
		// For a velocity of zero or below, the distance is not positive, and the page's bottom
		// edge is compared with the first visible index moved up by that distance.
		if (frameDistanceFromTop > 0)
		{
			// in bounds if page top is within viewport by time frame
			if (frameDistanceFromTop + getDesiredLastVisibleIndex() >= candidatePage * getPageSize())
			{
				return false;
			}
		
		}
		else
		{
			// in bounds if page bottom is within viewport by time frame
			if (getDesiredFirstVisibleIndex() + frameDistanceFromTop <= (candidatePage * getPageSize()) + getPageSize())
			{
				return false;
			}
		
		}
	
		return true;
	}
	
	/**
	 * Both bounds are compared inclusively, with the bottom taken as the first index of the next
	 * page; with page size 20 and first visible index 40, page 1 (20 to 40) counts as visible.
	 */
	private boolean pageIsVisible(int candidatePage)
	{
		int candidateTop = candidatePage * getPageSize();
		int candidateBottom = candidateTop + getPageSize();
		return getDesiredLastVisibleIndex() >= candidateTop && getDesiredFirstVisibleIndex() <= candidateBottom;
	}
	
	/**
	 * Example: threshold 500, velocity 100, page size 20 and first visible index 40 give a
	 * distance of 50. Page 2 ends at 60, which is below 90, so it is rejected; page 4 ends at 100
	 * and is kept.
	 */
	private boolean pageWillBeVisibleTooShortATime(int candidatePage)
	{
		double frameDistanceFromTop = ((double)getPageVisibilityDisplayThresholdMilliseconds() / 1000.0) * _currentVelocity;
		if (frameDistanceFromTop > 0)
		{
			// out of bounds if page bottom is above top
			if (frameDistanceFromTop + getDesiredFirstVisibleIndex() > (candidatePage * getPageSize()) + getPageSize())
			{
				// page visible, but not enough time
				return true;
			}
		
		}
		else
		{
			// out of bounds if page top is below bottom
			if (getDesiredLastVisibleIndex() + frameDistanceFromTop < candidatePage * getPageSize())
			{
				// page visible, but not enough time
				return true;
			}
		
		}
	
		return false;
	}
	
	private int getFirstVisiblePage()
	{
		// Example: index 45 with a page size of 20 gives page 2.
		return (int)Math.floor((double)getDesiredFirstVisibleIndex() / (double)getPageSize());
	}
	
	private int getLastVisiblePage()
	{
		return (int)Math.floor((double)getDesiredLastVisibleIndex() / (double)getPageSize());
	}
	
	/**
	 * Only the Y component is used because enqueueTopPosition tracks the first visible index as Y,
	 * with X fixed at 0.
	 */
	private void updateCurrentVelocity()
	{
		Point v = _velocityTracker.getVelocity();
		_currentVelocity = v.getY();
	}
	
	private void enqueueTopPosition()
	{
		_velocityTracker.trackPoint(new Point(0, getDesiredFirstVisibleIndex()));
	}
	
	/**
	 * Unlike enqueueUpdate, this queues a callback on every range change without checking a
	 * pending flag.
	 */
	protected void onDesiredVisibleRangeChanged()
	{
		// queue an update
		if (getExecutionContext() != null)
		{
			getExecutionContext().enqueueAction(new DataSourceExecutionContextExecuteCallback(this, "Lorvotor.Controls.DataSource.Implementation.PagePredictionEngine.Update"){
public void invoke(){
update();}});
		}
	
	}
	
}
