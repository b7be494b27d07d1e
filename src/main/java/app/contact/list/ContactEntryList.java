package app.contact.list;

import app.page.config.ActionDelegate;
import app.page.config.ContactPage;
import app.page.config.InvestigationSheetsPage;
import app.text.ListItem;
import app.util.AppConfig;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import c.a.c.n.marker.MarkerA;
import c.a.c.n.marker.MarkerB;
import app.util.selection.Selection;

import de.zentedor.tools.ui.Alignments.ConfigConsumer;

import java.util.ArrayList;

/**
 * Parsed like ContactAreaList, but here entries are list items with a title, a subtitle and an
 * optional filter.
 */
public final class ContactEntryList extends ArrayList<ContactEntryList.ContactEntry<?>>
implements XmlResourceHandler, MarkerA, MarkerB {

	public static final ContactEntryList parse(AppConfig appConfig, int attrsId) {
		final ContactEntryList config = new ContactEntryList();
		XmlResourceReader.parseAttribute(appConfig, attrsId, config);
		return config;
	}

	@Override
	public final boolean onXmlEvent(XmlResourceReader reader, int xmlEvent) {
		if (reader.isElementStart(xmlEvent)) {
			final ContactEntry<?> entry;
			if (reader.isElement("contact")) {
				entry = new ContactEntry<ContactPage>(new ContactPage());
			} else if (reader.isElement("contactMap")) {
				entry = new ContactEntry<InvestigationSheetsPage>(
						new InvestigationSheetsPage());
			} else {
				return false;
			}
			reader.readElement(entry);
			add(entry);
			return true;
		} else {
			return false;
		}
	}

	public static final class ContactEntry<Type extends XmlResourceHandler & MarkerA & ConfigConsumer<AppConfig.Item>> extends ListItem<ConfigConsumer<AppConfig.Item>> implements XmlResourceHandler, MarkerA, ConfigConsumer<AppConfig.Item> {

		private final Type delegate;
		private FilterEntry filter = null;

		ContactEntry(Type delegate) {
			super();
			this.delegate = delegate;
			// The entry is its own data, so a chosen list item can be used directly as the config
			// consumer.
			setData(this);
		}

		@Override
		public final void accept(AppConfig.Item param) {
			// With a filter, the selected action gets the config; with no filter or no selection
			// it goes to the delegate.
			final ActionDelegate<?> sub = ((filter == null) ? null :
				((ActionDelegate<?>)filter.getSelected()));
			(sub != null ? (ConfigConsumer)sub : delegate).accept(param);
		}

		@Override
		public final boolean onXmlEvent(XmlResourceReader reader, int xmlEvent) {
			if (delegate.onXmlEvent(reader, xmlEvent)) {
				return true;	// Vom Delegate verarbeitet
			} else {
				if (reader.isAttributeEvent(xmlEvent)) {
					// Title and subtitle are read here only when the delegate did not take them.
					if (reader.isAttribute("title")) {
						setTitle(reader.getValue().toString());
						return true;
					} else if (reader.isAttribute("subtitle")) {
						setSubtitle(reader.getValue().toString());
						return true;
					} else {
						return false;
					}
				} else if (reader.isElementStart(xmlEvent) &&
						reader.isElement("filter"))
				{
					// Several filter elements all add their children to the same filter list.
					if (filter == null) {
						filter = new FilterEntry();
					}
					reader.readChildren(filter);
					return true;
				} else {
					return false;
				}
			}
		}

	}

	/**
	 * Selectable choices inside a filter element, built from the same contact and contactMap
	 * elements as the outer list.
	 */
	private static final class FilterEntry extends Selection.SelectableList<ActionDelegate<?>> implements XmlResourceHandler {

		@Override
		public final boolean onXmlEvent(XmlResourceReader reader, int xmlEvent) {
			if (reader.isElementStart(xmlEvent)) {
				final ActionDelegate<?> entry;
				if (reader.isElement("contact")) {
					entry = new ActionDelegate<ContactPage>(new ContactPage());
				} else if (reader.isElement("contactMap")) {
					entry = new ActionDelegate<InvestigationSheetsPage>(
							new InvestigationSheetsPage());
				} else {
					return false;
				}
				reader.readElement(entry);
				add(entry);
				return true;
			} else {
				return false;
			}
		}

	}

}
