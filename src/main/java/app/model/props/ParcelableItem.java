/*
 * Models an item identified by an integer code that carries nine settings; it can write them as
 * commands tagged with that code, copy them from another item and store them in an Android Parcel.
 * The nested ItemCollection keeps such items in a list and creates one on demand when a reply key
 * names an unseen code. It routes each XML or JSON reply key to the matching setting of the right
 * item and holds a preferred-item setting named PRF. Outgoing commands list PRF first, then every
 * item's settings in list order.
 */
package app.model.props;

import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPa;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPb;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPf;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPm;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPn;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPr;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPt;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPv;
import static app.report.loader.SyrXmlUtils.PressureParamNames.paramPw;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Node;

import c.a.b.a.h.device.Listener;
import c.a.b.a.h.device.ModuleCallback;
import c.a.b.a.h.device.Subscribable;
import c.a.b.a.h.device.XmlCallback;
import c.a.b.a.h.b.settings.BooleanSetting;
import c.a.b.a.h.b.settings.IntSetting;
import c.a.b.a.h.b.settings.StringSetting;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.text.Strings;
import app.util.JsonReader;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;
import app.util.parcel.ParcelReadable;
import app.util.parcel.ParcelWritable;

public abstract class ParcelableItem
        implements BaseParcelable, Listener {
    /**
     * Tags every command this item writes and the reply keys that address it; collections look
     * items up and sort them by it.
     */
    protected final int code;

    protected final BooleanSetting pa = new BooleanSetting(this, false);
    protected final StringSetting pn = new StringSetting(this, "");
    protected final IntSetting pv = new IntSetting(this, 0);
    protected final IntSetting pt = new IntSetting(this, 0);
    protected final IntSetting pf = new IntSetting(this, 0);
    protected final BooleanSetting pm = new BooleanSetting(this, false);
    protected final IntSetting pr = new IntSetting(this, 0);
    protected final BooleanSetting pb = new BooleanSetting(this, false);
    protected final BooleanSetting pw = new BooleanSetting(this, false);

    protected ParcelableItem(int code) {
        this.code = code;
    }

    /**
     * Must read in the same order writeToParcel writes: the code first, then pa, then the other
     * eight settings in array order; changing one side alone misaligns every field.
     */
    protected ParcelableItem(Parcel in) {
        this.code = ParcelHelper.readInt(in);
        ParcelHelper.readFields(in, pa, new ParcelReadable[]{pn, pv, pt, pf, pm, pr, pb, pw});
    }

    /**
     * Appends the settings in a fixed PA to PW order, passing this item's code with each.
     */
    private final void writeProperties(FrozenStringList out) {
        pa.addCmd(out, "PA", code);
        pn.addCmd(out, "PN", code);
        pv.addCmd(out, "PV", code);
        pt.addCmd(out, "PT", code);
        pf.addCmd(out, "PF", code);
        pm.addCmd(out, "PM", code);
        pr.addCmd(out, "PR", code);
        pb.addCmd(out, "PB", code);
        pw.addCmd(out, "PW", code);
    }

    private final void applyProperties(XmlRequestBuilder out, Node props) {
        pa.addCmd(out, props, "setPA", code);
        pn.addCmd(out, props, "setPN", code);
        pv.addCmd(out, props, "setPV", code);
        pt.addCmd(out, props, "setPT", code);
        pf.addCmd(out, props, "setPF", code);
        pm.addCmd(out, props, "setPM", code);
        pr.addCmd(out, props, "setPR", code);
        pb.addCmd(out, props, "setPB", code);
        pw.addCmd(out, props, "setPW", code);
    }

    /**
     * Copies all nine values from other into this item and returns the OR of the nine setValueFrom
     * results. setValueFrom sits before || each time, so every copy runs; reversing the operands
     * would skip later copies once one had changed. Nothing is copied when other is this object or
     * has a different code.
     */
    private final boolean sameProperties(ParcelableItem other) {
        if (other == this || other.code != code) return false;

        boolean changed = pa.setValueFrom(other.pa);
        changed = pn.setValueFrom(other.pn) || changed;
        changed = pv.setValueFrom(other.pv) || changed;
        changed = pt.setValueFrom(other.pt) || changed;
        changed = pf.setValueFrom(other.pf) || changed;
        changed = pm.setValueFrom(other.pm) || changed;
        changed = pr.setValueFrom(other.pr) || changed;
        changed = pb.setValueFrom(other.pb) || changed;
        changed = pw.setValueFrom(other.pw) || changed;
        return changed;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelHelper.writeInt(out, code);
        ParcelHelper.writeFields(out, pa, new ParcelWritable[]{pn, pv, pt, pf, pm, pr, pb, pw});
    }

    /**
     * Owns a list of items of one concrete type and the PRF setting, which starts at -1.
     * Subclasses supply createItem, which builds an item for a new code, and onPreferredReset,
     * which runs when PRF falls back to 1.
     */
    public abstract static class ItemCollection<Item extends ParcelableItem>
            implements Comparator<Item>, XmlCallback,
                               ModuleCallback, Listener, Subscribable {
        protected final List<Item> items = new ArrayList<Item>();
        protected final IntSetting prf = new IntSetting(this, -1);
        /**
         * Cleared when getOrCreateItem adds an item; sortIfNeeded then sorts once and sets it
         * again. Items put into the list by other means do not clear it.
         */
        private boolean sorted = true;

        protected abstract void onPreferredReset();

        protected abstract Item createItem(int code);

        public final void writeAllItems(FrozenStringList out) {
            prf.addCmd(out, "PRF");
            // The cast is needed because writeProperties is private to ParcelableItem, and private
            // members are not reachable through the type variable Item.
            for (var entry : items) ((ParcelableItem) entry).writeProperties(out);
        }

        @Override
        public final void visit(XmlRequestBuilder builder, Node props) {
            prf.addCmd(builder, props, "setPRF");
            for (var entry : items)
                ((ParcelableItem) entry).applyProperties(builder, props);
        }

        private final Item findByCode(int code) {
            for (var item : items) {
                if (item.code == code)
                    return item;
            }

            return null;
        }

        /**
         * Copies source's values into the stored item with the same code. Returns true only if
         * that item exists and a value changed; passing the stored item itself returns false.
         * Example: with PRF 4, a change that leaves item 4 with pa false sets PRF to 1 and calls
         * onPreferredReset; if PRF is already 1, nothing more happens.
         */
        public final boolean updateItem(ParcelableItem source) {
            Item existing = findByCode(source.code);
            if (existing == null) return false;

            if (((ParcelableItem) existing).sameProperties(source)) {
                // the preferred item was switched off: fall back to 1
                if (prf.getValue() == existing.code &&
                            !existing.pa.getValue() &&
                            prf.getValue() != 1) {
                    prf.setValue(1);
                    onPreferredReset();
                }
                return true;
            }
            return false;
        }

        @Override
        public final boolean matches(Node props, String key, String value) {
            // getPRF sets PRF, getPRN is accepted but its value is dropped, and any other key is
            // tried against each parameter prefix in turn.
            if (!Strings.equalsIgnoreCase(key, "getPRF")) {
                if (Strings.equalsIgnoreCase(key, "getPRN"))
                    return true;

                // Lowercased because the prefix test uses case-sensitive startsWith; the first
                // prefix whose remaining text parses to a nonnegative index wins, and that index
                // selects or creates the item.
                key = Strings.toLowerCase(key);
                var item = findByKey(key, paramPa);
                if (isPresent(item)) {
                    item.pa.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPn))) {
                    item.pn.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPv))) {
                    item.pv.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPt))) {
                    item.pt.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPf))) {
                    item.pf.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPm))) {
                    item.pm.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPr))) {
                    item.pr.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPb))) {
                    item.pb.setFromString(value);
                } else if (isPresent(item = findByKey(key, paramPw))) {
                    item.pw.setFromString(value);
                } else {
                    return false;
                }
                return true;
            }
            prf.setFromString(value);
            return true;
        }

        @Override
        public final boolean matches(JsonReader parser, int depth) {
            if (parser.isTextAt(depth)) {
                // Same dispatch as the XML overload, but only for a text token at this depth, and
                // each value is loaded from the parser rather than from a string.
                if (!parser.textEquals("getPRF")) {
                    if (parser.textEquals("getPRN"))
                        return true;

                    String key = Strings.toLowerCase(parser.getText());
                    var item = findByKey(key, paramPa);
                    if (isPresent(item)) {
                        item.pa.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPn))) {
                        item.pn.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPv))) {
                        item.pv.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPt))) {
                        item.pt.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPf))) {
                        item.pf.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPm))) {
                        item.pm.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPr))) {
                        item.pr.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPb))) {
                        item.pb.loadFromNode(parser);
                    } else if (isPresent(item = findByKey(key, paramPw))) {
                        item.pw.loadFromNode(parser);
                    } else {
                        return false;
                    }
                    return true;
                }
                prf.loadFromNode(parser);
                return true;
            }
            return false;
        }

        /**
         * Returns null when from does not start with command or the rest is not a nonnegative
         * number; otherwise returns the item with that code, creating it if needed, so a reply
         * alone can add items.
         */
        private final Item findByKey(final String from,
                                     final String command) {
            int idx = parseIndex(from, command);
            if (isValidIndex(idx)) {
                return getOrCreateItem(idx);
            }
            return null;
        }

        /**
         * Example: the prefix followed by 12 gives 12; a missing prefix gives -1, and an
         * unparsable remainder gets the -1 passed to toInt.
         */
        private static final int parseIndex(String input,
                                            String command) {
            if (input.startsWith(command)) {
                return Strings.toInt(
                        input.substring(command.length()), -1
                );
            }
            return -1;
        }

        private static final boolean isPresent(Object o) {
            return o != null;
        }

        protected final Item getOrCreateItem(int code) {
            Item result = findByCode(code);
            if (result == null) {
                // The new item is appended at the end whatever its code, so the list may now be
                // out of order.
                sorted = false;
                result = createItem(code);
                items.add(result);
            }
            return result;
        }

        @Override
        public final int compare(Item lhs, Item rhs) {
            // Null items sort after all others; otherwise the order is by ascending code, so codes
            // 2 and 5 give -3 and 2 comes first.
            if (lhs == null) return rhs == null ? 0 : 1;

            if (rhs == null) return -1;

            return lhs.code - rhs.code;
        }

        protected final void sortIfNeeded() {
            if (!sorted) {
                sorted = true;
                Collections.sort(items, this);
            }
        }

        private static final boolean isValidIndex(int idx) {
            return idx > -1;
        }
    }
}
