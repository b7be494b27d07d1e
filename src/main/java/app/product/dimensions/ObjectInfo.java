/*
 * Exposes the inspected object's name and address over fields of the model class with the same
 * simple name. That clash is why the superclass is written with its full package.
 */
package app.product.dimensions;

public class ObjectInfo extends app.project.model.ObjectInfo {
    public String getName() {
        return this.name;
    }

    public void setName(String newValue) {
        this.name = newValue;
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

    public String getCity() {
        return this.city;
    }

    public void setCity(String newValue) {
        this.city = newValue;
    }
}
