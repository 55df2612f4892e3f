/*
 * Two plain constants, VERSION_UP and VERSION_CHECK, with no fields or behaviour.
 */
package com.talvirio.android.hightway.util;

public enum VersionEnum {
	VERSION_UP, VERSION_CHECK
}
