/*
 * Runs `ContactLoader` over raw plist resources and checks the order and content of the rows it
 * produces. Each load takes a resource id, a filter of row kinds to hide, a filter of kinds to
 * add, and an imprint flag. `types` reduces the rows to their kinds so that whole sequences can be
 * compared at once. A resource id of 0 makes `load` return null.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.common.ContactLoader.Contact;
import app.common.ContactLoader.ContactFilter;
import app.common.ContactLoader.ContactType;
import app.drawable.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactLoaderTest {

	private static List<Contact> load(int plist, ContactFilter hidden, ContactFilter added, boolean imprint) {
		final Context context = RuntimeEnvironment.getApplication();
		// `load()` is called before `getContacts()`, so this helper would throw on the null result
		// a 0 id gives; that case is tested directly instead.
		return new ContactLoader(context, plist, hidden, added, imprint).load().getContacts();
	}

	private static List<ContactType> types(List<Contact> contacts) {
		final List<ContactType> types = new ArrayList<>();
		for (Contact c : contacts) {
			types.add(c.getType());
		}
		return types;
	}

	@Test
	public void eachPersonGivesItsRowsInOrderAndAnAddRowWithItsFirstPhoneAndMail() {
		final List<Contact> contacts = load(R.raw.config_syr_raw_contact, ContactFilter.cctNothing, ContactFilter.cctAddContact, false);
		// The two persons give ten rows. Index 5 is the second person's row and index 9 is that
		// person's add row.
		assertEquals(Arrays.asList(ContactType.ctPerson, ContactType.ctPhone, ContactType.ctMail, ContactType.ctWeb, ContactType.ctAddContact,
				ContactType.ctPerson, ContactType.ctPhone, ContactType.ctPhone, ContactType.ctMail, ContactType.ctAddContact), types(contacts));
		assertEquals("Anna Beispiel", contacts.get(5).getTitle());
		// A person row carries the name as its title and the role as its value.
		assertEquals("Technical support", contacts.get(5).getValue());
		final Contact add = contacts.get(9);
		assertEquals("Anna Beispiel", add.getValue());
		// The person has two phone rows, and the add row takes the first one.
		assertEquals("+49 123 4567 110", add.getPhone());
		assertEquals("a.beispiel@example.com", add.getMail());
		// a hidden kind is left out
		assertEquals(8, load(R.raw.config_syr_raw_contact, ContactFilter.cctAddContact, ContactFilter.cctAddContact, false).size());
	}

	@Test
	public void anImprintIsACompanyWithoutAddRow() {
		// With the imprint flag the rows start with a company row, and no add row appears even
		// though the add filter is still `cctAddContact`.
		assertEquals(Arrays.asList(ContactType.ctCompany, ContactType.ctText, ContactType.ctPhone, ContactType.ctMail, ContactType.ctWeb, ContactType.ctText),
				types(load(R.raw.config_syr_raw_imprint, ContactFilter.cctNothing, ContactFilter.cctAddContact, true)));
	}

	@Test
	public void noPlistGivesNoResult() {
		// A plist id of 0 makes `load()` return null rather than an empty list.
		assertNull(new ContactLoader(RuntimeEnvironment.getApplication(), 0, ContactFilter.cctNothing, ContactFilter.cctAddContact, false).load());
	}
}
