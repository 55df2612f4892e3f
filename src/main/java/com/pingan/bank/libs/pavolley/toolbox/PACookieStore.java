/*
 * Keeps cookies in memory in lists keyed by a host-only http URI. add normalizes its URI to that
 * form and replaces an equal cookie. get merges the cookies stored under the exact key with
 * domain-matching cookies from every other key. Expired cookies are pruned lazily whenever get or
 * getCookies walks them. All methods synchronize on the instance.
 */
package com.pingan.bank.libs.pavolley.toolbox;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CookieStore
 */
public class PACookieStore implements CookieStore {

    /**
     * A HashMap also accepts a null key, used for cookies added with a null URI.
     */
    private final Map<URI, List<HttpCookie>> entries = new HashMap<URI, List<HttpCookie>>();

    private static URI toHostUri(URI uri) {
        if (uri == null) {
            return null;
        } else {
            try {
                return new URI("http", uri.getHost(), null, null);
            } catch (URISyntaxException e) {
                return uri;
            }
        }
    }

    public final synchronized boolean removeExpiredCookies() {
        boolean removed = false;
        // getCookies drops expired entries from the map as it builds the list walked here.
        for (Iterator<HttpCookie> i = getCookies().iterator(); i.hasNext();) {
            HttpCookie cookie = i.next();
            if (cookie.hasExpired()) {
                i.remove();
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }
        uri = toHostUri(uri);

        List<HttpCookie> cookies = entries.get(uri);
        if (cookies == null) {
            cookies = new ArrayList<HttpCookie>();
            entries.put(uri, cookies);
        } else {
            // HttpCookie equality compares name, domain and path, so a newer cookie replaces the
            // old one and moves to the end of the list.
            cookies.remove(cookie);
        }
        cookies.add(cookie);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri == null");
        }

        List<HttpCookie> result = new ArrayList<HttpCookie>();

        // add the cookies stored for exactly this URI.
        // Unless it's expired, then we remove it from the cache.
        List<HttpCookie> cookiesForUri = entries.get(uri);
        if (cookiesForUri != null) {
            for (Iterator<HttpCookie> i = cookiesForUri.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else {
                    result.add(cookie);
                }
            }
        }

        // add all cookies that domain match the URI
        for (Map.Entry<URI, List<HttpCookie>> cookieForUri : entries.entrySet()) {
            // The exact key was handled above and is skipped here.
            if (uri.equals(cookieForUri.getKey())) {
                continue;
            }
            for (Iterator<HttpCookie> i = cookieForUri.getValue().iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())) {
                    if (cookie.hasExpired()) {
                        i.remove();
                    } else if (!result.contains(cookie)) {
                        result.add(cookie);
                    }
                }
            }
        }

        // A read-only view of a fresh list, so callers cannot change the store through it.
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        for (List<HttpCookie> cookies : entries.values()) {
            for (Iterator<HttpCookie> i = cookies.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else if (!result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>(entries.keySet());
        // The null key used for cookies added without a URI is left out of the result.
        result.remove(null);
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }
        // Normalizes the URI just as add does, so removal finds the same key the cookie was stored
        // under.
        List<HttpCookie> cookies = entries.get(toHostUri(uri));
        return cookies != null ? cookies.remove(cookie) : false;
    }

    @Override
    public synchronized boolean removeAll() {
        // True only if something was stored before the clear.
        boolean result = !entries.isEmpty();
        entries.clear();
        return result;
    }
}
