package app.contact.list;

import app.page.config.ContactPage;
import app.page.config.InvestigationSheetsPage;
import app.text.ArrayUtils;
import app.util.AppConfig;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import c.a.c.n.marker.MarkerA;
import c.a.c.n.marker.MarkerB;

import de.zentedor.tools.ui.Alignments.ConfigConsumer;
import de.zentedor.tools.ui.CsMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact entries read from an XML attribute resource, each carrying its own map areas.
 */
public final class ContactAreaList extends ArrayList<ContactAreaList.AreaEntry<?>>
implements XmlResourceHandler, MarkerA, MarkerB {

	public static final ContactAreaList parse(AppConfig appConfig, int attrsId) {
		final ContactAreaList config = new ContactAreaList();
		XmlResourceReader.parseAttribute(appConfig, attrsId, config);
		return config;
	}

	@Override
	public final boolean onXmlEvent(XmlResourceReader reader, int xmlEvent) {
		// Only contact and contactMap elements become entries; any other element is left
		// unhandled.
		if (reader.isElementStart(xmlEvent)) {
			final AreaEntry<?> entry;
			if (reader.isElement("contact")) {
				entry = new AreaEntry<ContactPage>(new ContactPage());
			} else if (reader.isElement("contactMap")) {
				entry = new AreaEntry<InvestigationSheetsPage>(
						new InvestigationSheetsPage());
			} else {
				return false;
			}
			// Each entry reads its whole element before it is added to the list.
			reader.readElement(entry);
			add(entry);
			return true;
		} else {
			return false;
		}
	}

	public static final class AreaEntry<Type extends XmlResourceHandler & MarkerA & ConfigConsumer<AppConfig.Item>> implements XmlResourceHandler, MarkerA, CsMapView.AreaProvider, ConfigConsumer<AppConfig.Item> {

		private final Type delegate;
		private final List<Float> areas = new ArrayList<Float>();

		AreaEntry(Type delegate) {
			super();
			this.delegate = delegate;
		}

		@Override
		public final List<Float> getAreas() {
			return areas;
		}

		@Override
		public final void accept(AppConfig.Item param) {
			delegate.accept(param);
		}

		@Override
		public final boolean onXmlEvent(XmlResourceReader reader, int xmlEvent) {
			// The delegate sees every event first; only events it declines are checked for the
			// area attribute.
			if (delegate.onXmlEvent(reader, xmlEvent)) {
				return true;	// Vom Delegate verarbeitet
			} else {
				if (reader.isAttributeEvent(xmlEvent) && reader.isAttribute("area")) {
					// A repeated area attribute replaces earlier values instead of adding to them,
					// e.g. "1.5,2,3" gives [1.5, 2.0, 3.0].
					areas.clear();
					ArrayUtils.parseFloatList(",", reader.getValue().toString(), areas);
					return true;
				} else {
					return false;
				}
			}
		}

	}

}
