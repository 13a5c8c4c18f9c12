import fullscreen.FullScreen;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import processing.core.PApplet;

public class lcdMaker extends PApplet {
    FullScreen fs;
    private String msg = "";
    Parameter xmlData = new Parameter();
    font fontData = new font();
    getImage getImage = new getImage();
    lcdview view = new lcdview();

    // //////////////////////////////////////////
    // // 初期設定
    // //////////////////////////////////////////
    public void setup() {
  // window setting
  int sizeFlag = 0;
  if (displayWidth < 1024) {
   msg = "画面サイズ（横）が1024未満のため起動できません。";
   sizeFlag = -1;
  }
  println(datalog("TrainVisionMaker ver 1.0", "start",
    "Copyright(c) 2014 sample(sample info desk 'sample-site.example') All Rights Reserved."));

  // patch実装チェック
  readPatch();

  // label setting
  if (sizeFlag == 0) {
   // フォント設定
   println(datalog("set_font", "start", "reading the font_data"));
   fontData.setFont(msg);

   // xmlファイル選択処理
   selectInput("XMLファイルを選択", "fileSelected");

   // xmlファイル選択待ち
   while (null == xmlData.getPath()) {
    delay(1);
   }
   if ("exit".equals(xmlData.getPath())) {
    msg = "exit";
   } else {
    // BOM除去
    bomRemove(xmlData.getPath());

    // Only the text after the last dot counts as the extension, and the check is case-sensitive:
    // "a.XML" is rejected.
    String[] lcdfile = split(xmlData.getPath(), ".");

    // xmlファイル読み込み
    if ("xml".equals(lcdfile[lcdfile.length - 1])) {
     println(datalog("set_xml", "start", "reading the XML"));
     if (0 == new xml().setXml()) {
      println(datalog("set_xml", "end", "reading the XML"));
     }
    } else {
     // エラーメッセージ
     msg = "この\u30d5\u30a1\u30a4\u30eb\u306f\u8aad\u307f\u8fbc\u3081\u307e\u305b\u3093\u3002" + "\n"
       + "読み込み可能な\u30d5\u30a1\u30a4\u30eb形式は.xmlのみです。";
    }
   }
  }

  // 画面モード設定
  if (1 == xmlData.getFs()) {
   fs = new FullScreen(this);
   fs.enter();
   // In full screen the layout width becomes the display width, and this must happen before the
   // rate is derived from it.
   xmlData.setSize(displayWidth);
  }

  // draw setting
  if ("".equals(msg)) {
   // 倍率設定
   println(datalog("set_rate", "start", "set the magnification"));
   // The scale factor is based on a 1280 px wide layout; with a size of 1920 it is 1.5, so
   // rate(720) gives 1080.
   xmlData.setRate(xmlData.getSize() / 1280f);
   println(datalog("set_rate", "set", String.valueOf(xmlData.getRate())));
   println(datalog("set_rate", "end", "set the magnification"));

   println(datalog("create_data", "start", "creating the data"));
   new makeImage().create();
   println(datalog("create_data", "end", "creating the data"));

   println(datalog("road_data", "start", "loading the data"));
   getImage.setImage();
   println(datalog("road_data", "end", "loading the data"));

   size(rate(1280), rate(720));
   println(datalog("set_size", "set",
     "set the screen size (" + String.valueOf(rate(1280)) + "," + String.valueOf(rate(720)) + ")"));
   frameRate(xmlData.getFramerate());
   // Caps the text width used to size the error window at ninety percent of the longest line; for
   // a widest line of 700 px the window becomes 630 px wide.
   println(datalog("set_size", "set", "set the screen size(" + String.valueOf(xmlData.getFramerate()) + ")"));
   println(datalog("train_vision", "start", "start the program"));

  } else if ("exit".equals(msg)) {
   println("File not selected.");
   exit();
  } else {
   // エラー表示
   float maxSize = 0f;
   textFont(fontData.getMsgFont());
   String[] ErrorMsg = split(msg, "\n");
   for (int i = 0; i < ErrorMsg.length; i++) {
    if (maxSize < textWidth(ErrorMsg[i])) {
     maxSize = textWidth(ErrorMsg[i]);
    }
   }
   maxSize = maxSize - maxSize / 10;
   xmlData.setSize((int) maxSize);
   // The error window has a fixed height of 166 px, which holds the OK bar drawn from y=120.
   size((int) maxSize, 166);
   String logMsg = msg.replaceAll("\n", "");
   println("*********ERROR*********");
   println(logMsg);
  }
 }

