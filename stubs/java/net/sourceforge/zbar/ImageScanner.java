// Stand-in for zbar's ImageScanner: it hands the Y800 frame to zxing (MultiFormatReader over a
// PlanarYUVLuminanceSource, the 1D formats and QR, as zbar reads) and returns what zxing decodes. Rows are
// scanned unless X_DENSITY is 0, columns (the frame turned) unless Y_DENSITY is 0; zxing picks its own lines.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class ImageScanner {
	private final MultiFormatReader reader = new MultiFormatReader();
	private int xDensity = 1;
	private int yDensity = 1;
	private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

	public ImageScanner() {
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
				BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
				BarcodeFormat.CODE_93, BarcodeFormat.ITF, BarcodeFormat.CODABAR, BarcodeFormat.RSS_14,
				BarcodeFormat.RSS_EXPANDED, BarcodeFormat.QR_CODE));
		reader.setHints(hints);
	}

	/** symbol 0 means all symbologies, the only one the app sets. */
	public void setConfig(int symbol, int config, int value) {
		if (config == Config.X_DENSITY) {
			xDensity = value;
		} else if (config == Config.Y_DENSITY) {
			yDensity = value;
		}
	}

	/** The number of barcodes decoded (0 or 1). */
	public int scanImage(Image image) {
		String text = null;
		if (xDensity > 0) {
			text = decode(image.data, image.width, image.height);
		}
		if (text == null && yDensity > 0) {
			byte[] turned = new byte[image.width * image.height];
			for (int y = 0; y < image.height; y++) {
				for (int x = 0; x < image.width; x++) {
					turned[x * image.height + y] = image.data[y * image.width + x];
				}
			}
			text = decode(turned, image.height, image.width);
		}
		List<Symbol> symbols = new ArrayList<Symbol>();
		if (text != null) {
			symbols.add(new Symbol(text));
		}
		results = new SymbolSet(symbols);
		return symbols.size();
	}

	public SymbolSet getResults() {
		return results;
	}

	private String decode(byte[] luminance, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width,
				height, false);
		try {
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}
}
