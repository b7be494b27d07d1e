/*
 * A status that carries a water hardness class. fromHardness never returns null: without a
 * hardness, it falls back to a TextStatus with the water-hardness status id and the
 * cs_symbol_hypen string as text.
 */
package app.qr.pages.flush;

import android.content.Context;

import app.device.type.WaterHardnessClass;
import app.resources.StringIds;

public final class HardnessStatus extends StatusBase {
	private final WaterHardnessClass hardness;

	private HardnessStatus(WaterHardnessClass hardness) {
		super();
		this.hardness = hardness;
	}

	public static final StatusBase fromHardness(
			WaterHardnessClass hardness, Context context) {
		return (hardness == null) ? TextStatus.fromText(
				StringIds.device_safetech_status_waterhardness, context, null)
				: new HardnessStatus(hardness);
	}

	public final WaterHardnessClass getHardness() {
		return hardness;
	}

}
