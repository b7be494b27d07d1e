/*
 * Parcelable pairing of a WiFi network entry with a list of command labels, from which WiFi
 * loaders are built on demand. createSender turns the labels into a WifiDataSender for that
 * network. createQuery builds a WifiStatusQuery for the same network and ignores the labels. The
 * parcel constructor and writeToParcel must keep the same field order: the network entry first,
 * then the string list.
 */
package app.model.props;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import app.text.ListUtil;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.ParcelHelper;
import app.util.parcel.BaseParcelable;
import java.util.ArrayList;

/**
 * Create a pair of queue objects from a list of commandLabels.
 */
public final class CommandBundle implements BaseParcelable {
    
    /**
     * Rebuilds bundles through the private parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommandBundle> CREATOR
            = new BaseParcelable.CreatorBase<CommandBundle>() {
        
        @Override
        public final CommandBundle createFromParcel(Parcel in) {
            return new CommandBundle(in);
        }
        
        @Override
        public final CommandBundle[] newArray(int size) {
            return new CommandBundle[size];
        }
    };
    
    private final WifiNetworkEntry prefix;
    private final ArrayList<String> commands;
    
    private CommandBundle(Parcel in) {
        
        // Read order must match writeToParcel: the entry first, then the labels; swapping either
        // side corrupts the bundle.
        this.prefix = WifiNetworkEntry.fromParcel(in);
        this.commands = ParcelHelper.readStringList(in);
    }
    
    public CommandBundle(
            WifiNetworkEntry prefix,
            ArrayList<String> commandLabels) {
        
        this.prefix = prefix;
        this.commands = commandLabels;
    }
    
    /**
     * @return the sender, or null if there are no commands
     */
    @SuppressLint("MissingPermission")
    public final WifiDataSender createSender(
            AppConfig appConfig
    ) {
        
        if (AppLog.enabled) {
            AppLog.logDebug(this, "send commands for prefix: " + this.prefix.getSsid());
        }
        
        // A null or empty command list gives no sender, so callers must check for null before
        // sending.
        return ((ListUtil.isEmpty(this.commands)) ? null : new WifiDataSender(appConfig, this.prefix, this.commands));
    }
    
    @SuppressLint("MissingPermission")
    public final WifiStatusQuery createQuery(
            AppConfig appConfig
    ) {
        
        return new WifiStatusQuery(appConfig, this.prefix);
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        WifiNetworkEntry.toParcel(out, this.prefix);
        ParcelHelper.writeStringList(out, this.commands);
    }
}
