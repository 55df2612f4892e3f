/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A SOAP element with its properties in order: the request's operation, or a parsed answer. */
public class SoapObject {

	private final String namespace;
	private final String name;
	private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		properties.add(new PropertyInfo(name, value));
		return this;
	}

	public SoapObject addProperty(PropertyInfo info) {
		// Unlike ksoap2, which stores the given PropertyInfo object itself, this stub adds a copy
		// holding only its name and value, so its namespace and type are dropped.
		properties.add(new PropertyInfo(info.name, info.getValue()));
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).getValue();
	}

	public boolean hasProperty(String name) {
		return find(name) != null;
	}

	/** The first property of that name; a RuntimeException when there is none. */
	public Object getProperty(String name) {
		PropertyInfo info = find(name);
		if (info == null) {
			throw new RuntimeException("illegal property: " + name);
		}
		return info.getValue();
	}

	public String getPropertyAsString(String name) {
		Object value = getProperty(name);
		return value == null ? null : value.toString();
	}

	public String getPropertyAsString(int index) {
		Object value = getProperty(index);
		return value == null ? null : value.toString();
	}

	public void getPropertyInfo(int index, PropertyInfo info) {
		PropertyInfo p = properties.get(index);
		info.name = p.name;
		info.setValue(p.getValue());
		// Unlike ksoap2, which copies the stored property's namespace and type as well, this stub
		// leaves the namespace untouched and takes the type from the value's class.
		info.type = p.getValue() == null ? PropertyInfo.OBJECT_CLASS : p.getValue().getClass();
	}

	private PropertyInfo find(String name) {
		for (PropertyInfo p : properties) {
			if (p.name != null && p.name.equals(name)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name == null ? "" : name).append("{");
		for (PropertyInfo p : properties) {
			sb.append(p.name).append('=').append(p.getValue()).append("; ");
		}
		return sb.append('}').toString();
	}
}
