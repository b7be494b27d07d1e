package app.isi.sheet.pdf;

import app.investigation.sheet.FrameBase;
import app.inventory.special.PhotoIdType;
import app.inventory.special.PhotoType;

/**
 * Plain accessors over FrameBase fields. Values are stored as given, null included.
 */
public class FrameModel extends FrameBase
{
	public PhotoIdType getFrame()
	{
		return frame;
	}

	public void setFrame( PhotoIdType frame )
	{
		this.frame = frame;
	}

	public final void setSheet( PhotoType photo )
	{
		this.sheet = photo;
	}

	public final PhotoType getSheet()
	{
		return this.sheet;
	}
}
