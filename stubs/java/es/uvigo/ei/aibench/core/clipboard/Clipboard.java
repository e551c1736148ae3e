package es.uvigo.ei.aibench.core.clipboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host workbench: the objects the user works with, and who is told of changes.
 */
public class Clipboard {
	private final List<ClipboardItem> items = new ArrayList<ClipboardItem>();
	private final List<ClipboardListener> listeners = new ArrayList<ClipboardListener>();

	public void addClipboardListener(ClipboardListener listener) {
		listeners.add(listener);
	}

	public List<ClipboardItem> getItemsByClass(Class<?> klass) {
		List<ClipboardItem> found = new ArrayList<ClipboardItem>();
		for (ClipboardItem item : items)
			if (klass.isInstance(item.getUserData()))
				found.add(item);
		return found;
	}

	public ClipboardItem putItem(Object data, String name) {
		ClipboardItem item = new ClipboardItem(data, name);
		items.add(item);
		for (ClipboardListener listener : listeners)
			listener.elementAdded(item);
		return item;
	}

	public void removeClipboardItem(ClipboardItem item) {
		items.remove(item);
		for (ClipboardListener listener : listeners)
			listener.elementRemoved(item);
	}
}
