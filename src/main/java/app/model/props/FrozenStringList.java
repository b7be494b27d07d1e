/*
 * String list with a one-way frozen flag: freeze sets it and nothing here clears it.
 */
package app.model.props;

import java.util.ArrayList;

public final class FrozenStringList extends ArrayList<String> {
	
	private boolean frozen = false;
	
	final boolean isFrozen() {
		return this.frozen;
	}
	
	public final void freeze() {
		this.frozen = true;
	}
}
