/*
 * Multicast handler for size-change events carrying a width and a height. Combine and remove each
 * build a new anonymous handler whose invoke forwards both values unchanged to every delegate in
 * its list, in list order. FunctionDelegate.combineLists and removeLists fill that list from the
 * two operands. Removal returns null when the first operand's delegate list is empty.
 */
package com.lorvotor.controls;

abstract class ContainerSizeChangedEventHandler extends FunctionDelegate {
	public ContainerSizeChangedEventHandler() {
		super();
	}

	public ContainerSizeChangedEventHandler(Object obj, String name) {
		super(obj, name);
	}

	public abstract void invoke(double width, double height);

	@Override
    public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b) {
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b) {
		// A ClassCastException is thrown here if either operand is another delegate subtype.
		final ContainerSizeChangedEventHandler ba = (ContainerSizeChangedEventHandler) a;
		final ContainerSizeChangedEventHandler bb = (ContainerSizeChangedEventHandler) b;

		ContainerSizeChangedEventHandler bsum = new ContainerSizeChangedEventHandler() {

			@Override
            public void invoke(double width, double height) {
				// The list is read through getDelegateList on every pass, so the loop runs over
				// whatever combineLists placed in it.
				for (int i = 0; i < this.getDelegateList().size(); i++) {
					ContainerSizeChangedEventHandler h = (ContainerSizeChangedEventHandler) this
							.getDelegateList().get(i);

					h.invoke(width, height);
				}

			}

		};
		FunctionDelegate.combineLists(bsum, ba, bb);

		return bsum;
	}

	@Override
    public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b) {
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b) {
		final ContainerSizeChangedEventHandler ba = (ContainerSizeChangedEventHandler) a;
		final ContainerSizeChangedEventHandler bb = (ContainerSizeChangedEventHandler) b;

		ContainerSizeChangedEventHandler bsum = new ContainerSizeChangedEventHandler() {

			@Override
            public void invoke(double width, double height) {
				for (int i = 0; i < this.getDelegateList().size(); i++) {
					ContainerSizeChangedEventHandler h = (ContainerSizeChangedEventHandler) this
							.getDelegateList().get(i);

					h.invoke(width, height);
				}

			}
		};
		// The list is filled from ba and bb before the emptiness test below decides what to
		// return.
		FunctionDelegate.removeLists(bsum, ba, bb);

		ContainerSizeChangedEventHandler isum = ba;
		// The test checks ba's list, not bsum's, so a non-empty first operand always yields bsum.
		if (isum.getDelegateList().size() < 1) {
			return null;
		} else {
			return bsum;
		}
	}

}
