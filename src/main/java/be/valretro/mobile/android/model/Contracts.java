/*
 * Holds a comparison id and a list of Supplier results. Reading the list stamps that comparison id
 * onto every supplier in it.
 */
package be.valretro.mobile.android.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Contracts {

	private int comparisonId;

	private List<Supplier> results = Collections.emptyList();

	public int getComparisonId() {
		return comparisonId;
	}

	public List<Supplier> getResults() {
		// Every call stamps all elements again. A null list is returned as null without iterating.
		if (results != null) {
			Iterator<Supplier> iterator = results.iterator();
			while (iterator.hasNext()) {
				iterator.next().setComparisonId(comparisonId);
			}
		}
		return results;
	}
}
