/*
 * Collects statistics samples read from a device report and sends the matching request. parse
 * accepts only the col, dcl and sh nesting at fixed depths below the starting state, and only from
 * sh does it hand over to a nested handler. That handler stores the min, max and avg values and
 * fills this list with samples from the sths element. StatisticsRequest builds the same col, dcl
 * and sh path, with attributes for group, sensor type, period, language, region and unit, and it
 * can travel in a parcel.
 */
package app.model.props;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import c.a.b.a.h.device.SensorType;
import c.a.b.a.h.device.StatisticsPeriod;
import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.resources.StringIds;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlPullReader.PullReaderCallback;
import app.util.XmlPullReader.PullReaderListener;
import app.util.parcel.BaseParcelable;
import app.connect.common.io.request.post.xml.XmlPost.DocumentPost;
import app.text.HexUtils;
import app.text.Strings;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Callback class to read a statistics report from the device.
 *
 * @param <Value>  type of the device values stored in this list
 * @see XmlPullReader
 */
public abstract class StatisticsList<Value extends SafetechTimedValue>
        extends ArrayList<Value>
        implements PullReaderCallback {
        /**
         * Extreme values denoted in the statistics. These can be used to adapt the
         * graphical presentation of the values (e.g. automatic scaling).
         */
        protected float minValue = 0f;
        /**
         * Each field keeps the last value parsed and stays 0 if the report has no such element.
         */
        protected float maxValue = 0f;
        protected float avgValue = 0f;

        private final PullReaderListener<Value> createLastSampleGetter() {
                return new PullReaderListener<Value>() {
                        @Override
                        public final Value createItem() {
                                // The sample index is the list size at creation time, so samples
                                // are numbered 0, 1, 2 in reading order.
                                return createSample(size());
                        }
                };
        }

        private final PullReaderCallback createStatisticsHandler() {
                return new PullReaderCallback() {
                        @Override
                        public final boolean parse(XmlPullReader r, int state) {
                                boolean result = true;
                                if (r.isTextAt(state)) {
                                        if (r.isElementNamed("min")) {
                                                minValue = r.getText().asFloat();
                                        } else if (r.isElementNamed("max")) {
                                                maxValue = r.getText().asFloat();
                                        } else if (r.isElementNamed("avg")) {
                                                avgValue = r.getText().asFloat();
                                        } else {
                                                result = false;
                                        }
                                } else if (r.isElementAt(state) && r.isElementNamed("sths")) {
                                        // Each sth child becomes one sample appended to this list
                                        // through the last-sample getter.
                                        r.readList(StatisticsList.this, "sth", createLastSampleGetter());
                                } else {
                                        result = false;
                                }
                                return result;
                        }
                };
        }

        /**
         * length is the number of samples already in the list, which is also the new sample's
         * position.
         */
        protected abstract Value createSample(int length);

        @Override
        public final boolean parse(XmlPullReader r, int state) {
                boolean result = true;
                // Depth is measured from state: col must sit at state, dcl one level deeper under
                // col, and sh two levels deeper. Any element at another depth or with another name
                // returns false.
                if (r.isElementAt(state + 0)) {
                        result = r.isElementNamed("col");
                } else if (r.isElementAt(state + 1)) {
                        result = r.isElementNamed("dcl") && r.parentIs("col");
                } else if (r.isElementAt(state + 2) && r.isElementNamed("sh")) {
                        // An sh element is parsed only when its direct ancestor is dcl and the
                        // next one up is col; otherwise it is rejected.
                        if (r.ancestorIs("dcl", 0) && r.ancestorIs("col", 1)) {
                                r.parseElement(createStatisticsHandler());
                        } else {
                                result = false;
                        }
                } else {
                        result = false;
                }
                return result;
        }

        /**
         * Utility class to create a request to load the statistics of a
         * device.
         */
        public static final class StatisticsRequest extends DocumentPost {
                /**
                 * Creates requests from a parcel through the private constructor, which reads the
                 * fields in the order writeToParcel writes them.
                 */
                public static final Parcelable.Creator<StatisticsRequest> CREATOR = new BaseParcelable.CreatorBase<StatisticsRequest>() {
                        @Override
                        public final StatisticsRequest[] newArray(int size) {
                                return new StatisticsRequest[size];
                        }

                        @Override
                        public final StatisticsRequest createFromParcel(Parcel source) {
                                return new StatisticsRequest(source);
                        }
                };

                private final String name;
                private final String groupName;

                private final StatisticsPeriod resultType;
                private final SensorType statType;

                private StatisticsRequest(Parcel src) {
                        name = ParcelHelper.readString(src);
                        groupName = ParcelHelper.readString(src);

                        // Missing or unreadable enum values fall back to DEFAULT.
                        resultType = ParcelHelper.readEnum(src, StatisticsPeriod.DEFAULT);
                        statType = ParcelHelper.readEnum(src, SensorType.DEFAULT);
                }

                public StatisticsRequest(String name, String group, StatisticsPeriod period, SensorType type) {
                        this.name = name;
                        groupName = group;

                        resultType = period;
                        statType = type;
                }

                @Override
                protected final Document buildDocument(Context context) {
                        XmlRequestBuilder builder = XmlRequestBuilder.fromContext(context);

                        // The element path mirrors what parse expects: user group on the root,
                        // then col, then dcl with the group attribute, then sh carrying the
                        // request attributes.
                        Node body = builder.getRoot();
                        builder.writeUserGroup(body, name);
                        Node node = builder.appendElement(body, "col");
                        node = builder.appendElement(node, "dcl");

                        builder.setAttribute(node, "dclg", groupName);
                        node = builder.appendElement(node, "sh");

                        // The type and period codes are written as text by HexUtils.formatInt, and
                        // the unit comes from the sensor's label resource.
                        builder.setAttribute(node, "t", HexUtils.formatInt(statType.getCode()));
                        builder.setAttribute(node, "rtyp", HexUtils.formatInt(resultType.getCode()));
                        // Language and region come from configuration string resources, and
                        // stringOrEmpty is used so that an attribute value is still written when a
                        // string is unavailable.
                        builder.setAttribute(node, "lg", Strings.stringOrEmpty(context, StringIds.config_syr_string_connect_statistic_language));
                        builder.setAttribute(node, "rg", Strings.stringOrEmpty(context, StringIds.config_syr_string_connect_statistic_region));
                        builder.setAttribute(node, "unit", Strings.stringOrEmpty(context, statType.getLabelResId()));

                        return builder.getDocument();
                }

                @Override
                public final void writeToParcel(Parcel dst, int flags) {
                        // The order here (name, group, period, sensor type) must stay the same as
                        // in the parcel constructor.
                        ParcelHelper.writeString(dst, name);
                        ParcelHelper.writeString(dst, groupName);

                        ParcelHelper.writeEnum(dst, resultType);
                        ParcelHelper.writeEnum(dst, statType);
                }
        }
}
