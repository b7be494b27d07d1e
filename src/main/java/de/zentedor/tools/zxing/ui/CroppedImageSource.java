/*
 * Exposes a rectangular window of a larger luminance byte buffer to ZXing as a LuminanceSource.
 * Window row y starts at offset (top + y) * dataWidth + left in the shared buffer. getRow copies
 * one row, getMatrix copies the window or returns the buffer itself when the window is the whole
 * image, and renderBitmap expands the bytes into opaque grey pixels. When mirroring is requested,
 * the constructor reverses each window row in place inside the caller's array.
 */
package de.zentedor.tools.zxing.ui;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class CroppedImageSource extends LuminanceSource {
	
	private final byte[] data;
	private final int dataWidth;
	private final int dataHeight;
	private final int left;
	private final int top;
	
	public CroppedImageSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height, boolean reverseHorizontal) {
		super(width, height);
		// Example: with dataWidth 640 and left 100, a width of 540 passes, and a width of 541
		// throws.
		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
		}
		this.data = data;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
		if (reverseHorizontal) {
			mirrorRows(width, height);
		}
	}
	
	private void mirrorRows(final int width, final int height) {
		final byte[] data = this.data;
		int row = top * dataWidth + left;
		for (int y = 0; y < height; y++) {
			// Swapping stops at the midpoint; for width 5 it swaps 0 with 4 and 1 with 3, and the
			// centre byte 2 stays in place.
			final int middle = row + width / 2;
			int col = row;
			for (int mirrorCol = row + width - 1; col < middle; col++, mirrorCol--) {
				final byte temp = data[col];
				data[col] = data[mirrorCol];
				data[mirrorCol] = temp;
			}			
			row += dataWidth;
		}		
	}
	
	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		final int width = getWidth();
		// A caller-supplied row array is reused when it is long enough, so the returned array may
		// be longer than width.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		final int offset = (y + top) * dataWidth + left;
		System.arraycopy(data, offset, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		final int width = getWidth();
		final int height = getHeight();
		// The full-size case returns the backing array without copying, so changes to the result
		// alter this source.
		if (width == dataWidth && height == dataHeight) {
			return data;
		}
		final byte[] matrix = new byte[width * height];
		final byte[] originalData = data;
		int originalOffset = top * dataWidth + left;
		// When the window spans full rows, its rows are contiguous in the buffer and one copy of
		// width * height bytes suffices.
		if (width == dataWidth) {
			System.arraycopy(originalData, originalOffset, matrix, 0, matrix.length);
			return matrix;
		}
		for (int y = 0, offset = 0; y < height; y++, offset += width, originalOffset += dataWidth) {
			System.arraycopy(originalData, originalOffset, matrix, offset, width);	
		}
		return matrix;
	}
	
	/**
	 * Renders the cropped area as a greyscale bitmap.
	 * 
	 * @return an ARGB_8888 Bitmap of the cropped luminance data.
	 */
	public Bitmap renderBitmap() {
		final int width = getWidth();
		final int height = getHeight();
		final int[] pixels = new int[width * height];
		final byte[] yuv = data;
		int inputOffset = top * dataWidth + left;
		for (int y = 0, outputOffset = 0; y < height; y++, outputOffset += width, inputOffset += dataWidth) {
			for (int x = 0; x < width; x++) {
				// Masking with 0xff reads the byte as unsigned, so byte -128 becomes 128 and not a
				// negative value.
				final int grey = yuv[inputOffset + x] & 0xff;
				// Multiplying by 0x010101 copies the grey level into red, green and blue; grey
				// 0x80 gives 0xff808080.
				pixels[outputOffset + x] = 0xff000000 | grey * 0x00010101;
			}
		}
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);	
		return bitmap;
	}
}
