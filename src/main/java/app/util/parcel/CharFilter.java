package app.util.parcel;

import android.text.InputFilter;

/**
 * An InputFilter that can be passed in a Parcel.
 */
public interface CharFilter extends InputFilter, BaseParcelable {
}
