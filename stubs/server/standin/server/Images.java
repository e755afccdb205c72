// Pictures the stand-in servers hand out, drawn here as plain shapes: the QR code placeholder and the
// AI service's drawings and style covers.
package standin.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    /** A white square with a black frame: stands in for a QR code picture (no encoder here). */
    static byte[] qrPlaceholder() {
        return picture(120, 120, 0xFFFFFF, 0x000000, 0);
    }

    /**
     * A picture of the given size: a background, and a disc of the second colour centred at a shift
     * of the width (so different prompts give different pictures).
     */
    static byte[] picture(int width, int height, int background, int disc, int shift) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int cx = (width / 2 + shift) % width;
        int cy = height / 2;
        int r = Math.min(width, height) / 3;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean frame = x < 4 || y < 4 || x >= width - 4 || y >= height - 4;
                boolean inDisc = (x - cx) * (x - cx) + (y - cy) * (y - cy) < r * r;
                image.setRGB(x, y, frame || inDisc ? disc : background);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
