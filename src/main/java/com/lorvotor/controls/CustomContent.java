package com.lorvotor.controls;

// custom sub class of BaseCustomContent that allows custom content with a common 
// updateContentCore method.
abstract class CustomContent extends BaseCustomContent {

	
//region IsNewNativeContent

private boolean _isNewNativeContent;
public boolean setIsNewNativeContent(boolean value)
{
	return this._isNewNativeContent = value;
}
public boolean getIsNewNativeContent()
{
	return this._isNewNativeContent;
}

//endregion


	
	public CustomContent()
	{
		this.setCurrentContent(null);
	}
	
//region CurrentContent
	
	private Object _currentContent;
	public Object setCurrentContent(Object value)
	{
		return this._currentContent = value;
	}
	public Object getCurrentContent()
	{
		return this._currentContent;
	}
	
//endregion CurrentContent
	
	
public void updateContent( Object data, CustomContentUpdateInfo rangeInfo)
{
	// The previous content is passed in so updateContentCore can reuse it, and it has to be read
	// before it is replaced below.
	Object result = this.updateContentCore(data, this.getCurrentContent(), rangeInfo);
	
	// Reference comparison: returning the same old object marks the content as not new, even if
	// that object's state changed.
	this.setIsNewNativeContent(this.getCurrentContent() != result);
	
	this.setCurrentContent(result);
}

@Override
public Object getNativeContent()
{
	// Null until updateContent has run once.
	return this.getCurrentContent();
}


// returns the native content for the data, reusing oldContent where possible
protected abstract Object updateContentCore(Object data, Object oldContent, CustomContentUpdateInfo rangeInfo);

}
