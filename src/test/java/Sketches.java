import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import processing.core.PApplet;

/** Shared steps of the tests: fixture copies, starting a sketch as main does, waiting on it. */
class Sketches {
 /**
  * Copy-on-write because the default handler adds from other threads while tests read.
  */
 static final List<Throwable> errors = new CopyOnWriteArrayList<Throwable>();
 static {
  Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
   errors.add(e);
   e.printStackTrace();
  });
 }

 /** A copy of the route fixture with each pair of texts replaced once (setXml rewrites the file it reads). */
 static File fixture(String name, String... replace) throws Exception {
  // The relative path needs the project root as working folder; name only names the copy, so
  // route.txt holds the same XML.
  String xml = new String(Files.readAllBytes(Paths.get("src/test/resources/route.xml")), StandardCharsets.UTF_8);
  for (int i = 0; i < replace.length; i += 2) {
   // A text that no longer matches fails loudly instead of testing the unchanged fixture.
   if (!xml.contains(replace[i])) {
    throw new IllegalArgumentException(replace[i]);
   }
   // The search text is quoted, but the replacement is not, so it must hold no $ or backslash.
   xml = xml.replaceFirst(java.util.regex.Pattern.quote(replace[i]), replace[i + 1]);
  }
  // A new folder per copy, because setXml rewrites the file it reads.
  Path dir = Files.createTempDirectory("lcd");
  return Files.write(dir.resolve(name), xml.getBytes(StandardCharsets.UTF_8)).toFile();
 }

 /** Starts the sketch in the given sketch folder as main() does, with the file chosen in the dialog. */
 static <T extends lcdMaker> T start(T sketch, File xml, String sketchPath) {
  if (xml != null) {
   // Set before runSketch so setup() reads it as though it was chosen in the dialog; null leaves
   // no file chosen.
   sketch.fileSelected(xml);
  }
  PApplet.runSketch(new String[] { "--sketch-path=" + sketchPath, "lcdMaker" }, sketch);
  waitFor(() -> sketch.frameCount > 5, 60);
  return sketch;
 }

 static void stop(lcdMaker sketch) {
  sketch.dispose();
  sketch.frame.dispose();
 }

 static void waitFor(BooleanSupplier done, int seconds) {
  // 1000L keeps the product in long; a timeout throws, failing the test.
  long end = System.currentTimeMillis() + seconds * 1000L;
  while (!done.getAsBoolean()) {
   if (System.currentTimeMillis() > end) {
    throw new AssertionError("timed out");
   }
   try {
    Thread.sleep(20);
   } catch (InterruptedException e) {
    throw new AssertionError(e);
   }
  }
 }

 /** Waits for a few frames to be drawn. */
 static void frames(lcdMaker sketch, int n) {
  // Counted from the current frame, so n further frames are drawn.
  int target = sketch.frameCount + n;
  waitFor(() -> sketch.frameCount >= target, 30);
 }

 static String msg(lcdMaker sketch) throws Exception {
  Field f = lcdMaker.class.getDeclaredField("msg");
  f.setAccessible(true);
  return (String) f.get(sketch);
 }
}
