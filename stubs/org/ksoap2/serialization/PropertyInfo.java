/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2.serialization;

/** The name, type and value of one property of a SOAP object. */
public class PropertyInfo {

	public static final Class<?> STRING_CLASS = String.class;
	public static final Class<?> INTEGER_CLASS = Integer.class;
	public static final Class<?> OBJECT_CLASS = Object.class;

	public String name;
	public String namespace;
	public Object type = OBJECT_CLASS;
	protected Object value;

	public PropertyInfo() {
	}

	PropertyInfo(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getType() {
		return type;
	}

	public void setType(Object type) {
		this.type = type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return name + " : " + value;
	}
}
