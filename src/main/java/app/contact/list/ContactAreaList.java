/*
 * Builds a list of map areas from an XML attribute resource, where each area wraps either a
 * ContactPage or an InvestigationSheetsPage. The static parse creates an empty list and hands it
 * to XmlResourceReader, which calls the instance parse for each event. Each "contact" or
 * "contactMap" element becomes an AreaEntry, which is filled by a nested reader.parseElement call
 * and then appended. An AreaEntry offers every event to its wrapped page first and keeps only the
 * "area" attribute itself, as a list of floats. Actions it accepts go straight to the page.
 */
package app.contact.list;

import app.page.config.ContactPage;
import app.page.config.InvestigationSheetsPage;
import app.text.ArrayUtils;
import app.util.AppConfig;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;

import de.zentedor.tools.ui.alignments.Acceptor;
import de.zentedor.tools.ui.CsMapView;

import java.util.ArrayList;
import java.util.List;

public final class ContactAreaList extends ArrayList<ContactAreaList.AreaEntry<?>>
implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

	public static final ContactAreaList parse(AppConfig appConfig, int attrsId) {
		final ContactAreaList config = new ContactAreaList();
		XmlResourceReader.parseAttribute(appConfig, attrsId, config);
		return config;
	}

	@Override
	public final boolean parse(XmlResourceReader reader, int xmlEvent) {
		if (reader.isElementAt(xmlEvent)) {
			final AreaEntry<?> entry;
			if (reader.isElementNamed("contact")) {
				entry = new AreaEntry<ContactPage>(new ContactPage());
			} else if (reader.isElementNamed("contactMap")) {
				entry = new AreaEntry<InvestigationSheetsPage>(
						new InvestigationSheetsPage());
			} else {
				return false;
			}
			reader.parseElement(entry);
			// The entry is appended only after parseElement has handled its element, so the
			// entries keep document order.
			add(entry);
			return true;
		} else {
			return false;
		}
	}

	public static final class AreaEntry<Type extends XmlResourceHandler & PrimaryMarker & Acceptor<AppConfig.ActionContext>> implements XmlResourceHandler, PrimaryMarker, CsMapView.AreaProvider, Acceptor<AppConfig.ActionContext> {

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
		public final void accept(AppConfig.ActionContext param) {
			delegate.accept(param);
		}

		@Override
		public final boolean parse(XmlResourceReader reader, int xmlEvent) {
			if (delegate.parse(reader, xmlEvent)) {
				return true;	// Vom Delegate verarbeitet
			} else {
				if (reader.isAttributeAt(xmlEvent) && reader.isAttributeNamed("area")) {
					// Clearing first means a repeated area attribute replaces the earlier floats
					// instead of adding to them.
					areas.clear();
					ArrayUtils.parseFloatList(",", reader.getAttributeValue().toString(), areas);
					return true;
				} else {
					return false;
				}
			}
		}

	}

}
