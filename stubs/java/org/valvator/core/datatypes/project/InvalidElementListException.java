package org.valvator.core.datatypes.project;

/**
 * Stand-in for the host application: an element that a project's list refuses.
 */
public class InvalidElementListException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidElementListException(String message) {
		super(message);
	}
}
