package es.uvigo.ei.aibench.workbench;

import javax.swing.JFrame;

/**
 * Stand-in for the host workbench: its main frame, never shown, and its error dialogs, printed.
 */
public class Workbench {
	private static final Workbench INSTANCE = new Workbench();

	private JFrame mainFrame;

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public synchronized JFrame getMainFrame() {
		if (mainFrame == null)
			mainFrame = new JFrame("Workbench");
		return mainFrame;
	}

	public void error(String message) {
		System.err.println("Error: " + message);
	}

	public void error(Throwable error) {
		error(String.valueOf(error));
	}
}
