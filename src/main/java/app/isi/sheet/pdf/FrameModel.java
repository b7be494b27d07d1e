/*
 * Maps PhotoDetails' photoIdType to frame and photoType to sheet through unchecked getters and
 * setters; the sheet pair is final, while the frame pair can be overridden.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.PhotoDetails;
import app.inventory.special.PhotoIdType;
import app.inventory.special.PhotoType;

public class FrameModel extends PhotoDetails
{
	public PhotoIdType getFrame()
	{
		return photoIdType;
	}

	public void setFrame( PhotoIdType frame )
	{
		this.photoIdType = frame;
	}

	public final void setSheet( PhotoType photo )
	{
		this.photoType = photo;
	}

	public final PhotoType getSheet()
	{
		return this.photoType;
	}
}
