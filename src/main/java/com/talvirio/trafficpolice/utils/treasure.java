package com.talvirio.trafficpolice.utils;

/** The addresses of {@link ApiUrls}, under the name some screens read them by. */
public class treasure extends ApiUrls {
}
