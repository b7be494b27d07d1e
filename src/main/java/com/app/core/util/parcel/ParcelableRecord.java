package com.app.core.util.parcel;

/**
 * Marks a record that is passed in Parcels; it declares no members.
 */
public interface ParcelableRecord {
}
