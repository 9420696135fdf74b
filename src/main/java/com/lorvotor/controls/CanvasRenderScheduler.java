/*
 * Batches rendering of registered targets into one deferred refresh. schedule queues a refresh on
 * the container only if none is pending, and then invokes every linked schedule action. refresh
 * flushes the schedulers this one depends on and re-sorts targets by index if registration
 * changed, then renders them. Rendering runs in two passes: undirty on every target (true only for
 * the first), then postRender on every target. Both passes are skipped while the scheduler is
 * disabled.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class CanvasRenderScheduler {
    private ComponentContainer _container;

    public ComponentContainer setContainer(ComponentContainer value) {
        this._container = value;
        return value;
    }

    public ComponentContainer getContainer() {
        return this._container;
    }

    /**
     * The flag starts true so the first refresh sorts the targets. register, unRegister and
     * sortDirty set it again.
     */
    private boolean _sortDirty = true;
    private List__1<ISchedulableRender> _targets;

    protected List__1<ISchedulableRender> setTargets(List__1<ISchedulableRender> value) {
        this._targets = value;
        return value;
    }

    protected List__1<ISchedulableRender> getTargets() {
        return this._targets;
    }

    private List__1<CanvasRenderScheduler> _dependsOn;

    public List__1<CanvasRenderScheduler> setDependsOn(List__1<CanvasRenderScheduler> value) {
        this._dependsOn = value;
        return value;
    }

    public List__1<CanvasRenderScheduler> getDependsOn() {
        return this._dependsOn;
    }

    private List__1<Action> _linkedSchedules;
    public List__1<Action> setLinkedSchedules(List__1<Action> value)
    {
        this._linkedSchedules = value;
        return value;
    }

    public List__1<Action> getLinkedSchedules()
    {
        return this._linkedSchedules;
    }

	private boolean _isDisabled;

	public boolean setIsDisabled(boolean value)
	{
		this._isDisabled = value;
		return value;
	}
	public boolean getIsDisabled()
	{
        return this._isDisabled;
	}
	public CanvasRenderScheduler() {
        this.setTargets( new List__1<ISchedulableRender>(new TypeInfo(ISchedulableRender.class)));
        this.setDependsOn( new List__1<CanvasRenderScheduler>(new TypeInfo(CanvasRenderScheduler.class)));
        this.setLinkedSchedules( new List__1<Action>(new TypeInfo(Action.class)));
	}

	public void register(ISchedulableRender target) {
        this._sortDirty = true;
        this.getTargets().add(target);
	}

	public void unRegister(ISchedulableRender target) {
        this._sortDirty = true;
        this.getTargets().remove(target);
	}

    /**
     * _scheduled stays true from queueing until refresh runs, so repeated schedule calls queue
     * only one refresh.
     */
    private boolean _scheduled = false;
    private int _scheduledId = -1;

	public void schedule() {
		if (!this._scheduled) {
            this._scheduled = true;

			// The flag is reset before returning, so a later call made once the container is set
			// can still schedule.
			if (this.getContainer() == null) {
				// Top-most container not set yet, too soon to schedule
                this._scheduled = false;
				return;
			}
			
            this.getContainer().makePending(new Action(this, "Lorvotor.Controls.CanvasRenderScheduler.Refresh") {
                @Override
                public void invoke() {
                    CanvasRenderScheduler.this.refresh();
                }
            });
				
			// Linked actions run only when this call actually queued a refresh, not on repeat
			// calls while one is pending.
			for (int i = 0; i < this.getLinkedSchedules().getCount(); i++)
            {
                this.getLinkedSchedules().inner[i].invoke();
            }
		}
	}

	/**
	 * Both rendering contexts are ignored, and this overload behaves exactly like schedule().
	 */
	public void schedule(RenderingContext context, RenderingContext parentContext) {
		this.schedule();
	}

	/**
	 * Renders right away if a refresh is pending and does nothing otherwise. A dependent scheduler
	 * calls this from its refresh so this one renders first.
	 */
	public void flush() {

		
		if (this._scheduledId != -1) {
			this._scheduledId = -1;
		}
		if (this._scheduled) {
			this.refresh();
		}
	}

	public void refresh() {
		this._scheduledId = -1;
		if (this._scheduled) {
            // The flag is cleared before rendering, so a schedule call made during rendering
            // queues a new refresh.
            this._scheduled = false;
			// Each dependency with a pending refresh renders before this scheduler's targets.
			if (this.getDependsOn().getCount() > 0) {
				for (int i = 0; i < this.getDependsOn().getCount(); i++) {
					this.getDependsOn().inner[i].flush();
				}
			}
			if (this._sortDirty) {
				this.sortTargets();
			}
			this.renderTargets();
		}
	}

	private void renderTargets() {
		if (this.getIsDisabled()) {
			return;
		}
		// Every target is undirtied before any gets postRender. The flag passed is true only for
		// the target at position 0 after sorting.
		for (int i = 0; i < this.getTargets().getCount(); i++) {
			this.getTargets().inner[i].undirty(i == 0);
		}
		for (int i = 0; i < this.getTargets().getCount(); i++) {
			this.getTargets().inner[i].postRender();
		}
	}

	private void sortTargets() {
                        
                         
                                   
                               
          // Targets are ordered by ascending getIndex, and equal indexes compare as 0.
          this.getTargets().sort(new Func__3<ISchedulableRender, ISchedulableRender, Integer>() {
                                    @Override
              public Integer invoke(ISchedulableRender t1, ISchedulableRender t2) {
        
                                           if (t1.getIndex() < t2.getIndex()) {
        
                                               return -1;
        
                                           } else if (t1.getIndex() > t2.getIndex()) {
        
                                               return 1;
                                          }
                                
                                return 0;
                               }
                                
              });

              this._sortDirty = false;
                       }

               /**
                * Marks the order stale so the next refresh re-sorts the targets, the same way
                * register and unRegister do.
                */
               public void sortDirty() {
                this._sortDirty = true;
                       }

}
