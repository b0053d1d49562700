/*
 * Wraps a boolean as a JsValue that converts to the text "true" or "false" and to 1.0 or 0.0, and
 * compares by value.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements JsValue {
	public final boolean value;

	public BooleanValue(Boolean b) {
		// A null Boolean is stored as false.
		this.value = b == null ? false : (boolean) b;
	}

	public final String asString() {
		return Boolean.toString(this.value);
	}

	public final Double asDouble() {
		return this.value ? 1.0D : 0.0D;
	}

	public final boolean equals(Object obj) {
		return this == obj ? true : (!(obj instanceof BooleanValue) ? false : this.value == ((BooleanValue) obj).value);
	}

	/**
	 * Uses Boolean's hash, so equal values hash alike.
	 */
	public final int hashCode() {
		return Boolean.valueOf(this.value).hashCode();
	}

	public final String toString() {
		return String.valueOf(this.value);
	}

	public final Iterator iterator() {
		return null;
	}

	public final JsValue copy() {
		return new BooleanValue(this.value);
	}

	/**
	 * Only toString can be called. Any other name throws; for example, "foo" on true fails with
	 * "true.foo is not a function."
	 */
	public final JsValue invokeMethod(String methodName, Scope2 scope, List list) {
		if ("toString".equals(methodName)) {
			return new StringValue(Boolean.toString(this.value));
		} else {
			String valueText = this.toString();
			throw new IllegalArgumentException(String.format("%s.%s is not a function.", valueText, methodName));
		}
	}

	public final Boolean asBoolean() {
		return Boolean.valueOf(this.value);
	}
}
