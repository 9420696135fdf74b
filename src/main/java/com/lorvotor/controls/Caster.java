package com.lorvotor.controls;

/**
 * Runtime cast helpers that return null instead of throwing when the cast does not apply.
 */
class Caster{
    
    /**
     * Returns null instead of throwing when the source is null or not an instance; the cast to T
     * is unchecked.
     */
    public static <T> T dynamicCast(Object source, Class<?> classValue) {
		if (source == null) return null;
		//If the source class can be cast to the dest class then return the source
		if (classValue.isInstance(source)) return (T)source;
		return null;
	}

	public static <T> T genericDynamicCast(Object source, TypeInfo classValue) {
		if (source == null) return null;
                // Objects that carry type parameters must match the full TypeInfo, so the generic
                // arguments count too; all others are checked only against the main class.
                if(IHasTypeParameters.class.isAssignableFrom(source.getClass())){
                    if(((IHasTypeParameters)source).getTypeInfo().equals(classValue)){
                        return (T)source;
                    }
                    return null;
                }else{
                    return dynamicCast(source, classValue.main);
                }
	}

	public static boolean areEquivalent(TypeInfo sourceClass, Class<?> destClass){
                return sourceClass.main == destClass;
    }

	public static boolean areEquivalent(Class<?> sourceClass, TypeInfo destClass){
	    return destClass.main == sourceClass;
    }

	/**
	 * Two TypeInfo values are always reported as not equivalent.
	 */
	public static boolean areEquivalent(TypeInfo sourceClass, TypeInfo destClass){
		return false;
    }
}
