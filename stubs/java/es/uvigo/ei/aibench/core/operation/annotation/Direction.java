package es.uvigo.ei.aibench.core.operation.annotation;

/**
 * Stand-in for the host workbench: the direction of a port.
 */
public enum Direction {
	INPUT
}
