/*
 * Abstract delegate for callbacks that take no arguments and return nothing, built on
 * FunctionDelegate. Combining or removing two actions produces a new anonymous Action whose
 * invoke() calls each Action in its delegate list in list order. The inherited combineLists and
 * removeLists fill that list from the two operands.
 */
package com.lorvotor.controls;

/**
 * Represents a method of void(•) type.
 */
abstract class Action extends FunctionDelegate {

      /**
       * Initializes a new instance of {@link Action} class.
       */
      public Action() {
            super();
      }

      /**
       * Initializes a new instance of {@link Action} class.
       *
       * @param target The object having the method.
       * @param method The method name.
       */
      public Action(Object target, String method) {
            super(target, method);
      }

      /**
       * Both operands are cast to Action, so combining with a delegate of another subclass throws
       * ClassCastException.
       */
      @Override
      public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b) {
            return staticCombineCore(a, b);
      }

      private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b) {
            final Action da = (Action) a;
            final Action db = (Action) b;
            final Action returnValue = new Action() {
                  @Override
                  public void invoke() {
                        // The list size is re-read on every pass, and each entry is cast to Action
                        // and invoked in list order.
                        for (int i = 0; i < getDelegateList().size(); i++) {
                              ((Action) getDelegateList().get(i)).invoke();
                        }
                  }
            };

            combineLists(returnValue, da, db);

            return returnValue;
      }

      @Override
      public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b) {
            return staticRemoveCore(a, b);
      }

      private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b) {
            final Action da = (Action) a;
            final Action db = (Action) b;
            final Action returnValue = new Action() {
                  @Override
                  public void invoke() {
                        for (int i = 0; i < getDelegateList().size(); i++) {
                              ((Action) getDelegateList().get(i)).invoke();
                        }
                  }
            };

            removeLists(returnValue, da, db);

            // The null-or-result choice depends on da's delegate list size, which is checked only
            // after removeLists has run with returnValue and both operands.
            if (da.getDelegateList().size() < 1)
                  return null;
            else
                  return returnValue;
      }

      /**
       * Invokes the action.
       */
      public abstract void invoke();
}
