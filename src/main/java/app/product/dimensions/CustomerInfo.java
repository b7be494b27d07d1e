/*
 * Exposes the customer's name, phone and address through getters and setters over fields inherited
 * from CustomerDetails, which the report reads in its contact section.
 */
package app.product.dimensions;

import app.project.model.CustomerDetails;

public class CustomerInfo extends CustomerDetails {
    /**
     * The first name is kept in the inherited name field.
     */
    public String getFirstName() {
        return this.name;
    }

    public void setFirstName(String newValue) {
        this.name = newValue;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String newValue) {
        this.phone = newValue;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public void setPostalCode(String newValue) {
        this.postalCode = newValue;
    }

    public String getStreet() {
        return this.street;
    }

    public void setStreet(String newValue) {
        this.street = newValue;
    }

    /**
     * The last name is kept in the inherited surname field, and the report joins it after the
     * first name with one space.
     */
    public String getLastName() {
        return this.surname;
    }

    public void setLastName(String newValue) {
        this.surname = newValue;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String newValue) {
        this.city = newValue;
    }
}
