/*
 * Describes each device variant by a stored code and a label resource. From the variant plus the
 * serial, partner id, Drufi availability and model code, it works out which product image to show
 * and opens it as a raw resource stream. It also builds the setup command list, wrapped with a
 * Wi-Fi entry into a CommandBundle, and the base URL with a per-variant path. It gives display
 * labels for the two sensor variants and provides the cold, warm, double, triple and slave checks.
 * DeviceKind relies on the cold and warm checks.
 */
package app.device.type;

import android.content.Context;

import app.model.props.CommandBundle;
import app.model.props.WifiNetworkEntry;
import app.resources.BoolIds;
import app.drawable.DrawableIds;
import app.resources.StringIds;
import app.text.EnumSets;
import app.text.ResourceRef;
import app.text.Strings;
import app.util.AndroidUtil;
import app.util.FileUtil;
import app.util.enums.EnumCodable;

import java.io.InputStream;
import java.util.ArrayList;

// Device variant with its numeric code, label string resource and product image.
public enum DeviceVariant implements EnumCodable {
    /**
     * Codes differ from declaration order (dkvSlaveUnterputzKwWw is 10, dkvHygienemodulKwOld 5), so
     * store code() and not ordinal().
     */
    dkvUnknown(0, 0),
    dkvNormal(1, StringIds.dkv1_1),
    dkvMaster(2, StringIds.dkv2_2),
    dkvSlaveAufputzKw(3, StringIds.dkv3_3),
    dkvSlaveUnterputzWw(4, StringIds.dkv3_4),
    dkvSlaveUnterputzKwWw(10, StringIds.dkv3_10),
    dkvHygienemodulKwOld(5, StringIds.dkv4_5),
    dkvHygienemodulKwWwOld(15, StringIds.dkv4_15),
    dkvBodensensorAufputz(12, StringIds.dkv5_12),
    dkvDoubleNormal(13, StringIds.dkv1_13),
    dkvTripleNormal(14, StringIds.dkv1_14),
    dkvLimex(16, StringIds.dkv20_16),
    dkvDoubleMaster(17, StringIds.dkv2_17),
    dkvTripleMaster(18, StringIds.dkv2_18),
    dkvHva1(19, StringIds.dk20),
    dkvHva(20, StringIds.dk20),
    dkvHygienemodulKalt(21, StringIds.dkv60_21),
    dkvHygienemodulWarm(22, StringIds.dkv61_22),
    dkvHygienemodulWarmKalt(23, StringIds.dkv62_23),
    dkvHygienemodulKaltWarm(24, StringIds.dkv63_24),
    dkvLex(25, StringIds.dkv80_25),
    dkvHwaInliner(26, StringIds.dkv25_26),
    dkvWiFlow(27, StringIds.dkv100_27),
    dkvFunkbodensensor(34, StringIds.devicesettings_safetech_pairing_select_safefloor),
    dkvSafeTech(35, StringIds.dk140);
    private final int code;
    private final int labelId;

    private DeviceVariant(int code, int labelId) {
        this.code = code;
        this.labelId = labelId;
    }

