/* A plain stand-in of org.ksoap2 for this build: a small SOAP 1.1 client (ksoap2 is not served). */
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object written into the envelope property by property. */
public interface KvmSerializable {

	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
