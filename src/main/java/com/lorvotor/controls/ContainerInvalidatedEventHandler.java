/*
 * Multicast handler for events that carry an IRenderer sender. Combining or removing handlers
 * builds a new anonymous handler whose invoke walks its own delegate list and passes the same
 * sender to each entry in list order. FunctionDelegate.combineLists and removeLists fill that list
 * from the two operands. Removal yields null when the first operand's list is empty.
 */
package com.lorvotor.controls;

abstract class ContainerInvalidatedEventHandler extends FunctionDelegate {
	public ContainerInvalidatedEventHandler() {
		super();
	}

	public ContainerInvalidatedEventHandler(Object obj, String name) {
		super(obj, name);
	}

	public abstract void invoke(IRenderer sender);

	@Override
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b) {
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a,
			FunctionDelegate b) {
		// Both casts throw ClassCastException if either operand is a different FunctionDelegate
		// subtype.
		final ContainerInvalidatedEventHandler ba = (ContainerInvalidatedEventHandler) a;
		final ContainerInvalidatedEventHandler bb = (ContainerInvalidatedEventHandler) b;

		ContainerInvalidatedEventHandler bsum = new ContainerInvalidatedEventHandler() {

			@Override
			public void invoke(IRenderer sender) {
				// An entry that is itself a combined handler runs its own list in turn.
				for (int i = 0; i < this.getDelegateList().size(); i++) {
					ContainerInvalidatedEventHandler h = (ContainerInvalidatedEventHandler) this
							.getDelegateList().get(i);

					h.invoke(sender);
				}

			}

		};
		// The new handler's list is filled only here, after construction, so invoke sees the
		// entries once this call returns.
		FunctionDelegate.combineLists(bsum, ba, bb);

		return bsum;
	}

	@Override
	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b) {
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a,
			FunctionDelegate b) {
		final ContainerInvalidatedEventHandler ba = (ContainerInvalidatedEventHandler) a;
		final ContainerInvalidatedEventHandler bb = (ContainerInvalidatedEventHandler) b;

		ContainerInvalidatedEventHandler bsum = new ContainerInvalidatedEventHandler() {

			@Override
			public void invoke(IRenderer sender) {
				for (int i = 0; i < this.getDelegateList().size(); i++) {
					ContainerInvalidatedEventHandler h = (ContainerInvalidatedEventHandler) this
							.getDelegateList().get(i);

					h.invoke(sender);
				}

			}
		};
		FunctionDelegate.removeLists(bsum, ba, bb);

		ContainerInvalidatedEventHandler isum = ba;
		// The test is on ba, the first operand, and not on the newly built handler.
		if (isum.getDelegateList().size() < 1) {
			return null;
		} else {
			return bsum;
		}
	}

}
