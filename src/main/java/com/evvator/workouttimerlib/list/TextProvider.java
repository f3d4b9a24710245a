package com.evvator.workouttimerlib.list;

/**
 * Supplies the HTML texts that TextListAdapter shows in each row.
 */
public interface TextProvider {
	/**
	 * Get the text number {@code index} for the item {@code item}.
	 * 
	 * @param item
	 *  the item for which the text should be provided
	 * @param index
	 *  the index of the text
	 *  
	 * @return the text, as HTML
	 */
	String getText(Object item, int index);
}
