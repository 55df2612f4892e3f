package com.talvirio.trafficpolice.utils;

/** The checks of {@link com.cylalix.wicity.core.StringUtil}, under the name the forms import. */
public class StringUtil extends com.cylalix.wicity.core.StringUtil {
}
