package com.talvirio.trafficpolice.utils;

/** The addresses of {@link ApiUrls}, under the name the password screen reads them by. */
public class UrlConstants extends ApiUrls {
}
