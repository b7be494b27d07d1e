package de.zentedor.tools.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.ContactLoader.Contact;
import app.common.ContactLoader.ContactType;
import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.RowListAdapter;
import de.zentedor.tools.ui.listener.ItemClickListener;

import java.util.List;

/**
 * Shows the rows of a contact list, each person as one card: its head row with rounded top
 * corners, the last row with rounded bottom corners. A null row is an empty spacer. Tapping a
 * phone row dials, a mail row writes a mail, a web row opens the page and an add-contact row
 * offers the person to the address book.
 */
public final class ContactAdapter extends RowListAdapter<Contact> implements ItemClickListener<Contact> {

	private final ListView list;

	public ContactAdapter(Context context, ListView list, List<Contact> contacts) {
		super(context, Layouts.cs_lay_row_contactdetail, contacts);
		this.list = list;
		attachTo(list, this);
	}

	/**
	 * Scrolls the list to the row.
	 */
	public final void selectPosition(int position) {
		list.setSelection(position);
	}

	private boolean isHead(Contact contact) {
		return contact == null || contact.getType() == ContactType.ctPerson || contact.getType() == ContactType.ctCompany;
	}

	@Override
	protected void bindView(View view, Contact contact, int position) {
		final TextView title = (TextView) view.findViewById(Ids.cs_tvRowContactTitle);
		final TextView value = (TextView) view.findViewById(Ids.cs_tvRowContactValue);
		final ImageView accessory = (ImageView) view.findViewById(Ids.cs_ivRowContactAccessory);
		if (contact == null) {
			view.setBackground(null);
			CsViewUtils.setVisible(title, false);
			CsViewUtils.setVisible(value, false);
			CsViewUtils.setVisible(accessory, false);
			return;
		}

		final boolean first = isHead(contact);
		final boolean last = (position + 1 >= getCount()) || isHead(getItem(position + 1));
		view.setBackgroundResource(first && last ? DrawableIds.cs_contact_bg_roundedcorner
				: first ? DrawableIds.cs_contact_bg_topcorner
				: last ? DrawableIds.cs_contact_bg_bottomcorner : DrawableIds.cs_contact_bg_withoutcorner);

		title.setText(contact.getTitle());
		title.setTypeface(null, first ? Typeface.BOLD : Typeface.NORMAL);
		value.setText(contact.getValue());
		CsViewUtils.setVisibleOrGone(title, Strings.isNotEmpty(contact.getTitle()));
		CsViewUtils.setVisibleOrGone(value, Strings.isNotEmpty(contact.getValue()));

		final int icon;
		switch (contact.getType()) {
			case ctPhone:
				icon = DrawableIds.cs_contact_accessory_phone;
				break;
			case ctMail:
				icon = DrawableIds.cs_contact_accessory_mail;
				break;
			case ctWeb:
				icon = DrawableIds.cs_contact_accessory_world;
				break;
			case ctAddContact:
				icon = DrawableIds.cs_contact_accessory_book;
				break;
			default:
				icon = 0;
		}
		if (icon != 0) {
			accessory.setImageResource(icon);
		}
		CsViewUtils.setVisibleOrGone(accessory, icon != 0);
	}

	@Override
	public void onItemClick(RowListAdapter<Contact> host, View view, int position, Contact contact) {
		final Intent intent = contact == null ? null : createIntent(contact);
		if (intent != null) {
			try {
				getContext().startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no app on the device handles this row
			}
		}
	}

	/**
	 * @return the intent a tap on the row starts, null for a row without action
	 */
	static Intent createIntent(Contact contact) {
		switch (contact.getType()) {
			case ctPhone:
				return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getValue()));
			case ctMail:
				return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.getValue()));
			case ctWeb:
				return new Intent(Intent.ACTION_VIEW, Uri.parse(contact.getValue()));
			case ctAddContact:
				final Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
				intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
				intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getValue());
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getPhone());
				intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.getMail());
				return intent;
			default:
				return null;
		}
	}
}
