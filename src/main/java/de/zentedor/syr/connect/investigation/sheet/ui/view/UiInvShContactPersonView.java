/*
 * Edits one contact person held in a LabelModel. loadFrom copies the model's nine values into the
 * fields, and saveTo writes the fields back, each field to the same property. The fields are found
 * by id in the layout named by getLayoutId, and the title comes from the csTitle attribute.
 */
package de.zentedor.syr.connect.investigation.sheet.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.isi.sheet.pdf.LabelModel;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;

import de.zentedor.tools.ui.CsEditText;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsTextView;

/**
 * One contact person of the building inspection sheet: a title (csTitle) over the fields company,
 * first and last name, street, postcode, town, phone, fax and e-mail.
 */
public final class UiInvShContactPersonView extends CsLayoutView {

	private final CsEditText companyEdit;
	private final CsEditText firstNameEdit;
	private final CsEditText lastNameEdit;
	private final CsEditText streetEdit;
	private final CsEditText postcodeEdit;
	private final CsEditText townEdit;
	private final CsEditText phoneEdit;
	private final CsEditText faxEdit;
	private final CsEditText emailEdit;

	public UiInvShContactPersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes are read and recycled before the fields are looked up. Without
		// attributes, the title stays as the layout has it.
		final TypedArray array = obtainAttributes(attrs, Styleables.UiInvShContactPersonView);
		if (array != null) {
			findTextView(Ids.tvInvShViewTitle).setText(array.getString(Styleables.UiInvShContactPersonView_csTitle));
			array.recycle();
		}
		companyEdit = findEditText(Ids.edtInvShContactPersonCompany);
		firstNameEdit = findEditText(Ids.edtInvShContactPersonFirstName);
		lastNameEdit = findEditText(Ids.edtInvShContactPersonLastName);
		streetEdit = findEditText(Ids.edtInvShContactPersonStreet);
		// The postcode field maps to the model's zip in both loadFrom and saveTo.
		postcodeEdit = findEditText(Ids.edtInvShContactPersonPostcode);
		townEdit = findEditText(Ids.edtInvShContactPersonTown);
		phoneEdit = findEditText(Ids.edtInvShContactPersonPhone);
		faxEdit = findEditText(Ids.edtInvShContactPersonFax);
		emailEdit = findEditText(Ids.edtInvShContactPersonEmail);
	}

	@Override
	protected int getLayoutId() {
		return Layouts.view_inv_sh_contact_person;
	}

	/**
	 * person is dereferenced at once, so it must not be null; all nine fields are overwritten.
	 */
	public final void loadFrom(LabelModel person) {
		companyEdit.setValue(person.getCompany());
		firstNameEdit.setValue(person.getFirstName());
		lastNameEdit.setValue(person.getLastName());
		streetEdit.setValue(person.getStreet());
		postcodeEdit.setValue(person.getZip());
		townEdit.setValue(person.getTown());
		phoneEdit.setValue(person.getPhone());
		faxEdit.setValue(person.getFax());
		emailEdit.setValue(person.getEmail());
	}

	/**
	 * Writes the text of all nine fields into person, replacing what it held, in the same order as
	 * loadFrom.
	 */
	public final void saveTo(LabelModel person) {
		person.setCompany(companyEdit.getTextValue());
		person.setFirstName(firstNameEdit.getTextValue());
		person.setLastName(lastNameEdit.getTextValue());
		person.setStreet(streetEdit.getTextValue());
		person.setZip(postcodeEdit.getTextValue());
		person.setTown(townEdit.getTextValue());
		person.setPhone(phoneEdit.getTextValue());
		person.setFax(faxEdit.getTextValue());
		person.setEmail(emailEdit.getTextValue());
	}
}
