package unnamed;

/**
 * Items start enabled. setEnabled is final, but isEnabled can be overridden.
 */
public abstract class ToggleableItem {
	protected boolean enabled = true;

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
