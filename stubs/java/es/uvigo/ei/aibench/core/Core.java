package es.uvigo.ei.aibench.core;

import es.uvigo.ei.aibench.core.clipboard.Clipboard;
import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;
import es.uvigo.ei.aibench.workbench.Workbench;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.platonos.pluginengine.PluginLifecycle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the host workbench: starts the plug-in from its plugin.xml and runs its operations,
 * filling each input port in order.
 */
public class Core {
	private static final Core INSTANCE = new Core();

	private final Clipboard clipboard = new Clipboard();
	private final Map<String, Class<?>> operations = new HashMap<String, Class<?>>();
	private final Set<String> enabled = new HashSet<String>();

	public static Core getInstance() {
		return INSTANCE;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}

	public void enableOperation(String uid) {
		enabled.add(uid);
	}

	public void disableOperation(String uid) {
		enabled.remove(uid);
	}

	public boolean isOperationEnabled(String uid) {
		return enabled.contains(uid);
	}

	public void startPlugins() throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(getClass().getResourceAsStream("/plugin.xml"));
		NodeList extensions = plugin.getElementsByTagName("extension");
		for (int i = 0; i < extensions.getLength(); i++) {
			Element extension = (Element) extensions.item(i);
			Class<?> klass = Class.forName(extension.getAttribute("class"));
			String uid = ((Element) extension.getElementsByTagName("operation-description").item(0)).getAttribute("uid");
			operations.put(uid, klass);
			if (klass.getAnnotation(Operation.class).enabled())
				enabled.add(uid);
		}
		String lifecycle = plugin.getElementsByTagName("lifecycleclass").item(0).getTextContent().trim();
		((PluginLifecycle) Class.forName(lifecycle).getDeclaredConstructor().newInstance()).start();
	}

	public void executeOperation(String uid, Object... inputs) throws Exception {
		if (!enabled.contains(uid))
			throw new IllegalStateException("Operation not available: " + uid);
		Object operation = operations.get(uid).getDeclaredConstructor().newInstance();
		List<Method> ports = new ArrayList<Method>();
		for (Method method : operation.getClass().getMethods()) {
			Port port = method.getAnnotation(Port.class);
			if (port != null && port.direction() == Direction.INPUT)
				ports.add(method);
		}
		ports.sort(Comparator.comparingInt(method -> method.getAnnotation(Port.class).order()));
		try {
			for (int i = 0; i < ports.size(); i++)
				ports.get(i).invoke(operation, inputs[i]);
		} catch (InvocationTargetException e) {
			Workbench.getInstance().error(e.getCause());
		}
	}
}
