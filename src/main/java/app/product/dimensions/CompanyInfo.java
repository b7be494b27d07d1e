/*
 * Exposes the company's contact and address data, as the report prints it, through getters and
 * setters over fields inherited from CompanyDetails. Most accessors read and write the field of
 * the same name. Two accessors are mapped onto fields with different names, so the pairing below
 * decides what the report shows.
 */
package app.product.dimensions;

import app.project.model.CompanyDetails;

public class CompanyInfo extends CompanyDetails {
    public String getName() {
        return this.name;
    }

    public void setName(String newValue) {
        this.name = newValue;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String newValue) {
        this.email = newValue;
    }

    public String getFax() {
        return this.fax;
    }

    public void setFax(String newValue) {
        this.fax = newValue;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public void setPostalCode(String newValue) {
        this.postalCode = newValue;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String newValue) {
        this.phone = newValue;
    }

    /**
     * The zip-code accessors read and write the inherited shortName field, and
     * WaterInspectionReport prints this value in the company address lines.
     */
    public String getZipCode() {
        return this.shortName;
    }

    public void setZipCode(String newValue) {
        this.shortName = newValue;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String newValue) {
        this.street = newValue;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String newValue) {
        this.city = newValue;
    }

    /**
     * The house-number accessors read and write the inherited country field, and the report prints
     * this value right after getZipCode().
     */
    public String getHouseNumber() {
        return this.country;
    }

    public void setHouseNumber(String newValue) {
        this.country = newValue;
    }
}
