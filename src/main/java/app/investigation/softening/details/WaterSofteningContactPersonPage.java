/*
 * Lets the user edit the seventeen contact entries of the inspection report, split into customer,
 * company and object. onLoad takes the report from WaterInspectionReport.getDefaultInstance().
 * onSetup looks up one CsEditText per id in FIELDS and, when a report is present, copies the
 * report's values into them. onPause copies the typed text back through the customer, company and
 * object setters, then hands on to the base class. The report changes only on pause, so until then
 * the edits live only in the views.
 */
package app.investigation.softening.details;

import app.product.dimensions.CompanyInfo;
import app.product.dimensions.CustomerInfo;
import app.product.dimensions.ObjectInfo;
import app.product.dimensions.WaterInspectionReport;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.CsEditText;

/**
 * Contact persons of the water-softening inspection sheet: customer, company and object. The
 * fields are filled from the sheet on setup and written back when the page pauses.
 */
public final class WaterSofteningContactPersonPage extends SubpageBase
{
    /**
     * Position i here is also position i in fields, in the values array of onSetup and in the
     * text(i) calls of onPause. An entry added or moved here has to be added or moved in all three
     * places; for example, index 6 is the company name in each of them.
     */
    private static final int[] FIELDS = {
        Ids.edtWatSoInvShCustomerFirstName, Ids.edtWatSoInvShCustomerLastName, Ids.edtWatSoInvShCustomerStreet,
        Ids.edtWatSoInvShCustomerPostcode, Ids.edtWatSoInvShCustomerTown, Ids.edtWatSoInvShCustomerPhone,
        Ids.edtWatSoInvShCompanyName, Ids.edtWatSoInvShCompanyStreet, Ids.edtWatSoInvShCompanyPostcode,
        Ids.edtWatSoInvShCompanyTown, Ids.edtWatSoInvShCompanyPhone, Ids.edtWatSoInvShCompanyFax,
        Ids.edtWatSoInvShCompanyEmail, Ids.edtWatSoInvShObjectName, Ids.edtWatSoInvShObjectStreet,
        Ids.edtWatSoInvShObjectPostcode, Ids.edtWatSoInvShObjectTown,
    };

    /**
     * Every slot stays null until onSetup runs, and onPause checks the first slot to tell whether
     * the views exist yet.
     */
    private final CsEditText[] fields = new CsEditText[FIELDS.length];

    private WaterInspectionReport data = null;

    public WaterSofteningContactPersonPage(UiSubpageActivity activity)
    {
        super(activity);
    }

    @Override
    protected final int getTextResId()
    {
        return 0;
    }

    @Override
    protected final boolean needsRefresh()
    {
        return false;
    }

    @Override
    protected final void onLoad()
    {
        data = WaterInspectionReport.getDefaultInstance();
    }

    @Override
    public final boolean isEnabled2()
    {
        return false;
    }

    @Override
    protected final void onSetup()
    {
        for (int i = 0; i < FIELDS.length; i++)
        {
            // The views are looked up even when there is no report, so the page then shows its
            // fields without values.
            fields[i] = findView(FIELDS[i]);
        }
        if (data != null)
        {
            final CustomerInfo customer = data.getCustomer();
            final CompanyInfo company = data.getCompany();
            final ObjectInfo object = data.getObject();
            // This array must match FIELDS in order and length. A shorter array would throw in the
            // loop below, and a different order would put values into the wrong fields.
            final String[] values = {
                customer.getFirstName(), customer.getLastName(), customer.getStreet(),
                customer.getPostalCode(), customer.getCity(), customer.getPhone(),
                company.getName(), company.getStreet(), company.getPostalCode(),
                company.getCity(), company.getPhone(), company.getFax(),
                company.getEmail(), object.getName(), object.getStreet(),
                object.getPostalCode(), object.getCity(),
            };
            for (int i = 0; i < fields.length; i++)
            {
                fields[i].setValue(values[i]);
            }
        }
    }

    /**
     * Field i of FIELDS.
     */
    private final String text(int i)
    {
        return fields[i].getTextValue();
    }

    @Override
    public final void onPause()
    {
        // Without a report there is nothing to write to. With fields[0] still null, onSetup never
        // ran and text(i) would fail on a missing view.
        if ((data != null) && (fields[0] != null))
        {
            final CustomerInfo customer = data.getCustomer();
            customer.setFirstName(text(0));
            customer.setLastName(text(1));
            customer.setStreet(text(2));
            customer.setPostalCode(text(3));
            customer.setCity(text(4));
            customer.setPhone(text(5));
            final CompanyInfo company = data.getCompany();
            company.setName(text(6));
            company.setStreet(text(7));
            company.setPostalCode(text(8));
            company.setCity(text(9));
            company.setPhone(text(10));
            company.setFax(text(11));
            company.setEmail(text(12));
            final ObjectInfo object = data.getObject();
            object.setName(text(13));
            object.setStreet(text(14));
            object.setPostalCode(text(15));
            object.setCity(text(16));
        }
        super.onPause();
    }

    @Override
    protected final int getLayoutResId()
    {
        return Layouts.lay_wat_so_inv_sh_contact_person;
    }
}
