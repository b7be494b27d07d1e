/*
 * Parses an XML attribute resource into list items for contacts, each wrapping a ContactPage or an
 * InvestigationSheetsPage built from a "contact" or "contactMap" element. Each ContactEntry is its
 * own item data and reads title and subtitle attributes. It may also own a nested "filter" element
 * whose children become a selectable list of ActionDelegate alternatives. When an entry is
 * accepted, the selected filter alternative runs if there is one; otherwise the wrapped page
 * handles the action.
 */
package app.contact.list;

import app.page.config.ActionDelegate;
import app.page.config.ContactPage;
import app.page.config.InvestigationSheetsPage;
import app.text.ListItem;
import app.util.AppConfig;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;
import app.util.selection.Selection;

import de.zentedor.tools.ui.alignments.Acceptor;

import java.util.ArrayList;

public final class ContactEntryList extends ArrayList<ContactEntryList.ContactEntry<?>>
implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

	public static final ContactEntryList parse(AppConfig appConfig, int attrsId) {
		final ContactEntryList config = new ContactEntryList();
		XmlResourceReader.parseAttribute(appConfig, attrsId, config);
		return config;
	}

	@Override
	public final boolean parse(XmlResourceReader reader, int xmlEvent) {
		if (reader.isElementAt(xmlEvent)) {
			final ContactEntry<?> entry;
			if (reader.isElementNamed("contact")) {
				entry = new ContactEntry<ContactPage>(new ContactPage());
			} else if (reader.isElementNamed("contactMap")) {
				entry = new ContactEntry<InvestigationSheetsPage>(
						new InvestigationSheetsPage());
			} else {
				return false;
			}
			reader.parseElement(entry);
			add(entry);
			return true;
		} else {
			return false;
		}
	}

	public static final class ContactEntry<Type extends XmlResourceHandler & PrimaryMarker & Acceptor<AppConfig.ActionContext>> extends ListItem<Acceptor<AppConfig.ActionContext>> implements XmlResourceHandler, PrimaryMarker, Acceptor<AppConfig.ActionContext> {

		private final Type delegate;
		private FilterEntry filter = null;

		ContactEntry(Type delegate) {
			super();
			this.delegate = delegate;
			// The item's data is the entry itself, so code reading the list item's data gets an
			// acceptor that applies the filter choice in accept.
			setData(this);
		}

		@Override
		public final void accept(AppConfig.ActionContext param) {
			// Falls back to the wrapped page when no filter element was parsed or when nothing is
			// selected in it.
			final ActionDelegate<?> sub = ((filter == null) ? null :
				((ActionDelegate<?>)filter.getSelected()));
			(sub != null ? (Acceptor)sub : delegate).accept(param);
		}

		@Override
		public final boolean parse(XmlResourceReader reader, int xmlEvent) {
			// The wrapped page sees each event first, so a title or subtitle attribute that the
			// page consumes never reaches setTitle or setSubtitle.
			if (delegate.parse(reader, xmlEvent)) {
				return true;	// Vom Delegate verarbeitet
			} else {
				if (reader.isAttributeAt(xmlEvent)) {
					if (reader.isAttributeNamed("title")) {
						setTitle(reader.getAttributeValue().toString());
						return true;
					} else if (reader.isAttributeNamed("subtitle")) {
						setSubtitle(reader.getAttributeValue().toString());
						return true;
					} else {
						return false;
					}
				} else if (reader.isElementAt(xmlEvent) &&
						reader.isElementNamed("filter"))
				{
					// Several filter elements in one entry all feed the same FilterEntry, so their
					// alternatives end up merged into one list.
					if (filter == null) {
						filter = new FilterEntry();
					}
					reader.parseElement(filter);
					return true;
				} else {
					return false;
				}
			}
		}

	}

	/**
	 * Holds the alternative actions of one filter element. Only contact and contactMap children
	 * are added, in document order; every other event is reported as unhandled.
	 */
	private static final class FilterEntry extends Selection.SelectableList<ActionDelegate<?>> implements XmlResourceHandler {

		@Override
		public final boolean parse(XmlResourceReader reader, int xmlEvent) {
			if (reader.isElementAt(xmlEvent)) {
				final ActionDelegate<?> entry;
				if (reader.isElementNamed("contact")) {
					entry = new ActionDelegate<ContactPage>(new ContactPage());
				} else if (reader.isElementNamed("contactMap")) {
					entry = new ActionDelegate<InvestigationSheetsPage>(
							new InvestigationSheetsPage());
				} else {
					return false;
				}
				reader.parseElement(entry);
				add(entry);
				return true;
			} else {
				return false;
			}
		}

	}

}
