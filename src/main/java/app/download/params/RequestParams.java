package app.download.params;

import app.core.common.util.net.UrlCodec;
import app.text.Strings;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of a request, sent as application/x-www-form-urlencoded in the order they were
 * put.
 */
public final class RequestParams {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public final RequestParams put(String name, String value) {
        values.put(name, value);
        return this;
    }

    /**
     * One "name=value" pair with the value URL-encoded; a null value gives "name=".
     */
    public static final String param(String name, String value) {
        try {
            return name + "=" + UrlCodec.SpaceMode.SPACE_AS_P20.encode(Strings.nullToEmpty(value));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the pairs joined with "&amp;"
     */
    public final String encode() {
        final StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (result.length() > 0)
                result.append('&');
            result.append(param(entry.getKey(), entry.getValue()));
        }
        return result.toString();
    }
}
