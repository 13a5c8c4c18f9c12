/*
 * Starts one sketch for the whole class on a fixture edited to size 1920, with a two-letter first
 * logo, comma-split roman names and a second transfer route. It then stops the sketch's loop and
 * records only the drawing done on the test thread. Tests call drawing methods directly and check
 * the recorded text sizes and ellipse positions, or inspect PNGs that setup wrote under data/data.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The layout at size 1920 (rate 1.5; the screen must be as wide), on a route whose first line has a two-letter logo. */
public class LayoutTest {
 /** Notes the text drawn, with its size, and the ellipses, while the test thread draws. */
 static class Recording extends lcdMaker {
  /**
   * Stays null during startup, so frames drawn then are not recorded; volatile because the
   * sketch's own thread reads it too.
   */
  volatile Thread recorder;
  /**
   * Each entry is the text joined by "@" to the text size in force when it was drawn.
   */
  final List<String> texts = new CopyOnWriteArrayList<String>();
  final List<float[]> ellipses = new CopyOnWriteArrayList<float[]>();

  public void text(String str, float x, float y) {
   if (Thread.currentThread() == recorder) {
    texts.add(str + "@" + g.textSize);
   }
   super.text(str, x, y);
  }

  public void ellipse(float a, float b, float c, float d) {
   if (Thread.currentThread() == recorder) {
    // Keeps the four arguments in call order, so element 1 is the second argument.
    ellipses.add(new float[] { a, b, c, d });
   }
   super.ellipse(a, b, c, d);
  }
 }

 static Recording sketch;

 @BeforeClass
 public static void startAt1920() throws Exception {
  // Each pair replaces the first match of its left text, and fixture throws if that text is
  // absent, so these must match the resource exactly.
  sketch = Sketches.start(new Recording(), Sketches.fixture("route.xml",
    "size=\"1280\"", "size=\"1920\"",
    "logo=\"G\"", "logo=\"GS\"",
    "name_roma=\"Chuo\"", "name_roma=\"Chuo,Eki\"",
    "marc=\"1\" logo=\"\" red=\"40\" green=\"90\" blue=\"220\" name=\"青線\" name_roma=\"Blue Line\"",
    "marc=\"0\" logo=\"B\" red=\"40\" green=\"90\" blue=\"220\" name=\"青線\" name_roma=\"Blue,Line\"",
    "trans=\"1,0,0,0,0\"", "trans=\"2,0,0,0,0\""), SketchTest.ROOT);
  // The pause lets the last looped frame finish before recording begins.
  sketch.noLoop();
  Thread.sleep(300);
  sketch.recorder = Thread.currentThread();
 }

 @AfterClass
 public static void stop() {
  Sketches.stop(sketch);
 }

 /** Whether any pixel in the lower half of the image is dark. */
 private static boolean lowerLineDrawn(String name) throws Exception {
  BufferedImage img = ImageIO.read(new File(SketchTest.ROOT, "data/data/" + name));
  for (int y = img.getHeight() / 2; y < img.getHeight(); y++) {
   for (int x = 0; x < img.getWidth(); x++) {
    // Masks out the lowest byte, the blue channel, and counts values under 128 as dark.
    if ((img.getRGB(x, y) & 0xFF) < 128) {
     return true;
    }
   }
  }
  return false;
 }

 @Test
 public void secondPartOfRomanNamesStaysOnTheImage() throws Exception {
  assertTrue(lowerLineDrawn("stationNameRomaLine1.png"));
  assertTrue(lowerLineDrawn("trNameRoma1.png"));
 }

 @Test
 public void stationBadgeSitsOnItsRow() {
  sketch.ellipses.clear();
  int row = sketch.rate(328);
  sketch.view.transInfo.viewTransferLogoSta(1, 0, row);
  assertEquals(1, sketch.ellipses.size());
  // A delta of 0 demands the exact scaled y.
  assertEquals(row + sketch.rate(31), sketch.ellipses.get(0)[1], 0);
 }

 @Test
 public void labelsAfterATwoLetterLogoKeepTheirSize() {
  sketch.texts.clear();
  sketch.view.longMap.routeMapName();
  // rate returns an int, so appending ".0" matches how a whole float text size prints; the list is
  // the failure message.
  assertTrue(sketch.texts.toString(), sketch.texts.contains("GS-01@" + sketch.rate(16) + ".0"));
  assertTrue(sketch.texts.toString(), sketch.texts.contains("H-05@" + sketch.rate(20) + ".0"));
 }
}
