/*
 * Runs the sketch as main does, chiefly one shared instance started on the unmodified fixture in
 * the project root, plus separate sketches for error windows, the patch file, full screen and an
 * edited transfer mark. Uncaught exceptions from any thread land in Sketches.errors, which is
 * cleared before each test and checked at its end. Key input goes through postEvent and is
 * followed by a wait of a few frames, since the sketch handles events on its own thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PConstants;
import processing.event.KeyEvent;

/** The sketch started as main() starts it, in the project root as its sketch folder. */
public class SketchTest {
 /**
  * The project root serves as the sketch folder and as the base for the data/data images that
  * LayoutTest reads.
  */
 static final String ROOT = System.getProperty("user.dir");
 static lcdMaker sketch;

 @BeforeClass
 public static void startFixture() throws Exception {
  sketch = Sketches.start(new lcdMaker(), Sketches.fixture("route.xml"), ROOT);
 }

 @AfterClass
 public static void stopFixture() {
  Sketches.stop(sketch);
 }

 @Before
 public void noErrorsYet() {
  Sketches.errors.clear();
 }

 @Test
 public void startsToTheDisplay() throws Exception {
  Sketches.frames(sketch, 30);
  // An empty msg means setup hit no error.
  assertEquals("", Sketches.msg(sketch));
  assertEquals(1280, sketch.width);
  assertEquals(720, sketch.height);
  assertTrue(new File(ROOT, "data/data/stationName0.png").isFile());
  assertTrue(new File(ROOT, "data/data/destination0.png").isFile());
  assertTrue(Sketches.errors.isEmpty());
 }

