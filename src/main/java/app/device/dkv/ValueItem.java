package app.device.dkv;

import app.model.props.LeafBase;
import c.a.b.a.h.device.Listener;

/**
 * Base for leaf values read from slpProp, with one replaceable observer that receives this item on
 * each change.
 */
public abstract class ValueItem extends LeafBase {
	protected final int getValue() {
		return slpProp.getValue();
	}
	private Listener observer = null;
	@Override
	public final void setObserver(final Listener listener) {
		this.observer = listener;
	}
	@Override
	public final void onChanged(final Object sender) {
		if (observer != null)
			observer.onChanged(this);
	}
}