    /**
     * Chooses the product drawable for this variant. For dkvNormal the checks run in a fixed
     * order: filter kind, then branded edition, then new-ASP serial, then Drufi availability, and
     * the first match wins. Variants without a case, such as dkvUnknown, return 0.
     */
    private final int drawableFor(DeviceKind deviceKind, DrufiAvailability drufiAvailability, String serial, String partnerId, ResourceRef resourceRef, int modelCode) {
        switch (this) {
            case dkvNormal:
                // The filter image needs both deviceKind and resourceRef to be non-null.
                // openStreamFor passes null for both, so that path never reaches this image.
                if (deviceKind != null && resourceRef != null && deviceKind.requiresFilter(resourceRef)) {
                    return DrawableIds.png_product_prosafe;
                }
                if (isBrandedEdition(serial, partnerId)) {
                    return DrawableIds.jpg_product_safe_t_normal_axa;
                }
                // Branded is tested first, so a serial with 'N' at index 2 still gets the branded
                // image when the partner id matches.
                if (isNewAsp(serial)) {
                    return DrawableIds.jpg_product_safe_t_normal_newasp;
                }
                // daWithFilterTemporary picks the filter image and daWithoutDrufi the plain normal
                // image. daWithDrufi, daUnknown and null all fall through to the master image.
                return drufiAvailability == DrufiAvailability.daWithFilterTemporary ? DrawableIds.jpg_product_safe_t_normal_filter : drufiAvailability == DrufiAvailability.daWithoutDrufi ? DrawableIds.png_product_safe_t_normal : DrawableIds.png_product_safe_t_master;
            case dkvMaster:
                if (isBrandedEdition(serial, partnerId)) {
                    return DrawableIds.jpg_product_safe_t_normal_axa;
                }
                // There is no filter-kind or temporary-filter case here, so for dkvMaster
                // daWithFilterTemporary also falls through to the master image.
                return isNewAsp(serial) ? DrawableIds.jpg_product_safe_t_normal_newasp : drufiAvailability == DrufiAvailability.daWithoutDrufi ? DrawableIds.png_product_safe_t_normal : DrawableIds.png_product_safe_t_master;
            case dkvDoubleMaster:
            case dkvDoubleNormal:
                // Double and triple variants ignore serial, Drufi and model code, so every double
                // variant gets the same image and every triple variant gets the same image.
                return DrawableIds.jpg_product_safe_t_double_aufputz;
            case dkvTripleMaster:
            case dkvTripleNormal:
                return DrawableIds.jpg_product_safe_t_triple_aufputz;
            case dkvSlaveUnterputzKwWw:
                return DrawableIds.jpg_product_safe_t_slave_dual_kw_ww;
            case dkvSlaveAufputzKw:
            case dkvSlaveUnterputzWw:
                return DrawableIds.png_product_safe_t_slave;
            case dkvHygienemodulKwOld:
                return DrawableIds.jpg_product_safe_t_hygienemodul_kw;
            case dkvBodensensorAufputz:
                return DrawableIds.jpg_product_safe_t_bodensensor_aufputz;
            case dkvHygienemodulKwWwOld:
                return DrawableIds.jpg_product_safe_t_hygienemodul_ww_kw;
            case dkvLimex:
                // Model codes 2 and 3 both give the lex_20 image, and 14 gives the T2 image. Every
                // other code, including the 0 passed by openStream, gives the lex_10 image.
                return modelCode == 2 ? DrawableIds.jpg_product_limex_iq_lex_20 : modelCode == 3 ? DrawableIds.jpg_product_limex_iq_lex_20 : modelCode == 14 ? DrawableIds.png_product_limex_t2 : DrawableIds.jpg_product_limex_iq_lex_10;
            case dkvHva1:
            case dkvHva:
                return DrawableIds.png_product_safe_t_heizungsvollautomat;
            case dkvHygienemodulKalt:
                return DrawableIds.png_product_hygienemodul_kalt;
            case dkvHygienemodulWarm:
                return DrawableIds.png_product_hygienemodul_warm;
            case dkvHygienemodulWarmKalt:
                return DrawableIds.png_product_hygienemodul_warm_kalt;
            case dkvHygienemodulKaltWarm:
                return DrawableIds.png_product_hygienemodul_kalt_warm;
            case dkvWiFlow:
                return DrawableIds.png_product_wi_flow;
            case dkvLex:
                // Model codes 1 to 7 each pick their own image; anything else, such as 0, uses the
                // default image.
                switch (modelCode) {
                    case 1:
                        return DrawableIds.png_product_lex_plus_10;
                    case 2:
                        return DrawableIds.png_product_lex_plus_s;
                    case 3:
                        return DrawableIds.png_product_1500_00_010_xl;
                    case 4:
                        return DrawableIds.png_product_1500_00_020_xl;
                    case 5:
                        return DrawableIds.png_product_1500_00_030_xl;
                    case 6:
                        return DrawableIds.png_product_1500_01_611_xl;
                    case 7:
                        return DrawableIds.png_product_lex_plus_10_sl;
                    default:
                        return DrawableIds.png_product_lex_default_xl;
                }
            case dkvHwaInliner:
                return DrawableIds.png_product_safe_t_heizungsvollautomat_hwa;
            case dkvFunkbodensensor:
                return DrawableIds.png_product_safe_floor;
            case dkvSafeTech:
                return DrawableIds.png_product_safe_tech;
            default:
                return 0;
        }
    }

