/*
 * Keeps HTTP cookies in memory for java.net cookie handling, in a map from a key URI to a set of
 * cookies, and tells one optional listener when the stored cookies change. add turns the request
 * URI into a key built from the cookie's domain and path, then stores the cookie in CookieData.
 * get returns unexpired cookies whose key has the same scheme and host and a root or equal path.
 * The overriding CookieStore methods lock on the store, and add, remove and removeAll fire the
 * listener while still holding that lock, so a listener runs inside the store's monitor.
 */
package com.zalvono.sylib.syapi.webapi.net;

import android.util.Log;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PersistentCookieStore implements CookieStore {
    private final static String TAG = PersistentCookieStore.class.getSimpleName();
    /**
     * Holds every cookie; the store hands all map work to it.
     */
    private final CookieData mCookieData = new CookieData();
    /**
     * Single listener, replaced by each set call; while null, changes are not announced.
     */
    private OnCookieChangedListener mOnCookieChangedListener;

    public PersistentCookieStore() {
    }

    public void setOnCoockieChangedListener(OnCookieChangedListener listener) {
        mOnCookieChangedListener = listener;
    }

    public void notifyOnCookieChanged() {
        if (mOnCookieChangedListener != null) {
            mOnCookieChangedListener.onCookieChanged();
        }
    }

    /**
     * Swaps in the given map as the backing map without locking or firing the listener; later adds
     * and removes act on that map.
     */
    public void setAllCookies(Map<URI, Set<HttpCookie>> allCookies) {
        mCookieData.setAllCookies(allCookies);
    }

    public Map<URI, Set<HttpCookie>> getAllCookies() {
        return mCookieData.getAllCookies();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        uri = cookieUri(uri, cookie);
        mCookieData.add(uri, cookie);
        // Fires only after the cookie is stored, so the listener sees the new state.
        onCookieChanged();
    }

    // Builds the key URI from the cookie's domain and path when the domain matches the request host;
    // falls back to the request URI.
    private static URI cookieUri(URI uri, HttpCookie cookie) {
        // Starting from the request URI means an early return or a failed URI build keys the
        // cookie under the request URI itself.
        URI cookieUri = uri;
        if (cookie.getDomain() != null) {
            String domain = cookie.getDomain();
            // Bracketed IPv6 literal with a ".local" suffix: drop the suffix
            if (domain.endsWith(".local") && domain.startsWith("[")) {
                domain = domain.substring(0, domain.length() - 6);
            }
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            if (!domainMatchesHost(domain, uri.getHost())) {
                return cookieUri;
            }
            try {
                String scheme = uri.getScheme() == null ? "http" : uri.getScheme();
                String cookiePath = cookie.getPath() == null ? "/" : cookie.getPath();
                cookieUri = new URI(scheme, domain, cookiePath, null);
            } catch (URISyntaxException e) {
                Log.w(TAG, "cookieUri", e);
            }
        }
        return cookieUri;
    }

    private static boolean domainMatchesHost(String domain, String host) {
        // A null host, as an opaque URI has, or an empty domain never matches.
        if (host == null || domain.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        // Prefixing the dot keeps suffix matches on a label boundary, so host badexample.com does
        // not match domain example.com; case is ignored.
        return h.equals(d) || h.endsWith("." + d);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return mCookieData.getValidCookies(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return mCookieData.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return mCookieData.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // Looks up the key exactly as given, without the rewriting add applies, and fires the
        // listener only when a cookie was actually removed.
        boolean result = mCookieData.remove(uri, cookie);
        if (result) {
            onCookieChanged();
        }
        return result;
    }

    @Override
    public boolean removeAll() {
        synchronized (this) {
            mCookieData.clear();
            onCookieChanged();
        }
        // Reports true even when the store was already empty.
        return true;
    }

    /**
     * Hook for subclasses; by default it just forwards to the listener.
     */
    protected void onCookieChanged() {
        notifyOnCookieChanged();
    }

    public interface OnCookieChangedListener {
        void onCookieChanged();
    }

    protected static class CookieData {
        private Map<URI, Set<HttpCookie>> allCookies = new HashMap<>();

        public Map<URI, Set<HttpCookie>> getAllCookies() {
            return allCookies;
        }

        public void setAllCookies(Map<URI, Set<HttpCookie>> allCookies) {
            this.allCookies = allCookies;
        }

        public void clear() {
            allCookies.clear();
        }

        public synchronized List<URI> getURIs() {
            return new ArrayList<>(allCookies.keySet());
        }

        public synchronized void add(URI uri, HttpCookie cookie) {
            Set<HttpCookie> cookies = allCookies.get(uri);
            if (cookies == null) {
                cookies = new HashSet<>();
                allCookies.put(uri, cookies);
            }
            // HttpCookie equality compares name, domain and path, so removing first lets the new
            // cookie, with its new value and expiry, replace an equal old one; add alone would
            // keep the old instance.
            cookies.remove(cookie);
            cookies.add(cookie);
        }

        public synchronized boolean remove(URI uri, HttpCookie cookie) {
            Set<HttpCookie> cookies = allCookies.get(uri);
            return cookies != null && cookies.remove(cookie);
        }

        // Collects cookies stored under keys with the same scheme and host whose path is root or equal to the URI's path.
        private List<HttpCookie> getValidCookies(URI uri) {
            // A set collapses equal cookies found under more than one matching key.
            Set<HttpCookie> cookies = new HashSet<>();

            for (Map.Entry<URI, Set<HttpCookie>> entry : allCookies.entrySet()) {
                URI u = entry.getKey();
                if (u.getScheme().equalsIgnoreCase(uri.getScheme()) &&
                        u.getHost().equalsIgnoreCase(uri.getHost()) &&
                        (u.getPath() == null || u.getPath().equals("/") || u.getPath().equals(uri.getPath()))) {
                    for (HttpCookie cookie : entry.getValue()) {
                        // Expired cookies are left out of the result but stay in the map.
                        if (!cookie.hasExpired()) {
                            cookies.add(cookie);
                        }
                    }
                }
            }
            return new ArrayList<>(cookies);
        }

        public synchronized List<HttpCookie> getCookies() {
            List<HttpCookie> cookies = new ArrayList<>();
            for (Map.Entry<URI, Set<HttpCookie>> entry : allCookies.entrySet()) {
                // Each key is queried as if it were a request URI, so a cookie under a root-path
                // key is gathered again for every other key with the same scheme and host.
                cookies.addAll(getValidCookies(entry.getKey()));
            }
            return cookies;
        }
    }
}
