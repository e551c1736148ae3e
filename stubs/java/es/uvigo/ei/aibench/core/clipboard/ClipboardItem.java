package es.uvigo.ei.aibench.core.clipboard;

/**
 * Stand-in for the host workbench: a named object on the clipboard.
 */
public class ClipboardItem {
	private final Object userData;
	private final String name;

	public ClipboardItem(Object userData, String name) {
		this.userData = userData;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object getUserData() {
		return userData;
	}
}