    /**
     * Resolves by stored code, so fromCode(10) gives dkvSlaveUnterputzKwWw even though ordinal 10
     * is dkvTripleNormal.
     */
    public static final DeviceVariant fromCode(int code) {
        return EnumCodable.EnumLookup.byCode(values(), code);
    }

    public static final DeviceVariant fromVariant(DeviceVariant variant) {
        return EnumSets.orFirst(values(), variant);
    }

    /**
     * Static helper that openStreamFor calls with the drawable id returned by imageFor.
     */
    public static final InputStream openResourceStream(Context context, int resId) {
        return FileUtil.openRawResource(context, resId);
    }

    /**
     * Checks the length before charAt, so a serial of two characters or fewer returns false
     * instead of throwing. The one-character strings are compared through
     * Strings.equalsIgnoreCase, and index 2 is the third character, so "12N..." matches 'N'.
     */
    private static final boolean hasCharAt(String text, int index, char expected) {
        return Strings.lengthOrZero(text) > index && Strings.equalsIgnoreCase("" + text.charAt(index), "" + expected);
    }

    // Matched by the partner id or by an 'A' at position 2 of the serial.
    private static final boolean isBrandedEdition(String serial, String partnerId) {
        return Strings.equalsIgnoreCase(partnerId, "87B6AA25-D182-E511-80D7-0CC47A087B23") || hasCharAt(serial, 2, 'A');
    }

    // Matched by an 'N' at position 2 of the serial.
    private static final boolean isNewAsp(String serial) {
        return hasCharAt(serial, 2, 'N');
    }

    /**
     * Builds a new list on each call. The floor sensor variant gets only "set/SLP"; every other
     * variant gets "set/ADM/(2)f" followed by "set/WAD/1", in that order.
     */
    private final ArrayList<String> commandList() {
        String command;
        ArrayList<String> commands = new ArrayList<>();
        switch (this) {
            case dkvFunkbodensensor:
                command = "set/SLP";
                break;
            default:
                commands.add("set/ADM/(2)f");
                command = "set/WAD/1";
                break;
        }
        commands.add(command);
        return commands;
    }

    /**
     * Supplies the path part that getBaseUrl appends after the base address.
     */
    private final String pathSegment() {
        switch (this) {
            case dkvFunkbodensensor:
                return "floorsensor";
            default:
                return "safe-tec";
        }
    }
    @Override
    public final int getCode() {
        return this.code;
    }
    /**
     * Three serials, compared through Strings.equalsIgnoreCase, override the variant. "126ISH17"
     * gives the png_product_safe_t_heizungsvollautomat image, and "126ISH18" or "126WH001" give
     * png_product_safe_t_normal. Any other serial goes through drawableFor.
     */
    public final int imageFor(String serial, DeviceKind deviceKind, DrufiAvailability drufiAvailability, String partnerId, ResourceRef resourceRef, int modelCode) {
        if (Strings.equalsIgnoreCase(serial, "126ISH17")) {
            return DrawableIds.png_product_safe_t_heizungsvollautomat;
        } else if (Strings.equalsIgnoreCase(serial, "126ISH18") || Strings.equalsIgnoreCase(serial, "126WH001")) {
            return DrawableIds.png_product_safe_t_normal;
        }
        return drawableFor(deviceKind, drufiAvailability, serial, partnerId, resourceRef, modelCode);
    }

    /**
     * Each call pairs the given Wi-Fi entry with a list freshly built by commandList.
     */
    public final CommandBundle createSession(WifiNetworkEntry wifiNetworkEntry) {
        return new CommandBundle(wifiNetworkEntry, commandList());
    }

