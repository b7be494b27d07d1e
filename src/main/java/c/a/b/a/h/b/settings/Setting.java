/*
 * Base class for device settings that turns a changed or force-marked value into an outgoing
 * command. Subclasses supply valueAsString, isChanged and revert. When takeDirtyFlag allows it,
 * the addCmd overloads append either a "set/key/value" string with the URL-encoded value or an XML
 * name/value element with the raw value. The dirty flag set by markForSync is state that the next
 * addCmd call clears, and listener callbacks report both value changes and sync requests.
 */
package c.a.b.a.h.b.settings;

import c.a.b.a.h.device.Listener;
import app.model.props.FrozenStringList;
import app.report.loader.SyrXmlUtils;
import app.util.AppLog;
import app.util.parcel.ParcelField;
import app.core.common.util.net.UrlCodec;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.w3c.dom.Node;

public abstract class Setting<E extends Setting<?>> implements ParcelField {

    private final Listener listener;

    /**
     * Forces one send even when the value equals the loaded one; takeDirtyFlag clears it.
     */
    private boolean dirty = false;

    Setting(Listener listener) {
        this.listener = listener;
    }

    abstract String valueAsString();

    /**
     * Encodes with the SPACE_AS_P20 mode. If encoding throws, it returns null, and the list
     * overloads then skip the command.
     */
    private final String encodedValue() {
        String val = null;
        try {
            val = UrlCodec.SpaceMode.SPACE_AS_P20.encode(valueAsString());
        } catch (UnsupportedEncodingException ex) {
            AppLog.logDebug(this, ex, true);
        }
        return val;
    }

    abstract boolean isChanged();

    abstract void revert();

    /**
     * A null listener is allowed, in which case changes go unreported.
     */
    final void notifyListener() {
        if (listener != null) {
            listener.onChanged(this);
        }
    }

    /**
     * freeze runs only when a command was actually added and release is set.
     */
    public final void addCmd(FrozenStringList cmds, String key, boolean release) {
        if (addCmd(cmds, key) && release) {
            cmds.freeze();
        }
    }

    /**
     * Delegates with revert false, so the current value is kept after sending.
     */
    public final void addCmd(SyrXmlUtils.XmlRequestBuilder builder, Node parent, String key) {
        addCmd(builder, parent, key, false);
    }

    /**
     * The element name is the key followed by the item, e.g. key "cfg" and item 2 give "cfg2". The
     * value is not URL-encoded here and is not reverted.
     */
    public final void addCmd(SyrXmlUtils.XmlRequestBuilder builder, Node parent, String key, int item) {
        if (takeDirtyFlag()) {
            String value = valueAsString();
            if (AppLog.enabled) {
                AppLog.logDebug(this, "addCmd: \"" + key + item + "\" = \"" + value + "\"");
            }
            builder.appendNameValue(parent, key + item, value, true);
        }
    }

    /**
     * With revert true, the value falls back to the default after it is written, so isChanged
     * becomes false and the command is not repeated on the next pass.
     */
    public final void addCmd(SyrXmlUtils.XmlRequestBuilder builder, Node parent, String key, boolean revert) {
        if (takeDirtyFlag()) {
            String value = valueAsString();
            if (AppLog.enabled) {
                AppLog.logDebug(this, "addCmd: \"" + key + "\" = \"" + value + "\"");
            }
            builder.appendNameValue(parent, key, value, true);
            if (revert) {
                revert();
            }
        }
    }

    /**
     * Builds e.g. "set/cfg2/abc" for key "cfg", item 2 and value "abc". If encoding fails, the
     * command is dropped, but the dirty flag has already been consumed.
     */
    public final void addCmd(List<String> request, String key, int item) {
        if (takeDirtyFlag()) {
            String value = encodedValue();
            if (value != null) {
                if (AppLog.enabled) {
                    AppLog.logDebug(this, "addCmd: \"" + key + "\" = \"" + value + "\"");
                }
                request.add("set/" + key + item + '/' + value);
            }
        }
    }

    /**
     * Returns whether a string was added to the request, which is what lets the FrozenStringList
     * overload decide whether to freeze.
     */
    public final boolean addCmd(List<String> request, String key) {
        if (takeDirtyFlag()) {
            String value = encodedValue();
            if (value != null) {
                if (AppLog.enabled) {
                    AppLog.logDebug(this, "addCmd: \"" + key + "\" = \"" + value + "\"");
                }
                request.add("set/" + key + '/' + value);

                return true;
            }
        }

        return false;
    }

    // A forced sync is consumed once; otherwise the value is sent only when it differs from the loaded one.
    private boolean takeDirtyFlag() {
        boolean result = false;
        // Reading the flag also clears it, so every addCmd call has a side effect; a second call
        // sends only if isChanged is true.
        if (dirty) {
            dirty = false;
            result = true;
        } else if (isChanged()) {
            result = true;
        }
        return result;
    }

    /**
     * Notifies even when already dirty, so each call reaches the listener.
     */
    public final void markForSync() {
        if (!dirty) {
            dirty = true;
        }
        notifyListener();
    }
}
