// Stand-in for zbar's Image: a camera frame; only Y800 (8-bit luminance, width*height bytes, as the leading
// plane of an NV21 preview frame) is read.
package net.sourceforge.zbar;

public class Image {
	final int width;
	final int height;
	byte[] data;

	public Image(int width, int height, String format) {
		if (!"Y800".equals(format) && !"GREY".equals(format)) {
			throw new IllegalArgumentException("Unsupported format " + format);
		}
		this.width = width;
		this.height = height;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