    public final InputStream openStream(Context context, String serial, DrufiAvailability drufiAvailability) {
        // Passes a null partner id and model code 0. Branding can then come only from the serial,
        // and Limex or Lex variants get their default-model images.
        return openStreamFor(context, serial, drufiAvailability, null, 0);
    }
    public final InputStream openStreamFor(Context context, String serial, DrufiAvailability drufiAvailability, String partnerId, int modelCode) {
        // Passes a null device kind and resource reference, so the dkvNormal filter-kind image is
        // never chosen on this path.
        return openResourceStream(context, imageFor(serial, null, drufiAvailability, partnerId, null, modelCode));
    }

    public final String getLabel(Context context) {
        return Strings.resourceString(context, this.labelId, "");
    }
    /**
     * Only dkvSafeTech and dkvFunkbodensensor produce a label; for example, name "Kitchen" gives
     * "Safe-Tec[Kitchen]". Every other variant returns null, so callers must handle that.
     */
    public final String formatLabel(String name) {
        String label = null;
        switch (this) {
            case dkvSafeTech:
                label = "Safe-Tec[" + name + "]";
                break;
            case dkvFunkbodensensor:
                label = "Floorsensor[" + name + "]";
                break;
        }
        return label;
    }
    // Filter prompt only for Normal/Master variants that are neither branded nor new-ASP editions,
    // and only if the config flag allows it.
    public final boolean needsFilterPrompt(Context context, String serial, String partnerId) {
        // When the gate passes, the answer is the boolean config resource, with true passed as the
        // fallback argument. Every variant other than dkvNormal and dkvMaster returns false.
        switch (this) {
            case dkvNormal:
            case dkvMaster:
                if (isBrandedEdition(serial, partnerId)) {
                    break;
                } else if (!isNewAsp(serial)) {
                    return AndroidUtil.getBooleanResourceOr(context, BoolIds.config_syr_bool_connect_registration_safet_filter_enabled, true);
                }
                break;
        }
        return false;
    }
    public final int textResource() {
        return this.labelId;
    }
    /**
     * The property value is joined directly to the segment, so it must end in a slash. Every
     * variant other than the floor sensor, including dkvUnknown, gets "safe-tec/".
     */
    public final String getBaseUrl() {
        // Variants differ only in the path segment; the floor sensor URL ends in "/floorsensor/".
        // The system property device.ap.url points it at another host (a stand-in of the device).
        return System.getProperty("device.ap.url", "http://192.168.4.1:5333/") + pathSegment() + "/";
    }
    /**
     * Kalt, WarmKalt and KaltWarm count as cold. The two Old hygiene-module variants count as
     * neither cold nor warm.
     */
    public final boolean isCold() {
        switch (this) {
            case dkvHygienemodulKalt:
            case dkvHygienemodulWarmKalt:
            case dkvHygienemodulKaltWarm:
                return true;
            default:
                return false;
        }
    }
    /**
     * WarmKalt and KaltWarm are both warm and cold, so they pass DeviceKind's allowsWith and
     * isCompatibleWith checks alike.
     */
    public final boolean isWarm() {
        switch (this) {
            case dkvHygienemodulWarm:
            case dkvHygienemodulWarmKalt:
            case dkvHygienemodulKaltWarm:
                return true;
            default:
                return false;
        }
    }
    /**
     * Double covers the two double Normal/Master variants and the KwWw slave.
     */
    public final boolean isDouble() {
        switch (this) {
            case dkvDoubleNormal:
            case dkvDoubleMaster:
            case dkvSlaveUnterputzKwWw:
                return true;
            default:
                return false;
        }
    }
    /**
     * Checks against a new array of the three slave variants on each call. dkvSlaveUnterputzKwWw
     * is reported by isDouble as well.
     */
    public final boolean isSlave() {
        return EnumSets.contains(this, new DeviceVariant[]{dkvSlaveAufputzKw, dkvSlaveUnterputzWw, dkvSlaveUnterputzKwWw});
    }
    /**
     * Only the two triple variants count; no slave variant is triple.
     */
    public final boolean isTriple() {
        switch (this) {
            case dkvTripleNormal:
            case dkvTripleMaster:
                return true;
            default:
                return false;
        }
    }
}
