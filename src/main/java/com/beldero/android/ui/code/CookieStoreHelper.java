/*
 * Persists HttpClient cookies in a private SharedPreferences file, keyed by normalised domain,
 * with each value a Gson JSON list of StoredCookie records. storeCookies merges incoming cookies
 * into those lists and builds a Cookie header from them. retrieveCookies and clearCookies scan
 * every stored key and act on the domains that equal the URL host or are a parent of it. All three
 * public methods are synchronized on the instance, so one call's read-modify-write of a domain
 * list is never interleaved with another call on the same object.
 */
package com.beldero.android.ui.code;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.beldero.android.core.contract.ICookieStoreHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Keeps HttpClient cookies in private preferences, one entry per cookie domain, so they outlive
 * the client that received them. A source URL selects the cookies whose domain matches its host;
 * expired cookies are not returned.
 */
public class CookieStoreHelper implements ICookieStoreHelper {

    private static final String PreferencesName = "CookieStore";

    private final SharedPreferences _preferences;
    private final Gson _gson = new Gson();

    @Inject
    public CookieStoreHelper(@ApplicationContext Context context) {
        _preferences = context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Saves the cookies, replacing stored ones with the same domain, name and path, and returns
     * them as a Cookie header value ("name=value; name2=value2").
     */
    @Override
    public synchronized String storeCookies(List<? extends Cookie> cookies) {
        StringBuilder header = new StringBuilder();
        // One editor serves the whole loop, and each cookie is applied as soon as it is merged.
        SharedPreferences.Editor editor = _preferences.edit();
        for (Cookie cookie : cookies) {
            // A leading dot is dropped and the result is lower-cased, so ".Example.COM" and
            // "example.com" share the key "example.com". A null domain is stored under the key "".
            String domain = normaliseDomain(cookie.getDomain());
            List<StoredCookie> stored = read(domain);
            // Walks backwards so that removing an entry does not shift the indexes still to be
            // visited. String.valueOf lets two null paths compare equal as "null".
            for (int i = stored.size() - 1; i >= 0; i--) {
                StoredCookie item = stored.get(i);
                if (item.name.equals(cookie.getName()) && String.valueOf(item.path).equals(String.valueOf(cookie.getPath()))) {
                    stored.remove(i);
                }
            }
            stored.add(new StoredCookie(cookie));
            editor.putString(domain, _gson.toJson(stored));
            // apply updates the in-memory preferences at once, so a later cookie of the same
            // domain in this loop reads a list that already holds this one.
            editor.apply();

            if (header.length() > 0) {
                header.append("; ");
            }
            // The header holds only the cookies passed in, in their input order, and not any
            // cookies stored earlier; an empty list gives "".
            header.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return header.toString();
    }

    @Override
    public synchronized void clearCookies(String sourceUrl) {
        // A URL without a host yields null, which domainMatches rejects, so nothing is removed.
        String host = Uri.parse(sourceUrl).getHost();
        SharedPreferences.Editor editor = _preferences.edit();
        for (String domain : _preferences.getAll().keySet()) {
            if (domainMatches(host, domain)) {
                editor.remove(domain);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> retrieveCookies(String sourceUrl) {
        String host = Uri.parse(sourceUrl).getHost();
        Date now = new Date();
        List<Cookie> cookies = new ArrayList<>();
        // Host "app.example.com" matches the keys "app.example.com" and "example.com", but not
        // "ample.com", because a parent domain has to follow a dot.
        for (Map.Entry<String, ?> entry : _preferences.getAll().entrySet()) {
            if (!domainMatches(host, entry.getKey())) {
                continue;
            }
            for (StoredCookie item : read(entry.getKey())) {
                Cookie cookie = item.toCookie();
                // Expired cookies are only filtered out here and stay stored. A cookie with no
                // expiry date never counts as expired.
                if (!cookie.isExpired(now)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    private List<StoredCookie> read(String domain) {
        // A missing key gives a null string, which Gson turns into null, so an unknown domain
        // reads as an empty, modifiable list.
        List<StoredCookie> stored = _gson.fromJson(_preferences.getString(domain, null), new TypeToken<ArrayList<StoredCookie>>() {}.getType());
        return stored != null ? stored : new ArrayList<StoredCookie>();
    }

    private static String normaliseDomain(String domain) {
        if (domain == null) {
            return "";
        }
        return (domain.startsWith(".") ? domain.substring(1) : domain).toLowerCase();
    }

    /**
     * The host is the domain itself or one of its subdomains.
     */
    private static boolean domainMatches(String host, String domain) {
        if (host == null) {
            return false;
        }
        // Only the host is lower-cased here, because the keys were already lower-cased by
        // normaliseDomain.
        host = host.toLowerCase();
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private static class StoredCookie {
        String name;
        String value;
        String domain;
        String path;
        Date expiryDate;
        boolean secure;

        /**
         * Keeps just these six attributes, so the rebuilt cookie has no other attribute of the
         * original.
         */
        StoredCookie(Cookie cookie) {
            name = cookie.getName();
            value = cookie.getValue();
            domain = cookie.getDomain();
            path = cookie.getPath();
            expiryDate = cookie.getExpiryDate();
            secure = cookie.isSecure();
        }

        Cookie toCookie() {
            BasicClientCookie cookie = new BasicClientCookie(name, value);
            cookie.setDomain(domain);
            cookie.setPath(path);
            cookie.setExpiryDate(expiryDate);
            cookie.setSecure(secure);
            return cookie;
        }
    }
}
