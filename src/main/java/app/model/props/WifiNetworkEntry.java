/*
 * Pairs a Wi-Fi SSID with an optional Android Network and carries both through a Parcel, SSID
 * first and the Network written as nullable. The loader puts the SSID at the start of each request
 * URL and binds requests to the Network on API 21 and above.
 */
package app.model.props;

import android.net.Network;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;

public final class WifiNetworkEntry implements BaseParcelable {

    public final static Parcelable.Creator<WifiNetworkEntry> CREATOR = new CreatorBase<WifiNetworkEntry>() {

        @Override
        public final WifiNetworkEntry createFromParcel(Parcel source) {
            return new WifiNetworkEntry(source);
        }

        @Override
        public final WifiNetworkEntry[] newArray(int size) {
            return new WifiNetworkEntry[size];
        }
    };

    private final Network network;
    private final String ssid;

    /**
     * Reads in the order writeToParcel writes: the SSID, then the nullable Network.
     */
    private WifiNetworkEntry(Parcel source) {
        this.ssid = ParcelHelper.readString(source);
        this.network = ParcelHelper.readNullableParcelable(source, Network.class);
    }

    public WifiNetworkEntry(String ssid, Network network) {
        this.ssid = ssid;
        this.network = network;
    }

    /**
     * Reads or writes a whole entry as a nested Parcelable, so callers need not know its field
     * order.
     */
    public static final WifiNetworkEntry fromParcel(Parcel source) {
        return ParcelHelper.readParcelable(source, WifiNetworkEntry.class);
    }

    public static final void toParcel(Parcel dest, WifiNetworkEntry value) {
        ParcelHelper.writeParcelable(dest, value);
    }

    final Network getNetwork() {
        return this.network;
    }

    final String getSsid() {
        return this.ssid;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return this.ssid;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeString(dest, this.ssid);
        ParcelHelper.writeNullableParcelable(dest, this.network);
    }
}