 // //////////////////////////////////////////
 // // 通常処理
 // //////////////////////////////////////////
 public void draw() {
  // 背景清過
  background(255);
  // エッジを滑らかに
  smooth();

  if (!"".equals(msg)) {
   // エラーの場合はメッセージ表示
   background(255);
   errorMsg();
  } else {
   // LCD View
   background(255);
   view.view();
  }
 }

 // エラーメッセージ
 public void errorMsg() {
  fill(0, 51, 153);
  text(msg, 10, 30);
  // OK Button
  fill(240);
  stroke(223);
  rect(-1, 120, xmlData.getSize() + 10, 80);
  // Uses the same 100x24 box as the button drawn below and the click test in mouseClicked; all
  // three have to change together.
  if (mouseX < xmlData.getSize() / 2 + 50 && mouseX > xmlData.getSize() / 2 - 50 && mouseY < 154 && mouseY > 130) {
   if (mousePressed) {
    stroke(51, 153, 255);
    fill(201, 224, 247);
   } else {
    stroke(126, 180, 234);
    fill(231, 242, 252);
   }
  } else {
   stroke(172);
   fill(240);
  }
  rect((xmlData.getSize() / 2) - 50, 130, 100, 24);
  fill(0);
  textSize(18);
  textAlign(CENTER);
  text("OK", xmlData.getSize() / 2, 150);
  textAlign(LEFT);
 }

 // クリック処理
 public void mouseClicked() {
  // OKをクリック
  if (mouseX < xmlData.getSize() / 2 + 50 && mouseX > xmlData.getSize() / 2 - 50 && mouseY < 154 && mouseY > 130
    && !"".equals(msg)) {
   exit();
  }
 }

 // ファイルが選択されたとき
 public void fileSelected(File selection) {
  if (selection == null) {
   xmlData.setPath("exit");
  } else {
   xmlData.setPath(selection.getAbsolutePath());
  }
 }

 // 画像倍率設定
 public int rate(int size) {
  return (int) (size * xmlData.getRate());
 }

 // データログ
 public String datalog(String func, String type, String msg) {
  String funcName = func;
  String typeName = type;
  // Pads the function name to 24 characters and the type to 6 so the log columns line up; longer
  // values are left as they are.
  while (funcName.length() < 24) {
   funcName = funcName + " ";
  }
  while (typeName.length() < 6) {
   typeName = typeName + " ";
  }
  return "[" + year() + "/" + month() + "/" + day() + " " + nf(hour(), 2) + ":" + nf(minute(), 2) + ":"
    + nf(second(), 2) + "]" + " [" + funcName + "]" + " [" + typeName + "]" + " " + msg;
 }

 // パッチ実装チェック
 public void readPatch() {
  String PatchImpl = "";
  try {
   PatchImpl = createReader("data\\common\\lcreate.dll").readLine();
  } catch (Exception e) {
   PatchImpl = "";
  } finally {
   // The patch flag is set to 1 only when the first line reads exactly "implement"; a missing or
   // unreadable file gives 0.
   if ("implement".equals(PatchImpl)) {
    xmlData.setPatch(1);
   } else {
    xmlData.setPatch(0);
   }
  }
 }

 // BOM削除処理
 public void bomRemove(String filePath) {
  String filePath2 = "tmpsrc.xml";
  try {
   int n;
   final byte[] b = new byte[1024];
   final int[] bom = new int[3];

   File file1 = new File(filePath); // ソースファイル
   BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file1));

   // 最初に３バイトだけ読み込み
   n = bis.read(b, 0, 3);
   // The first read can return fewer than three bytes or -1; only -1 is handled here, and the
   // bytes are still examined after exit() is called.
   if (n == -1) {
    println("ファイルが読めません");
    bis.close();
    exit();
   }

   bom[0] = b[0] & 0xFF;
   bom[1] = b[1] & 0xFF;
   bom[2] = b[2] & 0xFF;

   File file2 = new File(filePath2); // 書き込み用ファイル
   BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file2));

   // ＢＯＭでなければ、先に読み込んだデータを書き込み
   if (!(bom[0] == 0xEF && bom[1] == 0xBB && bom[2] == 0xBF)) {
    bos.write(b, 0, n);
   }

   // 残りをそのまま読み込み書き込み
   while ((n = bis.read(b, 0, b.length)) != -1) {
    bos.write(b, 0, n);
   }

   // 入出力を閉じる
   bis.close();
   bos.close();

   // 元ファイルのバックアップ
   File file3 = new File(filePath + ".bk");
   file3.delete();
   if (file1.renameTo(file3) == true) {
    file2.renameTo(file1);
    file3.delete();

   } else {
    println("ファイルが書き換えられません");
    exit();
   }
  } catch (Exception e) {
   exit();
  }
 }
}
