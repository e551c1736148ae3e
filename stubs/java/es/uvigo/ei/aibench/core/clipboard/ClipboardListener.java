package es.uvigo.ei.aibench.core.clipboard;

/**
 * Stand-in for the host workbench: told of each item put on or taken off the clipboard.
 */
public interface ClipboardListener {
	void elementAdded(ClipboardItem item);

	void elementRemoved(ClipboardItem item);
}
