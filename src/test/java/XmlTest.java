/*
 * Calls the xml inner class's setXml directly on a new, unstarted lcdMaker, so only sketchPath and
 * the path stored in xmlData need to be set. setXml returns 0 on success and -1 on a bad value,
 * leaving its text in the private msg field, which Sketches.msg reads by reflection. Tests cover a
 * full parse of two routes, a table of bad attribute values, and a route file on another file
 * system.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/** xml.setXml() as setup() calls it, on copies of the route fixture. */
public class XmlTest {
 /**
  * Asserts a successful parse, so any test using it fails at once on a malformed fixture.
  */
 private lcdMaker read(File file) {
  lcdMaker sketch = new lcdMaker();
  sketch.sketchPath = System.getProperty("user.dir");
  sketch.xmlData.setPath(file.getAbsolutePath());
  assertEquals(0, sketch.new xml().setXml());
  return sketch;
 }

 @Test
 public void readsTwoRoutes() throws Exception {
  // Sets pass to 1 on the stations numbered 1 and 5, the first and last, so the checks at the end
  // show that the parser resets both to 0.
  lcdMaker.Parameter p = read(Sketches.fixture("route.xml",
    "stnum=\"1\" pass=\"0\"", "stnum=\"1\" pass=\"1\"", "stnum=\"5\" pass=\"0\"", "stnum=\"5\" pass=\"1\"")).xmlData;
  assertEquals(5, p.getStNameSize());
  // getFlag gives each station's route index: the first three stations belong to route 0 and the
  // last two to route 1.
  int[] flags = { 0, 0, 0, 1, 1 };
  for (int i = 0; i < flags.length; i++) {
   assertEquals(flags[i], (int) p.getFlag(i));
  }
  // per route
  assertEquals(200, (int) p.getL_r(p.getFlag(3)));
  assertEquals(-1, (int) p.getL_r2(p.getFlag(0)));
  assertEquals(255, (int) p.getL_b2(p.getFlag(4)));
  assertEquals("H", p.getLine_logo(p.getFlag(4)));
  assertEquals("快速", p.getType(p.getFlag(3)));
  assertEquals(-1, (int) p.getTypeImg(0));
  assertEquals(1, (int) p.getB_flag(1));
  assertEquals("Through", p.getThroughMiniRoma(1));
  assertEquals("", p.getTypeMini(0));
  assertEquals(0, (int) p.getNeg(2));
  assertEquals(1, (int) p.getNeg(3));
  // per station
  assertEquals("川辺", p.getStName(2));
  assertEquals("みなとまち", p.getStNameKana(4));
  assertEquals("Minatomachi", p.getStNameRoma(4));
  assertEquals("G", p.getStLogo(0));
  assertEquals("H", p.getStLogo(3));
  assertEquals(2, (int) p.getNumber(1));
  // The fifth station's number is -1, while its stNum is 5.
  assertEquals(-1, (int) p.getNumber(4));
  assertEquals(5, (int) p.getStNum(4));
  assertEquals(1, (int) p.getPass(2));
  assertEquals(4, (int) p.getStTime(3));
  assertEquals(2, (int) p.getPlatform(3));
  assertEquals(1, (int) p.getStop(3));
  assertEquals(12, (int) p.getHomelength(3));
  assertEquals("1,0,6,2", p.getStairs(0));
  assertEquals("5,1,LEFT,東口,East Exit", p.getExit(1));
  assertEquals(1, (int) p.getTrans2(1));
  assertEquals(-1, (int) p.getTrans1(2));
  assertEquals(1, (int) p.getM_trans(3));
  assertEquals(6, (int) p.getM_organization(3));
  assertEquals(2, (int) p.getM_stop(3));
  // first and last station always stop
  assertEquals(0, (int) p.getPass(0));
  assertEquals(0, (int) p.getPass(4));
 }