 private static void press(lcdMaker s, int key, int keyCode) {
  // Queues a press with no native event; the three-frame wait gives the sketch time to handle it
  // before the caller asserts.
  s.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, (char) key, keyCode));
  Sketches.frames(s, 3);
 }

 @Test
 public void keysStepStationsAndDestinations() {
  for (int i = 0; i < 4; i++) {
   press(sketch, PConstants.CODED, PConstants.RIGHT);
  }
  assertEquals(4, sketch.mode);
  // the third station passes: RIGHT jumps past it, LEFT jumps back
  press(sketch, PConstants.CODED, PConstants.RIGHT);
  assertEquals(7, sketch.mode);
  press(sketch, PConstants.CODED, PConstants.LEFT);
  assertEquals(4, sketch.mode);
  for (int i = 0; i < 12; i++) {
   press(sketch, PConstants.CODED, PConstants.RIGHT);
  }
  // From 4, twelve more presses end at mode 14 with stNum 4, the fifth station, so the presses
  // past the last mode do not move it.
  assertEquals(14, sketch.mode);
  assertEquals(4, sketch.stNum);
  for (int i = 0; i < 16; i++) {
   press(sketch, PConstants.CODED, PConstants.LEFT);
  }
  // Sixteen presses back leave mode at 0, not below.
  assertEquals(0, sketch.mode);
  for (int i = 0; i < 3; i++) {
   press(sketch, PConstants.CODED, PConstants.UP);
  }
  // Three presses up end on destinationNum 1, and three presses down return it to 0.
  assertEquals(1, sketch.destinationNum);
  for (int i = 0; i < 3; i++) {
   press(sketch, PConstants.CODED, PConstants.DOWN);
  }
  assertEquals(0, sketch.destinationNum);
  press(sketch, PConstants.CODED, PConstants.RIGHT);
  // 'a' sets selectMotion at once, but viewType changes only in later frames, hence the wait.
  press(sketch, 'a', 'A');
  assertEquals(10, sketch.selectMotion);
  Sketches.waitFor(() -> sketch.viewType == 10, 60);
  assertTrue(Sketches.errors.isEmpty());
 }

 @Test
 public void notAnXmlFileShowsTheErrorWindow() throws Exception {
  // The file has valid route XML under a .txt name, so the extension alone triggers the error.
  lcdMaker s = Sketches.start(new lcdMaker(), Sketches.fixture("route.txt"), ROOT);
  Sketches.frames(s, 3);
  assertTrue(Sketches.msg(s).contains("読み込み可能な\u30d5\u30a1\u30a4\u30eb形式は.xmlのみです。"));
  // The error window is 166 pixels tall instead of the 720 of the display.
  assertEquals(166, s.height);
  assertTrue(Sketches.errors.isEmpty());
  Sketches.stop(s);
 }

 /** The program run as main runs it, on an 800x600 screen of its own. */
 @Test
 public void narrowDisplayShowsTheErrorWindow() throws Exception {
  // With -displayfd 1, Xvfb prints its display number on stdout once the server is ready.
  Process xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "800x600x24").start();
  Process run = null;
  try {
   String display = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine().trim();
   // A separate JVM runs lcdMaker's main on the same classpath, with stderr merged into stdout so
   // one reader sees all of it.
   ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
     System.getProperty("java.class.path"), "lcdMaker").redirectErrorStream(true);
   pb.environment().put("DISPLAY", ":" + display);
   run = pb.start();
   InputStream output = run.getInputStream();
   StringBuffer log = new StringBuffer();
   // Drains the child's output so it cannot block on a full pipe; StringBuffer is synchronized for
   // this thread and the test thread.
   Thread reader = new Thread(() -> {
    try (BufferedReader out = new BufferedReader(new InputStreamReader(output, "UTF-8"))) {
     for (String line; (line = out.readLine()) != null; ) {
      log.append(line).append('\n');
     }
    } catch (IOException e) {
     log.append(e);
    }
   });
   reader.setDaemon(true);
   reader.start();
   // Waits for the ERROR banner followed by the screen-width message, given in full with its line
   // breaks.
   Sketches.waitFor(() -> log.indexOf("*********ERROR*********\n画面サイズ（横）が1024未満のため起動できません。\n") >= 0, 60);
   // the error window stays up, waiting for its OK button
   Thread.sleep(2000);
   assertTrue(run.isAlive());
   assertFalse(log.toString(), log.toString().contains("Exception"));
  } finally {
   // Both processes are destroyed even when an assertion fails, so no display server or window is
   // left running.
   if (run != null) {
    run.destroy();
   }
   xvfb.destroy();
  }
 }

 /** A sketch folder with the art of data/common and the patch file holding the given text. */
 static String patchedFolder(String patch) throws Exception {
  // Each call builds a fresh temp folder; Files.list copies only the top level of data/common.
  Path dir = Files.createTempDirectory("sketch");
  Path common = Files.createDirectories(dir.resolve("data/common"));
  try (Stream<Path> art = Files.list(Paths.get(ROOT, "data/common"))) {
   for (Path p : (Iterable<Path>) art::iterator) {
    Files.copy(p, common.resolve(p.getFileName()));
   }
  }
  // The patch file is replaced with the given text plus a newline.
  Files.write(common.resolve("lcreate.dll"), (patch + "\n").getBytes());
  return dir.toString();
 }

 @Test
 public void patchFlagNeedsImplement() throws Exception {
  lcdMaker s = new lcdMaker();
  s.sketchPath = patchedFolder("implement");
  // "implement" yields patch 1; any other text, here "other", yields 0.
  s.readPatch();
  assertEquals(1, s.xmlData.getPatch());
  s.sketchPath = patchedFolder("other");
  s.readPatch();
  assertEquals(0, s.xmlData.getPatch());
 }

 @Test
 public void patchWithScreenOneEntersFullScreen() throws Exception {
  lcdMaker s = Sketches.start(new lcdMaker(), Sketches.fixture("route.xml"), patchedFolder("implement"));
  java.awt.Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
    .getDefaultConfiguration().getBounds();
  // Full screen is reached only after the frame is resized to the screen's bounds, so the test
  // waits for that before checking.
  Sketches.waitFor(() -> screen.equals(s.frame.getBounds()), 30);
  assertEquals(1, s.xmlData.getFs());
  assertEquals(s.displayWidth, s.width);
  // Height keeps 16:9 with integer division, e.g. 1920 * 720 / 1280 = 1080.
  assertEquals(s.displayWidth * 720 / 1280, s.height);
  assertTrue(Sketches.errors.isEmpty());
  Sketches.stop(s);
 }

 @Test
 public void marcSixMeetingTrainIsDrawn() throws Exception {
  // Only the first marc="1" logo="" becomes marc 6.
  lcdMaker s = Sketches.start(new lcdMaker(), Sketches.fixture("route.xml", "marc=\"1\" logo=\"\"", "marc=\"6\" logo=\"\""), ROOT);
  for (int i = 0; i < 14; i++) {
   press(s, PConstants.CODED, PConstants.RIGHT);
   // The extra five frames let each step's drawing of the meeting train run before the next press.
   Sketches.frames(s, 5);
  }
  assertEquals(14, s.mode);
  assertTrue(Sketches.errors.isEmpty());
  Sketches.stop(s);
 }

 @Test
 public void mirroredLongMapStaysOnTheCanvasAt1920() {
  // This sketch is never started; only xmlData is set before the map's scaling helpers are called.
  lcdMaker s = new lcdMaker();
  s.xmlData.setInfluence(1);
  s.xmlData.setSize(1920);
  s.xmlData.setRate(1920 / 1280f);
  // Mirrored, x is measured from the right: 1920 minus the scaled 107; rate3 also subtracts the
  // scaled width, 1920 - 150 - 84.
  assertEquals(1920 - 160, s.view.longMap.rate2(107));
  assertEquals(1920 - 150 - 84, s.view.longMap.rate3(100, 56));
  s.xmlData.setInfluence(0);
  // Unmirrored, the same call gives the scaled x itself, 160.
  assertEquals(160, s.view.longMap.rate2(107));
  assertFalse(Sketches.errors.size() > 0);
 }
}
