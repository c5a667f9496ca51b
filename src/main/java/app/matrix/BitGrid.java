/*
 * Row-major boolean grid, initially all false; setRegion marks rectangles true and get reads
 * single cells.
 */
package app.matrix;

import java.util.Arrays;

public class BitGrid {
  public final int width;
  public final int height;
  private final boolean[] bits;

  public BitGrid(int width, int height) {
    this.width = width;
    this.height = height;
    bits = new boolean[width * height];
  }

  public boolean get(int x, int y) {
    // Index is y*width+x, so in a 10-wide grid (3, 2) is cell 23.
    return bits[y * width + x];
  }

  public void setRegion(int left, int top, int width, int height) {
    for (int y = top; y < top + height; y++) {
      Arrays.fill(bits, y * this.width + left, y * this.width + left + width, true);
    }
  }
}