 @Test
 public void badValuesSetTheirMessage() throws Exception {
  // Each row holds the fixture text to find, its replacement, and a part of the message expected;
  // the fixture throws if the first text is missing.
  String[][] cases = {
    // train
    { "organization=\"10\"", "organization=\"17\"", "<train>要素のorganization属性の値が不正です。" },
    { "foreng=\"Midorigaoka,Minatomachi\"", "foreng=\"Midorigaoka\"", "行き先数が異なります" },
    { "<train for=", "<trian for=", "<head>要素内には<train>要素を設定してください。" },
    // transfer
    { "marc=\"1\" logo=\"\"", "marc=\"12\" logo=\"\"", "marc属性に7以上30未満の値" },
    // line_route
    { "<route red=\"200\"", "<route red=\"256\"", "2番目の<route>要素のred属性の値が不正です。\n数値は0～255" },
    { "green=\"150\" blue=\"80\"", "green=\"x\" blue=\"80\"", "1番目の<route>要素のgreen属性の値が不正です。\ngreen属性が設定されていない、または値が数値以外" },
    { "type_img=\"\"", "type_img=\"3\"", "「3.png」は存在しません" },
    { "name=\"川辺\"", "name=\"\"", "1番目の<route>要素内の3番目の<station>要素のname属性" },
    { "homelength=\"12\"", "homelength=\"11\"", "2～16の偶数" },
    { "stairs=\"2,1\"", "stairs=\"2,7\"", "2番目の<station>要素のstairs属性が不正です" },
    { "exit=\"5,1,LEFT,東口,East Exit\"", "exit=\"5,1,LEFT\"", "2番目の<station>要素のexit属性が不正です" },
    { "<station name=\"港町\"", "<stop name=\"港町\"", "<station>要素以外" },
    { "<route red=\"200\" green=\"100\" blue=\"0\" red2=\"255\" green2=\"255\" blue2=\"255\" logo=\"H\"", "<cut/><route red=\"200\"", "<route>要素以外" },
    // meeting
    { "meeting=\"2,6,3\"", "meeting=\"\"", "4番目の<station>要素のmeeting属性が不正です。\nmeeting属性が設定されていない" },
    { "meeting=\"1,4,1\"", "meeting=\"1,16,2\"", "編成数が16なので" },
    // the station's trans
    { "trans=\"1,2,0,0,0\"", "trans=\"1,2\"", "trans属性の設定項目数" },
    { "trans=\"2,0,0,0,0\"", "trans=\"3,0,0,0,0\"", "<route_data>要素数以上" },
  };
  for (String[] c : cases) {
   // A fresh sketch per row keeps one case's message from showing up in the next.
   lcdMaker sketch = new lcdMaker();
   sketch.sketchPath = System.getProperty("user.dir");
   sketch.xmlData.setPath(Sketches.fixture("route.xml", c[0], c[1]).getAbsolutePath());
   // The replacement text is the failure message, naming the row that parsed without error.
   assertEquals(c[1], -1, sketch.new xml().setXml());
   // A contains check is used because the messages carry more text than the fragments given.
   assertTrue(c[1] + ": " + Sketches.msg(sketch), Sketches.msg(sketch).contains(c[2]));
  }
 }

 /** The chosen file is rewritten through a temporary file in the working folder. */
 @Test
 public void chosenFileOnAnotherFileSystemIsKept() throws Exception {
  Path route = Sketches.fixture("route.xml").toPath();
  // /dev/shm is usually a separate in-memory file system on Linux, and the copy overwrites any
  // file left by an earlier run.
  Path shm = Files.copy(route, Paths.get("/dev/shm/route.xml"), StandardCopyOption.REPLACE_EXISTING);
  new lcdMaker().bomRemove(shm.toString());
  // After bomRemove, the file in /dev/shm must still exist with the fixture's bytes.
  assertArrayEquals(Files.readAllBytes(route), Files.readAllBytes(shm));
  Files.delete(shm);
 }
}
